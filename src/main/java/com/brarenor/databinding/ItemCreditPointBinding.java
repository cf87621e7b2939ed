/*
 * Binds the item_credit_point layout: its root RelativeLayout, which also serves as rlChatDetails,
 * and eight children, among them two image views, a nested RelativeLayout and four text views.
 * inflate creates the tree and passes the root to bind. bind finds the children in a fixed order
 * and either returns a fully populated holder or throws, naming the first id it could not find.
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

public final class ItemCreditPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so the only instances are those bind builds from views it has checked.
   */
  private ItemCreditPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivWallet, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout rlChatDetails, @NonNull RelativeLayout rltop,
      @NonNull TextView tvDate, @NonNull TextView tvDes, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivWallet = ivWallet;
    this.llStatus = llStatus;
    this.rlChatDetails = rlChatDetails;
    this.rltop = rltop;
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

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ItemCreditPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so it returns the layout root; attaching happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_credit_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditPointBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Eight ids are checked in order; if llStatus and tvOrderId are both absent, the break at
    // llStatus leaves id equal to R.id.llStatus, so tvOrderId is never checked or reported.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is rlChatDetails, and the cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

      // rltop is a separate nested RelativeLayout found by id, not the root.
      id = R.id.rltop;
      RelativeLayout rltop = rootView.findViewById(id);
      if (rltop == null) {
        break missingId;
      }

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

      // The root is passed as both rootView and rlChatDetails; all eight looked-up views are
      // non-null here.
      return new ItemCreditPointBinding((RelativeLayout) rootView, ivDownload, ivWallet, llStatus,
          rlChatDetails, rltop, tvDate, tvDes, tvOrderId, tvStatus);
    }
    // The numeric id held at the break becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
