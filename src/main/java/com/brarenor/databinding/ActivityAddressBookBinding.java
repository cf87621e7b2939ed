/*
 * Binds the R.layout.activity_address_book view tree, whose root must be a RelativeLayout, to
 * typed fields. inflate builds the tree, and bind checks each id in field order, calling the
 * private constructor only when all are found and otherwise throwing a NullPointerException that
 * names the first missing id. linSearchBar and toolbar are nested bindings built from included
 * views rather than plain views.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * A SearchBarBinding, not a view, so the search bar's inner views are reached through its
   * fields.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoadNew;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A ToolbarBinding, a different type from the ToolbarSummaryBinding used for the order-details
   * layout, so code that handles both layouts cannot use their toolbar fields interchangeably.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAddressBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar pbLoadNew,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linSearchBar = linSearchBar;
    this.nestedScroll = nestedScroll;
    this.pbLoadNew = pbLoadNew;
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
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      // Fetched as a plain View because only its presence is checked here before
      // SearchBarBinding.bind wraps it.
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

      id = R.id.pbLoadNew;
      ProgressBar pbLoadNew = rootView.findViewById(id);
      if (pbLoadNew == null) {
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

      // Reached only after all seven lookups succeed. The root is cast to RelativeLayout here, and
      // both nested bindings are passed in place of their raw views.
      return new ActivityAddressBookBinding((RelativeLayout) rootView, ablToolbar,
          binding_linSearchBar, nestedScroll, pbLoadNew, rvInbox, swipeRefreshLayout,
          binding_toolbar);
    }
    // For example, a layout without pbLoadNew leaves id equal to R.id.pbLoadNew, and the message
    // names it as package:id/pbLoadNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
