/*
 * Binds the activity_surveys_questions layout: two LinearLayouts, two TextViews and a ViewPager
 * under a RelativeLayout root. inflate creates the tree and hands it to bind, which checks the
 * five ids in field order. The first absent id stops the checks and becomes the exception message,
 * so an instance exists only when all five views were found.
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
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;

public final class ActivitySurveysQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSkip;

  /**
   * Typed as the androidx ViewPager, so the view under R.id.viewPagerHome must be that class or a
   * subclass, or bind fails at assignment with a ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerHome;

  private ActivitySurveysQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout parentLinearLayout,
      @NonNull TextView tvContinue, @NonNull TextView tvSkip, @NonNull ViewPager viewPagerHome) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.parentLinearLayout = parentLinearLayout;
    this.tvContinue = tvContinue;
    this.tvSkip = tvSkip;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveysQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveysQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_surveys_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveysQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the first view that was not found. For example, if tvContinue is
    // absent, tvSkip and viewPagerHome are never searched.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      LinearLayout parentLinearLayout = rootView.findViewById(id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // Built only after all five lookups are non-null. The cast requires the root element to be a
      // RelativeLayout.
      return new ActivitySurveysQuestionsBinding((RelativeLayout) rootView, llBottom,
          parentLinearLayout, tvContinue, tvSkip, viewPagerHome);
    }
    // Turns the failing id into its resource name so the exception message identifies the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
