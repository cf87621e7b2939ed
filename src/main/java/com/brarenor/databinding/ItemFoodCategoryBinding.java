/*
 * Wraps the item_food_category layout, whose root is a LinearLayout that also serves as
 * rlCategoryDetails. inflate builds the layout unattached, adds it to the parent when asked, then
 * calls bind. bind finds ivCategory, llStore and tvCategory by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemFoodCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  /**
   * The view with this id must be a CardView, since bind assigns it to a CardView local.
   */
  @NonNull
  public final CardView llStore;

  /**
   * Alias of the root view, never looked up by id.
   */
  @NonNull
  public final LinearLayout rlCategoryDetails;

  @NonNull
  public final TextView tvCategory;

  private ItemFoodCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull CardView llStore, @NonNull LinearLayout rlCategoryDetails,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llStore = llStore;
    this.rlCategoryDetails = rlCategoryDetails;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, which bind expects;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_food_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodCategoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.llStore;
      CardView llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      // Casts the root itself; it throws ClassCastException if the root is not a LinearLayout, and
      // it runs only after ivCategory and llStore were found.
      LinearLayout rlCategoryDetails = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemFoodCategoryBinding((LinearLayout) rootView, ivCategory, llStore,
          rlCategoryDetails, tvCategory);
    }
    // id holds whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
