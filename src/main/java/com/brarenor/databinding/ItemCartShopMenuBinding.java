/*
 * Gives typed access to the nine child views of the item_cart_shop_menu layout, kept alongside its
 * root. The inflate overloads create the tree and always finish in bind. bind checks the nine ids
 * in a fixed order and either returns a holder with every field set or throws, naming the first id
 * not found. The root is stored separately from containerCartShopMenu and is what getRoot returns
 * for attaching the whole layout.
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

public final class ItemCartShopMenuBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, distinct from containerCartShopMenu, which bind
   * finds by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCartShopMenu;

  @NonNull
  public final ImageView ivMinusCart;

  @NonNull
  public final ImageView ivPlusCart;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final LinearLayout llPlusMinus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOptionAddons;

  /**
   * Stores the views exactly as bind found them; it is private, so no holder can exist with an
   * unchecked view.
   */
  private ItemCartShopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCartShopMenu, @NonNull ImageView ivMinusCart,
      @NonNull ImageView ivPlusCart, @NonNull LinearLayout llMinus,
      @NonNull LinearLayout llPlusMinus, @NonNull TextView tvCount, @NonNull TextView tvMenuName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOptionAddons) {
    this.rootView = rootView;
    this.containerCartShopMenu = containerCartShopMenu;
    this.ivMinusCart = ivMinusCart;
    this.ivPlusCart = ivPlusCart;
    this.llMinus = llMinus;
    this.llPlusMinus = llPlusMinus;
    this.tvCount = tvCount;
    this.tvMenuName = tvMenuName;
    this.tvPrice = tvPrice;
    this.tvPriceOptionAddons = tvPriceOptionAddons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static ItemCartShopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the row's root rather than parent;
    // with true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_cart_shop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShopMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in declaration order: if tvCount and tvPrice are both missing, the break at
    // tvCount leaves id equal to R.id.tvCount, so the exception names tvCount and the tvPrice
    // check is never reached.
    missingId: {
      id = R.id.containerCartShopMenu;
      RelativeLayout containerCartShopMenu = rootView.findViewById(id);
      if (containerCartShopMenu == null) {
        break missingId;
      }

      id = R.id.ivMinusCart;
      ImageView ivMinusCart = rootView.findViewById(id);
      if (ivMinusCart == null) {
        break missingId;
      }

      id = R.id.ivPlusCart;
      ImageView ivPlusCart = rootView.findViewById(id);
      if (ivPlusCart == null) {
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

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOptionAddons;
      TextView tvPriceOptionAddons = rootView.findViewById(id);
      if (tvPriceOptionAddons == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's top element is another type.
      return new ItemCartShopMenuBinding((RelativeLayout) rootView, containerCartShopMenu,
          ivMinusCart, ivPlusCart, llMinus, llPlusMinus, tvCount, tvMenuName, tvPrice,
          tvPriceOptionAddons);
    }
    // The numeric id left by the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
