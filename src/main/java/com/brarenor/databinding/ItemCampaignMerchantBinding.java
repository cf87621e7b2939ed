/*
 * Collects the views of the item_campaign_merchant layout: a LinearLayout root with an ImageView,
 * two CardViews and four TextViews. Either inflate overload builds the tree and passes it to bind,
 * which resolves all seven children by id in a fixed order. The private constructor creates the
 * binding only if each child is found. A missing child ends binding with a NullPointerException
 * that names it.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding class for the layout file 
 * at layout/item_campaign_merchant.xml.
 */
public final class ItemCampaignMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is filled by a lookup that bind has checked for null. None is taken from
   * the root by cast, so only getRoot() is guaranteed to return the LinearLayout root.
   */
  @NonNull
  public final ImageView campaignImage;

  @NonNull
  public final CardView campaignMerchantCardView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOpenTime;

  private ItemCampaignMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView campaignImage, @NonNull CardView campaignMerchantCardView,
      @NonNull CardView imageCardView, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.campaignImage = campaignImage;
    this.campaignMerchantCardView = campaignMerchantCardView;
    this.imageCardView = imageCardView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvMerchantName = tvMerchantName;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout parameters. With
    // attachToParent true, addView then adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_campaign_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, from campaignImage to tvOpenTime, and id is overwritten before
    // each. A break therefore reports the first missing view, so tvDistance is named rather than
    // tvOpenTime if both are absent.
    missingId: {
      id = R.id.campaignImage;
      ImageView campaignImage = rootView.findViewById(id);
      if (campaignImage == null) {
        break missingId;
      }

      id = R.id.campaignMerchantCardView;
      CardView campaignMerchantCardView = rootView.findViewById(id);
      if (campaignMerchantCardView == null) {
        break missingId;
      }

      id = R.id.image_cardView;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of the wrong type therefore throws
      // ClassCastException rather than the missing-view exception.
      return new ItemCampaignMerchantBinding((LinearLayout) rootView, campaignImage,
          campaignMerchantCardView, imageCardView, tvAddress, tvDistance, tvMerchantName,
          tvOpenTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
