/*
 * Wraps the item_select_bank_card layout, whose root is a RelativeLayout, in an object with one
 * non-null field per required view. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already built tree straight to bind.
 * bind checks six children in a fixed order and fills the seventh view field, rlBankCard, with the
 * root itself, so getRoot and rlBankCard return the same object.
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

public final class ItemSelectBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSender;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout rlBankCard;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSenderName;

  private ItemSelectBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSender, @NonNull ImageView ivDelete, @NonNull RelativeLayout relImage,
      @NonNull RelativeLayout rlBankCard, @NonNull RelativeLayout rlBody,
      @NonNull TextView tvOrderId, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgSender = imgSender;
    this.ivDelete = ivDelete;
    this.relImage = relImage;
    this.rlBankCard = rlBankCard;
    this.rlBody = rlBody;
    this.tvOrderId = tvOrderId;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches here; when attachToParent is true the root is added in a separate
    // step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out with id still
    // holding the id that failed, and the code after the block turns it into the exception.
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

      // The id is named rel_image while the field is relImage, so a rename in the layout has to be
      // matched here rather than by the field name.
      id = R.id.rel_image;
      RelativeLayout relImage = rootView.findViewById(id);
      if (relImage == null) {
        break missingId;
      }

      // The root is reused for this field, so no search or null check is done; a root of another
      // type throws ClassCastException.
      RelativeLayout rlBankCard = (RelativeLayout) rootView;

      id = R.id.rlBody;
      RelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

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

      return new ItemSelectBankCardBinding((RelativeLayout) rootView, imgSender, ivDelete,
          relImage, rlBankCard, rlBody, tvOrderId, tvSenderName);
    }
    // Builds the message from the failing id's resource name, e.g. a tree without tvOrderId gives
    // a message ending in id/tvOrderId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
