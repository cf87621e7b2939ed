/*
 * Binds the views of the signup layout to typed, final fields that callers use instead of their
 * own lookups. inflate builds the view tree from the layout resource and, if asked, attaches it to
 * a parent by hand before passing the root to bind. bind finds all twenty-two children by id, in
 * alphabetical order of field name, and constructs the object only when every one is present. When
 * a child is absent, it throws a NullPointerException naming the first missing id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView in this layout. The lookup's result is cast to the field type on assignment,
   * so a view of an unrelated class under this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TextView ablToolbar;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgreeTermsCondition;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtDOB;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtIcNumber;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtReferralCode;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final CheckBox passwordCheckBox;

  @NonNull
  public final CheckBox passwordConfirmCheckBox;

  @NonNull
  public final RelativeLayout rlCountryCode;

  /**
   * Declared as AppCompatTextView, narrower than TextView, so the view under this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final AppCompatTextView tvPlus;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Reached only from bind after every lookup has returned non-null, so none of these fields is
   * ever null on a built instance.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull TextView ablToolbar,
      @NonNull Button btnRegister, @NonNull CheckBox cbAgreeTermsCondition,
      @NonNull EditText edtAddress, @NonNull EditText edtConfirmPassword, @NonNull EditText edtDOB,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstName, @NonNull EditText edtIcNumber,
      @NonNull EditText edtLastName, @NonNull EditText edtMobileNumber,
      @NonNull EditText edtPassword, @NonNull EditText edtReferralCode,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llSignup,
      @NonNull CheckBox passwordCheckBox, @NonNull CheckBox passwordConfirmCheckBox,
      @NonNull RelativeLayout rlCountryCode, @NonNull AppCompatTextView tvCountryCode,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView tvPlus,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnRegister = btnRegister;
    this.cbAgreeTermsCondition = cbAgreeTermsCondition;
    this.edtAddress = edtAddress;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtDOB = edtDOB;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtIcNumber = edtIcNumber;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.edtPassword = edtPassword;
    this.edtReferralCode = edtReferralCode;
    this.llPassword = llPassword;
    this.llSignup = llSignup;
    this.passwordCheckBox = passwordCheckBox;
    this.passwordConfirmCheckBox = passwordConfirmCheckBox;
    this.rlCountryCode = rlCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.tvLogin = tvLogin;
    this.tvPlus = tvPlus;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own top view and not the
    // parent, which is what bind expects; a non-null parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw after this labeled block; the block ends in a return, so
    // only a break reaches that throw.
    missingId: {
      // Assigning id before each search keeps it pointing at the view that was not found; if both
      // edtEmail and tvLogin were absent, only edtEmail would be reported, because it comes first
      // in this order.
      id = R.id.ablToolbar;
      TextView ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbAgreeTermsCondition;
      CheckBox cbAgreeTermsCondition = rootView.findViewById(id);
      if (cbAgreeTermsCondition == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtDOB;
      EditText edtDOB = rootView.findViewById(id);
      if (edtDOB == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtIcNumber;
      EditText edtIcNumber = rootView.findViewById(id);
      if (edtIcNumber == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = rootView.findViewById(id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtReferralCode;
      EditText edtReferralCode = rootView.findViewById(id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llSignup;
      LinearLayout llSignup = rootView.findViewById(id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.passwordCheckBox;
      CheckBox passwordCheckBox = rootView.findViewById(id);
      if (passwordCheckBox == null) {
        break missingId;
      }

      id = R.id.passwordConfirmCheckBox;
      CheckBox passwordConfirmCheckBox = rootView.findViewById(id);
      if (passwordConfirmCheckBox == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      RelativeLayout rlCountryCode = rootView.findViewById(id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      // The value found here is cast to AppCompatTextView on assignment; a plain TextView under
      // this id would throw ClassCastException instead of breaking to the missing-view error.
      AppCompatTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = rootView.findViewById(id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty-two lookups have succeeded, so a
      // root of the wrong type is reported after any missing view.
      return new ActivitySignupBinding((RelativeLayout) rootView, ablToolbar, btnRegister,
          cbAgreeTermsCondition, edtAddress, edtConfirmPassword, edtDOB, edtEmail, edtFirstName,
          edtIcNumber, edtLastName, edtMobileNumber, edtPassword, edtReferralCode, llPassword,
          llSignup, passwordCheckBox, passwordConfirmCheckBox, rlCountryCode, tvCountryCode, tvLogin,
          tvPlus, tvTermsConditions);
    }
    // Resolves the stored numeric id to its resource name, so the message shows an entry such as
    // edtDOB rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
