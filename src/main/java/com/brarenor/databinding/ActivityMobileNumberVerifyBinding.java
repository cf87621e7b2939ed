/*
 * Binds activity_mobile_number_verify, keeping a Button, an EditText, a RelativeLayout and two
 * AppCompatTextView children alongside the root RelativeLayout. There are no nested bindings here;
 * each of the five children is cast straight to its field type. inflate creates the tree and
 * passes it to bind, and bind throws a NullPointerException naming the first ID it cannot find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityMobileNumberVerifyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText edtMobileNumber;

    @NonNull
    public final RelativeLayout rlCountryCode;

    /**
     * Typed as AppCompatTextView, so bind's cast succeeds only if the inflated object is that
     * class or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView tvCountryCode;

    @NonNull
    public final AppCompatTextView tvPlus;

    /**
     * Private and called only by bind once all five lookups are non-null, so no public field can
     * be null.
     */
    private ActivityMobileNumberVerifyBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnRegister, @NonNull EditText edtMobileNumber,
            @NonNull RelativeLayout rlCountryCode, @NonNull AppCompatTextView tvCountryCode,
            @NonNull AppCompatTextView tvPlus) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.edtMobileNumber = edtMobileNumber;
        this.rlCountryCode = rlCountryCode;
        this.tvCountryCode = tvCountryCode;
        this.tvPlus = tvPlus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMobileNumberVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileNumberVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout-parameter generation only. Attaching is left to the
        // check below so that root is always this layout's own root.
        View root = inflater.inflate(R.layout.activity_mobile_number_verify, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileNumberVerifyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in declaration order, btnRegister first. If btnRegister and tvPlus are both
        // absent, id is still R.id.btnRegister at the break, so that is the name reported.
        missingId: {
            id = R.id.btnRegister;
            Button btnRegister = (Button) rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.edtMobileNumber;
            EditText edtMobileNumber = (EditText) rootView.findViewById(id);
            if (edtMobileNumber == null) {
                break missingId;
            }

            id = R.id.rlCountryCode;
            RelativeLayout rlCountryCode = (RelativeLayout) rootView.findViewById(id);
            if (rlCountryCode == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            // A view with this ID that is not an AppCompatTextView throws ClassCastException here
            // instead of the missing-view error.
            AppCompatTextView tvCountryCode = (AppCompatTextView) rootView.findViewById(id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvPlus;
            AppCompatTextView tvPlus = (AppCompatTextView) rootView.findViewById(id);
            if (tvPlus == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast to RelativeLayout happens
            // only at this point.
            return new ActivityMobileNumberVerifyBinding((RelativeLayout) rootView, btnRegister,
                    edtMobileNumber, rlCountryCode, tvCountryCode, tvPlus);
        }
        // id holds the ID whose lookup failed. getResourceName renders it as package:type/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
