/*
 * Binds the activity_trending layout to typed fields covering a toolbar, a search bar, a scrolling
 * list with pull-to-refresh, and a cart area with count, order and amount text. Calling inflate
 * loads the layout and passes its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind searches the tree under the root for fifteen required IDs in a fixed order,
 * wraps the search bar and toolbar views in their own bindings, and builds one immutable instance
 * from the results. If any ID cannot be found, no instance is made and a NullPointerException
 * carrying the view's resource name is thrown.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final FrameLayout flCartMain;

  @NonNull
  public final ImageView ivCart;

  /**
   * Holds the binding built over the included search bar view, not the view itself; the toolbar
   * field is held the same way.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final RelativeLayout llAddToCard;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlAddToCardCount;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRemainingAmountMessage;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivityTrendingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull FrameLayout flCart,
      @NonNull FrameLayout flCartMain, @NonNull ImageView ivCart,
      @NonNull SearchBarBinding linSearchBar, @NonNull RelativeLayout llAddToCard,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout rlAddToCardCount,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvCart, @NonNull TextView tvOrder,
      @NonNull TextView tvRemainingAmountMessage, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.flCart = flCart;
    this.flCartMain = flCartMain;
    this.ivCart = ivCart;
    this.linSearchBar = linSearchBar;
    this.llAddToCard = llAddToCard;
    this.nestedScroll = nestedScroll;
    this.rlAddToCardCount = rlAddToCardCount;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCart = tvCart;
    this.tvOrder = tvOrder;
    this.tvRemainingAmountMessage = tvRemainingAmountMessage;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the result is detached and the layout root's
    // layout_ attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trending, parent, false);
    // Attaching happens only here, after inflation with attachToRoot false; a true flag needs a
    // non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendingBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this block: a null result breaks out with id left at the ID just searched,
    // and only then does the code below run. The checks follow the field order, so with flCart and
    // tvOrder both missing, id is R.id.flCart and only that name reaches the message.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.flCart;
      FrameLayout flCart = rootView.findViewById(id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.flCartMain;
      FrameLayout flCartMain = rootView.findViewById(id);
      if (flCartMain == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      // Found as a plain View because it is not stored directly; SearchBarBinding.bind receives it
      // and the returned binding is kept.
      View linSearchBar = rootView.findViewById(id);
      if (linSearchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.llAddToCard;
      RelativeLayout llAddToCard = rootView.findViewById(id);
      if (llAddToCard == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rlAddToCardCount;
      RelativeLayout rlAddToCardCount = rootView.findViewById(id);
      if (rlAddToCardCount == null) {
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

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmountMessage;
      TextView tvRemainingAmountMessage = rootView.findViewById(id);
      if (tvRemainingAmountMessage == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTrendingBinding((RelativeLayout) rootView, ablToolbar, flCart, flCartMain,
          ivCart, binding_linSearchBar, llAddToCard, nestedScroll, rlAddToCardCount, rvInbox,
          swipeRefreshLayout, binding_toolbar, tvCart, tvOrder, tvRemainingAmountMessage,
          tvTotalAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
