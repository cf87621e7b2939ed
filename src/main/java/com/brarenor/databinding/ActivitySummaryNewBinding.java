/*
 * Wraps the views of the activity_summary_new layout so callers can reach each one through a
 * typed, non-null field instead of repeated findViewById calls. Callers either call inflate, which
 * builds the view tree and hands it to bind, or call bind directly on a tree they already have.
 * bind looks up every required id in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name. It only builds an instance once all 44 lookups have
 * succeeded, so no field of a live instance is ever null. The toolbar entry is kept as a nested
 * ToolbarSummaryBinding rather than as a raw view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.FlowLayout;

public final class ActivitySummaryNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it is given to RelativeLayout,
   * so the layout's root element must be a RelativeLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as a TextView, as are edtManpower and edtVehicleType, so only TextView methods are
   * reachable on it without a cast.
   */
  @NonNull
  public final TextView edtCat;

  @NonNull
  public final TextView edtManpower;

  @NonNull
  public final TextView edtVehicleType;

  @NonNull
  public final ImageView ivClosePromo;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblPhoto;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llLoyaltyPoints;

  @NonNull
  public final LinearLayout llMainPower;

  @NonNull
  public final LinearLayout llOldSummary;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llOrderImages;

  @NonNull
  public final LinearLayout llPayAt;

  @NonNull
  public final LinearLayout llVehicleView;

  @NonNull
  public final LinearLayout llWherePayAt;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbCredit;

  @NonNull
  public final RadioButton rbDropOff;

  @NonNull
  public final RadioButton rbPickup;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgPayAt;

  @NonNull
  public final RadioGroup rgRide;

  @NonNull
  public final RelativeLayout rlPromoCode;

  @NonNull
  public final FlowLayout tipFlowLayout;

  /**
   * A nested binding, not a view. Callers reach the toolbar's own child views through this object,
   * and its root view is the one found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarSummaryBinding toolbar;

  @NonNull
  public final TextView tvApplyPromoCode;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as an EditText, so unlike the other tv fields it exposes the editable-text API.
   */
  @NonNull
  public final EditText tvDes;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMYBalance;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayAt;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvTotalFareNew;

  @NonNull
  public final TextView tvViewBreakup;

  @NonNull
  public final TextView tvViewDateTime;

  /**
   * Private, so bind is the only way to get an instance. bind passes arguments in exactly this
   * parameter order, so adding or reordering a view means changing the fields, this signature and
   * the call in bind together.
   */
  private ActivitySummaryNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar,
      @NonNull Button btnSubmit, @NonNull TextView edtCat, @NonNull TextView edtManpower,
      @NonNull TextView edtVehicleType, @NonNull ImageView ivClosePromo, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivVehicleType, @NonNull TextView lblItemName, @NonNull TextView lblPhoto,
      @NonNull LinearLayout llDateTime, @NonNull LinearLayout llLoyaltyPoints,
      @NonNull LinearLayout llMainPower, @NonNull LinearLayout llOldSummary,
      @NonNull LinearLayout llOrderDetail, @NonNull LinearLayout llOrderDetails,
      @NonNull LinearLayout llOrderImages, @NonNull LinearLayout llPayAt,
      @NonNull LinearLayout llVehicleView, @NonNull LinearLayout llWherePayAt,
      @NonNull RadioButton rbCash, @NonNull RadioButton rbCredit, @NonNull RadioButton rbDropOff,
      @NonNull RadioButton rbPickup, @NonNull RecyclerView recyclerImage,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgPayAt, @NonNull RadioGroup rgRide,
      @NonNull RelativeLayout rlPromoCode, @NonNull FlowLayout tipFlowLayout,
      @NonNull ToolbarSummaryBinding toolbar, @NonNull TextView tvApplyPromoCode,
      @NonNull TextView tvCenter, @NonNull TextView tvDate, @NonNull EditText tvDes,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvMYBalance,
      @NonNull TextView tvOrderType, @NonNull TextView tvPayAt, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvTotalFareNew,
      @NonNull TextView tvViewBreakup, @NonNull TextView tvViewDateTime) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSubmit = btnSubmit;
    this.edtCat = edtCat;
    this.edtManpower = edtManpower;
    this.edtVehicleType = edtVehicleType;
    this.ivClosePromo = ivClosePromo;
    this.ivQuestion = ivQuestion;
    this.ivVehicleType = ivVehicleType;
    this.lblItemName = lblItemName;
    this.lblPhoto = lblPhoto;
    this.llDateTime = llDateTime;
    this.llLoyaltyPoints = llLoyaltyPoints;
    this.llMainPower = llMainPower;
    this.llOldSummary = llOldSummary;
    this.llOrderDetail = llOrderDetail;
    this.llOrderDetails = llOrderDetails;
    this.llOrderImages = llOrderImages;
    this.llPayAt = llPayAt;
    this.llVehicleView = llVehicleView;
    this.llWherePayAt = llWherePayAt;
    this.rbCash = rbCash;
    this.rbCredit = rbCredit;
    this.rbDropOff = rbDropOff;
    this.rbPickup = rbPickup;
    this.recyclerImage = recyclerImage;
    this.recyclerView = recyclerView;
    this.rgPayAt = rgPayAt;
    this.rgRide = rgRide;
    this.rlPromoCode = rlPromoCode;
    this.tipFlowLayout = tipFlowLayout;
    this.toolbar = toolbar;
    this.tvApplyPromoCode = tvApplyPromoCode;
    this.tvCenter = tvCenter;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMYBalance = tvMYBalance;
    this.tvOrderType = tvOrderType;
    this.tvPayAt = tvPayAt;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvTotalFareNew = tvTotalFareNew;
    this.tvViewBreakup = tvViewBreakup;
    this.tvViewDateTime = tvViewDateTime;
  }

  /**
   * Returns the RelativeLayout root, so callers such as an activity's setContentView can use it
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, which leaves the root without
   * parent-derived layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params from parent
    // without adding the view. Adding is then done by hand below, so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_summary_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws even though the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView in declaration order. For example, if every view up
   * to tvDate is present but R.id.tvDes is absent, id holds R.id.tvDes at the break and the
   * exception names that entry.
   */
  @NonNull
  public static ActivitySummaryNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id that
    // failed.
    int id;
    // Any break out of this block skips the constructor call and falls through to the exception
    // below. Only a return of a complete binding leaves the block normally.
    missingId: {
      id = R.id.ablToolbar;
      // findViewById searches rootView and its descendants. The result is assigned to a typed
      // local, so a view with this id but another class fails here with a ClassCastException, not
      // with the missing-view exception.
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtCat;
      TextView edtCat = rootView.findViewById(id);
      if (edtCat == null) {
        break missingId;
      }

      id = R.id.edtManpower;
      TextView edtManpower = rootView.findViewById(id);
      if (edtManpower == null) {
        break missingId;
      }

      id = R.id.edtVehicleType;
      TextView edtVehicleType = rootView.findViewById(id);
      if (edtVehicleType == null) {
        break missingId;
      }

      id = R.id.ivClosePromo;
      ImageView ivClosePromo = rootView.findViewById(id);
      if (ivClosePromo == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivVehicleType;
      ImageView ivVehicleType = rootView.findViewById(id);
      if (ivVehicleType == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblPhoto;
      TextView lblPhoto = rootView.findViewById(id);
      if (lblPhoto == null) {
        break missingId;
      }

      id = R.id.llDateTime;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.llLoyaltyPoints;
      LinearLayout llLoyaltyPoints = rootView.findViewById(id);
      if (llLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.llMainPower;
      LinearLayout llMainPower = rootView.findViewById(id);
      if (llMainPower == null) {
        break missingId;
      }

      id = R.id.llOldSummary;
      LinearLayout llOldSummary = rootView.findViewById(id);
      if (llOldSummary == null) {
        break missingId;
      }

      id = R.id.llOrderDetail;
      LinearLayout llOrderDetail = rootView.findViewById(id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.llOrderDetails;
      LinearLayout llOrderDetails = rootView.findViewById(id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.llOrderImages;
      LinearLayout llOrderImages = rootView.findViewById(id);
      if (llOrderImages == null) {
        break missingId;
      }

      id = R.id.llPayAt;
      LinearLayout llPayAt = rootView.findViewById(id);
      if (llPayAt == null) {
        break missingId;
      }

      id = R.id.llVehicleView;
      LinearLayout llVehicleView = rootView.findViewById(id);
      if (llVehicleView == null) {
        break missingId;
      }

      id = R.id.llWherePayAt;
      LinearLayout llWherePayAt = rootView.findViewById(id);
      if (llWherePayAt == null) {
        break missingId;
      }

      id = R.id.rbCash;
      RadioButton rbCash = rootView.findViewById(id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rbCredit;
      RadioButton rbCredit = rootView.findViewById(id);
      if (rbCredit == null) {
        break missingId;
      }

      id = R.id.rbDropOff;
      RadioButton rbDropOff = rootView.findViewById(id);
      if (rbDropOff == null) {
        break missingId;
      }

      id = R.id.rbPickup;
      RadioButton rbPickup = rootView.findViewById(id);
      if (rbPickup == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgPayAt;
      RadioGroup rgPayAt = rootView.findViewById(id);
      if (rgPayAt == null) {
        break missingId;
      }

      id = R.id.rgRide;
      RadioGroup rgRide = rootView.findViewById(id);
      if (rgRide == null) {
        break missingId;
      }

      id = R.id.rlPromoCode;
      RelativeLayout rlPromoCode = rootView.findViewById(id);
      if (rlPromoCode == null) {
        break missingId;
      }

      id = R.id.tipFlowLayout;
      FlowLayout tipFlowLayout = rootView.findViewById(id);
      if (tipFlowLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only a root to hand to ToolbarSummaryBinding.bind,
      // not a field of its own.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so anything the nested bind throws surfaces before the
      // views after the toolbar are checked.
      ToolbarSummaryBinding binding_toolbar = ToolbarSummaryBinding.bind(toolbar);

      id = R.id.tvApplyPromoCode;
      TextView tvApplyPromoCode = rootView.findViewById(id);
      if (tvApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      // The view under R.id.tvDes must be an EditText or a subclass of it.
      EditText tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvMYBalance;
      TextView tvMYBalance = rootView.findViewById(id);
      if (tvMYBalance == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPayAt;
      TextView tvPayAt = rootView.findViewById(id);
      if (tvPayAt == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPromoDiscount;
      TextView tvPromoDiscount = rootView.findViewById(id);
      if (tvPromoDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalFareNew;
      TextView tvTotalFareNew = rootView.findViewById(id);
      if (tvTotalFareNew == null) {
        break missingId;
      }

      id = R.id.tvViewBreakup;
      TextView tvViewBreakup = rootView.findViewById(id);
      if (tvViewBreakup == null) {
        break missingId;
      }

      // Last required lookup. Passing it is what lets control reach the return below.
      id = R.id.tvViewDateTime;
      TextView tvViewDateTime = rootView.findViewById(id);
      if (tvViewDateTime == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The cast fixes the root type, and the argument
      // order must match the constructor.
      return new ActivitySummaryNewBinding((RelativeLayout) rootView, ablToolbar, btnSubmit, edtCat,
          edtManpower, edtVehicleType, ivClosePromo, ivQuestion, ivVehicleType, lblItemName,
          lblPhoto, llDateTime, llLoyaltyPoints, llMainPower, llOldSummary, llOrderDetail,
          llOrderDetails, llOrderImages, llPayAt, llVehicleView, llWherePayAt, rbCash, rbCredit,
          rbDropOff, rbPickup, recyclerImage, recyclerView, rgPayAt, rgRide, rlPromoCode,
          tipFlowLayout, binding_toolbar, tvApplyPromoCode, tvCenter, tvDate, tvDes,
          tvLoyaltyPoints, tvMYBalance, tvOrderType, tvPayAt, tvPaymentMode, tvPromoDiscount,
          tvTotalFareNew, tvViewBreakup, tvViewDateTime);
    }
    // id still holds the identifier that produced a null, so getResourceName gives its name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an IllegalStateException, is what callers of bind must catch if
    // they probe an unknown layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
