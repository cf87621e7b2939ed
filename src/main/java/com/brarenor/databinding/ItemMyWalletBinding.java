/*
 * Binds the item_my_wallet layout to typed fields. inflate creates the view tree and passes its
 * root to bind. bind looks up five children by id, in a fixed order, and returns an instance only
 * if all are found. Any miss ends in a NullPointerException that carries the resource name. The
 * root must be a RelativeLayout and is exposed both by getRoot and as rlChatDetails.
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

public final class ItemMyWalletBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemMyWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWallet,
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
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params for the root. Attaching
   * happens afterwards with addView, which needs parent to be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so these ids may sit at any depth of
   * the layout. The first failed lookup stops the method, and no later lookups run.
   */
  @NonNull
  public static ItemMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivWallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      // This needs no lookup because it is the root view. A root of any other class fails this
      // cast with ClassCastException.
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

      return new ItemMyWalletBinding((RelativeLayout) rootView, ivWallet, rlChatDetails, tvDate,
          tvDes, tvOrderId, tvStatus);
    }
    // id still holds the lookup that broke out. getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
