/*
 * Gives typed access to every view of the combined login and sign-up layout: two buttons, the
 * email and password inputs, image icons, a scroll view, a dots indicator, an auto-scrolling pager
 * and several layouts and text views. The inflate methods build activity_login_signup and pass its
 * root to bind, and bind may also be called directly on an existing tree. bind resolves eighteen
 * ids in a fixed order and either returns a fully populated instance or throws on the first id it
 * cannot find. Once built, an instance is read-only and holds nothing beyond these references and
 * the root.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Both library and project widget types appear among the fields, so the layout must declare those
 * exact classes under the matching ids.
 */
public final class ActivityLoginSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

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
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final LinearLayout llText;

  /**
   * Typed as the library's DotsIndicator, so the view under this id must be that class or one of
   * its subclasses.
   */
  @NonNull
  public final DotsIndicator pageHomeIndicator;

  @NonNull
  public final CheckBox passwordCheckBox;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTitleLogin;

  /**
   * Uses the project's own pager widget type rather than the platform or AndroidX ViewPager.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the eighteen view
   * arguments is ever null.
   */
  private ActivityLoginSignupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSignup, @NonNull EditText edtEmail, @NonNull EditText edtPassword,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGooglePlus, @NonNull ImageView ivScooterOnly,
      @NonNull ImageView ivTwitter, @NonNull LinearLayout layoutDots, @NonNull LinearLayout llSignup,
      @NonNull LinearLayout llText, @NonNull DotsIndicator pageHomeIndicator,
      @NonNull CheckBox passwordCheckBox, @NonNull ScrollView scView,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSignUp, @NonNull TextView tvTitleLogin,
      @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.ivFacebook = ivFacebook;
    this.ivGooglePlus = ivGooglePlus;
    this.ivScooterOnly = ivScooterOnly;
    this.ivTwitter = ivTwitter;
    this.layoutDots = layoutDots;
    this.llSignup = llSignup;
    this.llText = llText;
    this.pageHomeIndicator = pageHomeIndicator;
    this.passwordCheckBox = passwordCheckBox;
    this.scView = scView;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
    this.tvTitleLogin = tvTitleLogin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the caller
    // receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the inflater returns the layout root and not the parent.
    // The optional addView below then does the attaching, so both branches hand bind the same
    // view.
    View root = inflater.inflate(R.layout.activity_login_signup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    // Keeps the most recent id tried, so the exception after the block always refers to the lookup
    // that failed.
    int id;
    // A null from any lookup breaks out to the error path below; falling through the whole block
    // is impossible, because its last statement returns.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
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

      id = R.id.layoutDots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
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

      id = R.id.pageHomeIndicator;
      // findViewById infers the target type from this declaration; a view of an unrelated class
      // under this id throws ClassCastException here instead of breaking out.
      DotsIndicator pageHomeIndicator = rootView.findViewById(id);
      if (pageHomeIndicator == null) {
        break missingId;
      }

      id = R.id.passwordCheckBox;
      CheckBox passwordCheckBox = rootView.findViewById(id);
      if (passwordCheckBox == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scView = rootView.findViewById(id);
      if (scView == null) {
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

      // The field is named viewPager, but the layout id is view_pager; renaming the id in the
      // layout means changing this reference, while the field name can stay.
      id = R.id.view_pager;
      AutoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose top view is another type fails
      // with ClassCastException even though every child was found.
      return new ActivityLoginSignupBinding((RelativeLayout) rootView, btnLogin, btnSignup,
          edtEmail, edtPassword, ivFacebook, ivGooglePlus, ivScooterOnly, ivTwitter, layoutDots,
          llSignup, llText, pageHomeIndicator, passwordCheckBox, scView, tvForgotPassword, tvSignUp,
          tvTitleLogin, viewPager);
    }
    // Resolves the stored numeric id to a readable resource name for the message; for example, a
    // missing pager is reported by a name ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
