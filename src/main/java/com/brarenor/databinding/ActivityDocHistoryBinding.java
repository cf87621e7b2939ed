/*
 * Binds the activity_doc_history layout. inflate builds the tree, and bind finds its six required
 * views, builds nested bindings for the search bar and the toolbar, and only then constructs the
 * object. It follows the same lookup-then-construct order as the other bindings in this package,
 * but its toolbar field is a ToolbarSmallBinding rather than a ToolbarBinding.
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

public final class ActivityDocHistoryBinding implements ViewBinding {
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
   * Built by ToolbarSmallBinding.bind, so it is a different type from the ToolbarBinding used by
   * the other screens, and code written against one cannot take the other.
   */
  @NonNull
  public final ToolbarSmallBinding toolbar;

  private ActivityDocHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarSmallBinding toolbar) {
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
  public static ActivityDocHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching happens in the explicit
    // addView so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_doc_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocHistoryBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first unfound view in lookup order. With rvInbox absent,
    // ablToolbar, linSearchBar and nestedScroll pass, the search-bar binding is already built, and
    // the exception names rvInbox.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      View linSearchBar = rootView.findViewById(R.id.linSearchBar);
      if (linSearchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is found; this is the last step before construction, so
      // a failure inside it comes after the other five lookups have succeeded.
      ToolbarSmallBinding binding_toolbar = ToolbarSmallBinding.bind(toolbar);

      // The cast assumes the bound root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityDocHistoryBinding((RelativeLayout) rootView, ablToolbar,
          binding_linSearchBar, nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
