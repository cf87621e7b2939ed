/*
 * Binds the item_recent_location layout: a RelativeLayout root with two ImageViews, a LinearLayout
 * llData and two TextViews. inflate creates the tree and passes it to bind, which collects every
 * child by id and returns a holder whose fields stay fixed for its lifetime. itemRootLayout is not
 * a child but the root view itself, so it and getRoot return the same object.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemRecentLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemRootLayout;

    @NonNull
    public final ImageView ivClock;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    private ItemRecentLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemRootLayout, @NonNull ImageView ivClock,
            @NonNull ImageView ivFavorite, @NonNull LinearLayout llData,
            @NonNull TextView tvAddress, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.itemRootLayout = itemRootLayout;
        this.ivClock = ivClock;
        this.ivFavorite = ivFavorite;
        this.llData = llData;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the root pick up layout params for that
        // parent without being attached by the inflater. addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.item_recent_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // itemRootLayout needs no lookup or null check because it is the root cast directly. A
            // root that is not a RelativeLayout throws ClassCastException here, before any child
            // is searched.
            RelativeLayout itemRootLayout = (RelativeLayout) rootView;

            // From here on, each id is stored in id before its lookup so that the break target
            // knows which view was absent. With ivClock present and ivFavorite missing, the
            // message names ivFavorite.
            id = R.id.ivClock;
            ImageView ivClock = rootView.findViewById(id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.ivFavorite;
            ImageView ivFavorite = rootView.findViewById(id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayout llData = rootView.findViewById(id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRecentLocationBinding((RelativeLayout) rootView, itemRootLayout, ivClock,
                    ivFavorite, llData, tvAddress, tvName);
        }
        // Reached only through a break. The exception reports just the first missing id, even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
