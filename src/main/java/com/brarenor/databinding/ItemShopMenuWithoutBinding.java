/*
 * Wraps an inflated item_shop_menu_without layout in an object whose final fields point at its
 * views, so callers get typed access without their own lookups. Both inflate overloads end in
 * bind. bind checks the required views in a fixed order and stops at the first one missing,
 * throwing an exception that names it. When every check passes, it builds the binding through the
 * private constructor.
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

/**
 * A view binding for the layout file {@code item_shop_menu_without.xml}. The binding class contains fields for each view with an ID in the
 * layout. For Views that have multiple configurations for different screen sizes or orientations,
 * an instance of this view binding will only contain the subset of fields that always exist in the
 * root view; for Views that only exist in some configurations, their field types are necessarily
 * nullable.
 */
public final class ItemShopMenuWithoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final ImageView ivOutOfStock;

  @NonNull
  public final LinearLayout llAddCard;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlusMinus;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot return the
   * same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout rlMenuClick;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvViewLine;

  /**
   * Private, so instances come only from bind, which passes a view it has checked as non-null for
   * each looked-up argument.
   */
  private ItemShopMenuWithoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageView, @NonNull ImageView ivMenuImage,
      @NonNull ImageView ivOutOfStock, @NonNull LinearLayout llAddCard,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPlusMinus, @NonNull RelativeLayout rlMenuClick,
      @NonNull TextView tvAdd, @NonNull TextView tvCount, @NonNull TextView tvDes,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvMinus, @NonNull TextView tvName,
      @NonNull TextView tvPlus, @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvViewLine) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.ivMenuImage = ivMenuImage;
    this.ivOutOfStock = ivOutOfStock;
    this.llAddCard = llAddCard;
    this.llData = llData;
    this.llMain = llMain;
    this.llPlusMinus = llPlusMinus;
    this.rlMenuClick = rlMenuClick;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvViewLine = tvViewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMenuWithoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent and the caller must
    // add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMenuWithoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build suitable
    // layout params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_shop_menu_without, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding happens after any attaching, so the result wraps the same root either way.
    return bind(root);
  }

  @NonNull
  public static ItemShopMenuWithoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so after a break it still names the view that was not
    // found.
    int id;
    // Any break jumps past the return to the error path after this block, so the method either
    // returns a full binding or throws.
    missingId: {
      // The lookup order decides which ID is reported when several views are missing. For example,
      // if both ivMenuImage and tvPrice are absent, only ivMenuImage is named.
      id = R.id.itemImageView;
      ImageView itemImageView = rootView.findViewById(id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.ivMenuImage;
      ImageView ivMenuImage = rootView.findViewById(id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.ivOutOfStock;
      ImageView ivOutOfStock = rootView.findViewById(id);
      if (ivOutOfStock == null) {
        break missingId;
      }

      id = R.id.llAddCard;
      LinearLayout llAddCard = rootView.findViewById(id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPlusMinus;
      LinearLayout llPlusMinus = rootView.findViewById(id);
      if (llPlusMinus == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so there is no null check and id is
      // left unchanged. A root that is not a RelativeLayout throws ClassCastException here instead
      // of the missing-view error.
      RelativeLayout rlMenuClick = (RelativeLayout) rootView;

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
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

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = rootView.findViewById(id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvViewLine;
      TextView tvViewLine = rootView.findViewById(id);
      if (tvViewLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so it is the same object as rlMenuClick.
      return new ItemShopMenuWithoutBinding((RelativeLayout) rootView, itemImageView, ivMenuImage,
          ivOutOfStock, llAddCard, llData, llMain, llPlusMinus, rlMenuClick, tvAdd, tvCount, tvDes,
          tvDiscountTitle, tvMinus, tvName, tvPlus, tvPrice, tvPriceDiscount, tvViewLine);
    }
    // The numeric ID becomes a "package:type/entry" name, for example "com.brarenor:id/tvPrice",
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvCount ends here with "Missing required view with ID: " followed by
    // its resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
