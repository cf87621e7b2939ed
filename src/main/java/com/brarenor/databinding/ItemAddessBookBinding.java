/*
 * Binds the item_addess_book layout. Its RelativeLayout root also fills the llMain field. bind
 * finds the arrow and flag ImageViews, the llName LinearLayout and the two country TextViews by
 * ID, then hands them with the root to the private constructor. A missing view aborts binding with
 * an exception naming its ID.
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

public final class ItemAddessBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCountryFlag;

  /**
   * Refers to the same object as rootView, so llMain and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  private ItemAddessBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCountryFlag, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llName, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCountryFlag = ivCountryFlag;
    this.llMain = llMain;
    this.llName = llName;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddessBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddessBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addess_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddessBookBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and the root-as-llMain step leaves it unchanged. A break
    // from llName onward therefore names the view actually missing, for example
    // R.id.tvCountryCode.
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

      // The root layout itself serves as llMain
      RelativeLayout llMain = (RelativeLayout) rootView;

      // The root has already been cast to RelativeLayout by this point. A root of another type
      // fails with a ClassCastException before llName or the TextViews are searched, not with the
      // missing-ID message.
      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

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

      // rootView goes in twice, once as the root and once as llMain.
      return new ItemAddessBookBinding((RelativeLayout) rootView, ivArrow, ivCountryFlag, llMain,
          llName, tvCountryCode, tvCountryName);
    }
    // Reached only through a break; it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
