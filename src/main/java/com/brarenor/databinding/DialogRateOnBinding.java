/*
 * Binds the dialog_rate_on layout, a RelativeLayout root with a close image, the lin_experience
 * and rlHeader containers, a LinearLayout llRate, three SimpleRatingBar views and two text views.
 * inflate turns the layout into a view tree and passes it to bind. bind resolves the nine ids in
 * field order, and the first that returns null ends in a NullPointerException naming it. When all
 * lookups succeed, the constructor stores each view in a final field. Callers then reach the
 * rating bars and texts through these fields, and reach the root through getRoot.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.SimpleRatingBar;

public final class DialogRateOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final LinearLayout llRate;

  /**
   * SimpleRatingBar comes from com.brarenor.widget, so the layout must declare a view of that
   * class under this id for the typed lookup to succeed.
   */
  @NonNull
  public final SimpleRatingBar rbCommunications;

  @NonNull
  public final SimpleRatingBar rbOnTime;

  @NonNull
  public final SimpleRatingBar rbOverallExperience;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private; bind passes in views it has already checked, so none of the ten fields is ever null.
   */
  private DialogRateOnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout linExperience, @NonNull LinearLayout llRate,
      @NonNull SimpleRatingBar rbCommunications, @NonNull SimpleRatingBar rbOnTime,
      @NonNull SimpleRatingBar rbOverallExperience, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linExperience = linExperience;
    this.llRate = llRate;
    this.rbCommunications = rbCommunications;
    this.rbOnTime = rbOnTime;
    this.rbOverallExperience = rbOverallExperience;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateOnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root, never parent; parent, if
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_rate_on, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The check order follows the field order, so if ivClose and tvYes are both absent, the
      // exception names ivClose.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.rbCommunications;
      // The typed assignment casts the found view, so a plain view under rbCommunications throws
      // ClassCastException instead of reaching the missing-id path.
      SimpleRatingBar rbCommunications = rootView.findViewById(id);
      if (rbCommunications == null) {
        break missingId;
      }

      id = R.id.rbOnTime;
      SimpleRatingBar rbOnTime = rootView.findViewById(id);
      if (rbOnTime == null) {
        break missingId;
      }

      id = R.id.rbOverallExperience;
      SimpleRatingBar rbOverallExperience = rootView.findViewById(id);
      if (rbOverallExperience == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      // Unlike the three rating bars, tvTitle and tvYes only need to be TextView instances.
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

      // Runs only after all nine lookups succeeded; a root that is not a RelativeLayout still
      // fails at this cast with ClassCastException.
      return new DialogRateOnBinding((RelativeLayout) rootView, ivClose, linExperience, llRate,
          rbCommunications, rbOnTime, rbOverallExperience, rlHeader, tvTitle, tvYes);
    }
    // id holds the first lookup that returned null, so the message names that view, for example
    // "com.brarenor:id/rbOnTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
