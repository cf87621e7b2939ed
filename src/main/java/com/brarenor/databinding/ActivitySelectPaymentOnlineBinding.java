/*
 * Collects typed references to the views of the activity_select_payment_online layout, including
 * btnPay and a nested ToolbarBinding. Callers reach it through inflate or, with a tree they
 * already hold, through bind; both inflate overloads funnel into bind. bind finds all sixteen
 * required views under the root before calling the private constructor, and the first one absent
 * aborts the whole build with a NullPointerException naming its resource. The root has to be a
 * RelativeLayout because of the cast at construction.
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
 * Instances are immutable: every field is final, set by the private constructor, and bind is the
 * sole caller of that constructor here.
 */
public final class ActivitySelectPaymentOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is guaranteed non-null after construction, since bind refuses to build
   * the object while any lookup is null.
   */
  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivCreditPoints;

  @NonNull
  public final ImageView ivOnlineBanking;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llCardBanking;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlAddANewCard;

  @NonNull
  public final RelativeLayout rlCreditPoints;

  @NonNull
  public final RelativeLayout rlOnlineBanking;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as ToolbarBinding, not as a view; bind wraps the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvMYBalance;

  @NonNull
  public final TextView tvTotalFareNew;

  @NonNull
  public final TextView tvViewBreakup;

  /**
   * Parameter order must match the argument list in bind exactly; with several arguments of one
   * type side by side, a swap would compile and silently mismatch fields.
   */
  private ActivitySelectPaymentOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnPay, @NonNull ImageView ivCreditPoints,
      @NonNull ImageView ivOnlineBanking, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llCardBanking, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout rlAddANewCard, @NonNull RelativeLayout rlCreditPoints,
      @NonNull RelativeLayout rlOnlineBanking, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvMYBalance, @NonNull TextView tvTotalFareNew,
      @NonNull TextView tvViewBreakup) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnPay = btnPay;
    this.ivCreditPoints = ivCreditPoints;
    this.ivOnlineBanking = ivOnlineBanking;
    this.ivQuestion = ivQuestion;
    this.llCardBanking = llCardBanking;
    this.nestedScroll = nestedScroll;
    this.rlAddANewCard = rlAddANewCard;
    this.rlCreditPoints = rlCreditPoints;
    this.rlOnlineBanking = rlOnlineBanking;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvMYBalance = tvMYBalance;
    this.tvTotalFareNew = tvTotalFareNew;
    this.tvViewBreakup = tvViewBreakup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the inflater cannot supply layout params from a container, and the root is
   * returned unattached.
   */
  @NonNull
  public static ActivitySelectPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only informs the root's layout params during inflation; the actual
   * attach happens afterwards through addView, which needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySelectPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order shown and reports only the first missing one. Example: a
   * layout without rvInbox passes the first ten lookups, sets id to R.id.rvInbox, gets null, and
   * breaks to the throw, never checking swipeRefreshLayout or anything after it.
   */
  @NonNull
  public static ActivitySelectPaymentOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // All success paths return inside the block, so falling out of it always means a break carried
    // a missing id.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(R.id.btnPay);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivCreditPoints;
      ImageView ivCreditPoints = rootView.findViewById(R.id.ivCreditPoints);
      if (ivCreditPoints == null) {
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

      id = R.id.llCardBanking;
      LinearLayout llCardBanking = rootView.findViewById(R.id.llCardBanking);
      if (llCardBanking == null) {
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
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before tvMYBalance and the rest are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvMYBalance;
      TextView tvMYBalance = rootView.findViewById(R.id.tvMYBalance);
      if (tvMYBalance == null) {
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

      // Only reached when all sixteen lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivitySelectPaymentOnlineBinding((RelativeLayout) rootView, ablToolbar, btnPay,
          ivCreditPoints, ivOnlineBanking, ivQuestion, llCardBanking, nestedScroll,
          rlAddANewCard, rlCreditPoints, rlOnlineBanking, rvInbox, swipeRefreshLayout,
          binding_toolbar, tvMYBalance, tvTotalFareNew, tvViewBreakup);
    }
    // Turns the numeric id into its full resource name, package:id/entry, for the message; in the
    // example above it would end in id/rvInbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
