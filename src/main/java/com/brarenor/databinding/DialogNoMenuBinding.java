/*
 * Binds the dialog_no_menu layout to a container, a question text, a title and a yes text. inflate
 * builds the root, and bind looks up the four children by id. It constructs the holder only when
 * each is present; otherwise it throws NullPointerException naming the first missing id.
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

public final class DialogNoMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In this layout lin_experience is a RelativeLayout. The typed lookup in bind would fail with
   * ClassCastException if the layout changed it to another type.
   */
  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvAreYouSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private DialogNoMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linExperience, @NonNull TextView tvAreYouSure,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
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
  public static DialogNoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If tvAreYouSure is absent, lin_experience passes, id becomes R.id.tvAreYouSure, and the
    // break skips the tvTitle and tvYes lookups.
    missingId: {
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

      return new DialogNoMenuBinding((RelativeLayout) rootView, linExperience, tvAreYouSure,
          tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name; this path creates and returns no
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
