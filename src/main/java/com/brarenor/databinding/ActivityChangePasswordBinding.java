/*
 * Binds the views of the change password layout to typed, final fields: three password inputs,
 * three checkboxes, an image, a cancel button and a save text. inflate inflates the layout
 * unattached, attaches it only if asked, and passes the root to bind. Unlike the list screens,
 * bind has no included layouts to wrap, so every field is a view found directly by id. The first
 * missing id aborts with a NullPointerException naming it, so a returned binding has every field
 * set.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Instances come only from bind through the private constructor; the fields are final and never
 * reassigned.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final CheckBox passwordCheckBox;

  @NonNull
  public final CheckBox passwordCheckBox2;

  @NonNull
  public final CheckBox passwordCheckBox3;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Three AppCompatEditText and three CheckBox parameters sit side by side, so swapped arguments
   * would compile but bind the wrong views; the order must match the call in bind.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etOldPassword,
      @NonNull ImageView ivTop, @NonNull CheckBox passwordCheckBox,
      @NonNull CheckBox passwordCheckBox2, @NonNull CheckBox passwordCheckBox3,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivTop = ivTop;
    this.passwordCheckBox = passwordCheckBox;
    this.passwordCheckBox2 = passwordCheckBox2;
    this.passwordCheckBox3 = passwordCheckBox3;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, which is the type it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root itself; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, and the first failure ends the block with id set to that view's
    // id.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      // The view with this id must be an AppCompatEditText or a subclass of it; a plain EditText
      // would fail the cast with ClassCastException instead of the missing-view error.
      AppCompatEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      AppCompatEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.passwordCheckBox;
      CheckBox passwordCheckBox = rootView.findViewById(id);
      if (passwordCheckBox == null) {
        break missingId;
      }

      // The three checkbox ids are distinct, and each must resolve to its own CheckBox, or binding
      // stops at the first one missing.
      id = R.id.passwordCheckBox2;
      CheckBox passwordCheckBox2 = rootView.findViewById(id);
      if (passwordCheckBox2 == null) {
        break missingId;
      }

      id = R.id.passwordCheckBox3;
      CheckBox passwordCheckBox3 = rootView.findViewById(id);
      if (passwordCheckBox3 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the cast needs the root to be a RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnCancel,
          etConfirmPassword, etNewPassword, etOldPassword, ivTop, passwordCheckBox,
          passwordCheckBox2, passwordCheckBox3, tvSave);
    }
    // Converts the failed id into its resource name; a missing tvSave, for example, is named in
    // the message instead of shown as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
