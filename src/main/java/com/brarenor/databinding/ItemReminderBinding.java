/*
 * Binds the item_reminder layout: a RelativeLayout root holding an EditText edtHour, a
 * LinearLayout llCustom and a TextView tvTime. inflate produces the view tree and bind resolves
 * those three children by id, so a returned holder always has all of them.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemReminderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtHour;

    @NonNull
    public final LinearLayout llCustom;

    @NonNull
    public final TextView tvTime;

    private ItemReminderBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtHour,
            @NonNull LinearLayout llCustom, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.edtHour = edtHour;
        this.llCustom = llCustom;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns this layout's root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReminderBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup. If edtHour and llCustom exist but tvTime does not, the
        // break leaves id as R.id.tvTime.
        missingId: {
            id = R.id.edtHour;
            EditText edtHour = rootView.findViewById(id);
            if (edtHour == null) {
                break missingId;
            }

            id = R.id.llCustom;
            LinearLayout llCustom = rootView.findViewById(id);
            if (llCustom == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
            return new ItemReminderBinding((RelativeLayout) rootView, edtHour, llCustom, tvTime);
        }
        // The message names only the first missing view; later ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
