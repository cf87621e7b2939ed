/*
 * Binds the loyalty reward details screen by inflating activity_loyalty_rewards_details and
 * looking up each of its nineteen required children once, keeping them in final fields next to the
 * root RelativeLayout. Callers start with inflate, which builds the view tree, optionally adds it
 * to a parent, and then hands it to bind. bind can also be called directly on a tree that already
 * exists. The child with ID toolbar is kept as a ToolbarLoyaltyBinding rather than a raw view. If
 * any required ID is absent, no binding is returned and a NullPointerException names the first
 * absent ID.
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

public final class ActivityLoyaltyRewardsDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot. bind casts the view it receives to
     * RelativeLayout, so a layout with a different root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    @NonNull
    public final ImageView itemImageView;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final RelativeLayout rlCreditPoints;

    @NonNull
    public final RelativeLayout rlPromoCode;

    @NonNull
    public final RelativeLayout rlValidityDetails;

    /**
     * Holds a nested binding built from the view with ID toolbar, so that view's own children are
     * reached through ToolbarLoyaltyBinding and not through this class.
     */
    @NonNull
    public final ToolbarLoyaltyBinding toolbar;

    @NonNull
    public final TextView tvCentre;

    @NonNull
    public final TextView tvClaim;

    @NonNull
    public final TextView tvCodePromo;

    @NonNull
    public final TextView tvContactInfo;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHighlight;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvReceivedCreditPoints;

    @NonNull
    public final TextView tvRedeem;

    @NonNull
    public final TextView tvTermsCondition;

    @NonNull
    public final TextView tvValidity;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup returned non-null. Each public field is therefore set exactly once and is never null.
     */
    private ActivityLoyaltyRewardsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar, @NonNull ImageView itemImageView, @NonNull LinearLayout mainContent, @NonNull RelativeLayout rlCreditPoints, @NonNull RelativeLayout rlPromoCode, @NonNull RelativeLayout rlValidityDetails, @NonNull ToolbarLoyaltyBinding toolbar, @NonNull TextView tvCentre, @NonNull TextView tvClaim, @NonNull TextView tvCodePromo, @NonNull TextView tvContactInfo, @NonNull TextView tvCopy, @NonNull TextView tvDescription, @NonNull TextView tvHighlight, @NonNull TextView tvPoints, @NonNull TextView tvReceivedCreditPoints, @NonNull TextView tvRedeem, @NonNull TextView tvTermsCondition, @NonNull TextView tvValidity) {
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.itemImageView = itemImageView;
        this.mainContent = mainContent;
        this.rlCreditPoints = rlCreditPoints;
        this.rlPromoCode = rlPromoCode;
        this.rlValidityDetails = rlValidityDetails;
        this.toolbar = toolbar;
        this.tvCentre = tvCentre;
        this.tvClaim = tvClaim;
        this.tvCodePromo = tvCodePromo;
        this.tvContactInfo = tvContactInfo;
        this.tvCopy = tvCopy;
        this.tvDescription = tvDescription;
        this.tvHighlight = tvHighlight;
        this.tvPoints = tvPoints;
        this.tvReceivedCreditPoints = tvReceivedCreditPoints;
        this.tvRedeem = tvRedeem;
        this.tvTermsCondition = tvTermsCondition;
        this.tvValidity = tvValidity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build the root's layout parameters from,
     * and nothing is attached.
     */
    @NonNull
    public static ActivityLoyaltyRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoyaltyRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still lets the root's layout
        // parameters be generated for that container. Attaching is done by hand below, so this
        // call returns the root of this layout rather than the parent.
        View root = inflater.inflate(R.layout.activity_loyalty_rewards_details, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check. When attachToParent is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoyaltyRewardsDetailsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup leaves this labeled block with break while id still holds the ID being
        // searched. For example, if tvClaim and tvCopy are both absent, the break at tvClaim
        // leaves id equal to R.id.tvClaim, and tvCopy is never searched.
        missingId: {
            id = R.id.ablToolbar;
            // Each cast assumes the layout declares that view type. A mismatch throws
            // ClassCastException instead of producing the missing-view message.
            LinearLayout ablToolbar = (LinearLayout) rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.itemImageView;
            ImageView itemImageView = (ImageView) rootView.findViewById(id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.main_content;
            LinearLayout mainContent = (LinearLayout) rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.rlCreditPoints;
            RelativeLayout rlCreditPoints = (RelativeLayout) rootView.findViewById(id);
            if (rlCreditPoints == null) {
                break missingId;
            }

            id = R.id.rlPromoCode;
            RelativeLayout rlPromoCode = (RelativeLayout) rootView.findViewById(id);
            if (rlPromoCode == null) {
                break missingId;
            }

            id = R.id.rlValidityDetails;
            RelativeLayout rlValidityDetails = (RelativeLayout) rootView.findViewById(id);
            if (rlValidityDetails == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because it is only passed to ToolbarLoyaltyBinding.bind. The
            // null check runs first, so an absent toolbar is reported under R.id.toolbar.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLoyaltyBinding binding_toolbar = ToolbarLoyaltyBinding.bind(toolbar);

            id = R.id.tvCentre;
            TextView tvCentre = (TextView) rootView.findViewById(id);
            if (tvCentre == null) {
                break missingId;
            }

            id = R.id.tvClaim;
            TextView tvClaim = (TextView) rootView.findViewById(id);
            if (tvClaim == null) {
                break missingId;
            }

            id = R.id.tvCodePromo;
            TextView tvCodePromo = (TextView) rootView.findViewById(id);
            if (tvCodePromo == null) {
                break missingId;
            }

            id = R.id.tvContactInfo;
            TextView tvContactInfo = (TextView) rootView.findViewById(id);
            if (tvContactInfo == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = (TextView) rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvHighlight;
            TextView tvHighlight = (TextView) rootView.findViewById(id);
            if (tvHighlight == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = (TextView) rootView.findViewById(id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvReceivedCreditPoints;
            TextView tvReceivedCreditPoints = (TextView) rootView.findViewById(id);
            if (tvReceivedCreditPoints == null) {
                break missingId;
            }

            id = R.id.tvRedeem;
            TextView tvRedeem = (TextView) rootView.findViewById(id);
            if (tvRedeem == null) {
                break missingId;
            }

            id = R.id.tvTermsCondition;
            TextView tvTermsCondition = (TextView) rootView.findViewById(id);
            if (tvTermsCondition == null) {
                break missingId;
            }

            id = R.id.tvValidity;
            TextView tvValidity = (TextView) rootView.findViewById(id);
            if (tvValidity == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed.
            return new ActivityLoyaltyRewardsDetailsBinding((RelativeLayout) rootView, ablToolbar,
                    itemImageView, mainContent, rlCreditPoints, rlPromoCode, rlValidityDetails,
                    binding_toolbar, tvCentre, tvClaim, tvCodePromo, tvContactInfo, tvCopy,
                    tvDescription, tvHighlight, tvPoints, tvReceivedCreditPoints, tvRedeem,
                    tvTermsCondition, tvValidity);
        }
        // getResourceName converts the numeric ID into its package:type/entry form, so the message
        // shows the view's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
