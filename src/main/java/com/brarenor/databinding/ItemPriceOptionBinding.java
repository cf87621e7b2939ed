/*
 * Binds the item_price_option layout, whose root LinearLayout is kept both as rootView and as
 * llPriceOption. It also binds a RadioButton and a TextView found by id. The inflate methods build
 * the tree and pass it to bind, which checks both children in order and throws, naming the first
 * missing id, before the private constructor runs.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemPriceOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPriceOption;

  @NonNull
  public final RadioButton rbPriceOptionTitle;

  @NonNull
  public final TextView tvPriceOptionAmount;

  /**
   * Private, so every instance comes from bind with both child views confirmed present.
   */
  private ItemPriceOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPriceOption, @NonNull RadioButton rbPriceOptionTitle,
      @NonNull TextView tvPriceOptionAmount) {
    this.rootView = rootView;
    this.llPriceOption = llPriceOption;
    this.rbPriceOptionTitle = rbPriceOptionTitle;
    this.tvPriceOptionAmount = tvPriceOptionAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The result carries no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards with addView, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOptionBinding bind(@NonNull View rootView) {
    // Not set by the first step, which is a cast. Each break follows an assignment, so id has a
    // value where the throw reads it.
    int id;
    missingId: {
      // The root itself is llPriceOption. A root that is not a LinearLayout fails here with
      // ClassCastException, before any lookup.
      LinearLayout llPriceOption = (LinearLayout) rootView;

      id = R.id.rbPriceOptionTitle;
      RadioButton rbPriceOptionTitle = rootView.findViewById(id);
      if (rbPriceOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceOptionAmount;
      TextView tvPriceOptionAmount = rootView.findViewById(id);
      if (tvPriceOptionAmount == null) {
        break missingId;
      }

      // Both lookups returned views, so the binding holds no nulls.
      return new ItemPriceOptionBinding((LinearLayout) rootView, llPriceOption, rbPriceOptionTitle,
          tvPriceOptionAmount);
    }
    // Names the missing view in the error by turning the last assigned id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
