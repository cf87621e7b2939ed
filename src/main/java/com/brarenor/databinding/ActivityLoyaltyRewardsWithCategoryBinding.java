/*
 * Binds activity_loyalty_rewards_with_category. The root RelativeLayout is kept together with a
 * LinearLayout, a NestedScrollView, a RecyclerView and a SwipeRefreshLayout, while the search bar
 * and toolbar children are each wrapped in their own nested binding. inflate creates the tree and
 * passes it to bind, which checks six IDs in a fixed order and throws on the first absent one.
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

public final class ActivityLoyaltyRewardsWithCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    /**
     * A nested SearchBarBinding built from the view with ID linSearchBar, not the raw view itself.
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
     * Only bind calls this private constructor, and only after all six lookups succeed, so no
     * field is ever null.
     */
    private ActivityLoyaltyRewardsWithCategoryBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityLoyaltyRewardsWithCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoyaltyRewardsWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are generated for it.
        // attachToRoot stays false so inflate returns this layout's root, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_loyalty_rewards_with_category, parent, false);
        // Calling with attachToParent true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoyaltyRewardsWithCategoryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // If linSearchBar is absent, the break happens before SearchBarBinding.bind is reached,
        // and the error names R.id.linSearchBar.
        missingId: {
            id = R.id.ablToolbar;
            LinearLayout ablToolbar = (LinearLayout) rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.linSearchBar;
            // Left uncast because it only feeds SearchBarBinding.bind.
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
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root is cast to RelativeLayout only here, after all lookups, so a wrong root
            // type surfaces as ClassCastException rather than as a missing view.
            return new ActivityLoyaltyRewardsWithCategoryBinding((RelativeLayout) rootView, ablToolbar,
                    binding_linSearchBar, nestedScroll, rvInbox, swipeRefreshLayout,
                    binding_toolbar);
        }
        // id still holds the first ID whose lookup returned null. Its resource name makes up the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
