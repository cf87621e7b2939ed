/*
 * Binds the item_cart_shop layout to a holder of typed view references. inflate builds the tree
 * and passes its root to bind, which looks up containerCartShop, rvCartShopMenuList and tvMenuName
 * in that order and wraps them with the root. None of these fields reuses the root without a
 * lookup, so all three ids must be found in the tree.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemCartShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCartShop;

  @NonNull
  public final RecyclerView rvCartShopMenuList;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Reachable only through bind, which passes in views it has already checked.
   */
  private ItemCartShopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCartShop, @NonNull RecyclerView rvCartShopMenuList,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.containerCartShop = containerCartShop;
    this.rvCartShopMenuList = rvCartShopMenuList;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if asked, is done by addView rather than by the inflater, so root is always the
    // layout's top view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // With three ids checked in order, a layout lacking both rvCartShopMenuList and tvMenuName
    // fails at the second check and reports rvCartShopMenuList.
    missingId: {
      id = R.id.containerCartShop;
      RelativeLayout containerCartShop = rootView.findViewById(id);
      if (containerCartShop == null) {
        break missingId;
      }

      id = R.id.rvCartShopMenuList;
      RecyclerView rvCartShopMenuList = rootView.findViewById(id);
      if (rvCartShopMenuList == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a different root type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemCartShopBinding((RelativeLayout) rootView, containerCartShop,
          rvCartShopMenuList, tvMenuName);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
