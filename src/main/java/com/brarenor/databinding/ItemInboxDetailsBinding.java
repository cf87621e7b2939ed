/*
 * Binds the inbox-detail item, whose RelativeLayout root holds an image, a nested RelativeLayout
 * and five text views. inflate produces the tree and bind fetches each child, reusing the root as
 * rlChatDetails, then builds the binding; a missing child raises a NullPointerException carrying
 * its resource name.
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

public final class ItemInboxDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSender;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRecievedTime;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Takes the root plus eight children; rlChatDetails receives the same object as rootView.
   */
  private ItemInboxDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSender,
      @NonNull RelativeLayout relImage, @NonNull RelativeLayout rlChatDetails,
      @NonNull TextView tvMessage, @NonNull TextView tvOrderId, @NonNull TextView tvReadCount,
      @NonNull TextView tvRecievedTime, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgSender = imgSender;
    this.relImage = relImage;
    this.rlChatDetails = rlChatDetails;
    this.tvMessage = tvMessage;
    this.tvOrderId = tvOrderId;
    this.tvReadCount = tvReadCount;
    this.tvRecievedTime = tvRecievedTime;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups fixes which id is reported: with imgSender and tvOrderId both absent, the
      // message names imgSender, since it is checked first.
      id = R.id.imgSender;
      ImageView imgSender = rootView.findViewById(id);
      if (imgSender == null) {
        break missingId;
      }

      // The field is relImage but the resource id is rel_image; renaming either side means
      // changing this lookup too.
      id = R.id.rel_image;
      RelativeLayout relImage = rootView.findViewById(id);
      if (relImage == null) {
        break missingId;
      }

      // rlChatDetails is the root itself, not a child, so getRoot and rlChatDetails return one
      // object and no null check is made.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvRecievedTime;
      TextView tvRecievedTime = rootView.findViewById(id);
      if (tvRecievedTime == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      // This RelativeLayout cast repeats the one made for rlChatDetails, so a root of another type
      // would already have thrown above.
      return new ItemInboxDetailsBinding((RelativeLayout) rootView, imgSender, relImage,
          rlChatDetails, tvMessage, tvOrderId, tvReadCount, tvRecievedTime, tvSenderName);
    }
    // Only reached via break; the exception text is built from the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
