/*
 * Binds the item_sender_chat layout, whose root is a LinearLayout, to eight non-null view fields
 * used to show one chat entry. Both inflate overloads create the tree from that layout and hand it
 * to bind; bind can also be called on a tree built elsewhere. bind finds seven children by id in a
 * fixed order, and relGoalChildItem is filled with the root itself, so it and getRoot return the
 * same object. If any lookup fails, no binding is made and a NullPointerException names the first
 * missing id.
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

public final class ItemSenderChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageSender;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final LinearLayout relGoalChildItem;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvSendersName;

  @NonNull
  public final TextView tvTime;

  private ItemSenderChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImageSender,
      @NonNull LinearLayout parentLinearLayout, @NonNull LinearLayout relGoalChildItem,
      @NonNull RelativeLayout relImage, @NonNull TextView tvMessage, @NonNull TextView tvPayNow,
      @NonNull TextView tvSendersName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImageSender = ivImageSender;
    this.parentLinearLayout = parentLinearLayout;
    this.relGoalChildItem = relGoalChildItem;
    this.relImage = relImage;
    this.tvMessage = tvMessage;
    this.tvPayNow = tvPayNow;
    this.tvSendersName = tvSendersName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenderChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is the addView call below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sender_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenderChatBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search is what lets the code after this block report which view was
    // missing, since a break jumps straight there with id unchanged.
    missingId: {
      id = R.id.ivImageSender;
      ImageView ivImageSender = rootView.findViewById(id);
      if (ivImageSender == null) {
        break missingId;
      }

      // Searched by the id parent_linear_layout, whose spelling differs from the field name, so a
      // layout rename must be matched here.
      id = R.id.parent_linear_layout;
      LinearLayout parentLinearLayout = rootView.findViewById(id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      // The root is reused as this field instead of being looked up; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout relGoalChildItem = (LinearLayout) rootView;

      id = R.id.relImage;
      RelativeLayout relImage = rootView.findViewById(id);
      if (relImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvSendersName;
      TextView tvSendersName = rootView.findViewById(id);
      if (tvSendersName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSenderChatBinding((LinearLayout) rootView, ivImageSender, parentLinearLayout,
          relGoalChildItem, relImage, tvMessage, tvPayNow, tvSendersName, tvTime);
    }
    // Reached only through a break; the id's resource name, such as one ending in id/tvPayNow, is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
