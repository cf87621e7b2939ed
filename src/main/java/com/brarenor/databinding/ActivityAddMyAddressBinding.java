/*
 * Binds the add-address screen layout to typed references for 33 required child views plus the
 * root. inflate builds the view tree and passes its root to bind. bind searches that tree for each
 * id in a fixed order and wraps the toolbar in a ToolbarOrderLocationBinding. Only when every
 * lookup succeeds does it call the private constructor. The first absent id ends the search and is
 * reported by resource name in a NullPointerException, so a caller never receives a binding with a
 * null field.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityAddMyAddressBinding implements ViewBinding {
    /**
     * The layout root; only getRoot exposes it, and bind requires it to be a RelativeLayout by
     * casting.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields are final and set once in the constructor, so a binding points at the same
     * views for its whole life; a newly inflated layout needs a new binding.
     */
    @NonNull
    public final LinearLayout ablToolbar;

    @NonNull
    public final EditText edtHouseUnitNo;

    @NonNull
    public final EditText edtLandMark;

    @NonNull
    public final EditText edtLocation;

    @NonNull
    public final EditText edtMobileNumber;

    @NonNull
    public final EditText edtOtherLabel;

    @NonNull
    public final EditText edtPostCode;

    @NonNull
    public final EditText edtSenderName;

    @NonNull
    public final EditText edtStreetName;

    @NonNull
    public final ImageView ivFamily;

    @NonNull
    public final ImageView ivGPS;

    @NonNull
    public final ImageView ivHomeLabel;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivOffice;

    @NonNull
    public final ImageView ivOther;

    /**
     * lblLocation is typed AppCompatTextView, while tvLocation and the other tv fields are plain
     * TextView. The field type must match the lookup type in bind, so changing one means changing
     * both.
     */
    @NonNull
    public final AppCompatTextView lblLocation;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * The rl, iv and tv fields for Family, HomeLabel, Office and Other form parallel sets of four,
     * and each member is looked up separately by its own id.
     */
    @NonNull
    public final RelativeLayout rlFamily;

    @NonNull
    public final RelativeLayout rlHomeLabel;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlOffice;

    @NonNull
    public final RelativeLayout rlOther;

    @NonNull
    public final RecyclerView rvLocationHistory;

    /**
     * A nested binding over the included toolbar layout; this is a different binding type from the
     * ToolbarBinding that the add-cards screen uses.
     */
    @NonNull
    public final ToolbarOrderLocationBinding toolbar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddressBook;

    @NonNull
    public final TextView tvFamily;

    @NonNull
    public final TextView tvHomeLabel;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvOffice;

    @NonNull
    public final TextView tvOther;

    /**
     * Takes 34 arguments in the same order as the fields, and bind passes them by position. Adding
     * a view means changing the fields, this parameter list, the assignments and the bind call
     * together. Adjacent parameters of the same type, such as the eight EditText ones, can be
     * swapped without any compile error.
     */
    private ActivityAddMyAddressBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ablToolbar, @NonNull EditText edtHouseUnitNo,
            @NonNull EditText edtLandMark, @NonNull EditText edtLocation,
            @NonNull EditText edtMobileNumber, @NonNull EditText edtOtherLabel,
            @NonNull EditText edtPostCode, @NonNull EditText edtSenderName,
            @NonNull EditText edtStreetName, @NonNull ImageView ivFamily, @NonNull ImageView ivGPS,
            @NonNull ImageView ivHomeLabel, @NonNull ImageView ivLocation,
            @NonNull ImageView ivOffice, @NonNull ImageView ivOther,
            @NonNull AppCompatTextView lblLocation, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llHistory, @NonNull NestedScrollView nestedScrollView,
            @NonNull RelativeLayout rlFamily, @NonNull RelativeLayout rlHomeLabel,
            @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlOffice,
            @NonNull RelativeLayout rlOther, @NonNull RecyclerView rvLocationHistory,
            @NonNull ToolbarOrderLocationBinding toolbar, @NonNull TextView tvAdd,
            @NonNull TextView tvAddressBook, @NonNull TextView tvFamily,
            @NonNull TextView tvHomeLabel, @NonNull TextView tvLocation, @NonNull TextView tvOffice,
            @NonNull TextView tvOther) {
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.edtHouseUnitNo = edtHouseUnitNo;
        this.edtLandMark = edtLandMark;
        this.edtLocation = edtLocation;
        this.edtMobileNumber = edtMobileNumber;
        this.edtOtherLabel = edtOtherLabel;
        this.edtPostCode = edtPostCode;
        this.edtSenderName = edtSenderName;
        this.edtStreetName = edtStreetName;
        this.ivFamily = ivFamily;
        this.ivGPS = ivGPS;
        this.ivHomeLabel = ivHomeLabel;
        this.ivLocation = ivLocation;
        this.ivOffice = ivOffice;
        this.ivOther = ivOther;
        this.lblLocation = lblLocation;
        this.llBottom = llBottom;
        this.llHistory = llHistory;
        this.nestedScrollView = nestedScrollView;
        this.rlFamily = rlFamily;
        this.rlHomeLabel = rlHomeLabel;
        this.rlMain = rlMain;
        this.rlOffice = rlOffice;
        this.rlOther = rlOther;
        this.rvLocationHistory = rvLocationHistory;
        this.toolbar = toolbar;
        this.tvAdd = tvAdd;
        this.tvAddressBook = tvAddressBook;
        this.tvFamily = tvFamily;
        this.tvHomeLabel = tvHomeLabel;
        this.tvLocation = tvLocation;
        this.tvOffice = tvOffice;
        this.tvOther = tvOther;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityAddMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMyAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params; attaching is left to addView so that bind
        // gets the inflated root itself. With attachToParent true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_add_my_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddMyAddressBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.ablToolbar;
            // In this and every lookup below, the generic findViewById takes its type from the
            // variable. A view of the wrong class under an id fails with ClassCastException
            // instead of reaching the null check.
            LinearLayout ablToolbar = rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.edtHouseUnitNo;
            EditText edtHouseUnitNo = rootView.findViewById(id);
            if (edtHouseUnitNo == null) {
                break missingId;
            }

            id = R.id.edtLandMark;
            EditText edtLandMark = rootView.findViewById(id);
            if (edtLandMark == null) {
                break missingId;
            }

            id = R.id.edtLocation;
            EditText edtLocation = rootView.findViewById(id);
            if (edtLocation == null) {
                break missingId;
            }

            id = R.id.edtMobileNumber;
            EditText edtMobileNumber = rootView.findViewById(id);
            if (edtMobileNumber == null) {
                break missingId;
            }

            id = R.id.edtOtherLabel;
            EditText edtOtherLabel = rootView.findViewById(id);
            if (edtOtherLabel == null) {
                break missingId;
            }

            id = R.id.edtPostCode;
            EditText edtPostCode = rootView.findViewById(id);
            if (edtPostCode == null) {
                break missingId;
            }

            id = R.id.edtSenderName;
            EditText edtSenderName = rootView.findViewById(id);
            if (edtSenderName == null) {
                break missingId;
            }

            id = R.id.edtStreetName;
            EditText edtStreetName = rootView.findViewById(id);
            if (edtStreetName == null) {
                break missingId;
            }

            id = R.id.ivFamily;
            // Each lookup searches the tree under rootView by id, so if two views share an id, the
            // first one found in traversal is the one bound.
            ImageView ivFamily = rootView.findViewById(id);
            if (ivFamily == null) {
                break missingId;
            }

            id = R.id.ivGPS;
            ImageView ivGPS = rootView.findViewById(id);
            if (ivGPS == null) {
                break missingId;
            }

            id = R.id.ivHomeLabel;
            ImageView ivHomeLabel = rootView.findViewById(id);
            if (ivHomeLabel == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ivOffice;
            ImageView ivOffice = rootView.findViewById(id);
            if (ivOffice == null) {
                break missingId;
            }

            id = R.id.ivOther;
            ImageView ivOther = rootView.findViewById(id);
            if (ivOther == null) {
                break missingId;
            }

            id = R.id.lblLocation;
            AppCompatTextView lblLocation = rootView.findViewById(id);
            if (lblLocation == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llHistory;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            // Only the reference is taken; scroll position and children stay as inflated.
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rlFamily;
            RelativeLayout rlFamily = rootView.findViewById(id);
            if (rlFamily == null) {
                break missingId;
            }

            id = R.id.rlHomeLabel;
            RelativeLayout rlHomeLabel = rootView.findViewById(id);
            if (rlHomeLabel == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rlOffice;
            RelativeLayout rlOffice = rootView.findViewById(id);
            if (rlOffice == null) {
                break missingId;
            }

            id = R.id.rlOther;
            RelativeLayout rlOther = rootView.findViewById(id);
            if (rlOther == null) {
                break missingId;
            }

            id = R.id.rvLocationHistory;
            // Only the reference is taken here; no adapter or layout manager is set, so the list
            // shows nothing until a caller supplies an adapter.
            RecyclerView rvLocationHistory = rootView.findViewById(id);
            if (rvLocationHistory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View and passed whole to ToolbarOrderLocationBinding.bind. That
            // call runs at once, before the seven tv lookups that follow.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarOrderLocationBinding binding_toolbar = ToolbarOrderLocationBinding.bind(toolbar);

            id = R.id.tvAdd;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvAddressBook;
            TextView tvAddressBook = rootView.findViewById(id);
            if (tvAddressBook == null) {
                break missingId;
            }

            id = R.id.tvFamily;
            TextView tvFamily = rootView.findViewById(id);
            if (tvFamily == null) {
                break missingId;
            }

            id = R.id.tvHomeLabel;
            TextView tvHomeLabel = rootView.findViewById(id);
            if (tvHomeLabel == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvOffice;
            TextView tvOffice = rootView.findViewById(id);
            if (tvOffice == null) {
                break missingId;
            }

            id = R.id.tvOther;
            // This is the last check; getting past it means all 33 lookups found a view and the
            // nested toolbar bind returned.
            TextView tvOther = rootView.findViewById(id);
            if (tvOther == null) {
                break missingId;
            }

            // Arguments go in constructor order. rootView is cast only here, so a layout whose
            // root is not a RelativeLayout fails after every child lookup has already succeeded.
            return new ActivityAddMyAddressBinding((RelativeLayout) rootView, ablToolbar,
                    edtHouseUnitNo, edtLandMark, edtLocation, edtMobileNumber, edtOtherLabel,
                    edtPostCode, edtSenderName, edtStreetName, ivFamily, ivGPS, ivHomeLabel,
                    ivLocation, ivOffice, ivOther, lblLocation, llBottom, llHistory, nestedScrollView,
                    rlFamily, rlHomeLabel, rlMain, rlOffice, rlOther, rvLocationHistory,
                    binding_toolbar, tvAdd, tvAddressBook, tvFamily, tvHomeLabel, tvLocation,
                    tvOffice, tvOther);
        }
        // Reached only by a break, when id holds the failed lookup's id. For example, with
        // rlOffice missing the search stops there and id is R.id.rlOffice. The message names that
        // resource, and rlOther through tvOther are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced; the
        // message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
