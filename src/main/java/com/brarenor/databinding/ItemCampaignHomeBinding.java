/*
 * Typed access to the item_campaign_home layout: a LinearLayout root with a CardView, an ImageView
 * and a TextView. The inflate overloads produce the tree and bind resolves the three children. It
 * returns a binding only when all of them exist, and otherwise throws with the missing view's
 * resource name.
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
 * at layout/item_campaign_home.xml.
 */
public final class ItemCampaignHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView campaignCardView;

  @NonNull
  public final ImageView campaignImage;

  @NonNull
  public final TextView campaignTitleText;

  private ItemCampaignHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView campaignCardView, @NonNull ImageView campaignImage,
      @NonNull TextView campaignTitleText) {
    this.rootView = rootView;
    this.campaignCardView = campaignCardView;
    this.campaignImage = campaignImage;
    this.campaignTitleText = campaignTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only provides layout parameters. addView
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_campaign_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order campaignCardView, campaignImage, campaignTitleText; the first null
      // result breaks out with id still naming that view.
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

      // The root cast throws ClassCastException if rootView is not a LinearLayout, even after
      // every lookup has succeeded.
      return new ItemCampaignHomeBinding((LinearLayout) rootView, campaignCardView, campaignImage,
          campaignTitleText);
    }
    // Only reached through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
