/*
 * Binds the withdraw receipt layout. It holds typed references to the toolbar area, the scroll
 * container and eleven text views for amounts, fee, status and bank and transaction details. Both
 * inflate methods funnel into bind, which looks up each child by id in a fixed order. The first
 * absent child ends the lookup with a NullPointerException naming its resource. A successful bind
 * yields an instance whose public fields are all non-null.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityWithdrawReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds a nested binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAmountDeposit;

  @NonNull
  public final TextView tvAmountRequested;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankTransactionID;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStatus;

  /**
   * This id name differs in case from the tvBankTransactionID field, so the two refer to separate
   * ids.
   */
  @NonNull
  public final TextView tvTransactionId;

  private ActivityWithdrawReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull LinearLayout llTotal,
      @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvAmountDeposit,
      @NonNull TextView tvAmountRequested, @NonNull TextView tvBankAccountNumber,
      @NonNull TextView tvBankCode, @NonNull TextView tvBankName,
      @NonNull TextView tvBankTransactionID, @NonNull TextView tvFee, @NonNull TextView tvStatus,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.llTotal = llTotal;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAmountDeposit = tvAmountDeposit;
    this.tvAmountRequested = tvAmountRequested;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
    this.tvBankTransactionID = tvBankTransactionID;
    this.tvFee = tvFee;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Returns the RelativeLayout root set by bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither sized for nor added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach left false. A true attachToParent
    // then calls addView on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawReceiptBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break and the throw below can
    // read it.
    int id;
    // Each step assigns id and then searches the root and its descendants. The first null result
    // breaks out with id still naming that view. For example, a layout lacking tvStatus gets past
    // tvFee and then stops at R.id.tvStatus, leaving tvTransactionId unchecked.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind is called as soon as the toolbar view is found. This happens before
      // the remaining text views are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAccountHolderName;
      TextView tvAccountHolderName = rootView.findViewById(id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tvAmountDeposit;
      TextView tvAmountDeposit = rootView.findViewById(id);
      if (tvAmountDeposit == null) {
        break missingId;
      }

      id = R.id.tvAmountRequested;
      TextView tvAmountRequested = rootView.findViewById(id);
      if (tvAmountRequested == null) {
        break missingId;
      }

      id = R.id.tvBankAccountNumber;
      TextView tvBankAccountNumber = rootView.findViewById(id);
      if (tvBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankCode;
      TextView tvBankCode = rootView.findViewById(id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankTransactionID;
      TextView tvBankTransactionID = rootView.findViewById(id);
      if (tvBankTransactionID == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Runs only when all lookups succeed. The cast raises ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityWithdrawReceiptBinding((RelativeLayout) rootView, ablToolbar, llTotal,
          nestedScrollView, binding_toolbar, tvAccountHolderName, tvAmountDeposit,
          tvAmountRequested, tvBankAccountNumber, tvBankCode, tvBankName, tvBankTransactionID,
          tvFee, tvStatus, tvTransactionId);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
