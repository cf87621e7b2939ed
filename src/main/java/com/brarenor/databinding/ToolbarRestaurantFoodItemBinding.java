/*
 * Binds a toolbar_restaurant_food_item layout whose root is a Toolbar holding two image views, two
 * location containers and two text views. inflate produces the tree and passes the root to bind.
 * bind resolves six children by ID, in the order the fields are declared, and casts the root for
 * the toolbar. The first child that cannot be found aborts binding with a NullPointerException
 * naming that ID.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarRestaurantFoodItemBinding implements ViewBinding {
  /**
   * Same Toolbar object as toolbar, since bind supplies the cast root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivAddPlus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChangeLocation;

  @NonNull
  public final RelativeLayout rlChangeLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrentLocationTop;

  @NonNull
  public final AppCompatTextView tvToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ToolbarRestaurantFoodItemBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivAddPlus, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChangeLocation, @NonNull RelativeLayout rlChangeLocation,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCurrentLocationTop,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.ivAddPlus = ivAddPlus;
    this.ivBack = ivBack;
    this.llChangeLocation = llChangeLocation;
    this.rlChangeLocation = rlChangeLocation;
    this.toolbar = toolbar;
    this.tvCurrentLocationTop = tvCurrentLocationTop;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRestaurantFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRestaurantFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true flag needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.toolbar_restaurant_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRestaurantFoodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // Lookups run in a fixed order, and each assigns id before searching, which is what the error
    // path reads after a break.
    missingId: {
      id = R.id.ivAddPlus;
      // findViewById searches the root and its descendants. If a view with this ID exists but is
      // not an ImageView, the implicit cast throws ClassCastException instead of reaching the
      // missing-view branch.
      ImageView ivAddPlus = rootView.findViewById(id);
      if (ivAddPlus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llChangeLocation;
      LinearLayout llChangeLocation = rootView.findViewById(id);
      if (llChangeLocation == null) {
        break missingId;
      }

      id = R.id.rlChangeLocation;
      RelativeLayout rlChangeLocation = rootView.findViewById(id);
      if (rlChangeLocation == null) {
        break missingId;
      }

      // No ID is set for the toolbar, because the root itself is cast. A non-Toolbar root throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCurrentLocationTop;
      AppCompatTextView tvCurrentLocationTop = rootView.findViewById(id);
      if (tvCurrentLocationTop == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarRestaurantFoodItemBinding((Toolbar) rootView, ivAddPlus, ivBack,
          llChangeLocation, rlChangeLocation, toolbar, tvCurrentLocationTop, tvToolbar);
    }
    // Only the first gap is reported. For example, if ivBack and tvToolbar are both missing, the
    // loop breaks at ivBack and the message names ivBack alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
