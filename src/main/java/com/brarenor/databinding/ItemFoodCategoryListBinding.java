/*
 * Wraps the item_food_category_list layout with the same fields and lookup order as the
 * item_food_category binding. ivCategory, llStore and tvCategory are found by id, and
 * rlCategoryDetails is the LinearLayout root itself. inflate always hands the unattached root to
 * bind, which throws a NullPointerException with the resource name of the first child it cannot
 * find.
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

public final class ItemFoodCategoryListBinding implements ViewBinding {
  /**
   * Root returned by getRoot and also stored in rlCategoryDetails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  /**
   * bind assigns the view with this id to a CardView, so any other view type there fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView llStore;

  @NonNull
  public final LinearLayout rlCategoryDetails;

  @NonNull
  public final TextView tvCategory;

  private ItemFoodCategoryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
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
  public static ItemFoodCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_food_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodCategoryListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go ivCategory, then llStore, then tvCategory; if llStore and tvCategory are both
    // missing, the break after llStore leaves id naming llStore.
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

      // No id check here: the root view is cast and reused, which throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout rlCategoryDetails = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemFoodCategoryListBinding((LinearLayout) rootView, ivCategory, llStore,
          rlCategoryDetails, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the missing view named by its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
