/*
 * Wraps the dialog_ok layout, a RelativeLayout root holding the lin_experience container and three
 * text views, one of them tvOK. inflate creates the view tree and hands its root to bind. bind
 * resolves each id in a fixed order and fails with a NullPointerException naming the first id that
 * returned null. When all four lookups succeed, it builds an immutable holder around the root and
 * the found views.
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

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvAreYouSure;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after none of the four views has turned out null.
   */
  private DialogOkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout linExperience,
      @NonNull TextView tvAreYouSure, @NonNull TextView tvOK, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linExperience = linExperience;
    this.tvAreYouSure = tvAreYouSure;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      id = R.id.tvOK;
      TextView tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DialogOkBinding((RelativeLayout) rootView, linExperience, tvAreYouSure, tvOK,
          tvTitle);
    }
    // id still holds whichever of the four lookups failed, so if tvOK is absent the message ends
    // in the resource name of tvOK.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
