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

/**
 * A view binding for the layout file {@code item_single_check.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemSingleCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * llMain is the root itself, typed RelativeLayout, and never looked up by ID.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCountryName;

  private ItemSingleCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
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
  public static ItemSingleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemSingleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the row itself, which bind() casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_single_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivCheck first, then llName and tvCountryName. The root is cast in between.
   */
  @NonNull
  public static ItemSingleCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup is needed because the root is used directly. A root of another type throws
      // ClassCastException here, before llName and tvCountryName are checked.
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

      return new ItemSingleCheckBinding((RelativeLayout) rootView, ivCheck, llMain, llName,
          tvCountryName);
    }
    // Reached only on a break. id then holds ivCheck, llName or tvCountryName, whichever was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
