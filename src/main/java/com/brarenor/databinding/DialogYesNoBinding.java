/*
 * Binds the dialog_yes_no layout, exposing an inner RelativeLayout and four text views
 * (tvAreYouSure, tvNo, tvTitle, tvYes) beneath a RelativeLayout root. Either inflate overload
 * produces the tree and passes it to bind. bind checks the five ids in order and builds the object
 * only if each one resolves; the first one that does not is named in a NullPointerException.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under id lin_experience.
   */
  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvAreYouSure;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private constructor; instances come only from bind, so each field is non-null.
   */
  private DialogYesNoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linExperience, @NonNull TextView tvAreYouSure, @NonNull TextView tvNo,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.linExperience = linExperience;
    this.tvAreYouSure = tvAreYouSure;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params; the root is attached afterwards by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If tvNo and tvYes are both missing, tvNo is reported, since the lookups stop at the first
      // failure.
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
      TextView tvNo = rootView.findViewById(R.id.tvNo);
      if (tvNo == null) {
        id = R.id.tvNo;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      TextView tvYes = rootView.findViewById(R.id.tvYes);
      if (tvYes == null) {
        id = R.id.tvYes;
        break missingId;
      }
      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new DialogYesNoBinding((RelativeLayout) rootView, linExperience, tvAreYouSure, tvNo,
          tvTitle, tvYes);
    }
    // Turns the id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
