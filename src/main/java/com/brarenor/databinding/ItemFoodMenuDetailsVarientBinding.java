/*
 * Holds typed references to the views of the item_food_menu_details_varient layout so callers can
 * reach each child without searching the tree again. Callers get an instance either from inflate,
 * which builds the view tree and passes it to bind, or from bind directly on a view they already
 * have. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent by throwing an exception that names that id. The resulting object keeps the root and
 * all children in final fields that are set once in the private constructor.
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

/**
 * Every field is set once at construction, and the constructor is private, so instances come only
 * from bind and each public view is non-null once an instance exists.
 */
public final class ItemFoodMenuDetailsVarientBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as cardFoodMenu, because bind
   * passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCompanyLogo;

  /**
   * Not looked up by id: bind casts the root itself into this field, so anything done to
   * cardFoodMenu is done to the root card.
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
  public final LinearLayout llCartPrice;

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
   * Uses the app's own TextViewWithImages type, so if the view under this id is some other class,
   * the assignment in bind fails with a ClassCastException.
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
   * Only stores references; all checks happen in bind before this runs, so every argument arrives
   * non-null.
   */
  private ItemFoodMenuDetailsVarientBinding(@NonNull CardView rootView, @NonNull CardView cardCompanyLogo,
      @NonNull CardView cardFoodMenu, @NonNull ImageView itemCompanyLogo,
      @NonNull ImageView itemImageView, @NonNull LinearLayout itemRootLayout,
      @NonNull ImageView ivMinus, @NonNull ImageView ivOutOfStock, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llAddStock, @NonNull LinearLayout llCartPrice,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMinus, @NonNull LinearLayout llPlusMinus,
      @NonNull LinearLayout llPriceView, @NonNull RelativeLayout rlImage,
      @NonNull TextViewWithImages tvChilliLevel, @NonNull TextView tvCount, @NonNull TextView tvDes,
      @NonNull TextView tvDiscountCL, @NonNull TextView tvFreeDelivery,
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
    this.llCartPrice = llCartPrice;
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodMenuDetailsVarientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodMenuDetailsVarientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when the caller asked to attach, so inflate returns
    // the item's own root rather than the parent; passing parent still lets the inflater build
    // layout params for it, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_food_menu_details_varient, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodMenuDetailsVarientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // came back null, and the code after the block uses it to build the error. Lookups run in the
    // fixed order below, so only the first missing view is reported.
    missingId: {
      id = R.id.cardCompanyLogo;
      CardView cardCompanyLogo = rootView.findViewById(id);
      if (cardCompanyLogo == null) {
        break missingId;
      }

      // Takes the root as the food-menu card instead of searching for it; if the layout's root is
      // not a CardView, this cast throws ClassCastException before any later lookup runs.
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

      id = R.id.llCartPrice;
      LinearLayout llCartPrice = rootView.findViewById(id);
      if (llCartPrice == null) {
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

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to CardView again for the
      // private rootView field.
      return new ItemFoodMenuDetailsVarientBinding((CardView) rootView, cardCompanyLogo,
          cardFoodMenu, itemCompanyLogo, itemImageView, itemRootLayout, ivMinus, ivOutOfStock,
          ivPlus, llAddStock, llCartPrice, llData, llMinus, llPlusMinus, llPriceView, rlImage,
          tvChilliLevel, tvCount, tvDes, tvDiscountCL, tvFreeDelivery, tvLikeCounts, tvName, tvOffer,
          tvOfferTag, tvOpen, tvPreOrder, tvPrice, tvSoldCount);
    }
    // Example: if tvCount were missing, id would still equal R.id.tvCount here, and
    // getResourceName would return its full name in the form package:id/tvCount, which goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind and inflate never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
