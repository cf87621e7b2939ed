/*
 * Binds the withdraw screen layout. It holds typed references to its toolbar area, the bank detail
 * and amount inputs, the fee, net amount and balance text views, and the two buttons. Callers get
 * an instance from inflate or from bind, and both paths resolve each of the thirteen child views
 * by id. Any absent child stops construction with an exception instead of leaving a null field, so
 * every public field is non-null once an instance exists.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout in this layout, unlike the AppBarLayout field of the same name in the
   * web screen binding.
   */
  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final Button btnWithdrawHistory;

  @NonNull
  public final EditText edtAccountName;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtBankAccountNumber;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Built by handing the found toolbar view to ToolbarBinding.bind rather than stored as a plain
   * view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvNetWithdrawAmount;

  @NonNull
  public final TextView tvTotalBalance;

  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnSendRequest,
      @NonNull Button btnWithdrawHistory, @NonNull EditText edtAccountName,
      @NonNull EditText edtAmount, @NonNull EditText edtBankAccountNumber,
      @NonNull EditText edtBankName, @NonNull LinearLayout llTotal,
      @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvFee, @NonNull TextView tvNetWithdrawAmount,
      @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSendRequest = btnSendRequest;
    this.btnWithdrawHistory = btnWithdrawHistory;
    this.edtAccountName = edtAccountName;
    this.edtAmount = edtAmount;
    this.edtBankAccountNumber = edtBankAccountNumber;
    this.edtBankName = edtBankName;
    this.llTotal = llTotal;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvFee = tvFee;
    this.tvNetWithdrawAmount = tvNetWithdrawAmount;
    this.tvTotalBalance = tvTotalBalance;
  }

  /**
   * Returns the root that bind cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root for that container. Attaching
    // is left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one. A break therefore
    // reports the earliest absent view. For example, if edtAmount and tvFee are both missing, the
    // loop stops at edtAmount and never checks tvFee.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSendRequest;
      Button btnSendRequest = rootView.findViewById(id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.btnWithdrawHistory;
      Button btnWithdrawHistory = rootView.findViewById(id);
      if (btnWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.edtAccountName;
      EditText edtAccountName = rootView.findViewById(id);
      if (edtAccountName == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtBankAccountNumber;
      EditText edtBankAccountNumber = rootView.findViewById(id);
      if (edtBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      EditText edtBankName = rootView.findViewById(id);
      if (edtBankName == null) {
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

      // The toolbar is found as a plain View because it is passed on to ToolbarBinding.bind, which
      // builds the nested binding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvNetWithdrawAmount;
      TextView tvNetWithdrawAmount = rootView.findViewById(id);
      if (tvNetWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = rootView.findViewById(id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, ablToolbar, btnSendRequest,
          btnWithdrawHistory, edtAccountName, edtAmount, edtBankAccountNumber, edtBankName,
          llTotal, nestedScrollView, binding_toolbar, tvFee, tvNetWithdrawAmount, tvTotalBalance);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
