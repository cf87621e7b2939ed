/*
 * Binds one inflated item_food_menu_details layout whose root is a CardView, and holds typed
 * references to its named child views so callers need no repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind; bind can also be called directly on a view that
 * already exists. bind resolves each view by ID in a fixed order and builds the object only once
 * all are found, so every public field is non-null for the object's lifetime. A missing view ends
 * binding with a NullPointerException naming that ID.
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

public final class ItemFoodMenuDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting the view it was given, so it is the same object
     * as cardFoodMenu.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each public view field is final and assigned once in the constructor; bind checks every
     * lookup for null first, so none is null on a constructed instance.
     */
    @NonNull
    public final CardView cardCompanyLogo;

    /**
     * Not looked up by ID: bind stores the root view itself here, so this field and getRoot()
     * return the same CardView.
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
     * Typed as TextViewWithImages, so the view under this ID must be that widget or the typed
     * assignment in bind fails with ClassCastException.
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
     * Private, so bind is the only way to build an instance, which keeps the guarantee that every
     * argument was checked for null. Adding a view means changing the fields, this parameter list,
     * the assignments and the call in bind together.
     */
    private ItemFoodMenuDetailsBinding(@NonNull CardView rootView, @NonNull CardView cardCompanyLogo,
            @NonNull CardView cardFoodMenu, @NonNull ImageView itemCompanyLogo,
            @NonNull ImageView itemImageView, @NonNull LinearLayout itemRootLayout,
            @NonNull ImageView ivMinus, @NonNull ImageView ivOutOfStock, @NonNull ImageView ivPlus,
            @NonNull LinearLayout llAddStock, @NonNull LinearLayout llData,
            @NonNull LinearLayout llMinus, @NonNull LinearLayout llPlusMinus,
            @NonNull LinearLayout llPriceView, @NonNull RelativeLayout rlImage,
            @NonNull TextViewWithImages tvChilliLevel, @NonNull TextView tvCount,
            @NonNull TextView tvDes, @NonNull TextView tvDiscountCL,
            @NonNull TextView tvFreeDelivery, @NonNull TextView tvLikeCounts,
            @NonNull TextView tvName, @NonNull TextView tvOffer, @NonNull TextView tvOfferTag,
            @NonNull TextView tvOpen, @NonNull TextView tvPreOrder, @NonNull TextView tvPrice,
            @NonNull TextView tvSoldCount) {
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
     * Meets the ViewBinding contract and is typed as CardView rather than View, so callers can use
     * card methods without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params from the root's layout_
     * attributes, so the detached view gets default params from whatever container it is later
     * added to.
     */
    @NonNull
    public static ItemFoodMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to generate layout params during inflation; the root is added by
     * hand afterwards when asked. When attachToParent is true, parent must not be null, because
     * addView is called on it directly.
     */
    @NonNull
    public static ItemFoodMenuDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_food_menu_details, parent, false);
        // Attaching happens before bind runs, so if a child view is missing, the exception is
        // thrown after the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a CardView, since it is cast, and it and its descendants must
     * hold every required ID.
     */
    @NonNull
    public static ItemFoodMenuDetailsBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first missing one is reported by its ID.
        int id;
        // The labelled block gives one shared exit: a failed lookup breaks out with id still
        // holding the ID just tried, and only the success path returns from inside.
        missingId: {
            id = R.id.cardCompanyLogo;
            CardView cardCompanyLogo = rootView.findViewById(id);
            if (cardCompanyLogo == null) {
                break missingId;
            }

            // The cast runs after the cardCompanyLogo check, so a root that is not a CardView
            // fails here with ClassCastException when that child exists, but with the missing-view
            // exception when it does not.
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

            // Last of 26 lookups; passing it means every child was found.
            id = R.id.tvSoldCount;
            TextView tvSoldCount = rootView.findViewById(id);
            if (tvSoldCount == null) {
                break missingId;
            }

            return new ItemFoodMenuDetailsBinding((CardView) rootView, cardCompanyLogo, cardFoodMenu,
                    itemCompanyLogo, itemImageView, itemRootLayout, ivMinus, ivOutOfStock, ivPlus,
                    llAddStock, llData, llMinus, llPlusMinus, llPriceView, rlImage, tvChilliLevel,
                    tvCount, tvDes, tvDiscountCL, tvFreeDelivery, tvLikeCounts, tvName, tvOffer,
                    tvOfferTag, tvOpen, tvPreOrder, tvPrice, tvSoldCount);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so if only tvOpen were absent the message would end in
        // id/tvOpen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
