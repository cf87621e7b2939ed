package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding for the layout file {@code item_shop_offer.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemShopOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only tvName is required besides the root.
   */
  private ItemShopOfferBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemShopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached, so the value passed to bind() is this row and not parent.
    View root = inflater.inflate(R.layout.item_shop_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing tvName throws NullPointerException naming it. A root that is not a RelativeLayout
   * throws ClassCastException at the cast after the lookup.
   */
  @NonNull
  public static ItemShopOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShopOfferBinding((RelativeLayout) rootView, tvName);
    }
    // id still holds R.id.tvName here, the only ID this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
