/*
 * Binds item_my_address, a RelativeLayout root with a sender image, edit and delete icons in an
 * action row, nested body and image containers, and two text labels. Inflation hands the tree to
 * bind. bind looks up eight children by id in a fixed order, aliases the root as rlMyAddress, and
 * only then builds the binding. The first absent child ends binding with a NullPointerException
 * carrying that view's resource name.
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

public final class ItemMyAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSender;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llActionButton;

  /**
   * This is looked up through the id rel_image, so the field name differs from the id.
   */
  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * This is the root view itself, not a child, and it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMyAddress;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSenderName;

  private ItemMyAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSender,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull LinearLayout llActionButton,
      @NonNull RelativeLayout relImage, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlMyAddress, @NonNull TextView tvOrderId,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgSender = imgSender;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llActionButton = llActionButton;
    this.relImage = relImage;
    this.rlBody = rlBody;
    this.rlMyAddress = rlMyAddress;
    this.tvOrderId = tvOrderId;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ attributes. The container that later
    // adds the view supplies default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent only informs layout parameters,
    // and attaching is done below so that inflate returns the item view.
    View root = inflater.inflate(R.layout.item_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgSender;
      ImageView imgSender = rootView.findViewById(id);
      if (imgSender == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llActionButton;
      LinearLayout llActionButton = rootView.findViewById(id);
      if (llActionButton == null) {
        break missingId;
      }

      id = R.id.rel_image;
      RelativeLayout relImage = rootView.findViewById(id);
      if (relImage == null) {
        break missingId;
      }

      id = R.id.rlBody;
      RelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      // No null check is needed because the root cannot be missing. The cast throws a
      // ClassCastException for a non-RelativeLayout root, but only after the first six lookups
      // succeed.
      RelativeLayout rlMyAddress = (RelativeLayout) rootView;

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      return new ItemMyAddressBinding((RelativeLayout) rootView, imgSender, ivDelete, ivEdit,
          llActionButton, relImage, rlBody, rlMyAddress, tvOrderId, tvSenderName);
    }
    // If only tvSenderName is missing, id still holds R.id.tvSenderName from the last assignment,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
