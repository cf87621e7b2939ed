/*
 * Binds activity_my_order, keeping a ProgressBar, a RelativeLayout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView alongside the root RelativeLayout. Unlike the other bindings
 * here it has no toolbar or search bar, and no nested binding. inflate builds the tree and hands
 * it to bind, which checks five IDs in order and throws a NullPointerException naming the first
 * absent one.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityMyOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBarLoadmore;

    @NonNull
    public final RelativeLayout rlProgressBarLoadMore;

    @NonNull
    public final RecyclerView rvInbox;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvPlaceAnOrder;

    /**
     * Private and used only by bind after each lookup returned non-null, so every field is
     * guaranteed present.
     */
    private ActivityMyOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBarLoadmore, @NonNull RelativeLayout rlProgressBarLoadMore,
            @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvPlaceAnOrder) {
        this.rootView = rootView;
        this.progressBarLoadmore = progressBarLoadmore;
        this.rlProgressBarLoadMore = rlProgressBarLoadMore;
        this.rvInbox = rvInbox;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvPlaceAnOrder = tvPlaceAnOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is this layout's own view. Any parent is
        // used only to generate layout parameters.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        // A null parent with attachToParent true fails at addView, since parent is not checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The first failed lookup breaks out with id still set. For example, if
        // progress_bar_loadmore is absent, the message names it even when other IDs are also
        // absent, because they are never searched.
        missingId: {
            id = R.id.progress_bar_loadmore;
            // A view under this ID that is not a ProgressBar throws ClassCastException rather than
            // the missing-view error.
            ProgressBar progressBarLoadmore = (ProgressBar) rootView.findViewById(id);
            if (progressBarLoadmore == null) {
                break missingId;
            }

            id = R.id.rlProgressBarLoadMore;
            RelativeLayout rlProgressBarLoadMore = (RelativeLayout) rootView.findViewById(id);
            if (rlProgressBarLoadMore == null) {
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

            id = R.id.tvPlaceAnOrder;
            TextView tvPlaceAnOrder = (TextView) rootView.findViewById(id);
            if (tvPlaceAnOrder == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root is cast to RelativeLayout only
            // here.
            return new ActivityMyOrderBinding((RelativeLayout) rootView, progressBarLoadmore,
                    rlProgressBarLoadMore, rvInbox, swipeRefreshLayout, tvPlaceAnOrder);
        }
        // id still holds the ID whose lookup returned null. getResourceName turns it into
        // package:type/entry text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
