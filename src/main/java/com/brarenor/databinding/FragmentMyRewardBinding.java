/*
 * Binds the fragment_my_reward layout to typed final fields: a ProgressBar and its RelativeLayout
 * container, a RecyclerView and a SwipeRefreshLayout. Inflation goes through inflate, which hands
 * the tree to bind. bind checks the four IDs in order and either builds the instance or throws,
 * naming the absent view.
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

public final class FragmentMyRewardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by the resource ID progress_bar_loadmore, whose spelling differs from this field's
     * name, so renaming that ID in the layout changes the R.id constant used in bind.
     */
    @NonNull
    public final ProgressBar progressBarLoadmore;

    @NonNull
    public final RelativeLayout rlProgressBarLoadMore;

    @NonNull
    public final RecyclerView rvInbox;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentMyRewardBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here, and attaching is left to the branch below so
        // that the method's result stays the inflated root.
        View root = inflater.inflate(R.layout.fragment_my_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyRewardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup jumps past the return to the throw below, with id still set to the ID
        // searched last.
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

            // Reached only when all four lookups succeeded, and the cast fails with
            // ClassCastException if the root is not a RelativeLayout.
            return new FragmentMyRewardBinding((RelativeLayout) rootView, progressBarLoadmore,
                    rlProgressBarLoadMore, rvInbox, swipeRefreshLayout);
        }
        // For a missing swipeRefreshLayout, the message reads "Missing required view with ID: "
        // followed by a name like com.brarenor:id/swipeRefreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
