/*
 * Binds the activity_pending_order_details layout: 37 references to children of a RelativeLayout
 * root, among them image, list, scroll, progress and many text views. One of them, toolbar, is
 * held as a nested ToolbarBinding rather than a plain view. The flow matches the other bindings:
 * inflate creates the tree, and bind looks up every id in a fixed order. The instance is built
 * only if all lookups succeed, and otherwise a NullPointerException names the first missing id.
 * Every field is final and set once, so callers read views directly and never repeat a lookup.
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
 * getRoot exposes the one view a host attaches. Every public field is a view or sub-binding found
 * under that root, so the fields are only meaningful while that tree is the one on screen.
 */
public final class ActivityPendingOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout adsLayout;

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
  public final RecyclerView pickDropRecyclerView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Typed as ToolbarBinding rather than View: the toolbar's contents are reached through that
   * binding's members, not through this class.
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
   * Arguments follow the field order exactly. Since bind is the only caller, a swapped pair of
   * same-typed arguments, such as two TextViews, would compile but wire the wrong view to a field.
   */
  private ActivityPendingOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull LinearLayout adsLayout,
      @NonNull ImageView imgUser, @NonNull ImageView ivAttachFile1, @NonNull ImageView ivCall,
      @NonNull ImageView ivChat, @NonNull RelativeLayout linFooter,
      @NonNull LinearLayout llActionView, @NonNull LinearLayout llRider,
      @NonNull LinearLayout llSend, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView pickDropRecyclerView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlProgress, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAddTip, @NonNull TextView tvBackMyOrder, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvChangeCat,
      @NonNull TextView tvChangeVehicle, @NonNull TextView tvComplain, @NonNull TextView tvDate,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvErrorTimer, @NonNull TextView tvName,
      @NonNull TextView tvOrderComplete, @NonNull TextView tvOrderDetails,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhone, @NonNull TextView tvReOrder,
      @NonNull TextView tvRemainTime, @NonNull TextView tvSpecifyLocation,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalFare, @NonNull TextView tvTotalKM,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.adsLayout = adsLayout;
    this.imgUser = imgUser;
    this.ivAttachFile1 = ivAttachFile1;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.linFooter = linFooter;
    this.llActionView = llActionView;
    this.llRider = llRider;
    this.llSend = llSend;
    this.nestedScrollView = nestedScrollView;
    this.pickDropRecyclerView = pickDropRecyclerView;
    this.progressbar = progressbar;
    this.rlProgress = rlProgress;
    // Stores the nested binding built in bind, not the raw toolbar view that was found by id.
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

  @NonNull
  public static ActivityPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params come from that
    // parent, while adding it stays under this method's control.
    View root = inflater.inflate(R.layout.activity_pending_order_details, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a freshly inflated tree and one the caller already has pass the
    // same checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every id below. The lookups stop at the first miss, so
   * only one missing id is reported even when several views are absent.
   */
  @NonNull
  public static ActivityPendingOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break missingId skips the return and falls through to the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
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

      id = R.id.pickDropRecyclerView;
      RecyclerView pickDropRecyclerView = rootView.findViewById(id);
      if (pickDropRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only checked for null and then wrapped by
      // ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Any exception thrown inside
      // ToolbarBinding.bind reaches the caller directly rather than through the missing-id path,
      // and if a later view such as tvAddTip is missing, this nested binding is dropped with
      // everything else.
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

      // The root must be a RelativeLayout or this cast throws ClassCastException. binding_toolbar
      // takes the toolbar's slot, so the constructor gets the wrapped binding rather than the
      // found view.
      return new ActivityPendingOrderDetailsBinding((RelativeLayout) rootView, ablToolbar,
          adsLayout, imgUser, ivAttachFile1, ivCall, ivChat, linFooter, llActionView, llRider,
          llSend, nestedScrollView, pickDropRecyclerView, progressbar, rlProgress, binding_toolbar,
          tvAddTip, tvBackMyOrder, tvCancel, tvCancelOrder, tvChangeCat, tvChangeVehicle, tvComplain,
          tvDate, tvDeliveryStatus, tvErrorTimer, tvName, tvOrderComplete, tvOrderDetails,
          tvOrderId, tvPhone, tvReOrder, tvRemainTime, tvSpecifyLocation, tvStatus, tvTotalFare,
          tvTotalKM, tvVehicleNumber);
    }
    // If tvTotalFare is the first absent view, every earlier lookup has passed, id is left as
    // R.id.tvTotalFare, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views always surface as NullPointerException with this fixed prefix, so callers that
    // catch it can read the offending id from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
