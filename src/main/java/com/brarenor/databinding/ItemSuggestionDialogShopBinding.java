package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding for the layout file {@code item_suggestion_dialog_shop.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemSuggestionDialogShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView shopImage;

  /**
   * shopLayout is the root itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final TextView shopNameText;

  private ItemSuggestionDialogShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull TextView distanceText, @NonNull ImageView shopImage,
      @NonNull LinearLayout shopLayout, @NonNull TextView shopNameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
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
  public static ItemSuggestionDialogShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemSuggestionDialogShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the result the row, which bind() needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_suggestion_dialog_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks addressText, distanceText, shopImage and shopNameText. The first absent one is
   * reported.
   */
  @NonNull
  public static ItemSuggestionDialogShopBinding bind(@NonNull View rootView) {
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

      id = R.id.shopImage;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      // Taken from the root without an ID lookup, so it is never reported missing. A root of
      // another type throws ClassCastException here, before shopNameText is checked.
      LinearLayout shopLayout = (LinearLayout) rootView;

      id = R.id.shopNameText;
      TextView shopNameText = rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      return new ItemSuggestionDialogShopBinding((LinearLayout) rootView, addressText, distanceText,
          shopImage, shopLayout, shopNameText);
    }
    // Only a break reaches this line. id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
