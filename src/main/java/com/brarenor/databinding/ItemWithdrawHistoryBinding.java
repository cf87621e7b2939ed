/*
 * Binds the fifteen views of the item_withdraw_history layout, whose root is a RelativeLayout, to
 * typed fields. The inflate overloads funnel into bind, which resolves fourteen child ids one
 * after another and throws a NullPointerException naming the first id that is absent.
 * rlChatDetails is not searched because it is the root itself. All references are assigned once in
 * the private constructor, whose parameter order must match the call at the end of bind.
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

public final class ItemWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llEarnedPoints;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Refers to the same RelativeLayout as rootView, not to a child.
   */
  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvApprovedDate;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvDate;

  /**
   * Holds an ImageView despite its tv prefix. The lookup in bind casts to ImageView, so the layout
   * entry with this id must be an image view or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEarnedPoints;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRequestedDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Many consecutive parameters are TextViews, so swapped arguments in the call from bind would
   * still compile and would silently bind the wrong view to a field.
   */
  private ItemWithdrawHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivWallet, @NonNull LinearLayout llEarnedPoints,
      @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlChatDetails,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvApprovedDate,
      @NonNull TextView tvBankAccountNumber, @NonNull TextView tvDate, @NonNull ImageView tvDelete,
      @NonNull TextView tvDes, @NonNull TextView tvEarnedPoints, @NonNull TextView tvReason,
      @NonNull TextView tvRequestedDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivWallet = ivWallet;
    this.llEarnedPoints = llEarnedPoints;
    this.llStatus = llStatus;
    this.rlChatDetails = rlChatDetails;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvApprovedDate = tvApprovedDate;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDes = tvDes;
    this.tvEarnedPoints = tvEarnedPoints;
    this.tvReason = tvReason;
    this.tvRequestedDate = tvRequestedDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent; the result has no container-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below and only when asked,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and stop at the first null. If only tvReason is missing, the
    // eleven lookups before it succeed, id is set to R.id.tvReason, and tvRequestedDate and
    // tvStatus are never searched.
    missingId: {
      ImageView ivStatus = (ImageView) rootView.findViewById(R.id.ivStatus);
      if (ivStatus == null) {
        id = R.id.ivStatus;
        break missingId;
      }

      ImageView ivWallet = (ImageView) rootView.findViewById(R.id.ivWallet);
      if (ivWallet == null) {
        id = R.id.ivWallet;
        break missingId;
      }

      LinearLayout llEarnedPoints = (LinearLayout) rootView.findViewById(R.id.llEarnedPoints);
      if (llEarnedPoints == null) {
        id = R.id.llEarnedPoints;
        break missingId;
      }

      LinearLayout llStatus = (LinearLayout) rootView.findViewById(R.id.llStatus);
      if (llStatus == null) {
        id = R.id.llStatus;
        break missingId;
      }

      // Needs no lookup since the root is non-null. This cast comes after four lookups, so a root
      // of another type fails here with ClassCastException rather than at construction.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

      TextView tvAccountHolderName = (TextView) rootView.findViewById(R.id.tvAccountHolderName);
      if (tvAccountHolderName == null) {
        id = R.id.tvAccountHolderName;
        break missingId;
      }

      TextView tvApprovedDate = (TextView) rootView.findViewById(R.id.tvApprovedDate);
      if (tvApprovedDate == null) {
        id = R.id.tvApprovedDate;
        break missingId;
      }

      TextView tvBankAccountNumber = (TextView) rootView.findViewById(R.id.tvBankAccountNumber);
      if (tvBankAccountNumber == null) {
        id = R.id.tvBankAccountNumber;
        break missingId;
      }

      TextView tvDate = (TextView) rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }

      ImageView tvDelete = (ImageView) rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        id = R.id.tvDelete;
        break missingId;
      }

      TextView tvDes = (TextView) rootView.findViewById(R.id.tvDes);
      if (tvDes == null) {
        id = R.id.tvDes;
        break missingId;
      }

      TextView tvEarnedPoints = (TextView) rootView.findViewById(R.id.tvEarnedPoints);
      if (tvEarnedPoints == null) {
        id = R.id.tvEarnedPoints;
        break missingId;
      }

      TextView tvReason = (TextView) rootView.findViewById(R.id.tvReason);
      if (tvReason == null) {
        id = R.id.tvReason;
        break missingId;
      }

      TextView tvRequestedDate = (TextView) rootView.findViewById(R.id.tvRequestedDate);
      if (tvRequestedDate == null) {
        id = R.id.tvRequestedDate;
        break missingId;
      }

      TextView tvStatus = (TextView) rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        id = R.id.tvStatus;
        break missingId;
      }

      // Only reached when every one of the fourteen lookups returned a view.
      return new ItemWithdrawHistoryBinding((RelativeLayout) rootView, ivStatus, ivWallet,
          llEarnedPoints, llStatus, rlChatDetails, tvAccountHolderName, tvApprovedDate,
          tvBankAccountNumber, tvDate, tvDelete, tvDes, tvEarnedPoints, tvReason, tvRequestedDate,
          tvStatus);
    }
    // Looks up the resource name for the id so the exception message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
