/*
 * Gives typed, null-checked access to the views of the activity_my_profile layout, whose root is a
 * RelativeLayout. Either inflate method builds the view tree and hands it to bind. bind looks up
 * thirty child views by id in a fixed order, wraps the included toolbar in its own ToolbarBinding,
 * and passes everything to the private constructor. Every field is final, so each public field of
 * a returned instance points at a view that existed when bind ran. A missing id instead ends bind
 * with a NullPointerException naming that id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Holds one final reference per looked-up view. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to RelativeLayout
   * only after every lookup has succeeded, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtAddress;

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
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final RelativeLayout llProfile;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final RatingBar rbCommunications;

  @NonNull
  public final RatingBar rbOverallExperience;

  @NonNull
  public final RelativeLayout rlCountryCode;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlTopicRelevance;

  /**
   * Holds a nested binding for the included toolbar, not the raw included view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvChangeMobileNumber;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPlus;

  @NonNull
  public final TextView tvTopicRelevance;

  @NonNull
  public final TextView tvTopicRelevance1;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores each argument unchanged. Callers outside this class must go through bind, which has
   * already checked that none of them is null.
   */
  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnRegister, @NonNull EditText edtAddress,
      @NonNull EditText edtDOB, @NonNull EditText edtEmail, @NonNull EditText edtFirstName,
      @NonNull EditText edtIcNumber, @NonNull EditText edtLastName,
      @NonNull EditText edtMobileNumber, @NonNull ImageView imgUser, @NonNull ImageView ivEditProfile,
      @NonNull ImageView ivLevel, @NonNull ImageView ivVerify, @NonNull RelativeLayout llProfile,
      @NonNull LinearLayout llRate, @NonNull RatingBar rbCommunications,
      @NonNull RatingBar rbOverallExperience, @NonNull RelativeLayout rlCountryCode,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlTopicRelevance, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvChangeMobileNumber, @NonNull AppCompatTextView tvChangePassword,
      @NonNull AppCompatTextView tvCountryCode, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvPlus, @NonNull TextView tvTopicRelevance,
      @NonNull TextView tvTopicRelevance1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnRegister = btnRegister;
    this.edtAddress = edtAddress;
    this.edtDOB = edtDOB;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtIcNumber = edtIcNumber;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.imgUser = imgUser;
    this.ivEditProfile = ivEditProfile;
    this.ivLevel = ivLevel;
    this.ivVerify = ivVerify;
    this.llProfile = llProfile;
    this.llRate = llRate;
    this.rbCommunications = rbCommunications;
    this.rbOverallExperience = rbOverallExperience;
    this.rlCountryCode = rlCountryCode;
    this.rlImage = rlImage;
    this.rlProfile = rlProfile;
    this.rlTopicRelevance = rlTopicRelevance;
    this.toolbar = toolbar;
    this.tvChangeMobileNumber = tvChangeMobileNumber;
    this.tvChangePassword = tvChangePassword;
    this.tvCountryCode = tvCountryCode;
    this.tvName = tvName;
    this.tvPlus = tvPlus;
    this.tvTopicRelevance = tvTopicRelevance;
    this.tvTopicRelevance1 = tvTopicRelevance1;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not built for
   * any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attaching the inflater would return the parent rather
    // than the new root. Passing parent still lets the inflater build layout parameters for that
    // container, and the add is then done by hand below.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, such as one set on an activity. findViewById
   * searches rootView itself and all its descendants.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block with its id set.
    int id;
    // Lookups stop at the first absent id in the order listed. If both edtDOB and tvName were
    // missing, id would hold R.id.edtDOB when the block exits, and only that id would be reported.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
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

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      ImageView ivEditProfile = rootView.findViewById(id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = rootView.findViewById(id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.llProfile;
      RelativeLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.rbCommunications;
      RatingBar rbCommunications = rootView.findViewById(id);
      if (rbCommunications == null) {
        break missingId;
      }

      id = R.id.rbOverallExperience;
      RatingBar rbOverallExperience = rootView.findViewById(id);
      if (rbOverallExperience == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      RelativeLayout rlCountryCode = rootView.findViewById(id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlTopicRelevance;
      RelativeLayout rlTopicRelevance = rootView.findViewById(id);
      if (rlTopicRelevance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because its typed wrapper is built in the next step, not by a
      // cast.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null from here.
      // Anything it throws propagates out of this method unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvChangeMobileNumber;
      AppCompatTextView tvChangeMobileNumber = rootView.findViewById(id);
      if (tvChangeMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      AppCompatTextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvTopicRelevance;
      TextView tvTopicRelevance = rootView.findViewById(id);
      if (tvTopicRelevance == null) {
        break missingId;
      }

      id = R.id.tvTopicRelevance1;
      TextView tvTopicRelevance1 = rootView.findViewById(id);
      if (tvTopicRelevance1 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded. The cast relies on the layout root
      // being a RelativeLayout, which getRoot's return type requires.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, ablToolbar, btnRegister,
          edtAddress, edtDOB, edtEmail, edtFirstName, edtIcNumber, edtLastName, edtMobileNumber,
          imgUser, ivEditProfile, ivLevel, ivVerify, llProfile, llRate, rbCommunications,
          rbOverallExperience, rlCountryCode, rlImage, rlProfile, rlTopicRelevance, binding_toolbar,
          tvChangeMobileNumber, tvChangePassword, tvCountryCode, tvName, tvPlus, tvTopicRelevance,
          tvTopicRelevance1, viewLine);
    }
    // Reached only through a break. id still holds the failing lookup, and getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the view tree lacks a view this class requires. A partial binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
