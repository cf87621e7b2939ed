/*
 * Binds activity_my_favourite_riders. Its shape is the same as
 * ActivityLoyaltyRewardsWithCategoryBinding: a root RelativeLayout with a LinearLayout, a
 * NestedScrollView, a RecyclerView and a SwipeRefreshLayout, plus search bar and toolbar children
 * wrapped in SearchBarBinding and ToolbarBinding. inflate creates the tree and hands it to bind,
 * which looks up six IDs in a fixed order. If any ID is absent, bind throws instead of returning a
 * partial binding.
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

public final class ActivityMyFavouriteRidersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    /**
     * A nested binding built from the view with ID linSearchBar. Callers reach the search bar's
     * children through it.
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

    /**
     * Only bind calls this, after all six lookups succeed, so every final field is non-null from
     * construction on.
     */
    private ActivityMyFavouriteRidersBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityMyFavouriteRidersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFavouriteRidersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's own root. A non-null parent still
        // lets the root's layout parameters be generated.
        View root = inflater.inflate(R.layout.activity_my_favourite_riders, parent, false);
        // With attachToParent true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyFavouriteRidersBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break from any lookup skips the constructor. For example, if nested_scroll is absent,
        // id is R.id.nested_scroll at the break, and rv_inbox, swipe_refresh_layout and toolbar
        // are never searched.
        missingId: {
            id = R.id.ablToolbar;
            LinearLayout ablToolbar = (LinearLayout) rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.linSearchBar;
            // Kept uncast because it is only handed to SearchBarBinding.bind after the null check.
            View linSearchBar = rootView.findViewById(id);
            if (linSearchBar == null) {
                break missingId;
            }
            SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rv_inbox;
            RecyclerView rvInbox = (RecyclerView) rootView.findViewById(id);
            if (rvInbox == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when the toolbar view exists, so ToolbarBinding.bind never receives
            // null from this method.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root is cast to RelativeLayout here. A different root type throws
            // ClassCastException at this point.
            return new ActivityMyFavouriteRidersBinding((RelativeLayout) rootView, ablToolbar,
                    binding_linSearchBar, nestedScroll, rvInbox, swipeRefreshLayout,
                    binding_toolbar);
        }
        // getResourceName converts the failing numeric ID into its package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
