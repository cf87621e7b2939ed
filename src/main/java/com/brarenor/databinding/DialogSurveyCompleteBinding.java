/*
 * Wraps the dialog_survey_complete layout: an ImageView, an inner RelativeLayout and three text
 * views under a RelativeLayout root. Both inflate overloads end in bind. bind finds each child by
 * id in a fixed order and returns an instance only when all five exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogSurveyCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvAreYouSure;

  /**
   * Backed by the layout id tv_title, not tvTitle; the field name is the camel-case form of that
   * id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so fields are filled only through bind and are never null.
   */
  private DialogSurveyCompleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivText,
      @NonNull RelativeLayout linExperience, @NonNull TextView tvAreYouSure,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivText = ivText;
    this.linExperience = linExperience;
    this.tvAreYouSure = tvAreYouSure;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_survey_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ivText is checked first; with ivText and tvYes both absent, the exception names ivText.
      ImageView ivText = rootView.findViewById(R.id.ivText);
      if (ivText == null) {
        id = R.id.ivText;
        break missingId;
      }
      RelativeLayout linExperience = rootView.findViewById(R.id.lin_experience);
      if (linExperience == null) {
        id = R.id.lin_experience;
        break missingId;
      }
      TextView tvAreYouSure = rootView.findViewById(R.id.tvAreYouSure);
      if (tvAreYouSure == null) {
        id = R.id.tvAreYouSure;
        break missingId;
      }
      // This lookup uses tv_title. A layout that names the title tvTitle instead fails here,
      // reporting tv_title.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvYes = rootView.findViewById(R.id.tvYes);
      if (tvYes == null) {
        id = R.id.tvYes;
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogSurveyCompleteBinding((RelativeLayout) rootView, ivText, linExperience,
          tvAreYouSure, tvTitle, tvYes);
    }
    // Only reached through a break, so id is always set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
