/*
 * Gives typed access to the views of the item_point_history layout: a RelativeLayout root, one
 * ImageView and four TextViews. inflate builds the tree and hands it to bind, and bind finds each
 * child by id in a fixed order, throwing on the first one that is absent. The root is not looked
 * up; it is cast and kept both as rootView and as rlChatDetails.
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

public final class ItemPointHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, once ivWallet and the four text views have all been found.
   */
  private ItemPointHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWallet,
      @NonNull RelativeLayout rlChatDetails, @NonNull TextView tvDate, @NonNull TextView tvDes,
      @NonNull TextView tvOrderId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivWallet = ivWallet;
    this.rlChatDetails = rlChatDetails;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so with attachToParent set to true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivWallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      // The root doubles as rlChatDetails. The cast throws ClassCastException if the inflated root
      // is not a RelativeLayout.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Built only when all five lookups returned non-null views. Any null leaves the block
      // through a break instead.
      return new ItemPointHistoryBinding((RelativeLayout) rootView, ivWallet, rlChatDetails, tvDate,
          tvDes, tvOrderId, tvStatus);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
