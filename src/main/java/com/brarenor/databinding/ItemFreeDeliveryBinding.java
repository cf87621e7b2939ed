/*
 * Binds the item_free_delivery layout, a CardView root with twelve required children, to final
 * fields so callers can reach each child directly. inflate builds the tree, attaches it if asked,
 * and then defers to bind. bind looks up the children in field order and throws on the first one
 * that is absent. Compared with the banner binding, this layout has llOffer and tvDiscounted but
 * no address, open-time, image-card or free-delivery views.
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

/**
 * Contains no logic beyond lookup; each public view is final and non-null for the life of the
 * instance.
 */
public final class ItemFreeDeliveryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCompanyLogo;

  @NonNull
  public final RelativeLayout containerFreeDelivery;

  @NonNull
  public final ImageView itemCompanyLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvCountItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscounted;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvSoldCount;

  private ItemFreeDeliveryBinding(@NonNull CardView rootView, @NonNull CardView cardCompanyLogo,
      @NonNull RelativeLayout containerFreeDelivery, @NonNull ImageView itemCompanyLogo,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llOffer, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvCountItem, @NonNull TextView tvDes, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscounted, @NonNull TextView tvMenuName, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.cardCompanyLogo = cardCompanyLogo;
    this.containerFreeDelivery = containerFreeDelivery;
    this.itemCompanyLogo = itemCompanyLogo;
    this.ivMenu = ivMenu;
    this.llOffer = llOffer;
    this.rlBottom = rlBottom;
    this.tvCountItem = tvCountItem;
    this.tvDes = tvDes;
    this.tvDiscount = tvDiscount;
    this.tvDiscounted = tvDiscounted;
    this.tvMenuName = tvMenuName;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns this item's root; attaching, if asked, is
    // done by addView below, so bind still gets that root.
    View root = inflater.inflate(R.layout.item_free_delivery, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing resource,
    // which skips the constructor call.
    missingId: {
      id = R.id.cardCompanyLogo;
      CardView cardCompanyLogo = rootView.findViewById(id);
      if (cardCompanyLogo == null) {
        break missingId;
      }

      id = R.id.containerFreeDelivery;
      RelativeLayout containerFreeDelivery = rootView.findViewById(id);
      if (containerFreeDelivery == null) {
        break missingId;
      }

      id = R.id.itemCompanyLogo;
      ImageView itemCompanyLogo = rootView.findViewById(id);
      if (itemCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = rootView.findViewById(id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvCountItem;
      TextView tvCountItem = rootView.findViewById(id);
      if (tvCountItem == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscounted;
      TextView tvDiscounted = rootView.findViewById(id);
      if (tvDiscounted == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast of the root to CardView throws ClassCastException if
      // the root is a different type.
      return new ItemFreeDeliveryBinding((CardView) rootView, cardCompanyLogo, containerFreeDelivery,
          itemCompanyLogo, ivMenu, llOffer, rlBottom, tvCountItem, tvDes, tvDiscount, tvDiscounted,
          tvMenuName, tvSoldCount);
    }
    // Example: a layout lacking llOffer stops at that lookup, leaving id equal to R.id.llOffer,
    // and the message ends with its name in the form package:id/llOffer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
