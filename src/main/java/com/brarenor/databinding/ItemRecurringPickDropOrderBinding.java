/*
 * Binds the item_recurring_pick_drop_order layout: a RelativeLayout root holding a LinearLayout
 * llMes, two TextViews, an ImageView viewDot and five plain View fields. inflate creates the tree
 * and bind resolves the children by id in declaration order. The exception is rlLogItem, which is
 * the root itself and so the same object getRoot returns.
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

public final class ItemRecurringPickDropOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llMes;

    @NonNull
    public final RelativeLayout rlLogItem;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final ImageView viewDot;

    /**
     * Typed as plain View, so callers get only View operations, such as visibility, without a
     * cast.
     */
    @NonNull
    public final View viewEnd;

    @NonNull
    public final View viewEndHide2;

    @NonNull
    public final View viewEndHihe;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final View viewLineTop;

    /**
     * Takes the root and rlLogItem separately, even though bind passes the same object for both.
     */
    private ItemRecurringPickDropOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llMes, @NonNull RelativeLayout rlLogItem,
            @NonNull TextView tvLocation, @NonNull TextView tvMessage, @NonNull ImageView viewDot,
            @NonNull View viewEnd, @NonNull View viewEndHide2, @NonNull View viewEndHihe,
            @NonNull View viewLineBottom, @NonNull View viewLineTop) {
        this.rootView = rootView;
        this.llMes = llMes;
        this.rlLogItem = rlLogItem;
        this.tvLocation = tvLocation;
        this.tvMessage = tvMessage;
        this.viewDot = viewDot;
        this.viewEnd = viewEnd;
        this.viewEndHide2 = viewEndHide2;
        this.viewEndHihe = viewEndHihe;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecurringPickDropOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecurringPickDropOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, which bind
        // needs, and not the parent.
        View root = inflater.inflate(R.layout.item_recurring_pick_drop_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecurringPickDropOrderBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block that any failed lookup breaks out of. Because id is reassigned before each
        // search, the code after the block knows which view was absent.
        missingId: {
            id = R.id.llMes;
            LinearLayout llMes = rootView.findViewById(id);
            if (llMes == null) {
                break missingId;
            }

            // No id check here: the root is cast and stored as rlLogItem, so this step can fail
            // only with ClassCastException. Meanwhile id still holds R.id.llMes.
            RelativeLayout rlLogItem = (RelativeLayout) rootView;

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.viewDot;
            ImageView viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            id = R.id.viewEnd;
            View viewEnd = rootView.findViewById(id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.viewEndHide2;
            View viewEndHide2 = rootView.findViewById(id);
            if (viewEndHide2 == null) {
                break missingId;
            }

            // The field and the id are both spelled viewEndHihe. The lookup succeeds only while
            // the layout keeps that exact id.
            id = R.id.viewEndHihe;
            View viewEndHihe = rootView.findViewById(id);
            if (viewEndHihe == null) {
                break missingId;
            }

            id = R.id.viewLineBottom;
            View viewLineBottom = rootView.findViewById(id);
            if (viewLineBottom == null) {
                break missingId;
            }

            id = R.id.viewLineTop;
            View viewLineTop = rootView.findViewById(id);
            if (viewLineTop == null) {
                break missingId;
            }

            // Reached only after all nine id lookups succeed. The root is passed twice, once as
            // rootView and once as rlLogItem.
            return new ItemRecurringPickDropOrderBinding((RelativeLayout) rootView, llMes, rlLogItem,
                    tvLocation, tvMessage, viewDot, viewEnd, viewEndHide2, viewEndHihe,
                    viewLineBottom, viewLineTop);
        }
        // If only viewLineTop is missing, the eight earlier lookups pass, id holds
        // R.id.viewLineTop, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
