/*
 * Binds the activity_inbox layout, a RelativeLayout root holding a LinearLayout, two nested
 * bindings, a NestedScrollView, a SwipeRefreshLayout and a RecyclerView. bind checks six ids in
 * order. Two of them, linSearchBar and toolbar, are passed as plain Views to SearchBarBinding.bind
 * and ToolbarBinding.bind, and the resulting nested bindings are stored in place of the Views.
 * Every inflate path ends in bind, and the private constructor is reached only when all six exist;
 * otherwise the first absent id is reported in a NullPointerException.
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

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * A nested binding, not a View; its children are reached through it.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityInboxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar,
      @NonNull SearchBarBinding linSearchBar, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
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
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment happens through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      View linSearchBar = rootView.findViewById(id);
      if (linSearchBar == null) {
        break missingId;
      }
      // Built right after the search bar view is found, so if nestedScroll or a later id is
      // missing, this SearchBarBinding is created and then discarded with the exception.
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

      // The field is swipeRefreshLayout but the id is swipe_refresh_layout, so a failure message
      // shows the underscored name.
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
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The RelativeLayout cast is the last step, after all six ids have resolved.
      return new ActivityInboxBinding((RelativeLayout) rootView, ablToolbar, binding_linSearchBar,
          nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar);
    }
    // id holds the failed lookup's id; getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
