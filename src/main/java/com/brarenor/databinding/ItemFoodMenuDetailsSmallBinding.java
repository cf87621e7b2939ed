/*
 * Binds one inflated item_food_menu_details_small layout with a CardView root, holding typed
 * references to its named children. It exposes the same fields, in the same order and with the
 * same types, as ItemFoodMenuDetailsBinding, so code that fills one can be written the same way
 * for the other. inflate creates the view tree and hands it to bind, while bind alone wraps an
 * existing tree. Construction happens only after all 26 ID lookups succeed; otherwise a
 * NullPointerException names the first ID that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.TextViewWithImages;

public final class ItemFoodMenuDetailsSmallBinding implements ViewBinding {
    /**
     * The stored root. It is also handed to the constructor as cardFoodMenu, so both fields refer
     * to the same CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Every public view reference is final and non-null, because bind refuses to construct the
     * object if any lookup returned null.
     */
    @NonNull
    public final CardView cardCompanyLogo;

    /**
     * Filled from the root itself rather than from findViewById, so no child with a cardFoodMenu
     * ID is needed.
     */
    @NonNull
    public final CardView cardFoodMenu;

    @NonNull
    public final ImageView itemCompanyLogo;

    @NonNull
    public final ImageView itemImageView;

    @NonNull
    public final LinearLayout itemRootLayout;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivOutOfStock;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final LinearLayout llAddStock;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llMinus;

    @NonNull
    public final LinearLayout llPlusMinus;

    @NonNull
    public final LinearLayout llPriceView;

    @NonNull
    public final RelativeLayout rlImage;

    /**
     * The layout must place a TextViewWithImages under this ID; any other widget type makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextViewWithImages tvChilliLevel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDiscountCL;

    @NonNull
    public final TextView tvFreeDelivery;

    @NonNull
    public final TextView tvLikeCounts;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOffer;

    @NonNull
    public final TextView tvOfferTag;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvPreOrder;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSoldCount;

    /**
     * Reachable only from bind, which checks each argument for null before calling it. The
     * parameter order matches the field order, and the call in bind must be kept in step with it.
     */
    private ItemFoodMenuDetailsSmallBinding(@NonNull CardView rootView,
            @NonNull CardView cardCompanyLogo, @NonNull CardView cardFoodMenu,
            @NonNull ImageView itemCompanyLogo, @NonNull ImageView itemImageView,
            @NonNull LinearLayout itemRootLayout, @NonNull ImageView ivMinus,
            @NonNull ImageView ivOutOfStock, @NonNull ImageView ivPlus,
            @NonNull LinearLayout llAddStock, @NonNull LinearLayout llData,
            @NonNull LinearLayout llMinus, @NonNull LinearLayout llPlusMinus,
            @NonNull LinearLayout llPriceView, @NonNull RelativeLayout rlImage,
            @NonNull TextViewWithImages tvChilliLevel, @NonNull TextView tvCount,
            @NonNull TextView tvDes, @NonNull TextView tvDiscountCL, @NonNull TextView tvFreeDelivery,
            @NonNull TextView tvLikeCounts, @NonNull TextView tvName, @NonNull TextView tvOffer,
            @NonNull TextView tvOfferTag, @NonNull TextView tvOpen, @NonNull TextView tvPreOrder,
            @NonNull TextView tvPrice, @NonNull TextView tvSoldCount) {
        this.rootView = rootView;
        this.cardCompanyLogo = cardCompanyLogo;
        this.cardFoodMenu = cardFoodMenu;
        this.itemCompanyLogo = itemCompanyLogo;
        this.itemImageView = itemImageView;
        this.itemRootLayout = itemRootLayout;
        this.ivMinus = ivMinus;
        this.ivOutOfStock = ivOutOfStock;
        this.ivPlus = ivPlus;
        this.llAddStock = llAddStock;
        this.llData = llData;
        this.llMinus = llMinus;
        this.llPlusMinus = llPlusMinus;
        this.llPriceView = llPriceView;
        this.rlImage = rlImage;
        this.tvChilliLevel = tvChilliLevel;
        this.tvCount = tvCount;
        this.tvDes = tvDes;
        this.tvDiscountCL = tvDiscountCL;
        this.tvFreeDelivery = tvFreeDelivery;
        this.tvLikeCounts = tvLikeCounts;
        this.tvName = tvName;
        this.tvOffer = tvOffer;
        this.tvOfferTag = tvOfferTag;
        this.tvOpen = tvOpen;
        this.tvPreOrder = tvPreOrder;
        this.tvPrice = tvPrice;
        this.tvSoldCount = tvSoldCount;
    }

    /**
     * Returns the root as a CardView, narrowing the View type that the ViewBinding interface
     * declares.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not turned into layout
     * params and the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ItemFoodMenuDetailsSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never lets LayoutInflater attach the view; the parent only supplies layout params.
     * Attaching is done here with addView when attachToParent is true, which then requires a
     * non-null parent.
     */
    @NonNull
    public static ItemFoodMenuDetailsSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_food_menu_details_small, parent, false);
        // The root is added to parent before bind validates the children, so a missing view still
        // leaves the root attached when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a freshly inflated root or one created earlier. The root must be a CardView and
     * must contain every required ID in its own subtree.
     */
    @NonNull
    public static ItemFoodMenuDetailsSmallBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first missing one is reported by its ID.
        int id;
        // Every failed check breaks out of this block with id set to the ID being tried. Falling
        // out of the block therefore means exactly that lookup failed, and the code after it
        // reports that ID.
        missingId: {
            id = R.id.cardCompanyLogo;
            CardView cardCompanyLogo = rootView.findViewById(id);
            if (cardCompanyLogo == null) {
                break missingId;
            }

            // The cast comes after the first lookup: with a non-CardView root, a present
            // cardCompanyLogo leads to ClassCastException here, while an absent one leads to the
            // missing-view exception.
            CardView cardFoodMenu = (CardView) rootView;

            id = R.id.itemCompanyLogo;
            ImageView itemCompanyLogo = rootView.findViewById(id);
            if (itemCompanyLogo == null) {
                break missingId;
            }

            id = R.id.itemImageView;
            ImageView itemImageView = rootView.findViewById(id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.itemRootLayout;
            LinearLayout itemRootLayout = rootView.findViewById(id);
            if (itemRootLayout == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = rootView.findViewById(id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivOutOfStock;
            ImageView ivOutOfStock = rootView.findViewById(id);
            if (ivOutOfStock == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = rootView.findViewById(id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.llAddStock;
            LinearLayout llAddStock = rootView.findViewById(id);
            if (llAddStock == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayout llData = rootView.findViewById(id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.llMinus;
            LinearLayout llMinus = rootView.findViewById(id);
            if (llMinus == null) {
                break missingId;
            }

            id = R.id.llPlusMinus;
            LinearLayout llPlusMinus = rootView.findViewById(id);
            if (llPlusMinus == null) {
                break missingId;
            }

            id = R.id.llPriceView;
            LinearLayout llPriceView = rootView.findViewById(id);
            if (llPriceView == null) {
                break missingId;
            }

            id = R.id.rlImage;
            RelativeLayout rlImage = rootView.findViewById(id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tvChilliLevel;
            TextViewWithImages tvChilliLevel = rootView.findViewById(id);
            if (tvChilliLevel == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvDiscountCL;
            TextView tvDiscountCL = rootView.findViewById(id);
            if (tvDiscountCL == null) {
                break missingId;
            }

            id = R.id.tvFreeDelivery;
            TextView tvFreeDelivery = rootView.findViewById(id);
            if (tvFreeDelivery == null) {
                break missingId;
            }

            id = R.id.tvLikeCounts;
            TextView tvLikeCounts = rootView.findViewById(id);
            if (tvLikeCounts == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOffer;
            TextView tvOffer = rootView.findViewById(id);
            if (tvOffer == null) {
                break missingId;
            }

            id = R.id.tvOfferTag;
            TextView tvOfferTag = rootView.findViewById(id);
            if (tvOfferTag == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvPreOrder;
            TextView tvPreOrder = rootView.findViewById(id);
            if (tvPreOrder == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The final lookup; once it passes, all children have been found and construction can
            // proceed.
            id = R.id.tvSoldCount;
            TextView tvSoldCount = rootView.findViewById(id);
            if (tvSoldCount == null) {
                break missingId;
            }

            return new ItemFoodMenuDetailsSmallBinding((CardView) rootView, cardCompanyLogo,
                    cardFoodMenu, itemCompanyLogo, itemImageView, itemRootLayout, ivMinus,
                    ivOutOfStock, ivPlus, llAddStock, llData, llMinus, llPlusMinus, llPriceView,
                    rlImage, tvChilliLevel, tvCount, tvDes, tvDiscountCL, tvFreeDelivery,
                    tvLikeCounts, tvName, tvOffer, tvOfferTag, tvOpen, tvPreOrder, tvPrice,
                    tvSoldCount);
        }
        // Only break statements reach this point. getResourceName converts the ID to
        // package:type/entry form, so a missing tvPrice yields a message ending in id/tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
