/*
 * Binds the login screen layout to typed fields, so callers reach its button, email and password
 * inputs, image icons, checkbox, layouts and text views without repeated lookups. An instance
 * comes either from one of the inflate methods, which build the activity_login layout, or from
 * bind applied to a view tree that already exists; both routes end in bind. bind looks each view
 * up by id and stops at the first one that is absent. The object keeps no other state, and its
 * fields never change after construction.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Every public field points into the same RelativeLayout tree that getRoot returns, so the fields
 * stay usable for as long as that tree is.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGooglePlus;

  @NonNull
  public final ImageView ivScooterOnly;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final CheckBox passwordCheckBox;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTitleLogin;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtEmail, @NonNull EditText edtPassword, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivGooglePlus, @NonNull ImageView ivScooterOnly, @NonNull ImageView ivTwitter,
      @NonNull LinearLayout llSignup, @NonNull LinearLayout llText, @NonNull CheckBox passwordCheckBox,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSignUp, @NonNull TextView tvTitleLogin,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.ivFacebook = ivFacebook;
    this.ivGooglePlus = ivGooglePlus;
    this.ivScooterOnly = ivScooterOnly;
    this.ivTwitter = ivTwitter;
    this.llSignup = llSignup;
    this.llText = llText;
    this.passwordCheckBox = passwordCheckBox;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
    this.tvTitleLogin = tvTitleLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container,
   * and the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root from it.
    // Attach is always false here and is done by hand below, so root is always the inflated layout
    // itself, never the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing true with a null parent throws a NullPointerException here, before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on a null result. Only a full set of fourteen
    // views reaches the return inside it; every other path falls through to the exception after
    // the block.
    missingId: {
      // Lookups run in this fixed order, so if both edtEmail and tvWelcome are absent, only
      // edtEmail is reported.
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGooglePlus;
      ImageView ivGooglePlus = rootView.findViewById(id);
      if (ivGooglePlus == null) {
        break missingId;
      }

      id = R.id.ivScooterOnly;
      ImageView ivScooterOnly = rootView.findViewById(id);
      if (ivScooterOnly == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.llSignup;
      LinearLayout llSignup = rootView.findViewById(id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.passwordCheckBox;
      CheckBox passwordCheckBox = rootView.findViewById(id);
      if (passwordCheckBox == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvTitleLogin;
      TextView tvTitleLogin = rootView.findViewById(id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a tree with any other top view makes bind
      // throw ClassCastException even after all fourteen lookups succeed.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, edtEmail, edtPassword,
          ivFacebook, ivGooglePlus, ivScooterOnly, ivTwitter, llSignup, llText, passwordCheckBox,
          tvForgotPassword, tvSignUp, tvTitleLogin, tvWelcome);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing email field
    // is reported with a name ending in id/edtEmail rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
