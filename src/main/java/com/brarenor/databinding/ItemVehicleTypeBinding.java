/*
 * Exposes the views of the item_vehicle_type layout, whose root is a RelativeLayout, as typed
 * fields. The inflate overloads delegate to bind, which checks six child ids in order and throws a
 * NullPointerException naming the first one absent. llMain is not looked up because it is the root
 * itself. Every reference is fixed in the private constructor.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCountryFlag;

  /**
   * Same object as rootView, so changes made through either reference act on the root view.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvMaximumCapacity;

  @NonNull
  public final TextView tvSize;

  private ItemVehicleTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCountryFlag, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llName, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName, @NonNull TextView tvMaximumCapacity,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCountryFlag = ivCountryFlag;
    this.llMain = llMain;
    this.llName = llName;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.tvMaximumCapacity = tvMaximumCapacity;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added manually just
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its id and breaks out here, so later lookups are skipped. With ivArrow
    // present but ivCountryFlag missing, the error names ivCountryFlag and llName is never
    // searched.
    missingId: {
      ImageView ivArrow = (ImageView) rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        id = R.id.ivArrow;
        break missingId;
      }

      ImageView ivCountryFlag = (ImageView) rootView.findViewById(R.id.ivCountryFlag);
      if (ivCountryFlag == null) {
        id = R.id.ivCountryFlag;
        break missingId;
      }

      // No lookup or null check is needed because the root is non-null. This cast runs before the
      // remaining lookups, so a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llMain = (RelativeLayout) rootView;

      LinearLayout llName = (LinearLayout) rootView.findViewById(R.id.llName);
      if (llName == null) {
        id = R.id.llName;
        break missingId;
      }

      TextView tvCountryCode = (TextView) rootView.findViewById(R.id.tvCountryCode);
      if (tvCountryCode == null) {
        id = R.id.tvCountryCode;
        break missingId;
      }

      TextView tvCountryName = (TextView) rootView.findViewById(R.id.tvCountryName);
      if (tvCountryName == null) {
        id = R.id.tvCountryName;
        break missingId;
      }

      TextView tvMaximumCapacity = (TextView) rootView.findViewById(R.id.tvMaximumCapacity);
      if (tvMaximumCapacity == null) {
        id = R.id.tvMaximumCapacity;
        break missingId;
      }

      TextView tvSize = (TextView) rootView.findViewById(R.id.tvSize);
      if (tvSize == null) {
        id = R.id.tvSize;
        break missingId;
      }

      return new ItemVehicleTypeBinding((RelativeLayout) rootView, ivArrow, ivCountryFlag, llMain,
          llName, tvCountryCode, tvCountryName, tvMaximumCapacity, tvSize);
    }
    // Reports the missing view by its resource name rather than its raw integer, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
