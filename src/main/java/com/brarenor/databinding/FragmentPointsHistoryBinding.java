/*
 * Exposes the views of the fragment_points_history layout through typed fields, with the same
 * field set as FragmentMyRewardBinding: a ProgressBar inside a RelativeLayout, a RecyclerView and
 * a SwipeRefreshLayout. inflate produces the tree and defers to bind. bind's four ordered lookups
 * either yield the instance or end in a NullPointerException naming the first absent view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentPointsHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found through R.id.progress_bar_loadmore, an ID spelled differently from this field.
     */
    @NonNull
    public final ProgressBar progressBarLoadmore;

    @NonNull
    public final RelativeLayout rlProgressBarLoadMore;

    @NonNull
    public final RecyclerView rvInbox;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPointsHistoryBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ProgressBar progressBarLoadmore,
                                         @NonNull RelativeLayout rlProgressBarLoadMore,
                                         @NonNull RecyclerView rvInbox,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.progressBarLoadmore = progressBarLoadmore;
        this.rlProgressBarLoadMore = rlProgressBarLoadMore;
        this.rvInbox = rvInbox;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the result detached, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root, and parent, if given,
        // still supplies matching layout params.
        View root = inflater.inflate(R.layout.fragment_points_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPointsHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each findViewById, id takes the ID being sought, so when a check breaks out, id
        // identifies exactly that view.
        missingId: {
            id = R.id.progress_bar_loadmore;
            ProgressBar progressBarLoadmore = rootView.findViewById(id);
            if (progressBarLoadmore == null) {
                break missingId;
            }

            id = R.id.rlProgressBarLoadMore;
            RelativeLayout rlProgressBarLoadMore = rootView.findViewById(id);
            if (rlProgressBarLoadMore == null) {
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

            // Every view passed here was checked non-null above, which backs the @NonNull
            // annotations on the fields.
            return new FragmentPointsHistoryBinding((RelativeLayout) rootView, progressBarLoadmore,
                    rlProgressBarLoadMore, rvInbox, swipeRefreshLayout);
        }
        // For example, a layout lacking rvInbox yields a message ending in a name of the form
        // com.brarenor:id/rvInbox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
