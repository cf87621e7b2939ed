/*
 * Binds the item_add_image layout, whose root is a LinearLayout. bind finds two ImageViews, ivAdd
 * and ivClose, and the RelativeLayout rlImgInImg by ID, then stores them with the root in final
 * fields. A missing view ends bind with an exception naming it.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemAddImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlImgInImg;

  private ItemAddImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlImgInImg) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.rlImgInImg = rlImgInImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the result as the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImageBinding bind(@NonNull View rootView) {
    int id;
    // If ivClose is absent, the block exits with id set to R.id.ivClose. The message names
    // ivClose, and rlImgInImg is never looked up.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlImgInImg;
      RelativeLayout rlImgInImg = rootView.findViewById(id);
      if (rlImgInImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout to pass this cast, which matches the return type of
      // getRoot.
      return new ItemAddImageBinding((LinearLayout) rootView, ivAdd, ivClose, rlImgInImg);
    }
    // Reached only through a break; it turns the numeric ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
