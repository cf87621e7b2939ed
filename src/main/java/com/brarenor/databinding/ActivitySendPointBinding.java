/*
 * Gives typed access to the views of the activity_send_point layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and wraps them
 * all in one holder whose fields never change. Callers either inflate a new tree or bind one that
 * already exists, then reach the views through the public final fields and getRoot. If the layout
 * lacks any required id, bind throws rather than returning a holder with some views missing.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySendPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout rlCountryCode;

  /**
   * Holds a nested binding built from the toolbar view, not the view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvPlus;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ActivitySendPointBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull TextView btnHistory, @NonNull TextView btnUpdate,
      @NonNull EditText edtAmount, @NonNull EditText edtEmail, @NonNull EditText edtMobileNumber,
      @NonNull EditText edtName, @NonNull RelativeLayout rlCountryCode,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvCountryCode,
      @NonNull AppCompatTextView tvPlus) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnHistory = btnHistory;
    this.btnUpdate = btnUpdate;
    this.edtAmount = edtAmount;
    this.edtEmail = edtEmail;
    this.edtMobileNumber = edtMobileNumber;
    this.edtName = edtName;
    this.rlCountryCode = rlCountryCode;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view object that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySendPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and only added afterwards, so the parent serves only to
    // resolve layout params. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_send_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPointBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so after a break id still names the view that was
      // not found. For example, if edtEmail is absent, the lookups for ablToolbar, btnHistory,
      // btnUpdate and edtAmount succeed and the error reports edtEmail.
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = rootView.findViewById(id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      RelativeLayout rlCountryCode = rootView.findViewById(id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the toolbar view has been found, so the nested bind never receives
      // null. Any failure inside it propagates from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException after
      // every lookup has already succeeded.
      return new ActivitySendPointBinding((RelativeLayout) rootView, ablToolbar, btnHistory,
          btnUpdate, edtAmount, edtEmail, edtMobileNumber, edtName, rlCountryCode, binding_toolbar,
          tvCountryCode, tvPlus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
