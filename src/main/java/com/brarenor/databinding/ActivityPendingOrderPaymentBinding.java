/*
 * Wraps the activity_pending_order_payment layout in a holder whose public final fields point at
 * its views, so callers do not need their own findViewById calls. Callers either use one of the
 * two inflate methods, both of which end in bind, or call bind on a view tree they already have.
 * bind checks each expected id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, which just stores the references. The toolbar entry is held as a nested
 * ToolbarBinding rather than as a raw view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Instances do not change after construction: each field is final and is set once from a view that
 * bind has already checked for null, which is what makes the NonNull annotations hold.
 */
public final class ActivityPendingOrderPaymentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivAttachFile1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RelativeLayout linFooter;

  @NonNull
  public final LinearLayout llActionView;

  @NonNull
  public final LinearLayout llRider;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Unlike the other fields this is a binding, not a view; bind builds it from the view with id
   * toolbar, and it gives access to that included layout's own views.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddTip;

  @NonNull
  public final TextView tvBackMyOrder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChangeCat;

  @NonNull
  public final TextView tvChangeVehicle;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvErrorTimer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderComplete;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvSpecifyLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTotalKM;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private so that an instance can only come from bind, the one place that proves every argument
   * non-null; it does no lookups or checks of its own.
   */
  private ActivityPendingOrderPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull ImageView imgUser, @NonNull ImageView ivAttachFile1,
      @NonNull ImageView ivCall, @NonNull ImageView ivChat, @NonNull RelativeLayout linFooter,
      @NonNull LinearLayout llActionView, @NonNull LinearLayout llRider, @NonNull LinearLayout llSend,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlProgress,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAddTip, @NonNull TextView tvBackMyOrder,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelOrder, @NonNull TextView tvChangeCat,
      @NonNull TextView tvChangeVehicle, @NonNull TextView tvComplain, @NonNull TextView tvDate,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvErrorTimer, @NonNull TextView tvName,
      @NonNull TextView tvOrderComplete, @NonNull TextView tvOrderDetails,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhone, @NonNull TextView tvReOrder,
      @NonNull TextView tvRemainTime, @NonNull TextView tvSpecifyLocation,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalFare, @NonNull TextView tvTotalKM,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.imgUser = imgUser;
    this.ivAttachFile1 = ivAttachFile1;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.linFooter = linFooter;
    this.llActionView = llActionView;
    this.llRider = llRider;
    this.llSend = llSend;
    this.nestedScrollView = nestedScrollView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.rlProgress = rlProgress;
    this.toolbar = toolbar;
    this.tvAddTip = tvAddTip;
    this.tvBackMyOrder = tvBackMyOrder;
    this.tvCancel = tvCancel;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChangeCat = tvChangeCat;
    this.tvChangeVehicle = tvChangeVehicle;
    this.tvComplain = tvComplain;
    this.tvDate = tvDate;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvErrorTimer = tvErrorTimer;
    this.tvName = tvName;
    this.tvOrderComplete = tvOrderComplete;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderId = tvOrderId;
    this.tvPhone = tvPhone;
    this.tvReOrder = tvReOrder;
    this.tvRemainTime = tvRemainTime;
    this.tvSpecifyLocation = tvSpecifyLocation;
    this.tvStatus = tvStatus;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalKM = tvTotalKM;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPendingOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityPendingOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // the parent's type without adding it, and makes inflate return the layout root itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_pending_order_payment, parent, false);
    // When true, the root is appended as the last child of parent, using the layout params built
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so a missing view throws here
    // even after the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a RelativeLayout; otherwise the cast at the end throws
   * ClassCastException, and that only happens after all the lookups have passed.
   */
  @NonNull
  public static ActivityPendingOrderPaymentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and that order decides the report: if both tvDate and tvName are
    // absent, the break at tvDate fires first, so the message names tvDate.
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth of the layout; if an id occurs more than once, the first match found is the one
      // bound.
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivAttachFile1;
      ImageView ivAttachFile1 = rootView.findViewById(id);
      if (ivAttachFile1 == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.linFooter;
      RelativeLayout linFooter = rootView.findViewById(id);
      if (linFooter == null) {
        break missingId;
      }

      id = R.id.llActionView;
      LinearLayout llActionView = rootView.findViewById(id);
      if (llActionView == null) {
        break missingId;
      }

      id = R.id.llRider;
      LinearLayout llRider = rootView.findViewById(id);
      if (llRider == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; the field stores what
      // ToolbarBinding.bind builds from it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tvAddTip and the later ids are checked, so anything ToolbarBinding.bind
      // throws surfaces ahead of a missing-view error for those ids.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAddTip;
      TextView tvAddTip = rootView.findViewById(id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tvBackMyOrder;
      TextView tvBackMyOrder = rootView.findViewById(id);
      if (tvBackMyOrder == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvChangeCat;
      TextView tvChangeCat = rootView.findViewById(id);
      if (tvChangeCat == null) {
        break missingId;
      }

      id = R.id.tvChangeVehicle;
      TextView tvChangeVehicle = rootView.findViewById(id);
      if (tvChangeVehicle == null) {
        break missingId;
      }

      id = R.id.tvComplain;
      TextView tvComplain = rootView.findViewById(id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = rootView.findViewById(id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvErrorTimer;
      TextView tvErrorTimer = rootView.findViewById(id);
      if (tvErrorTimer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderComplete;
      TextView tvOrderComplete = rootView.findViewById(id);
      if (tvOrderComplete == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReOrder;
      TextView tvReOrder = rootView.findViewById(id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvSpecifyLocation;
      TextView tvSpecifyLocation = rootView.findViewById(id);
      if (tvSpecifyLocation == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = rootView.findViewById(id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvTotalKM;
      TextView tvTotalKM = rootView.findViewById(id);
      if (tvTotalKM == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned views. The argument order must match the
      // constructor exactly: many neighbouring slots are TextView, so swapping two of them would
      // compile but bind the wrong views.
      return new ActivityPendingOrderPaymentBinding((RelativeLayout) rootView, ablToolbar, imgUser,
          ivAttachFile1, ivCall, ivChat, linFooter, llActionView, llRider, llSend, nestedScrollView,
          progressbar, recyclerView, rlProgress, binding_toolbar, tvAddTip, tvBackMyOrder, tvCancel,
          tvCancelOrder, tvChangeCat, tvChangeVehicle, tvComplain, tvDate, tvDeliveryStatus,
          tvErrorTimer, tvName, tvOrderComplete, tvOrderDetails, tvOrderId, tvPhone, tvReOrder,
          tvRemainTime, tvSpecifyLocation, tvStatus, tvTotalFare, tvTotalKM, tvVehicleNumber);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned: the caller gets either a complete instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
