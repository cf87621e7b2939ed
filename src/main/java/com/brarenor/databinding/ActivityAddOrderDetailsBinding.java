/*
 * Wraps the view tree inflated from R.layout.activity_add_order_details and holds a typed,
 * non-null reference to each view that other code reads by id, so callers do not repeat
 * findViewById calls. Construction runs one way: either inflate overload builds the tree and hands
 * its root to bind. bind looks up every id in a fixed order and calls the private constructor only
 * when all of them are present. A missing id stops the process with a NullPointerException that
 * names it, so an instance never holds a null field. The toolbar entry is not a view but a nested
 * ToolbarSummaryBinding built from the included toolbar view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.CustomEditText;
import com.brarenor.widget.FlowLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was bound to; binding a fresh tree means calling bind or inflate again and using
 * the new instance.
 */
public final class ActivityAddOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root it receives to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Typed as CustomEditText rather than EditText, so the view under this id must be a
   * CustomEditText or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomEditText edtOrderItem;

  @NonNull
  public final EditText edtOrderItemShop;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClosePromo;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivRecurringInfo;

  @NonNull
  public final ImageView ivRecurringSwitch;

  @NonNull
  public final ImageView ivReminderInfo;

  @NonNull
  public final ImageView ivReminderSwitch;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTellUs;

  @NonNull
  public final ImageView ivTypeInfo;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView lblPhoto;

  /**
   * Typed as NestedScrollView, unlike the LinearLayout fields around it, so code that moves or
   * measures its contents must treat it as a scroll container.
   */
  @NonNull
  public final NestedScrollView llBottom;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llDeliveryDateFull;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llLoyaltyPoints;

  @NonNull
  public final LinearLayout llOpenShopDetails;

  @NonNull
  public final LinearLayout llRecurringDetail;

  @NonNull
  public final LinearLayout llVehicleView;

  /**
   * One of four RecyclerView fields (recycler, recyclerView, recyclerViewItem, rvRideType), each
   * bound to its own id, so each is a separate list that callers set up on its own.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final RelativeLayout rlOrderItem;

  @NonNull
  public final RelativeLayout rlPromoCode;

  @NonNull
  public final RelativeLayout rlRecurringOrderSWitch;

  @NonNull
  public final RelativeLayout rlRecurringReminder;

  @NonNull
  public final RelativeLayout rlSelectDaysAndTime;

  @NonNull
  public final RecyclerView rvRideType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FlowLayout tipFlowLayout;

  /**
   * Holds a ToolbarSummaryBinding rather than a view, so the toolbar's inner views are reached
   * through that object's own fields, not through this class.
   */
  @NonNull
  public final ToolbarSummaryBinding toolbar;

  @NonNull
  public final TextView tvApplyPromoCode;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCalculating;

  @NonNull
  public final TextView tvChangeOptions;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDateTimeError;

  @NonNull
  public final TextView tvDeliveryDiscountStrip;

  /**
   * Typed as EditText, unlike most tv-prefixed fields here, which are TextView, so it accepts user
   * input and its contents are read with getText().
   */
  @NonNull
  public final EditText tvDes;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvManpower;

  @NonNull
  public final TextView tvMerchantDiscountStrip;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPreferredDelivery;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvRecurringDaysTime;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvShowMsg;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvViewBreakup;

  @NonNull
  public final TextView txtTellUs;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView viewRecurringDivider;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * passed its null check first. The parameter order must match the argument order in bind
   * exactly: many parameters share a type, so a swap would still compile but wire the wrong view
   * to a field.
   */
  private ActivityAddOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull CustomEditText edtOrderItem,
      @NonNull EditText edtOrderItemShop, @NonNull ImageView ivAdd, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClosePromo, @NonNull ImageView ivDone,
      @NonNull ImageView ivRecurringInfo, @NonNull ImageView ivRecurringSwitch,
      @NonNull ImageView ivReminderInfo, @NonNull ImageView ivReminderSwitch,
      @NonNull ImageView ivRight, @NonNull ImageView ivTellUs, @NonNull ImageView ivTypeInfo,
      @NonNull TextView labelText, @NonNull TextView labelText1, @NonNull TextView labelText11,
      @NonNull TextView lblPhoto, @NonNull NestedScrollView llBottom,
      @NonNull LinearLayout llDeliveryDate, @NonNull LinearLayout llDeliveryDateFull,
      @NonNull LinearLayout llDes, @NonNull LinearLayout llLoyaltyPoints,
      @NonNull LinearLayout llOpenShopDetails, @NonNull LinearLayout llRecurringDetail,
      @NonNull LinearLayout llVehicleView, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewItem,
      @NonNull RelativeLayout rlOrderItem, @NonNull RelativeLayout rlPromoCode,
      @NonNull RelativeLayout rlRecurringOrderSWitch, @NonNull RelativeLayout rlRecurringReminder,
      @NonNull RelativeLayout rlSelectDaysAndTime, @NonNull RecyclerView rvRideType,
      @NonNull TabLayout tabs, @NonNull FlowLayout tipFlowLayout,
      @NonNull ToolbarSummaryBinding toolbar, @NonNull TextView tvApplyPromoCode,
      @NonNull TextView tvBook, @NonNull TextView tvCalculating, @NonNull TextView tvChangeOptions,
      @NonNull TextView tvDateTime, @NonNull TextView tvDateTimeError,
      @NonNull TextView tvDeliveryDiscountStrip, @NonNull EditText tvDes,
      @NonNull TextView tvDistance, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvManpower, @NonNull TextView tvMerchantDiscountStrip,
      @NonNull TextView tvMessage, @NonNull TextView tvPreferredDelivery,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvRecurringDaysTime,
      @NonNull TextView tvReminder, @NonNull TextView tvShowMsg, @NonNull TextView tvTotalFare,
      @NonNull TextView tvViewBreakup, @NonNull TextView txtTellUs,
      @NonNull TextView viewRecurringDivider) {
    // rootView is stored apart from the named children and is the object getRoot returns.
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.edtOrderItem = edtOrderItem;
    this.edtOrderItemShop = edtOrderItemShop;
    this.ivAdd = ivAdd;
    this.ivAddPhoto = ivAddPhoto;
    this.ivArrow = ivArrow;
    this.ivClosePromo = ivClosePromo;
    this.ivDone = ivDone;
    this.ivRecurringInfo = ivRecurringInfo;
    this.ivRecurringSwitch = ivRecurringSwitch;
    this.ivReminderInfo = ivReminderInfo;
    this.ivReminderSwitch = ivReminderSwitch;
    this.ivRight = ivRight;
    this.ivTellUs = ivTellUs;
    this.ivTypeInfo = ivTypeInfo;
    this.labelText = labelText;
    this.labelText1 = labelText1;
    this.labelText11 = labelText11;
    this.lblPhoto = lblPhoto;
    this.llBottom = llBottom;
    this.llDeliveryDate = llDeliveryDate;
    this.llDeliveryDateFull = llDeliveryDateFull;
    this.llDes = llDes;
    this.llLoyaltyPoints = llLoyaltyPoints;
    this.llOpenShopDetails = llOpenShopDetails;
    this.llRecurringDetail = llRecurringDetail;
    this.llVehicleView = llVehicleView;
    this.recycler = recycler;
    this.recyclerView = recyclerView;
    this.recyclerViewItem = recyclerViewItem;
    this.rlOrderItem = rlOrderItem;
    this.rlPromoCode = rlPromoCode;
    this.rlRecurringOrderSWitch = rlRecurringOrderSWitch;
    this.rlRecurringReminder = rlRecurringReminder;
    this.rlSelectDaysAndTime = rlSelectDaysAndTime;
    this.rvRideType = rvRideType;
    this.tabs = tabs;
    this.tipFlowLayout = tipFlowLayout;
    // Stores the nested binding built in bind, not the raw toolbar view.
    this.toolbar = toolbar;
    this.tvApplyPromoCode = tvApplyPromoCode;
    this.tvBook = tvBook;
    this.tvCalculating = tvCalculating;
    this.tvChangeOptions = tvChangeOptions;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeError = tvDateTimeError;
    this.tvDeliveryDiscountStrip = tvDeliveryDiscountStrip;
    this.tvDes = tvDes;
    this.tvDistance = tvDistance;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvManpower = tvManpower;
    this.tvMerchantDiscountStrip = tvMerchantDiscountStrip;
    this.tvMessage = tvMessage;
    this.tvPreferredDelivery = tvPreferredDelivery;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvRecurringDaysTime = tvRecurringDaysTime;
    this.tvReminder = tvReminder;
    this.tvShowMsg = tvShowMsg;
    this.tvTotalFare = tvTotalFare;
    this.tvViewBreakup = tvViewBreakup;
    this.txtTellUs = txtTellUs;
    this.viewRecurringDivider = viewRecurringDivider;
  }

  /**
   * Returns the root of the tree this binding was built from; it is the view to attach, for
   * example through setContentView, when the binding was inflated without a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: a null parent means the root's XML layout attributes are not turned
   * into LayoutParams, and the result stays detached until the caller attaches getRoot()
   * somewhere.
   */
  @NonNull
  public static ActivityAddOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. attachToParent true requires a non-null parent,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityAddOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than parent, which is what bind must receive, while
    // parent is still used to build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_add_order_details, parent, false);
    if (attachToParent) {
      // The added view keeps the LayoutParams that inflate derived from parent. bind runs
      // afterward on the same root, so attaching does not change which views are found.
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException from bind, after the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, such as by setContentView with this layout. The
   * root must be a RelativeLayout: it is cast to that type only after every lookup succeeds, so a
   * wrong root type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static ActivityAddOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block gives all failures a single exit. id always holds the last id tried, so
    // when a check breaks out, the code after the block knows which view was absent. The success
    // path returns from inside the block and never reaches that code.
    missingId: {
      // findViewById checks rootView and its descendants, so each view can sit at any depth in the
      // tree. Ids are checked in field order, and when several are missing only the first is
      // reported; for example, if both ivAdd and tvBook are absent, the exception names ivAdd.
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.edtOrderItem;
      // findViewById is generic, so the cast to CustomEditText happens at this assignment; a view
      // of another class under this id throws ClassCastException, not the missing-view error. The
      // same holds for every typed lookup below.
      CustomEditText edtOrderItem = rootView.findViewById(id);
      if (edtOrderItem == null) {
        break missingId;
      }

      id = R.id.edtOrderItemShop;
      EditText edtOrderItemShop = rootView.findViewById(id);
      if (edtOrderItemShop == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClosePromo;
      ImageView ivClosePromo = rootView.findViewById(id);
      if (ivClosePromo == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivRecurringInfo;
      ImageView ivRecurringInfo = rootView.findViewById(id);
      if (ivRecurringInfo == null) {
        break missingId;
      }

      id = R.id.ivRecurringSwitch;
      ImageView ivRecurringSwitch = rootView.findViewById(id);
      if (ivRecurringSwitch == null) {
        break missingId;
      }

      id = R.id.ivReminderInfo;
      ImageView ivReminderInfo = rootView.findViewById(id);
      if (ivReminderInfo == null) {
        break missingId;
      }

      id = R.id.ivReminderSwitch;
      ImageView ivReminderSwitch = rootView.findViewById(id);
      if (ivReminderSwitch == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTellUs;
      ImageView ivTellUs = rootView.findViewById(id);
      if (ivTellUs == null) {
        break missingId;
      }

      id = R.id.ivTypeInfo;
      ImageView ivTypeInfo = rootView.findViewById(id);
      if (ivTypeInfo == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.labelText1;
      TextView labelText1 = rootView.findViewById(id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.labelText11;
      TextView labelText11 = rootView.findViewById(id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.lblPhoto;
      TextView lblPhoto = rootView.findViewById(id);
      if (lblPhoto == null) {
        break missingId;
      }

      id = R.id.llBottom;
      NestedScrollView llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDeliveryDate;
      LinearLayout llDeliveryDate = rootView.findViewById(id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.llDeliveryDateFull;
      LinearLayout llDeliveryDateFull = rootView.findViewById(id);
      if (llDeliveryDateFull == null) {
        break missingId;
      }

      id = R.id.llDes;
      LinearLayout llDes = rootView.findViewById(id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.llLoyaltyPoints;
      LinearLayout llLoyaltyPoints = rootView.findViewById(id);
      if (llLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.llOpenShopDetails;
      LinearLayout llOpenShopDetails = rootView.findViewById(id);
      if (llOpenShopDetails == null) {
        break missingId;
      }

      id = R.id.llRecurringDetail;
      LinearLayout llRecurringDetail = rootView.findViewById(id);
      if (llRecurringDetail == null) {
        break missingId;
      }

      id = R.id.llVehicleView;
      LinearLayout llVehicleView = rootView.findViewById(id);
      if (llVehicleView == null) {
        break missingId;
      }

      // recycler, recyclerView, recyclerViewItem and rvRideType are found under four distinct ids,
      // so they resolve to separate views even though they share a type.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = rootView.findViewById(id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.rlOrderItem;
      RelativeLayout rlOrderItem = rootView.findViewById(id);
      if (rlOrderItem == null) {
        break missingId;
      }

      id = R.id.rlPromoCode;
      RelativeLayout rlPromoCode = rootView.findViewById(id);
      if (rlPromoCode == null) {
        break missingId;
      }

      id = R.id.rlRecurringOrderSWitch;
      RelativeLayout rlRecurringOrderSWitch = rootView.findViewById(id);
      if (rlRecurringOrderSWitch == null) {
        break missingId;
      }

      id = R.id.rlRecurringReminder;
      RelativeLayout rlRecurringReminder = rootView.findViewById(id);
      if (rlRecurringReminder == null) {
        break missingId;
      }

      id = R.id.rlSelectDaysAndTime;
      RelativeLayout rlSelectDaysAndTime = rootView.findViewById(id);
      if (rlSelectDaysAndTime == null) {
        break missingId;
      }

      id = R.id.rvRideType;
      RecyclerView rvRideType = rootView.findViewById(id);
      if (rvRideType == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tipFlowLayout;
      FlowLayout tipFlowLayout = rootView.findViewById(id);
      if (tipFlowLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed to ToolbarSummaryBinding.bind rather than
      // stored directly; only the toolbar's own id is checked here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so it already exists if a
      // later id is missing, but it is discarded when the exception is thrown.
      ToolbarSummaryBinding binding_toolbar = ToolbarSummaryBinding.bind(toolbar);

      id = R.id.tvApplyPromoCode;
      TextView tvApplyPromoCode = rootView.findViewById(id);
      if (tvApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvCalculating;
      TextView tvCalculating = rootView.findViewById(id);
      if (tvCalculating == null) {
        break missingId;
      }

      id = R.id.tvChangeOptions;
      TextView tvChangeOptions = rootView.findViewById(id);
      if (tvChangeOptions == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateTimeError;
      TextView tvDateTimeError = rootView.findViewById(id);
      if (tvDateTimeError == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDiscountStrip;
      TextView tvDeliveryDiscountStrip = rootView.findViewById(id);
      if (tvDeliveryDiscountStrip == null) {
        break missingId;
      }

      id = R.id.tvDes;
      // Looked up as an EditText, so the view under R.id.tvDes must be an EditText or a subclass.
      EditText tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvManpower;
      TextView tvManpower = rootView.findViewById(id);
      if (tvManpower == null) {
        break missingId;
      }

      id = R.id.tvMerchantDiscountStrip;
      TextView tvMerchantDiscountStrip = rootView.findViewById(id);
      if (tvMerchantDiscountStrip == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPreferredDelivery;
      TextView tvPreferredDelivery = rootView.findViewById(id);
      if (tvPreferredDelivery == null) {
        break missingId;
      }

      id = R.id.tvPromoDiscount;
      TextView tvPromoDiscount = rootView.findViewById(id);
      if (tvPromoDiscount == null) {
        break missingId;
      }

      id = R.id.tvRecurringDaysTime;
      TextView tvRecurringDaysTime = rootView.findViewById(id);
      if (tvRecurringDaysTime == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvShowMsg;
      TextView tvShowMsg = rootView.findViewById(id);
      if (tvShowMsg == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = rootView.findViewById(id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvViewBreakup;
      TextView tvViewBreakup = rootView.findViewById(id);
      if (tvViewBreakup == null) {
        break missingId;
      }

      id = R.id.txtTellUs;
      TextView txtTellUs = rootView.findViewById(id);
      if (txtTellUs == null) {
        break missingId;
      }

      id = R.id.viewRecurringDivider;
      TextView viewRecurringDivider = rootView.findViewById(id);
      if (viewRecurringDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The root is cast
      // to RelativeLayout only here, and binding_toolbar, not the raw toolbar view, is passed in
      // the toolbar position.
      return new ActivityAddOrderDetailsBinding((RelativeLayout) rootView, ablToolbar, edtOrderItem,
          edtOrderItemShop, ivAdd, ivAddPhoto, ivArrow, ivClosePromo, ivDone, ivRecurringInfo,
          ivRecurringSwitch, ivReminderInfo, ivReminderSwitch, ivRight, ivTellUs, ivTypeInfo,
          labelText, labelText1, labelText11, lblPhoto, llBottom, llDeliveryDate,
          llDeliveryDateFull, llDes, llLoyaltyPoints, llOpenShopDetails, llRecurringDetail,
          llVehicleView, recycler, recyclerView, recyclerViewItem, rlOrderItem, rlPromoCode,
          rlRecurringOrderSWitch, rlRecurringReminder, rlSelectDaysAndTime, rvRideType, tabs,
          tipFlowLayout, binding_toolbar, tvApplyPromoCode, tvBook, tvCalculating, tvChangeOptions,
          tvDateTime, tvDateTimeError, tvDeliveryDiscountStrip, tvDes, tvDistance, tvLoyaltyPoints,
          tvManpower, tvMerchantDiscountStrip, tvMessage, tvPreferredDelivery, tvPromoDiscount,
          tvRecurringDaysTime, tvReminder, tvShowMsg, tvTotalFare, tvViewBreakup, txtTellUs,
          viewRecurringDivider);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its resource
    // name of the form package:id/entry; for a missing tvMessage, the message ends in id/tvMessage
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException instead of returning a partial binding, so
    // callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
