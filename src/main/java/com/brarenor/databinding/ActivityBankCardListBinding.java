/*
 * Binds the views of the bank card list layout to typed, final fields so callers skip repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required view by id, wraps the included search bar and toolbar in their own bindings, and builds
 * the instance through the private constructor. A missing view stops binding with a
 * NullPointerException that names the id, so any binding that is returned has every field set.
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
 * Instances come only from bind because the constructor is private, and no field changes after
 * construction.
 */
public final class ActivityBankCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Holds the nested binding of the included search bar, not its root view; the views inside it
   * are reached through that binding's own fields.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlAddANewCard;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBankCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout rlAddANewCard,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linSearchBar = linSearchBar;
    this.nestedScroll = nestedScroll;
    this.rlAddANewCard = rlAddANewCard;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as the RelativeLayout it was cast to in bind, which is narrower than the
    // View the interface asks for.
    return rootView;
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned view the layout's own root; a parent, if given, only
    // supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_bank_card_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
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
      // SearchBarBinding.bind checks the included layout's own views, so a gap inside the search
      // bar fails in that call, not in this block.
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rlAddANewCard;
      RelativeLayout rlAddANewCard = rootView.findViewById(id);
      if (rlAddANewCard == null) {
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

      // The root must be a RelativeLayout; any other view type throws ClassCastException here,
      // even after every lookup has succeeded.
      return new ActivityBankCardListBinding((RelativeLayout) rootView, ablToolbar,
          binding_linSearchBar, nestedScroll, rlAddANewCard, rvInbox, swipeRefreshLayout,
          binding_toolbar);
    }
    // id still holds the lookup that failed, because each step sets it before searching; a missing
    // rvInbox, for example, gives its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
