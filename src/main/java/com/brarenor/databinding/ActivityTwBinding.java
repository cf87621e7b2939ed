/*
 * Binds the activity_tw layout, which needs just a button and an indeterminate progress bar, to
 * typed fields. inflate loads the layout and passes its root to bind, which looks up both IDs,
 * throws if either is missing, and wraps them with the root in an immutable instance.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityTwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ProgressBar indeterminateProgressBar;

  private ActivityTwBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGo,
      @NonNull ProgressBar indeterminateProgressBar) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.indeterminateProgressBar = indeterminateProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is not attached by this call.
    View root = inflater.inflate(R.layout.activity_tw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view; if btnGo is absent, the progress
    // bar is never searched and btnGo is reported.
    missingId: {
      id = R.id.btnGo;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.indeterminateProgressBar;
      ProgressBar indeterminateProgressBar = rootView.findViewById(id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      // The view given to bind must be a RelativeLayout, or this cast fails.
      return new ActivityTwBinding((RelativeLayout) rootView, btnGo, indeterminateProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
