/*
 * Binds the views of R.layout.popup_mobile_number_verify, a RelativeLayout root holding a button,
 * a text field, a close icon, a RelativeLayout and two AppCompatTextViews, each found by id. Both
 * inflate overloads inflate the layout unattached, add it to the parent if asked, and pass it to
 * bind. bind checks the six ids in declaration order and either returns a binding whose fields are
 * all non-null or throws naming the first missing id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class PopupMobileNumberVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlCountryCode;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final AppCompatTextView tvPlus;

  /**
   * Private and check-free: every argument has already been found and cast by bind.
   */
  private PopupMobileNumberVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText edtMobileNumber, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlCountryCode, @NonNull AppCompatTextView tvCountryCode,
      @NonNull AppCompatTextView tvPlus) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtMobileNumber = edtMobileNumber;
    this.ivClose = ivClose;
    this.rlCountryCode = rlCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMobileNumberVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMobileNumberVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.popup_mobile_number_verify, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMobileNumberVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, leaving id at the failed view, e.g.
    // if btnRegister is found but edtMobileNumber is not, the message names edtMobileNumber and
    // ivClose is never searched.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = rootView.findViewById(R.id.edtMobileNumber);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      RelativeLayout rlCountryCode = rootView.findViewById(R.id.rlCountryCode);
      if (rlCountryCode == null) {
        break missingId;
      }

      // The field is typed AppCompatTextView, so the view under this id must be one, or the
      // implicit cast from findViewById throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = rootView.findViewById(R.id.tvCountryCode);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView tvPlus = rootView.findViewById(R.id.tvPlus);
      if (tvPlus == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new PopupMobileNumberVerifyBinding((RelativeLayout) rootView, btnRegister,
          edtMobileNumber, ivClose, rlCountryCode, tvCountryCode, tvPlus);
    }
    // Builds the message from the full resource name of the id that failed, not its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
