/*
 * Gives typed access to the views of the item_free_delivery_banner layout, whose root must be a
 * CardView. inflate creates the view tree, attaches it if asked, and hands it to bind. bind
 * resolves the fourteen child views by id in the order the fields are declared, and either builds
 * the binding or throws an exception naming the first id it could not find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemFreeDeliveryBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCompanyLogo;

  @NonNull
  public final RelativeLayout containerFreeDelivery;

  @NonNull
  public final ImageView itemCompanyLogo;

  /**
   * Despite the iv prefix this field is a CardView, and bind fills it from the id ivImage_Card.
   */
  @NonNull
  public final CardView ivImageCard;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvSoldCount;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private ItemFreeDeliveryBannerBinding(@NonNull CardView rootView,
      @NonNull CardView cardCompanyLogo, @NonNull RelativeLayout containerFreeDelivery,
      @NonNull ImageView itemCompanyLogo, @NonNull CardView ivImageCard, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAddress, @NonNull TextView tvCountItem,
      @NonNull TextView tvDes, @NonNull TextView tvDiscount, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvMenuName, @NonNull TextView tvOpenTime, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.cardCompanyLogo = cardCompanyLogo;
    this.containerFreeDelivery = containerFreeDelivery;
    this.itemCompanyLogo = itemCompanyLogo;
    this.ivImageCard = ivImageCard;
    this.ivMenu = ivMenu;
    this.rlBottom = rlBottom;
    this.tvAddress = tvAddress;
    this.tvCountItem = tvCountItem;
    this.tvDes = tvDes;
    this.tvDiscount = tvDiscount;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvMenuName = tvMenuName;
    this.tvOpenTime = tvOpenTime;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeDeliveryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeDeliveryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the banner itself; passing parent still
    // supplies layout params, and addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.item_free_delivery_banner, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeDeliveryBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and leaves the block when a lookup returns null, so the code after
    // the block always sees the id that failed.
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

      // The resource id is written with an underscore, unlike the field name, so renaming it in
      // the layout means changing this line as well.
      id = R.id.ivImage_Card;
      CardView ivImageCard = rootView.findViewById(id);
      if (ivImageCard == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = rootView.findViewById(id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // Reached only with all fourteen views present; the cast to CardView throws
      // ClassCastException if the root is some other view type.
      return new ItemFreeDeliveryBannerBinding((CardView) rootView, cardCompanyLogo,
          containerFreeDelivery, itemCompanyLogo, ivImageCard, ivMenu, rlBottom, tvAddress,
          tvCountItem, tvDes, tvDiscount, tvFreeDelivery, tvMenuName, tvOpenTime, tvSoldCount);
    }
    // Turns the failing id into its resource name, for example package:id/tvAddress when the
    // address text is absent, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
