/*
 * Binds the item_ride_type layout to typed fields: inflate builds the view tree from that layout,
 * and bind looks up each required child by id and passes them to the private constructor, so every
 * field is non-null once an instance exists. The root must be a LinearLayout, and
 * rlCategoryDetails is that same root object, not a separate child.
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

public final class ItemRideTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout rlCategoryDetails;

  @NonNull
  public final TextView tvCategory;

  private ItemRideTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull LinearLayout rlCategoryDetails, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.rlCategoryDetails = rlCategoryDetails;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRideTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRideTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false; a parent given here only supplies layout
    // params, and the view is added by hand just below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ride_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRideTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view not found. Only that first missing id is reported, even if later ones are missing
    // too.
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout rlCategoryDetails = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemRideTypeBinding((LinearLayout) rootView, ivCategory, rlCategoryDetails,
          tvCategory);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tvCategory yields a message ending in id/tvCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
