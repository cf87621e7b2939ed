/*
 * Holds direct references to the views of the activity_otp_verify layout: six EditText boxes, a
 * register Button, a LinearLayout and two TextViews under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up each view by id under the given root. bind builds the
 * instance only if every lookup succeeds, and otherwise throws with the name of the first missing
 * id. The fields are final, so a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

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
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvResendTheCode;

  private ActivityOtpVerifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText dotText1, @NonNull EditText dotText2, @NonNull EditText dotText3,
      @NonNull EditText dotText4, @NonNull EditText dotText5, @NonNull EditText dotText6,
      @NonNull LinearLayout llNumber, @NonNull TextView tvRemainTime,
      @NonNull TextView tvResendTheCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.dotText1 = dotText1;
    this.dotText2 = dotText2;
    this.dotText3 = dotText3;
    this.dotText4 = dotText4;
    this.dotText5 = dotText5;
    this.dotText6 = dotText6;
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
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it yet.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on the absent view; if
    // dotText3 is missing, the later lookups never run and id still holds R.id.dotText3.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dotText1;
      EditText dotText1 = rootView.findViewById(id);
      if (dotText1 == null) {
        break missingId;
      }

      id = R.id.dotText2;
      EditText dotText2 = rootView.findViewById(id);
      if (dotText2 == null) {
        break missingId;
      }

      id = R.id.dotText3;
      EditText dotText3 = rootView.findViewById(id);
      if (dotText3 == null) {
        break missingId;
      }

      id = R.id.dotText4;
      EditText dotText4 = rootView.findViewById(id);
      if (dotText4 == null) {
        break missingId;
      }

      id = R.id.dotText5;
      EditText dotText5 = rootView.findViewById(id);
      if (dotText5 == null) {
        break missingId;
      }

      id = R.id.dotText6;
      EditText dotText6 = rootView.findViewById(id);
      if (dotText6 == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvResendTheCode;
      TextView tvResendTheCode = rootView.findViewById(id);
      if (tvResendTheCode == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root that contains all ten ids
      // throws ClassCastException here.
      return new ActivityOtpVerifyBinding((RelativeLayout) rootView, btnRegister, dotText1,
          dotText2, dotText3, dotText4, dotText5, dotText6, llNumber, tvRemainTime,
          tvResendTheCode);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
