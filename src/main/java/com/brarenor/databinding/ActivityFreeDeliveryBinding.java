/*
 * Gives typed access to the activity_free_delivery layout, including two nested bindings. inflate
 * creates the layout and hands the root to bind. bind finds each id in order, wraps the views
 * under linSearchBar and toolbar in SearchBarBinding and ToolbarBinding, and passes everything to
 * the private constructor. The first missing id ends the lookup with a NullPointerException that
 * names it.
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

public final class ActivityFreeDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * linSearchBar and toolbar hold bindings rather than views; each one's own fields reach the
   * views inside the part found under that id.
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

  private ActivityFreeDeliveryBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent; attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.activity_free_delivery, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeDeliveryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      // Looked up as a plain View because only the SearchBarBinding built from it is kept; the
      // null check comes first, so SearchBarBinding.bind never receives null.
      View linSearchBar = rootView.findViewById(id);
      if (linSearchBar == null) {
        break missingId;
      }
      // The nested bind runs before nestedScroll and the later ids are checked, so any exception
      // it throws passes straight out of this method instead of producing the missing-id message
      // below.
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

      // The cast to RelativeLayout happens only after all six lookups succeed, so a root of
      // another type fails here with a ClassCastException rather than at a lookup.
      return new ActivityFreeDeliveryBinding((RelativeLayout) rootView, ablToolbar,
          binding_linSearchBar, nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
