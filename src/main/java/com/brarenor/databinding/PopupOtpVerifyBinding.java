/*
 * Binds R.layout.popup_otp_verify, a RelativeLayout root with a button, six EditTexts dotText1 to
 * dotText6, a close icon, a LinearLayout and two TextViews, to typed final fields. Both inflate
 * overloads inflate the layout unattached, add it to the parent if asked, and then hand the root
 * to bind. bind looks up all eleven ids in a fixed order and either builds the binding or throws
 * naming the first id it could not find, so every field of a returned binding is non-null.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class PopupOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * The six dotText fields are separate views with separate ids; the binding keeps them as
   * individual fields, not as an array or list.
   */
  @NonNull
  public final EditText dotText1;

  @NonNull
  public final EditText dotText2;

  @NonNull
  public final EditText dotText3;

  @NonNull
  public final EditText dotText4;

  @NonNull
  public final EditText dotText5;

  @NonNull
  public final EditText dotText6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvResendTheCode;

  /**
   * Private constructor that only assigns references; its parameter order must match the call at
   * the end of bind.
   */
  private PopupOtpVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText dotText1, @NonNull EditText dotText2, @NonNull EditText dotText3,
      @NonNull EditText dotText4, @NonNull EditText dotText5, @NonNull EditText dotText6,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNumber, @NonNull TextView tvRemainTime,
      @NonNull TextView tvResendTheCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.dotText1 = dotText1;
    this.dotText2 = dotText2;
    this.dotText3 = dotText3;
    this.dotText4 = dotText4;
    this.dotText5 = dotText5;
    this.dotText6 = dotText6;
    this.ivClose = ivClose;
    this.llNumber = llNumber;
    this.tvRemainTime = tvRemainTime;
    this.tvResendTheCode = tvResendTheCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is deferred to addView so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.popup_otp_verify, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, and the throw after
    // it reports the id last assigned.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      // The six code fields are looked up from dotText1 to dotText6, e.g. if dotText4 is absent,
      // id ends as R.id.dotText4, and dotText5, dotText6 and the later views are never searched.
      id = R.id.dotText1;
      EditText dotText1 = rootView.findViewById(R.id.dotText1);
      if (dotText1 == null) {
        break missingId;
      }

      id = R.id.dotText2;
      EditText dotText2 = rootView.findViewById(R.id.dotText2);
      if (dotText2 == null) {
        break missingId;
      }

      id = R.id.dotText3;
      EditText dotText3 = rootView.findViewById(R.id.dotText3);
      if (dotText3 == null) {
        break missingId;
      }

      id = R.id.dotText4;
      EditText dotText4 = rootView.findViewById(R.id.dotText4);
      if (dotText4 == null) {
        break missingId;
      }

      id = R.id.dotText5;
      EditText dotText5 = rootView.findViewById(R.id.dotText5);
      if (dotText5 == null) {
        break missingId;
      }

      id = R.id.dotText6;
      EditText dotText6 = rootView.findViewById(R.id.dotText6);
      if (dotText6 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = rootView.findViewById(R.id.llNumber);
      if (llNumber == null) {
        break missingId;
      }

      // Each lookup's type must match the view under that id, or the implicit cast throws
      // ClassCastException rather than reaching the missing-id path.
      id = R.id.tvRemainTime;
      TextView tvRemainTime = rootView.findViewById(R.id.tvRemainTime);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvResendTheCode;
      TextView tvResendTheCode = rootView.findViewById(R.id.tvResendTheCode);
      if (tvResendTheCode == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eleven lookups, so a root of
      // another class fails with ClassCastException at this point.
      return new PopupOtpVerifyBinding((RelativeLayout) rootView, btnRegister, dotText1, dotText2,
          dotText3, dotText4, dotText5, dotText6, ivClose, llNumber, tvRemainTime, tvResendTheCode);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
