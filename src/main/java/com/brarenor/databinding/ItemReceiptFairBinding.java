/*
 * Binds the item_receipt_fair layout: a LinearLayout root holding a RelativeLayout rlFare and two
 * TextViews, tvTotalAmount and tvTotalFair. Both inflate overloads lead into bind, which finds
 * each required child by id and builds the holder, so callers use the public fields instead of
 * repeated findViewById lookups.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemReceiptFairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlFare;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalFair;

    private ItemReceiptFairBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFare,
            @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalFair) {
        this.rootView = rootView;
        this.rlFare = rlFare;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalFair = tvTotalFair;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiptFairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptFairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // always left to the explicit addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_receipt_fair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiptFairBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. For example, if rlFare exists but tvTotalAmount does not, the error names
        // tvTotalAmount and tvTotalFair is never looked up.
        missingId: {
            id = R.id.rlFare;
            RelativeLayout rlFare = rootView.findViewById(id);
            if (rlFare == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalFair;
            TextView tvTotalFair = rootView.findViewById(id);
            if (tvTotalFair == null) {
                break missingId;
            }

            return new ItemReceiptFairBinding((LinearLayout) rootView, rlFare, tvTotalAmount,
                    tvTotalFair);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
