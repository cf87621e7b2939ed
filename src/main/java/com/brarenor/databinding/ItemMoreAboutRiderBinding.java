/*
 * Binds item_more_about_rider, a LinearLayout root that holds a CardView together with an image, a
 * title label and a message label. inflate produces the view tree and delegates to bind. bind
 * checks the four children in the order image, card, message, title, and builds the binding only
 * when all are present. getRoot returns the LinearLayout, not the inner card.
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

public final class ItemMoreAboutRiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This card is a child found by id and is a different object from the root that getRoot returns.
   */
  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ItemMoreAboutRiderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CardView itemCardView, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.itemCardView = itemCardView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAboutRiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAboutRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done separately below, so the
    // returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_more_about_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAboutRiderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = rootView.findViewById(id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if bind is handed a root of
      // another type.
      return new ItemMoreAboutRiderBinding((LinearLayout) rootView, image, itemCardView,
          messageText, titleText);
    }
    // Only the first absent child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
