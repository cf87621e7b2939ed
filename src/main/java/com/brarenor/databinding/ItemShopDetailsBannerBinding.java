/*
 * Binds the item_shop_details_banner layout, whose root is a CardView, to fourteen non-null fields
 * for one shop entry: its image, name, address, distance, rating, opening time and fee and status
 * labels. inflate builds the tree and calls bind; bind can also take a tree built elsewhere. bind
 * searches thirteen children by id in a fixed order and fills rlChatDetails with the root itself,
 * so it is the same object getRoot returns. A binding exists only when every lookup succeeds;
 * otherwise bind throws on the first missing id.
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

public final class ItemShopDetailsBannerBinding implements ViewBinding {
  /**
   * The same object as rlChatDetails, since bind passes the one root view for both constructor
   * arguments.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final LinearLayout itemRootLayout;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final CardView rlChatDetails;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvRateCount;

  @NonNull
  public final TextView tvSubsidisedFee;

  @NonNull
  public final TextView tvTemporarilyClosed;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ItemShopDetailsBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView itemImageView, @NonNull LinearLayout itemRootLayout,
      @NonNull LinearLayout llData, @NonNull CardView rlChatDetails, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvAddress, @NonNull TextView tvDiscount, @NonNull TextView tvDistance,
      @NonNull TextView tvFreeDelivery, @NonNull TextView tvName, @NonNull TextView tvOpenTime,
      @NonNull TextView tvRateCount, @NonNull TextView tvSubsidisedFee,
      @NonNull TextView tvTemporarilyClosed) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemRootLayout = itemRootLayout;
    this.llData = llData;
    this.rlChatDetails = rlChatDetails;
    this.rlImage = rlImage;
    this.tvAddress = tvAddress;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.tvRateCount = tvRateCount;
    this.tvSubsidisedFee = tvSubsidisedFee;
    this.tvTemporarilyClosed = tvTemporarilyClosed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a given parent only shapes the layout params, and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_details_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailsBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves id set to
    // the first view that was not found; later views are not checked.
    missingId: {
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

      id = R.id.llData;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      // Filled from the root by a cast rather than a search, so it cannot be null here; a root of
      // another type throws ClassCastException instead.
      CardView rlChatDetails = (CardView) rootView;

      id = R.id.rlImage;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = rootView.findViewById(id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvRateCount;
      TextView tvRateCount = rootView.findViewById(id);
      if (tvRateCount == null) {
        break missingId;
      }

      id = R.id.tvSubsidisedFee;
      TextView tvSubsidisedFee = rootView.findViewById(id);
      if (tvSubsidisedFee == null) {
        break missingId;
      }

      // The thirteenth and last lookup; only after it succeeds is the binding built.
      id = R.id.tvTemporarilyClosed;
      TextView tvTemporarilyClosed = rootView.findViewById(id);
      if (tvTemporarilyClosed == null) {
        break missingId;
      }

      // Arguments are passed by position, so their order has to match the constructor's parameter
      // list exactly; two views of the same type swapped here would still compile.
      return new ItemShopDetailsBannerBinding((CardView) rootView, itemImageView, itemRootLayout,
          llData, rlChatDetails, rlImage, tvAddress, tvDiscount, tvDistance, tvFreeDelivery, tvName,
          tvOpenTime, tvRateCount, tvSubsidisedFee, tvTemporarilyClosed);
    }
    // getResourceName gives the package:type/name form of the failing id, e.g. a missing
    // tvDiscount yields a message ending in id/tvDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
