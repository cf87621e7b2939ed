/*
 * Maps the item_bank_name layout onto typed fields: a RelativeLayout root containing two
 * ImageViews, a LinearLayout and two TextViews. The inflate overloads build the tree and bind
 * resolves these children by id. The binding is built only after every lookup returns a view, and
 * the first missing one ends binding with an exception naming it.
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

/**
 * A view binding class for the layout file 
 * at layout/item_bank_name.xml.
 */
public final class ItemBankNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCountryFlag;

  /**
   * The same object as rootView, because bind assigns the cast root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  private ItemBankNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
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
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attachToParent attaches separately through addView. parent
    // must therefore be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.item_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_arrow, ivCountryFlag, llName, tvCountryCode, tvCountryName. id is
      // written before each, so a break leaves it naming the first view that returned null.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCountryFlag;
      ImageView ivCountryFlag = rootView.findViewById(id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break out; a root of another type throws
      // ClassCastException.
      RelativeLayout llMain = (RelativeLayout) rootView;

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

      return new ItemBankNameBinding((RelativeLayout) rootView, ivArrow, ivCountryFlag, llMain, llName,
          tvCountryCode, tvCountryName);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
