/*
 * Binds the loyalty category item, exposing an image, a text view, an inner RelativeLayout and the
 * root under the name rlMasterSubCate. inflate builds the tree, then bind looks up ivMenu, rlMenu
 * and tvMenuName in that order and constructs the binding only if all are found.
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

public final class ItemLoyaltyCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout rlMasterSubCate;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Private; bind is the only caller, passing rootView twice, as rootView and as rlMasterSubCate.
   */
  private ItemLoyaltyCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout rlMasterSubCate, @NonNull RelativeLayout rlMenu,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rlMasterSubCate = rlMasterSubCate;
    this.rlMenu = rlMenu;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyCatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // Not looked up: rlMasterSubCate is the root cast to RelativeLayout, so it always equals
      // getRoot's result.
      RelativeLayout rlMasterSubCate = (RelativeLayout) rootView;

      // rlMenu is located by its own id, unlike rlMasterSubCate, so it can be missing and then
      // takes the error path.
      id = R.id.rlMenu;
      RelativeLayout rlMenu = rootView.findViewById(id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemLoyaltyCatBinding((RelativeLayout) rootView, ivMenu, rlMasterSubCate, rlMenu,
          tvMenuName);
    }
    // With ivMenu present and rlMenu absent, id equals R.id.rlMenu here and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
