/*
 * Binds the R.layout.base_activity layout: a RelativeLayout root with a LinearLayout base_layout
 * and a feedbackText TextView. inflate builds the tree, and bind finds both children by id. bind
 * returns a holder only when both exist, and otherwise throws a NullPointerException that names
 * the first absent id.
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

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView feedbackText;

  private BaseActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only and the root is attached by hand below, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is cast to RelativeLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      id = R.id.base_layout;
      LinearLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.feedbackText;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      return new BaseActivityBinding((RelativeLayout) rootView, baseLayout, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
