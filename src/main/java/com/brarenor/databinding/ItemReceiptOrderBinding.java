/*
 * Binds the item_receipt_order layout, whose RelativeLayout root holds five TextViews: tvDiscount,
 * tvName, tvPrice, tvPriceOptionAddons and tvQty. The inflate overloads create the view tree and
 * pass it to bind, which resolves each child by id and hands them all to the private constructor,
 * so a holder exists only when every view was found.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemReceiptOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceOptionAddons;

    @NonNull
    public final TextView tvQty;

    private ItemReceiptOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDiscount,
            @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceOptionAddons, @NonNull TextView tvQty) {
        this.rootView = rootView;
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceOptionAddons = tvPriceOptionAddons;
        this.tvQty = tvQty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are dropped and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receipt_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptOrderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tvDiscount, tvName, tvPrice, tvPriceOptionAddons, tvQty. The
        // first null breaks out with id still holding that view's id, and the later lookups are
        // skipped.
        missingId: {
            id = R.id.tvDiscount;
            TextView tvDiscount = rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceOptionAddons;
            TextView tvPriceOptionAddons = rootView.findViewById(id);
            if (tvPriceOptionAddons == null) {
                break missingId;
            }

            id = R.id.tvQty;
            TextView tvQty = rootView.findViewById(id);
            if (tvQty == null) {
                break missingId;
            }

            // The cast assumes the inflated or supplied root is a RelativeLayout. Any other root
            // type fails here with a ClassCastException, even after all five lookups succeed.
            return new ItemReceiptOrderBinding((RelativeLayout) rootView, tvDiscount, tvName,
                    tvPrice, tvPriceOptionAddons, tvQty);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
