/*
 * Holds the views of the item_bank_card layout: a RelativeLayout root with two ImageViews, two
 * nested RelativeLayouts and two TextViews. The inflate overloads create the tree and bind
 * resolves each child by id in a fixed order. It constructs the binding only when every lookup
 * succeeds, and otherwise throws with the missing view's resource name.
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

/**
 * A view binding class for the layout file 
 * at layout/item_bank_card.xml.
 */
public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSender;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * Refers to the root itself, so this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSenderName;

  private ItemBankCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSender,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout relImage, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlChatDetails, @NonNull TextView tvOrderId,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgSender = imgSender;
    this.ivDelete = ivDelete;
    this.relImage = relImage;
    this.rlBody = rlBody;
    this.rlChatDetails = rlChatDetails;
    this.tvOrderId = tvOrderId;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout parameters. When
    // attachToParent is true, addView attaches the view, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups and one cast: imgSender, ivDelete, rel_image and rlBody are checked before the
    // root is cast, then tvOrderId and tvSenderName. The first null lookup breaks out with id
    // still naming it, so a missing rlBody is reported even if tvOrderId is also absent.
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

      // Not a lookup, so there is nothing to break on. A root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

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

      return new ItemBankCardBinding((RelativeLayout) rootView, imgSender, ivDelete, relImage, rlBody,
          rlChatDetails, tvOrderId, tvSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
