/*
 * Gives typed, ready references to the views of the activity_select_payment layout, so callers
 * need no lookups of their own. Both inflate methods end in bind, and a caller holding an already
 * inflated tree can call bind directly. bind finds every required view by id and only then builds
 * the object through the private constructor. Lookups run in a fixed order and stop at the first
 * absent view, whose resource name goes into a NullPointerException. The toolbar entry is wrapped
 * in a ToolbarBinding instead of being kept as a view, and the root must be a RelativeLayout
 * because bind casts it.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls, so an
 * instance stays tied to the single view tree it was built from and its references never change.
 */
public final class ActivitySelectPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public view field here, this is non-null once built, because bind throws instead of
   * constructing when any lookup returns null.
   */
  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivCreditPoints;

  @NonNull
  public final ImageView ivFavouriteInfo;

  @NonNull
  public final ImageView ivOnlineBanking;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout llCardBanking;

  @NonNull
  public final LinearLayout llCashlessOptions;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlAddANewCard;

  @NonNull
  public final RelativeLayout rlCash;

  @NonNull
  public final RelativeLayout rlCreditPoints;

  @NonNull
  public final RelativeLayout rlOnlineBanking;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a nested binding rather than the raw view; bind creates it from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvMYBalance;

  @NonNull
  public final TextView tvMerchantOnlyCash;

  @NonNull
  public final TextView tvPaymentOnlyDeliveryFee;

  @NonNull
  public final TextView tvTotalFareNew;

  @NonNull
  public final TextView tvViewBreakup;

  /**
   * Takes its arguments in exactly the order bind passes them; several neighbours share a type,
   * such as the TextViews at the end, so swapping two would still compile but point fields at the
   * wrong views.
   */
  private ActivitySelectPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnSubmit, @NonNull ImageView ivCash,
      @NonNull ImageView ivCreditPoints, @NonNull ImageView ivFavouriteInfo,
      @NonNull ImageView ivOnlineBanking, @NonNull ImageView ivQuestion, @NonNull ImageView ivSwitch,
      @NonNull TextView labelText, @NonNull LinearLayout llCardBanking,
      @NonNull LinearLayout llCashlessOptions, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout rlAddANewCard, @NonNull RelativeLayout rlCash,
      @NonNull RelativeLayout rlCreditPoints, @NonNull RelativeLayout rlOnlineBanking,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvMYBalance,
      @NonNull TextView tvMerchantOnlyCash, @NonNull TextView tvPaymentOnlyDeliveryFee,
      @NonNull TextView tvTotalFareNew, @NonNull TextView tvViewBreakup) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSubmit = btnSubmit;
    this.ivCash = ivCash;
    this.ivCreditPoints = ivCreditPoints;
    this.ivFavouriteInfo = ivFavouriteInfo;
    this.ivOnlineBanking = ivOnlineBanking;
    this.ivQuestion = ivQuestion;
    this.ivSwitch = ivSwitch;
    this.labelText = labelText;
    this.llCardBanking = llCardBanking;
    this.llCashlessOptions = llCashlessOptions;
    this.nestedScroll = nestedScroll;
    this.rlAddANewCard = rlAddANewCard;
    this.rlCash = rlCash;
    this.rlCreditPoints = rlCreditPoints;
    this.rlOnlineBanking = rlOnlineBanking;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvMYBalance = tvMYBalance;
    this.tvMerchantOnlyCash = tvMerchantOnlyCash;
    this.tvPaymentOnlyDeliveryFee = tvPaymentOnlyDeliveryFee;
    this.tvTotalFareNew = tvTotalFareNew;
    this.tvViewBreakup = tvViewBreakup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivitySelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build suitable layout params for the root;
   * attaching is always refused there and done by hand below. When attachToParent is true, parent
   * must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivitySelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a view is missing the exception leaves the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id in a fixed order and gives up at
   * the first that is absent, so a layout lacking several views reports only the earliest. For
   * example, with btnSubmit absent, ablToolbar is found, id becomes R.id.btnSubmit, findViewById
   * returns null and the break jumps straight to the throw with that id.
   */
  @NonNull
  public static ActivitySelectPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each success path returns from inside this block, so the code after it is reached only
    // through a break.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivCash;
      ImageView ivCash = rootView.findViewById(R.id.ivCash);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivCreditPoints;
      ImageView ivCreditPoints = rootView.findViewById(R.id.ivCreditPoints);
      if (ivCreditPoints == null) {
        break missingId;
      }

      id = R.id.ivFavouriteInfo;
      ImageView ivFavouriteInfo = rootView.findViewById(R.id.ivFavouriteInfo);
      if (ivFavouriteInfo == null) {
        break missingId;
      }

      id = R.id.ivOnlineBanking;
      ImageView ivOnlineBanking = rootView.findViewById(R.id.ivOnlineBanking);
      if (ivOnlineBanking == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = rootView.findViewById(R.id.ivQuestion);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(R.id.ivSwitch);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(R.id.labelText);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.llCardBanking;
      LinearLayout llCardBanking = rootView.findViewById(R.id.llCardBanking);
      if (llCardBanking == null) {
        break missingId;
      }

      id = R.id.llCashlessOptions;
      LinearLayout llCashlessOptions = rootView.findViewById(R.id.llCashlessOptions);
      if (llCashlessOptions == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(R.id.nestedScroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rlAddANewCard;
      RelativeLayout rlAddANewCard = rootView.findViewById(R.id.rlAddANewCard);
      if (rlAddANewCard == null) {
        break missingId;
      }

      id = R.id.rlCash;
      RelativeLayout rlCash = rootView.findViewById(R.id.rlCash);
      if (rlCash == null) {
        break missingId;
      }

      id = R.id.rlCreditPoints;
      RelativeLayout rlCreditPoints = rootView.findViewById(R.id.rlCreditPoints);
      if (rlCreditPoints == null) {
        break missingId;
      }

      id = R.id.rlOnlineBanking;
      RelativeLayout rlOnlineBanking = rootView.findViewById(R.id.rlOnlineBanking);
      if (rlOnlineBanking == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(R.id.rvInbox);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it only feeds ToolbarBinding.bind below; the null check comes
      // first so that call never receives null.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Created before the remaining lookups, so it exists even when a later view is missing and
      // this method goes on to throw.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvMYBalance;
      TextView tvMYBalance = rootView.findViewById(R.id.tvMYBalance);
      if (tvMYBalance == null) {
        break missingId;
      }

      id = R.id.tvMerchantOnlyCash;
      TextView tvMerchantOnlyCash = rootView.findViewById(R.id.tvMerchantOnlyCash);
      if (tvMerchantOnlyCash == null) {
        break missingId;
      }

      id = R.id.tvPaymentOnlyDeliveryFee;
      TextView tvPaymentOnlyDeliveryFee = rootView.findViewById(R.id.tvPaymentOnlyDeliveryFee);
      if (tvPaymentOnlyDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvTotalFareNew;
      TextView tvTotalFareNew = rootView.findViewById(R.id.tvTotalFareNew);
      if (tvTotalFareNew == null) {
        break missingId;
      }

      id = R.id.tvViewBreakup;
      TextView tvViewBreakup = rootView.findViewById(R.id.tvViewBreakup);
      if (tvViewBreakup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast then requires a RelativeLayout root and
      // throws ClassCastException for any other root type.
      return new ActivitySelectPaymentBinding((RelativeLayout) rootView, ablToolbar, btnSubmit,
          ivCash, ivCreditPoints, ivFavouriteInfo, ivOnlineBanking, ivQuestion, ivSwitch, labelText,
          llCardBanking, llCashlessOptions, nestedScroll, rlAddANewCard, rlCash, rlCreditPoints,
          rlOnlineBanking, rvInbox, swipeRefreshLayout, binding_toolbar, tvMYBalance,
          tvMerchantOnlyCash, tvPaymentOnlyDeliveryFee, tvTotalFareNew, tvViewBreakup);
    }
    // getResourceName turns the int into the full package:type/entry form, so the message ends in
    // id/btnSubmit for the example above rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
