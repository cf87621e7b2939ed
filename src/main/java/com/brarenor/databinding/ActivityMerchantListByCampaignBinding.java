/*
 * Binds activity_merchant_list_by_campaign. The root RelativeLayout is kept with a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout, while the search bar and toolbar children are wrapped in
 * nested SearchBarBinding and ToolbarBinding objects. inflate builds the tree and hands it to
 * bind, which searches five IDs in order and stops at the first absent one.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityMerchantListByCampaignBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    @NonNull
    public final SearchBarBinding linSearchBar;

    @NonNull
    public final RecyclerView rvMerchant;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A nested ToolbarBinding rather than a view, so the toolbar's own children are reached
     * through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private and called only from bind after every lookup is non-null, so each field is set once
     * and never null.
     */
    private ActivityMerchantListByCampaignBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ablToolbar, @NonNull SearchBarBinding linSearchBar,
            @NonNull RecyclerView rvMerchant, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.linSearchBar = linSearchBar;
        this.rvMerchant = rvMerchant;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchantListByCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMerchantListByCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. The parent, when
        // given, is used only to generate layout parameters.
        View root = inflater.inflate(R.layout.activity_merchant_list_by_campaign, parent, false);
        // A null parent combined with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchantListByCampaignBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Order matters for the error: with both rv_merchant and toolbar absent, the break at
        // rv_merchant leaves id equal to R.id.rv_merchant, and toolbar is never searched.
        missingId: {
            id = R.id.ablToolbar;
            LinearLayout ablToolbar = (LinearLayout) rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.linSearchBar;
            // The null check comes before SearchBarBinding.bind, so an absent search bar is
            // reported by its own ID.
            View linSearchBar = rootView.findViewById(id);
            if (linSearchBar == null) {
                break missingId;
            }
            SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

            id = R.id.rv_merchant;
            RecyclerView rvMerchant = (RecyclerView) rootView.findViewById(id);
            if (rvMerchant == null) {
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

            // Reached only when all five lookups succeed. A root that is not a RelativeLayout
            // fails at this cast.
            return new ActivityMerchantListByCampaignBinding((RelativeLayout) rootView, ablToolbar,
                    binding_linSearchBar, rvMerchant, swipeRefreshLayout, binding_toolbar);
        }
        // getResourceName turns the saved numeric ID into a readable package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
