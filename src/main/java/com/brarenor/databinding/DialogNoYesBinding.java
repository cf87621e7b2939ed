/*
 * Holds typed references to the views of the dialog_no_yes layout: a logo image, the
 * lin_experience container and four text views. Both inflate methods end in bind, and callers
 * holding an already inflated root can call bind directly. bind looks up each view by id inside
 * that root and builds the object only when every lookup has found something. Otherwise it throws
 * a NullPointerException naming the first view it could not find. All fields are final, so an
 * instance stays tied to the one view tree it was built from.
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

public final class DialogNoYesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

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
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogNoYesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout linExperience, @NonNull TextView tvAreYouSure,
      @NonNull TextView tvNo, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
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
  public static DialogNoYesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_no_yes, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with null this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoYesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.tvAreYouSure;
      TextView tvAreYouSure = rootView.findViewById(id);
      if (tvAreYouSure == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, and only after all six lookups have passed.
      return new DialogNoYesBinding((RelativeLayout) rootView, ivLogo, linExperience, tvAreYouSure,
          tvNo, tvTitle, tvYes);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // "com.brarenor:id/tvNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
