/*
 * Gives typed access to the views of the activity_my_wallet layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind looks up nine child views by
 * id in a fixed order, wraps the included search bar and toolbar in their own bindings, and hands
 * everything to the private constructor. An absent id ends bind with a NullPointerException naming
 * it, so every public field of a returned instance is set.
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

import com.brarenor.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Nested binding for the included search bar, built by bind from the view found under this id.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only looked up here. This class reads and writes no text on this view or on tvTotalBalance.
   */
  @NonNull
  public final TextView tvTitleTotalEarnings;

  @NonNull
  public final TextView tvTotalBalance;

  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
      @NonNull LinearLayout llTotal, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvTitleTotalEarnings,
      @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linSearchBar = linSearchBar;
    this.llTotal = llTotal;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvTitleTotalEarnings = tvTitleTotalEarnings;
    this.tvTotalBalance = tvTotalBalance;
  }

  /**
   * Returns the RelativeLayout that bind received, cast once when the binding was built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the returned root,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the layout root, not the parent. The add below
    // then happens only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block with its id set.
    int id;
    // Checks run in declaration order, and the first absent view stops the rest. If both llTotal
    // and tvTotalBalance were missing, only R.id.llTotal would be reported.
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
      // Runs only after the search bar passed its null check. Anything SearchBarBinding.bind
      // throws leaves this method directly instead of going through the labeled block.
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.llTotal;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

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

      id = R.id.tvTitleTotalEarnings;
      TextView tvTitleTotalEarnings = rootView.findViewById(id);
      if (tvTitleTotalEarnings == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = rootView.findViewById(id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to RelativeLayout is the last step
      // that can still fail.
      return new ActivityMyWalletBinding((RelativeLayout) rootView, ablToolbar, binding_linSearchBar,
          llTotal, nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar, tvTitleTotalEarnings,
          tvTotalBalance);
    }
    // id holds whichever lookup broke out, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
