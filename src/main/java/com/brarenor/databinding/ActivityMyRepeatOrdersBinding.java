/*
 * Gives typed access to the views of the activity_my_repeat_orders layout. inflate builds the tree
 * and bind looks up six child views by id in a fixed order, wrapping the included search bar and
 * toolbar in their own bindings. The private constructor then stores the results. Any absent id
 * makes bind throw a NullPointerException naming it, so a constructed instance never holds a null
 * field.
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

public final class ActivityMyRepeatOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Nested binding for the included search bar. The raw included view is not kept.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvRepeatOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMyRepeatOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvRepeatOrder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linSearchBar = linSearchBar;
    this.nestedScroll = nestedScroll;
    this.rvRepeatOrder = rvRepeatOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRepeatOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind receives the new root itself, then adds it to parent by hand.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMyRepeatOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_repeat_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRepeatOrdersBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block with its id set.
    int id;
    // The search bar and toolbar are each checked as plain Views before their bindings are built.
    // Their nested bind calls therefore never see null from here, and any exception they raise
    // escapes this method.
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
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvRepeatOrder;
      RecyclerView rvRepeatOrder = rootView.findViewById(id);
      if (rvRepeatOrder == null) {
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

      // Reached only after all six lookups succeed. The root cast fails with a ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityMyRepeatOrdersBinding((RelativeLayout) rootView, ablToolbar,
          binding_linSearchBar, nestedScroll, rvRepeatOrder, swipeRefreshLayout, binding_toolbar);
    }
    // id still names the failing lookup. For example, if the search bar were present but the
    // scroll view absent, the message would carry the name of R.id.nestedScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
