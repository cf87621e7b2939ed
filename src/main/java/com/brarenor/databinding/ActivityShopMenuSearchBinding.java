/*
 * Binds the views of the shop menu search layout to typed, final fields, so callers can reach them
 * without doing their own lookups. A caller gets an instance from one of the two inflate methods,
 * which build the view tree and pass its root to bind. A caller can also call bind directly on a
 * tree that was built elsewhere. bind looks up all fourteen children by id and builds the object
 * only when every one is found, so a finished instance never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.viewpagerindicator.LinePageIndicator;

public final class ActivityShopMenuSearchBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout llNoResultFood;

  @NonNull
  public final LinearLayout llNoResultNew;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinePageIndicator pageHomeIndicator;

  @NonNull
  public final RelativeLayout rlBannerLayout;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a nested binding over the included toolbar view rather than the view itself, so callers
   * go through ToolbarShopItemBinding to reach what lies inside it.
   */
  @NonNull
  public final ToolbarShopItemBinding toolbar;

  @NonNull
  public final TextView tvClickHereToOrder;

  @NonNull
  public final TextView tvDesNoResult;

  @NonNull
  public final TextView tvTitleNoResultFood;

  @NonNull
  public final ViewPager viewPagerHome;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null; each field is set once here and never changes.
   */
  private ActivityShopMenuSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull LinearLayout llNoResultFood,
      @NonNull LinearLayout llNoResultNew, @NonNull LinearLayout llPager,
      @NonNull NestedScrollView nestedScroll, @NonNull LinePageIndicator pageHomeIndicator,
      @NonNull RelativeLayout rlBannerLayout, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarShopItemBinding toolbar,
      @NonNull TextView tvClickHereToOrder, @NonNull TextView tvDesNoResult,
      @NonNull TextView tvTitleNoResultFood, @NonNull ViewPager viewPagerHome) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.llNoResultFood = llNoResultFood;
    this.llNoResultNew = llNoResultNew;
    this.llPager = llPager;
    this.nestedScroll = nestedScroll;
    this.pageHomeIndicator = pageHomeIndicator;
    this.rlBannerLayout = rlBannerLayout;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvClickHereToOrder = tvClickHereToOrder;
    this.tvDesNoResult = tvDesNoResult;
    this.tvTitleNoResultFood = tvTitleNoResultFood;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without layout parameters from any container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout's own top view, and bind needs that top view; a given parent only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_shop_menu_search, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMenuSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below it; the block ends in a
    // return, so only a break reaches that throw.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // The lookups run in alphabetical order of field name, so when several views are missing
      // only the first in that order is reported.
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.llNoResultFood;
      LinearLayout llNoResultFood = rootView.findViewById(id);
      if (llNoResultFood == null) {
        break missingId;
      }

      id = R.id.llNoResultNew;
      LinearLayout llNoResultNew = rootView.findViewById(id);
      if (llNoResultNew == null) {
        break missingId;
      }

      id = R.id.llPager;
      LinearLayout llPager = rootView.findViewById(id);
      if (llPager == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pageHomeIndicator;
      LinePageIndicator pageHomeIndicator = rootView.findViewById(id);
      if (pageHomeIndicator == null) {
        break missingId;
      }

      id = R.id.rlBannerLayout;
      RelativeLayout rlBannerLayout = rootView.findViewById(id);
      if (rlBannerLayout == null) {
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

      id = R.id.toolbar;
      // Kept as a plain View because it is wrapped in its own binding on the next line instead of
      // being stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarShopItemBinding binding_toolbar = ToolbarShopItemBinding.bind(toolbar);

      id = R.id.tvClickHereToOrder;
      TextView tvClickHereToOrder = rootView.findViewById(id);
      if (tvClickHereToOrder == null) {
        break missingId;
      }

      id = R.id.tvDesNoResult;
      TextView tvDesNoResult = rootView.findViewById(id);
      if (tvDesNoResult == null) {
        break missingId;
      }

      id = R.id.tvTitleNoResultFood;
      TextView tvTitleNoResultFood = rootView.findViewById(id);
      if (tvTitleNoResultFood == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityShopMenuSearchBinding((RelativeLayout) rootView, ablToolbar, llNoResultFood,
          llNoResultNew, llPager, nestedScroll, pageHomeIndicator, rlBannerLayout, rvInbox,
          swipeRefreshLayout, binding_toolbar, tvClickHereToOrder, tvDesNoResult, tvTitleNoResultFood,
          viewPagerHome);
    }
    // Turns the numeric id into its full resource name for the message, so a missing rvInbox is
    // reported by its entry name rvInbox rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
