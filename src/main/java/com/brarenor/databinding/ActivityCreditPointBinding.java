/*
 * Holds direct, typed references to the views of the activity_credit_point layout so callers read
 * fields instead of repeating lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind searches for fifteen ids in a fixed order, wraps the search-bar and toolbar
 * subtrees in their own binding objects, and calls the private constructor only when every lookup
 * succeeds. The first absent id ends the search and becomes a NullPointerException naming it.
 * getRoot returns the same RelativeLayout that bind received.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreditPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnBuyMorePoints;

  @NonNull
  public final Button btnBuyMorePointsOnly;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llWithBothBTN;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvSendPoint;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * it only stores the references and performs no lookups.
   */
  private ActivityCreditPointBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnBuyMorePoints,
      @NonNull Button btnBuyMorePointsOnly, @NonNull Button btnWithdraw,
      @NonNull SearchBarBinding linSearchBar, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llWithBothBTN, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabs, @NonNull ToolbarBinding toolbar, @NonNull TextView tvSendPoint,
      @NonNull TextView tvTotalBalance, @NonNull View view1) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnBuyMorePoints = btnBuyMorePoints;
    this.btnBuyMorePointsOnly = btnBuyMorePointsOnly;
    this.btnWithdraw = btnWithdraw;
    this.linSearchBar = linSearchBar;
    this.llTotal = llTotal;
    this.llWithBothBTN = llWithBothBTN;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvSendPoint = tvSendPoint;
    this.tvTotalBalance = tvTotalBalance;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params, and the explicit addView below attaches the view, so bind always gets the layout's
    // own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_credit_point, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditPointBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it, while the success
    // path returns from inside. id is reassigned before each lookup, so after a break it holds the
    // first id that was not found: if btnWithdraw is missing, the first three lookups pass and the
    // message names btnWithdraw.
    missingId: {
      id = R.id.ablToolbar;
      // findViewById searches rootView and all its descendants; because the result is assigned to
      // a LinearLayout, a view of another type carrying this id raises ClassCastException instead
      // of the missing-view error.
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnBuyMorePoints;
      Button btnBuyMorePoints = rootView.findViewById(R.id.btnBuyMorePoints);
      if (btnBuyMorePoints == null) {
        break missingId;
      }

      id = R.id.btnBuyMorePointsOnly;
      Button btnBuyMorePointsOnly = rootView.findViewById(R.id.btnBuyMorePointsOnly);
      if (btnBuyMorePointsOnly == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = rootView.findViewById(R.id.btnWithdraw);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      View linSearchBar = rootView.findViewById(R.id.linSearchBar);
      if (linSearchBar == null) {
        break missingId;
      }
      // Runs only after the null check, so SearchBarBinding.bind never gets null; any exception it
      // throws is not caught here and leaves this method.
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.llTotal;
      LinearLayout llTotal = rootView.findViewById(R.id.llTotal);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llWithBothBTN;
      LinearLayout llWithBothBTN = rootView.findViewById(R.id.llWithBothBTN);
      if (llWithBothBTN == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(R.id.nestedScroll);
      if (nestedScroll == null) {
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

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvSendPoint;
      TextView tvSendPoint = rootView.findViewById(R.id.tvSendPoint);
      if (tvSendPoint == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = rootView.findViewById(R.id.tvTotalBalance);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast still requires the root
      // itself to be a RelativeLayout.
      return new ActivityCreditPointBinding((RelativeLayout) rootView, ablToolbar, btnBuyMorePoints,
          btnBuyMorePointsOnly, btnWithdraw, binding_linSearchBar, llTotal, llWithBothBTN,
          nestedScroll, rvInbox, swipeRefreshLayout, tabs, binding_toolbar, tvSendPoint,
          tvTotalBalance, view1);
    }
    // Converts the numeric id to its resource name, such as "com.brarenor:id/tvTotalBalance", for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so callers that handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
