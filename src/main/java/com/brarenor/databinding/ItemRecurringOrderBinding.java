/*
 * Binds the item_recurring_order layout, whose CardView root contains an arrow ImageView, two
 * LinearLayouts, two nested RecyclerViews and three TextViews. inflate builds the tree and bind
 * gathers the eight required children into a holder, failing fast when any is absent. The
 * RecyclerViews are only exposed here; nothing in this class sets adapters or layout managers on
 * them.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemRecurringOrderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llExpand;

    @NonNull
    public final LinearLayout llRecurringOrder;

    @NonNull
    public final RecyclerView rvPickup;

    @NonNull
    public final RecyclerView rvRecurringSubOrder;

    @NonNull
    public final TextView tvNextOrderDate;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private so that instances come only from bind, which guarantees that every argument is a
     * non-null view from the same tree.
     */
    private ItemRecurringOrderBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llExpand, @NonNull LinearLayout llRecurringOrder,
            @NonNull RecyclerView rvPickup, @NonNull RecyclerView rvRecurringSubOrder,
            @NonNull TextView tvNextOrderDate, @NonNull TextView tvOrderDate,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llExpand = llExpand;
        this.llRecurringOrder = llRecurringOrder;
        this.rvPickup = rvPickup;
        this.rvRecurringSubOrder = rvRecurringSubOrder;
        this.tvNextOrderDate = tvNextOrderDate;
        this.tvOrderDate = tvOrderDate;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecurringOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecurringOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false to the inflater, and attaching, when requested, is done by
        // addView. This way bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_recurring_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecurringOrderBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break jumps past the return to the exception code, with id set to the
        // last id tried, which is the one that was missing.
        missingId: {
            // The field ivArrow is looked up by the id iv_arrow. If that id changes in the layout,
            // this lookup fails and raises the missing-view exception.
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.llExpand;
            LinearLayout llExpand = rootView.findViewById(id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.llRecurringOrder;
            LinearLayout llRecurringOrder = rootView.findViewById(id);
            if (llRecurringOrder == null) {
                break missingId;
            }

            id = R.id.rvPickup;
            RecyclerView rvPickup = rootView.findViewById(id);
            if (rvPickup == null) {
                break missingId;
            }

            id = R.id.rvRecurringSubOrder;
            RecyclerView rvRecurringSubOrder = rootView.findViewById(id);
            if (rvRecurringSubOrder == null) {
                break missingId;
            }

            id = R.id.tvNextOrderDate;
            TextView tvNextOrderDate = rootView.findViewById(id);
            if (tvNextOrderDate == null) {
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

            // All eight lookups succeeded. The root is cast to CardView, so a layout whose root is
            // another type throws ClassCastException here.
            return new ItemRecurringOrderBinding((CardView) rootView, ivArrow, llExpand,
                    llRecurringOrder, rvPickup, rvRecurringSubOrder, tvNextOrderDate, tvOrderDate,
                    tvStatus);
        }
        // For example, if tvStatus is missing after the other seven are found, id is R.id.tvStatus
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
