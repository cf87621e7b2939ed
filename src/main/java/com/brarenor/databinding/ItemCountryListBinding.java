/*
 * Holds references into the item_country_list layout: two image views, two text views, and llMain,
 * which is the root RelativeLayout itself rather than a looked-up child. Inflating always ends in
 * bind. bind checks four ids in order and throws, naming the first missing one, so a returned
 * holder never has a null field.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Private; only bind constructs it, after every lookup has returned a view.
   */
  private ItemCountryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCountryFlag, @NonNull RelativeLayout llMain,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCountryFlag = ivCountryFlag;
    this.llMain = llMain;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // If ivCountryFlag and tvCountryName are both missing, the break at ivCountryFlag leaves id
    // equal to R.id.ivCountryFlag, and that id is the one reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = rootView.findViewById(id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      // llMain needs no lookup because it is the root; the cast throws ClassCastException if the
      // top element is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root fills both rootView and llMain, so getRoot and llMain return the same view.
      return new ItemCountryListBinding((RelativeLayout) rootView, ivArrow, ivCountryFlag, llMain,
          tvCountryCode, tvCountryName);
    }
    // The id of the first missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
