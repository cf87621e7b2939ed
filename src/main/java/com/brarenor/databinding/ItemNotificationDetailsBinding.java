/*
 * Binds the item_notification_details layout to typed fields. inflate builds the tree and passes
 * the root to bind. bind finds each child by id, stops at the first missing one, and builds the
 * binding only when all six lookups succeed. The root must be a CardView. It is kept as the
 * private root returned by getRoot and also exposed as rlChatDetails.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout llChatDetails;

  @NonNull
  public final CardView rlChatDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRecievedTime;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Private, so every instance comes from bind with all views already found. A caller therefore
   * never needs to null-check these fields.
   */
  private ItemNotificationDetailsBinding(@NonNull CardView rootView, @NonNull ImageView ivGo,
      @NonNull LinearLayout llChatDetails, @NonNull CardView rlChatDetails,
      @NonNull TextView tvDate, @NonNull ImageView tvImage, @NonNull TextView tvMessage,
      @NonNull TextView tvRecievedTime, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.llChatDetails = llChatDetails;
    this.rlChatDetails = rlChatDetails;
    this.tvDate = tvDate;
    this.tvImage = tvImage;
    this.tvMessage = tvMessage;
    this.tvRecievedTime = tvRecievedTime;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it to generate layout params for the root but does not attach
   * it. Attaching is left to addView, which fails when attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. Each assignment also checks the view's class: a view found under
   * the id but of another type throws ClassCastException instead of reaching the missing-view
   * path.
   */
  @NonNull
  public static ItemNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGo;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.llChatDetails;
      LinearLayout llChatDetails = rootView.findViewById(id);
      if (llChatDetails == null) {
        break missingId;
      }

      // rlChatDetails is the root CardView itself rather than a child, so it is never reported
      // missing.
      CardView rlChatDetails = (CardView) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tvImage is declared as an ImageView, so the layout must hold an ImageView under this id or
      // the assignment throws ClassCastException.
      id = R.id.tvImage;
      ImageView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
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

      return new ItemNotificationDetailsBinding((CardView) rootView, ivGo, llChatDetails,
          rlChatDetails, tvDate, tvImage, tvMessage, tvRecievedTime, tvSenderName);
    }
    // Only the first missing id is reported. For example, if tvDate and tvMessage are both absent,
    // tvDate is named, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
