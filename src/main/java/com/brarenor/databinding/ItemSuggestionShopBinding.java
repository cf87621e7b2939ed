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
 * A view binding for the layout file {@code item_suggestion_shop.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemSuggestionShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  /**
   * A CardView found by ID among the root's descendants. It is not the root.
   */
  @NonNull
  public final CardView shopCardView;

  @NonNull
  public final ImageView shopImage;

  /**
   * shopLayout is the root itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final TextView shopNameText;

  private ItemSuggestionShopBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView distanceText, @NonNull CardView shopCardView, @NonNull ImageView shopImage,
      @NonNull LinearLayout shopLayout, @NonNull TextView shopNameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.shopCardView = shopCardView;
    this.shopImage = shopImage;
    this.shopLayout = shopLayout;
    this.shopNameText = shopNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemSuggestionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind() receives the row rather than the parent.
    View root = inflater.inflate(R.layout.item_suggestion_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: addressText, distanceText, shopCardView, shopImage, then the root cast, then
   * shopNameText. The first failure stops the rest.
   */
  @NonNull
  public static ItemSuggestionShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.shopCardView;
      // A view with this ID that is not a CardView throws ClassCastException instead of the
      // missing-view exception.
      CardView shopCardView = rootView.findViewById(id);
      if (shopCardView == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      // The root doubles as shopLayout, with no lookup. A non-LinearLayout root throws
      // ClassCastException here, before shopNameText is checked.
      LinearLayout shopLayout = (LinearLayout) rootView;

      id = R.id.shopNameText;
      TextView shopNameText = rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      return new ItemSuggestionShopBinding((LinearLayout) rootView, addressText, distanceText,
          shopCardView, shopImage, shopLayout, shopNameText);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
