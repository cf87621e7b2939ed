/*
 * Binds the item_home_ads layout, whose root is a LinearLayout, and exposes its nine child views
 * as final fields. inflate creates the tree and passes it to bind. bind finds each child by id in
 * turn and throws an exception naming the first id that is absent.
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

public final class ItemHomeAdsBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adMessageText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitleText;

  @NonNull
  public final CardView adsCardView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView ivAdImage;

  /**
   * Typed as RelativeLayout even though the name starts with ll, so code that treats it as a
   * LinearLayout will not compile.
   */
  @NonNull
  public final RelativeLayout llAdText;

  @NonNull
  public final TextView orderNowText;

  @NonNull
  public final TextView sponsoredText;

  /**
   * Only stores references that bind has already checked for null.
   */
  private ItemHomeAdsBinding(@NonNull LinearLayout rootView, @NonNull TextView adMessageText,
      @NonNull TextView adText, @NonNull TextView adTitleText, @NonNull CardView adsCardView,
      @NonNull CardView imageCardView, @NonNull ImageView ivAdImage,
      @NonNull RelativeLayout llAdText, @NonNull TextView orderNowText,
      @NonNull TextView sponsoredText) {
    this.rootView = rootView;
    this.adMessageText = adMessageText;
    this.adText = adText;
    this.adTitleText = adTitleText;
    this.adsCardView = adsCardView;
    this.imageCardView = imageCardView;
    this.ivAdImage = ivAdImage;
    this.llAdText = llAdText;
    this.orderNowText = orderNowText;
    this.sponsoredText = sponsoredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ad item's own root goes to bind; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out leaves the failing id for the error built
    // below.
    missingId: {
      id = R.id.adMessageText;
      TextView adMessageText = rootView.findViewById(id);
      if (adMessageText == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.adTitleText;
      TextView adTitleText = rootView.findViewById(id);
      if (adTitleText == null) {
        break missingId;
      }

      id = R.id.adsCardView;
      CardView adsCardView = rootView.findViewById(id);
      if (adsCardView == null) {
        break missingId;
      }

      // The resource id is image_cardView while the field is imageCardView; the two must stay
      // matched by hand here.
      id = R.id.image_cardView;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.ivAdImage;
      ImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.llAdText;
      RelativeLayout llAdText = rootView.findViewById(id);
      if (llAdText == null) {
        break missingId;
      }

      id = R.id.orderNowText;
      TextView orderNowText = rootView.findViewById(id);
      if (orderNowText == null) {
        break missingId;
      }

      id = R.id.sponsoredText;
      TextView sponsoredText = rootView.findViewById(id);
      if (sponsoredText == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the layout root is
      // another type.
      return new ItemHomeAdsBinding((LinearLayout) rootView, adMessageText, adText, adTitleText,
          adsCardView, imageCardView, ivAdImage, llAdText, orderNowText, sponsoredText);
    }
    // For example, a missing sponsoredText leaves id at R.id.sponsoredText, and its resource name
    // is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
