/*
 * Binds the item_recurring_sub_order layout: a LinearLayout root with two ImageViews, ivDelete and
 * ivEdit, a nested LinearLayout llRecurringSubDetail and three TextViews. Each inflate overload
 * ends in bind, which finds all six children by id. It either returns a holder with every field
 * non-null or throws an exception naming the first absent view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemRecurringSubOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayout llRecurringSubDetail;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    private ItemRecurringSubOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
            @NonNull LinearLayout llRecurringSubDetail, @NonNull TextView tvOrderDate,
            @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.llRecurringSubDetail = llRecurringSubDetail;
        this.tvOrderDate = tvOrderDate;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecurringSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecurringSubOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it. Attaching here would
        // make inflate return the parent instead of the layout root, so addView is done
        // separately.
        View root = inflater.inflate(R.layout.item_recurring_sub_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecurringSubOrderBinding bind(@NonNull View rootView) {
        int id;
        // Checks run ivDelete, ivEdit, llRecurringSubDetail, tvOrderDate, tvStatus, tvTime. If
        // ivEdit and tvTime are both missing, only ivEdit is reported, because the block stops at
        // the first null.
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.llRecurringSubDetail;
            LinearLayout llRecurringSubDetail = rootView.findViewById(id);
            if (llRecurringSubDetail == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            TextView tvOrderDate = rootView.findViewById(id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException
            // even though all children were found.
            return new ItemRecurringSubOrderBinding((LinearLayout) rootView, ivDelete, ivEdit,
                    llRecurringSubDetail, tvOrderDate, tvStatus, tvTime);
        }
        // The id names the missing view in package:type/entry form, so the error points at the
        // layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
