/*
 * Binds the item_campaign layout: a LinearLayout root holding two CardViews, an ImageView and a
 * TextView. inflate creates the tree and passes it to bind, which resolves all four children by
 * id. It constructs the binding only when none is missing, and otherwise throws with the missing
 * view's resource name.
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
 * at layout/item_campaign.xml.
 */
public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, each public view field comes from a findViewById lookup. bind checks each
   * result for null first, so none of these fields is null on a constructed binding.
   */
  @NonNull
  public final CardView campaignCardView;

  @NonNull
  public final ImageView campaignImage;

  @NonNull
  public final TextView campaignTitleText;

  @NonNull
  public final CardView imageCardView;

  private ItemCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull CardView campaignCardView, @NonNull ImageView campaignImage,
      @NonNull TextView campaignTitleText, @NonNull CardView imageCardView) {
    this.rootView = rootView;
    this.campaignCardView = campaignCardView;
    this.campaignImage = campaignImage;
    this.campaignTitleText = campaignTitleText;
    this.imageCardView = imageCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits parent to supplying layout parameters. With attachToParent true,
    // addView adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a null result the break leaves it naming that view. If
      // campaignImage and image_cardView are both absent, campaignImage is reported because it is
      // checked first.
      id = R.id.campaignCardView;
      CardView campaignCardView = rootView.findViewById(id);
      if (campaignCardView == null) {
        break missingId;
      }

      id = R.id.campaignImage;
      ImageView campaignImage = rootView.findViewById(id);
      if (campaignImage == null) {
        break missingId;
      }

      id = R.id.campaignTitleText;
      TextView campaignTitleText = rootView.findViewById(id);
      if (campaignTitleText == null) {
        break missingId;
      }

      id = R.id.image_cardView;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      return new ItemCampaignBinding((LinearLayout) rootView, campaignCardView, campaignImage,
          campaignTitleText, imageCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
