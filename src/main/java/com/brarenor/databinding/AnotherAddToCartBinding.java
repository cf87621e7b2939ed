/*
 * Binds the add-to-cart layout, exposing its close area, cart RecyclerView and two text views.
 * Callers inflate it or pass an existing tree to bind, which resolves the children by id. It
 * throws on the first one absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class AnotherAddToCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root. bind casts the root instead of looking this view up.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final TextView tvDeliveryCharges;

  @NonNull
  public final TextView tvMenuName;

  private AnotherAddToCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull RelativeLayout rlClose,
      @NonNull RecyclerView rvCartList, @NonNull TextView tvDeliveryCharges,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rlClose = rlClose;
    this.rvCartList = rvCartList;
    this.tvDeliveryCharges = tvDeliveryCharges;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnotherAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnotherAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.another_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnotherAddToCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned for this view because it is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before any child is searched.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      // From here each lookup sets id first, so a missing rlClose, rvCartList, tvDeliveryCharges
      // or tvMenuName is reported by its own name.
      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rvCartList;
      RecyclerView rvCartList = rootView.findViewById(id);
      if (rvCartList == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCharges;
      TextView tvDeliveryCharges = rootView.findViewById(id);
      if (tvDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as linearLayout.
      return new AnotherAddToCartBinding((RelativeLayout) rootView, linearLayout, rlClose,
          rvCartList, tvDeliveryCharges, tvMenuName);
    }
    // Reached only through a break, at which point id holds the first unmatched lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
