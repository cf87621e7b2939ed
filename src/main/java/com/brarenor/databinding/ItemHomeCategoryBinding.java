/*
 * Binds the category item layout, exposing its image, two text children and the root itself under
 * a second name. inflate builds the tree and delegates to bind, which checks each child in order
 * and throws a NullPointerException naming the first missing id; on success every field is
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout rlCategoryDetails;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNewTag;

  private ItemHomeCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull LinearLayout rlCategoryDetails, @NonNull TextView tvCategory,
      @NonNull TextView tvNewTag) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.rlCategoryDetails = rlCategoryDetails;
    this.tvCategory = tvCategory;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: ivCategory, then tvCategory, then tvNewTag; id is updated
      // before each so the error path knows which one failed.
      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      // No lookup here: rlCategoryDetails is the root view cast to LinearLayout, so it and getRoot
      // return the same object and it can never be missing.
      LinearLayout rlCategoryDetails = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      TextView tvNewTag = rootView.findViewById(id);
      if (tvNewTag == null) {
        break missingId;
      }

      return new ItemHomeCategoryBinding((LinearLayout) rootView, ivCategory, rlCategoryDetails,
          tvCategory, tvNewTag);
    }
    // If tvNewTag alone is absent, id still equals R.id.tvNewTag at the break, and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
