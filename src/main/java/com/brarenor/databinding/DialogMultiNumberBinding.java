/*
 * Binds the dialog_multi_number layout to a LinearLayout, a cancel text, a title and two number
 * texts. inflate produces the root, and bind locates the five children by id. It returns the
 * holder only when all are present; otherwise it throws NullPointerException with the first
 * missing id's name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogMultiNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named in camel case while its resource id is lin_experience, so error messages
   * and layout files use the underscore form.
   */
  @NonNull
  public final LinearLayout linExperience;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirstNumber;

  @NonNull
  public final TextView tvSecondNumber;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linExperience, @NonNull TextView tvCancel,
      @NonNull TextView tvFirstNumber, @NonNull TextView tvSecondNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linExperience = linExperience;
    this.tvCancel = tvCancel;
    this.tvFirstNumber = tvFirstNumber;
    this.tvSecondNumber = tvSecondNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment happens below through addView.
    View root = inflater.inflate(R.layout.dialog_multi_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // If this view is absent, the message names lin_experience, the resource entry, not the
      // field name.
      id = R.id.lin_experience;
      LinearLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFirstNumber;
      TextView tvFirstNumber = rootView.findViewById(id);
      if (tvFirstNumber == null) {
        break missingId;
      }

      id = R.id.tvSecondNumber;
      TextView tvSecondNumber = rootView.findViewById(id);
      if (tvSecondNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to a layout whose root has that type;
      // any other root type throws ClassCastException here.
      return new DialogMultiNumberBinding((RelativeLayout) rootView, linExperience, tvCancel,
          tvFirstNumber, tvSecondNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because no later lookup is attempted after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
