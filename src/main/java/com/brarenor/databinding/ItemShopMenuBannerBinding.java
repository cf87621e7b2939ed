/*
 * Binds the item_shop_menu_banner layout, a LinearLayout root holding one required image, ivStory.
 * inflate builds the tree and bind checks that the image is present before the binding is built.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemShopMenuBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStory;

  private ItemShopMenuBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStory) {
    this.rootView = rootView;
    this.ivStory = ivStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shop_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMenuBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so a break here always means ivStory was not found.
    missingId: {
      id = R.id.ivStory;
      ImageView ivStory = rootView.findViewById(id);
      if (ivStory == null) {
        break missingId;
      }

      return new ItemShopMenuBannerBinding((LinearLayout) rootView, ivStory);
    }
    // The message carries the failing id's resource name, ending in id/ivStory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
