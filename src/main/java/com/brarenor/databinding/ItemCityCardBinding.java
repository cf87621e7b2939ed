/*
 * Binds the item_city_card layout, whose root is a CardView, to a holder with an image view, a
 * text view and two RelativeLayouts. bind finds those four by id in order and throws on the first
 * one missing; the inflate overloads only create the tree before calling it. getRoot returns the
 * CardView, so callers can attach the whole card.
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

public final class ItemCityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Private, so holders come only from bind after all four lookups succeed.
   */
  private ItemCityCardBinding(@NonNull CardView rootView, @NonNull ImageView cityImage,
      @NonNull TextView cityName, @NonNull RelativeLayout container,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.cityImage = cityImage;
    this.cityName = cityName;
    this.container = container;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemCityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the card root; attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_city_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // The ids for cityImage and cityName are city_image and city_name; if both are absent, the
    // break at the first check leaves id equal to R.id.city_image.
    missingId: {
      id = R.id.city_image;
      ImageView cityImage = rootView.findViewById(id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout's top element is not a
      // CardView, so no holder is built.
      return new ItemCityCardBinding((CardView) rootView, cityImage, cityName, container, rlBottom);
    }
    // Turns the failing id into its resource name, e.g. "com.brarenor:id/city_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
