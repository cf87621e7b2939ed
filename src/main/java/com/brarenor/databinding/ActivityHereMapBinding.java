/*
 * Wraps the activity_here_map layout so callers get its child views as typed, non-null fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required view
 * under the root by id and passes the view found under the toolbar id to
 * ToolbarSearchEditBinding.bind. Only then does bind build the instance through the private
 * constructor. A missing view stops binding with a NullPointerException naming its id, so an
 * instance is never created half-filled. The root is held privately and handed out by getRoot.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityHereMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout llGoogleSearch;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final LinearLayoutCompat shopListLayout;

  @NonNull
  public final RecyclerView shopRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a nested binding rather than a View, so the included toolbar's views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarSearchEditBinding toolbar;

  @NonNull
  public final TextView tvGoogleSearch;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * its null check has passed.
   */
  private ActivityHereMapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar,
      @NonNull LinearLayout llGoogleSearch, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvInbox, @NonNull LinearLayoutCompat shopListLayout,
      @NonNull RecyclerView shopRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarSearchEditBinding toolbar, @NonNull TextView tvGoogleSearch) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.llGoogleSearch = llGoogleSearch;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.shopListLayout = shopListLayout;
    this.shopRecyclerView = shopRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvGoogleSearch = tvGoogleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHereMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHereMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params that suit parent while
    // leaving attachment to the next step; a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_here_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHereMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      // findViewById searches rootView and its descendants; the result is cast to the local's
      // type, so a view of another class under this id throws ClassCastException here rather than
      // the missing-view error.
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.llGoogleSearch;
      LinearLayout llGoogleSearch = rootView.findViewById(id);
      if (llGoogleSearch == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Checks run top to bottom and stop at the first gap: if both rvInbox and tvGoogleSearch are
      // absent, the break happens here and the message names rvInbox.
      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.shopListLayout;
      LinearLayoutCompat shopListLayout = rootView.findViewById(id);
      if (shopListLayout == null) {
        break missingId;
      }

      id = R.id.shopRecyclerView;
      RecyclerView shopRecyclerView = rootView.findViewById(id);
      if (shopRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before tvGoogleSearch is
      // checked, and any exception from ToolbarSearchEditBinding.bind leaves this method
      // unchanged.
      ToolbarSearchEditBinding binding_toolbar = ToolbarSearchEditBinding.bind(toolbar);

      id = R.id.tvGoogleSearch;
      TextView tvGoogleSearch = rootView.findViewById(id);
      if (tvGoogleSearch == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityHereMapBinding((RelativeLayout) rootView, ablToolbar, llGoogleSearch,
          nestedScroll, rvInbox, shopListLayout, shopRecyclerView, swipeRefreshLayout,
          binding_toolbar, tvGoogleSearch);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
