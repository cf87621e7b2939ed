/*
 * Binds the activity_surveys_start layout: an ImageView, a LinearLayout, an AppCompatTextView and
 * two TextViews under a RelativeLayout root. inflate builds the tree without attaching it, adds it
 * to parent when asked, then passes it to bind. bind resolves the five ids in order and throws on
 * the first missing one, so every public field of a returned instance refers to a found view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySurveysStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancelSurveys;

  @NonNull
  public final LinearLayout llViewMain;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under R.id.tvBungkus must be that
   * class or a subclass, or bind fails at assignment with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBungkus;

  @NonNull
  public final TextView tvOfferDetails;

  @NonNull
  public final TextView tvTakeTheSurvery;

  private ActivitySurveysStartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancelSurveys, @NonNull LinearLayout llViewMain,
      @NonNull AppCompatTextView tvBungkus, @NonNull TextView tvOfferDetails,
      @NonNull TextView tvTakeTheSurvery) {
    this.rootView = rootView;
    this.ivCancelSurveys = ivCancelSurveys;
    this.llViewMain = llViewMain;
    this.tvBungkus = tvBungkus;
    this.tvOfferDetails = tvOfferDetails;
    this.tvTakeTheSurvery = tvTakeTheSurvery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveysStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveysStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only shapes the layout params, and the manual addView below
    // does the attaching. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_surveys_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveysStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. For example, a
    // missing llViewMain means tvBungkus and the later views are never searched.
    missingId: {
      id = R.id.ivCancelSurveys;
      ImageView ivCancelSurveys = rootView.findViewById(id);
      if (ivCancelSurveys == null) {
        break missingId;
      }

      id = R.id.llViewMain;
      LinearLayout llViewMain = rootView.findViewById(id);
      if (llViewMain == null) {
        break missingId;
      }

      id = R.id.tvBungkus;
      // A TextView that is not an AppCompatTextView under this id would fail at this assignment.
      AppCompatTextView tvBungkus = rootView.findViewById(id);
      if (tvBungkus == null) {
        break missingId;
      }

      id = R.id.tvOfferDetails;
      TextView tvOfferDetails = rootView.findViewById(id);
      if (tvOfferDetails == null) {
        break missingId;
      }

      id = R.id.tvTakeTheSurvery;
      TextView tvTakeTheSurvery = rootView.findViewById(id);
      if (tvTakeTheSurvery == null) {
        break missingId;
      }

      // Only reached when none of the five lookups broke out. The cast requires the root element
      // to be a RelativeLayout.
      return new ActivitySurveysStartBinding((RelativeLayout) rootView, ivCancelSurveys, llViewMain,
          tvBungkus, tvOfferDetails, tvTakeTheSurvery);
    }
    // Converts the integer id into its resource entry name for the exception message, which makes
    // the absent view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
