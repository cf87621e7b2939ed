/*
 * Binds the add-cards screen layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, wraps the toolbar in its own
 * ToolbarBinding, and only then builds the immutable holder through the private constructor. If a
 * required child is absent, bind stops at the first gap and throws a NullPointerException naming
 * that id's resource name. A caller therefore gets either a complete binding or an exception.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityAddCardsBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; bind casts the view it receives to
     * RelativeLayout, so a layout with another root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText edtAddress;

    @NonNull
    public final EditText edtDOB;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtMobileNumber;

    @NonNull
    public final RelativeLayout rlCountryCode;

    /**
     * A nested binding over the included toolbar layout rather than a raw view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvCountryCode;

    @NonNull
    public final AppCompatTextView tvPlus;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ActivityAddCardsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ablToolbar, @NonNull Button btnRegister,
            @NonNull EditText edtAddress, @NonNull EditText edtDOB, @NonNull EditText edtEmail,
            @NonNull EditText edtFirstName, @NonNull EditText edtMobileNumber,
            @NonNull RelativeLayout rlCountryCode, @NonNull ToolbarBinding toolbar,
            @NonNull AppCompatTextView tvCountryCode, @NonNull AppCompatTextView tvPlus) {
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.btnRegister = btnRegister;
        this.edtAddress = edtAddress;
        this.edtDOB = edtDOB;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtMobileNumber = edtMobileNumber;
        this.rlCountryCode = rlCountryCode;
        this.toolbar = toolbar;
        this.tvCountryCode = tvCountryCode;
        this.tvPlus = tvPlus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root has no parent and its layout
        // attributes are not turned into layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView below does the attaching, so bind always receives
        // the layout's own root and not the parent. If attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCardsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.ablToolbar;
            // findViewById takes its type from the variable, so a view with this id but another
            // class throws ClassCastException here instead of reaching the null check.
            LinearLayout ablToolbar = rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.edtAddress;
            EditText edtAddress = rootView.findViewById(id);
            if (edtAddress == null) {
                break missingId;
            }

            id = R.id.edtDOB;
            EditText edtDOB = rootView.findViewById(id);
            if (edtDOB == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtFirstName;
            EditText edtFirstName = rootView.findViewById(id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edtMobileNumber;
            EditText edtMobileNumber = rootView.findViewById(id);
            if (edtMobileNumber == null) {
                break missingId;
            }

            id = R.id.rlCountryCode;
            RelativeLayout rlCountryCode = rootView.findViewById(id);
            if (rlCountryCode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is found as a plain View because it is handed whole to
            // ToolbarBinding.bind. That call runs at once, before tvCountryCode and tvPlus are
            // checked.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvCountryCode;
            AppCompatTextView tvCountryCode = rootView.findViewById(id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvPlus;
            AppCompatTextView tvPlus = rootView.findViewById(id);
            if (tvPlus == null) {
                break missingId;
            }

            return new ActivityAddCardsBinding((RelativeLayout) rootView, ablToolbar, btnRegister,
                    edtAddress, edtDOB, edtEmail, edtFirstName, edtMobileNumber, rlCountryCode,
                    binding_toolbar, tvCountryCode, tvPlus);
        }
        // Reached only through a break, with id still holding the last id tried. For example, if
        // edtEmail and tvPlus are both absent, the break at edtEmail leaves id at R.id.edtEmail,
        // and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
