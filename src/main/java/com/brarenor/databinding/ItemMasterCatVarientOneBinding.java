/*
 * Binds item_master_cat_varient_one, a RelativeLayout root holding a menu image, an inner
 * RelativeLayout and a name label. Both inflate overloads end in bind. bind looks up three
 * children by id and throws, naming the first one it cannot find.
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

public final class ItemMasterCatVarientOneBinding implements ViewBinding {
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

  private ItemMasterCatVarientOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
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
  public static ItemMasterCatVarientOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterCatVarientOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with false for attaching gives the root layout parameters suited to that
    // parent. inflate still returns the item root that bind expects.
    View root = inflater.inflate(R.layout.item_master_cat_varient_one, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterCatVarientOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // rlMasterSubCate is not looked up because it is the root view itself. This field and
      // getRoot return the same object, and no missing-id check applies to it.
      RelativeLayout rlMasterSubCate = (RelativeLayout) rootView;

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

      return new ItemMasterCatVarientOneBinding((RelativeLayout) rootView, ivMenu, rlMasterSubCate,
          rlMenu, tvMenuName);
    }
    // id is the value last assigned before the break, which is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
