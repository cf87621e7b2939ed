/*
 * Binds the item_add_order_item layout under a RelativeLayout root. bind looks up ten required
 * children by ID: the containerCartShopMenu holder, three ImageViews, two LinearLayouts and four
 * TextViews. It passes them to the private constructor, and callers then reach the views through
 * the final public fields and the root through getRoot. Inflating and binding are separate steps,
 * so a view that is already inflated can be bound directly with bind.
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

public final class ItemAddOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCartShopMenu;

  @NonNull
  public final ImageView ivDeleteItem;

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
   * Only bind calls this. ivDeleteItem, ivMinusCart and ivPlusCart share a type, as do the four
   * TextViews, so swapping adjacent arguments in bind would compile and wire the wrong views.
   */
  private ItemAddOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCartShopMenu, @NonNull ImageView ivDeleteItem,
      @NonNull ImageView ivMinusCart, @NonNull ImageView ivPlusCart, @NonNull LinearLayout llMinus,
      @NonNull LinearLayout llPlusMinus, @NonNull TextView tvCount, @NonNull TextView tvMenuName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOptionAddons) {
    this.rootView = rootView;
    this.containerCartShopMenu = containerCartShopMenu;
    this.ivDeleteItem = ivDeleteItem;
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

  @NonNull
  public static ItemAddOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attach stays false so the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.item_add_order_item, parent, false);
    // A true attachToParent needs a non-null parent. The root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id keeps that view's ID. With tvCount missing, the
    // message names tvCount, and tvMenuName, tvPrice and tvPriceOptionAddons are never searched.
    missingId: {
      id = R.id.containerCartShopMenu;
      RelativeLayout containerCartShopMenu = rootView.findViewById(id);
      if (containerCartShopMenu == null) {
        break missingId;
      }

      id = R.id.ivDeleteItem;
      ImageView ivDeleteItem = rootView.findViewById(id);
      if (ivDeleteItem == null) {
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

      // The root is cast to RelativeLayout only after all ten lookups succeed, so a root of
      // another type gives a ClassCastException rather than the missing-ID message.
      return new ItemAddOrderItemBinding((RelativeLayout) rootView, containerCartShopMenu,
          ivDeleteItem, ivMinusCart, ivPlusCart, llMinus, llPlusMinus, tvCount, tvMenuName, tvPrice,
          tvPriceOptionAddons);
    }
    // Only a break reaches here; the ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
