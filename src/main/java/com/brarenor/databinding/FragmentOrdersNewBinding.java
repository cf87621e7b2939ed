/*
 * Wraps the fragment_orders_new layout, exposing a NestedScrollView and a SwipeRefreshLayout under
 * a RelativeLayout root. inflate creates the tree and calls bind, which finds both views by ID and
 * returns an immutable binding, or throws when either is absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentOrdersNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentOrdersNewBinding(@NonNull RelativeLayout rootView,
                                     @NonNull NestedScrollView nestedScroll,
                                     @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.nestedScroll = nestedScroll;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrdersNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): a standalone root with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrdersNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orders_new, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrdersNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run nestedScroll then swipeRefreshLayout, and if both are missing the exception
        // names nestedScroll, since the first break stops the search.
        missingId: {
            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, and a root of any other type throws
            // ClassCastException here, after both lookups have succeeded.
            return new FragmentOrdersNewBinding((RelativeLayout) rootView, nestedScroll,
                    swipeRefreshLayout);
        }
        // Converts the stored numeric ID to its resource name only on this failure path, to give a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
