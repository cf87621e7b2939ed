/*
 * Binds item_multiple_check, a RelativeLayout row with a check image and a LinearLayout that holds
 * a country name label. bind resolves the image, the LinearLayout and the label by id. The llMain
 * field needs no lookup because it is the root itself. Any absent child aborts binding with a
 * NullPointerException naming it.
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

public final class ItemMultipleCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * This is the same object as rootView, typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCountryName;

  private ItemMultipleCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llName,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llMain = llMain;
    this.llName = llName;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_check, parent, false);
    if (attachToParent) {
      // A non-null parent is required, since attachToParent true reaches addView directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root of another type therefore throws a
      // ClassCastException before llName and tvCountryName are checked.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemMultipleCheckBinding((RelativeLayout) rootView, ivCheck, llMain, llName,
          tvCountryName);
    }
    // Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
