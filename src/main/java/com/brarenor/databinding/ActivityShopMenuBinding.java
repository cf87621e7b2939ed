/*
 * Finds the six views of the activity_shop_menu layout once and holds them, with the root, in
 * final fields so callers avoid repeated searches. Both inflate overloads end in bind, and bind
 * also accepts a root that was inflated elsewhere. bind throws naming the first view it cannot
 * find, so any object it returns has every field non-null.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityShopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBarLoadmore;

  @NonNull
  public final RelativeLayout rlProgressBarLoadMore;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPlaceAnOrder;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityShopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar progressBarLoadmore,
      @NonNull RelativeLayout rlProgressBarLoadMore, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvPlaceAnOrder) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.progressBarLoadmore = progressBarLoadmore;
    this.rlProgressBarLoadMore = rlProgressBarLoadMore;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPlaceAnOrder = tvPlaceAnOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout_ attributes stay unresolved until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without
    // attaching; attachment is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_shop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress_bar_loadmore;
      ProgressBar progressBarLoadmore = rootView.findViewById(id);
      if (progressBarLoadmore == null) {
        break missingId;
      }

      id = R.id.rlProgressBarLoadMore;
      RelativeLayout rlProgressBarLoadMore = rootView.findViewById(id);
      if (rlProgressBarLoadMore == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvPlaceAnOrder;
      TextView tvPlaceAnOrder = rootView.findViewById(id);
      if (tvPlaceAnOrder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here once all six lookups have passed.
      return new ActivityShopMenuBinding((RelativeLayout) rootView, nestedScroll,
          progressBarLoadmore, rlProgressBarLoadMore, rvInbox, swipeRefreshLayout, tvPlaceAnOrder);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing rvInbox is
    // reported with a name ending in :id/rvInbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
