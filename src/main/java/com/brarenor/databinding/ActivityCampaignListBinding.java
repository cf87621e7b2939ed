/*
 * Binds the views of the campaign list layout to typed, final fields. inflate inflates the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * looks up each required id in a fixed order and wraps the included search bar and toolbar in
 * nested bindings. The first missing id aborts with a NullPointerException that carries its
 * resource name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so every field is
 * non-null.
 */
public final class ActivityCampaignListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included toolbar; its inner views are reached through this object,
   * not looked up here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCampaignListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linSearchBar = linSearchBar;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the optional parent only provides
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_campaign_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      // findViewById searches rootView and its descendants; a view with this id but a different
      // class throws ClassCastException here, not the missing-view error.
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      View linSearchBar = rootView.findViewById(id);
      if (linSearchBar == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the search bar fails before the
      // rest of this layout is checked.
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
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
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after all six lookups succeed; the root must be a RelativeLayout for the cast
      // to pass.
      return new ActivityCampaignListBinding((RelativeLayout) rootView, ablToolbar,
          binding_linSearchBar, nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar);
    }
    // Converts the numeric id of the failed lookup into its resource name so the exception message
    // reads as an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
