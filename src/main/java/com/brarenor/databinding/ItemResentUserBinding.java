/*
 * Binds the item_resent_user layout: a RelativeLayout root with a TextView btnSendPoints, an
 * ImageView imgUser, an inner RelativeLayout rlChatDetailsIn and two TextViews. inflate builds the
 * tree and bind collects the children. rlChatDetails is the root itself, so it and getRoot refer
 * to the same view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemResentUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSendPoints;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final RelativeLayout rlChatDetails;

    @NonNull
    public final RelativeLayout rlChatDetailsIn;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    /**
     * Receives the root twice, as rootView and as rlChatDetails, because bind uses the root for
     * both.
     */
    private ItemResentUserBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnSendPoints, @NonNull ImageView imgUser,
            @NonNull RelativeLayout rlChatDetails, @NonNull RelativeLayout rlChatDetailsIn,
            @NonNull TextView tvEmail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnSendPoints = btnSendPoints;
        this.imgUser = imgUser;
        this.rlChatDetails = rlChatDetails;
        this.rlChatDetailsIn = rlChatDetailsIn;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root that bind expects; the parent
        // only shapes layout params.
        View root = inflater.inflate(R.layout.item_resent_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResentUserBinding bind(@NonNull View rootView) {
        int id;
        // The block is left by break on the first null lookup, with id holding that view's id.
        missingId: {
            id = R.id.btnSendPoints;
            TextView btnSendPoints = rootView.findViewById(id);
            if (btnSendPoints == null) {
                break missingId;
            }

            id = R.id.imgUser;
            ImageView imgUser = rootView.findViewById(id);
            if (imgUser == null) {
                break missingId;
            }

            // rlChatDetails is the root cast, not a search result, so it cannot be missing; the
            // cast fails with ClassCastException if the root is another type. id is not updated
            // here, so it still reads R.id.imgUser.
            RelativeLayout rlChatDetails = (RelativeLayout) rootView;

            id = R.id.rlChatDetailsIn;
            RelativeLayout rlChatDetailsIn = rootView.findViewById(id);
            if (rlChatDetailsIn == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemResentUserBinding((RelativeLayout) rootView, btnSendPoints, imgUser,
                    rlChatDetails, rlChatDetailsIn, tvEmail, tvName);
        }
        // For example, with btnSendPoints, imgUser and rlChatDetailsIn present but tvEmail
        // missing, tvName is never searched and the message names tvEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
