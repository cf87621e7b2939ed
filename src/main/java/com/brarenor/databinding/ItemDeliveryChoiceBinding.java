/*
 * Holds the views of the item_delivery_choice layout. inflate builds the layout and passes its
 * root to bind, which looks up containerDC and tvName by id and wraps them together with the root,
 * cast to RelativeLayout. A missing child makes bind throw a NullPointerException naming its id.
 */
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

public final class ItemDeliveryChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerDC;

  @NonNull
  public final TextView tvName;

  private ItemDeliveryChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerDC, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerDC = containerDC;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below applies attachToParent instead of the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryChoiceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // containerDC is searched first, so if both views are missing the error names containerDC.
    missingId: {
      id = R.id.containerDC;
      RelativeLayout containerDC = rootView.findViewById(id);
      if (containerDC == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new ItemDeliveryChoiceBinding((RelativeLayout) rootView, containerDC, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
