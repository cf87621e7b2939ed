/*
 * Binds the activity_feedback layout, holding its toolbar container, submit button, feedback text
 * field, question text and a nested ToolbarBinding. inflate creates the tree and delegates to
 * bind, which checks the five ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFeedbackQuestion;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnSubmit, @NonNull EditText edtFeedback,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvFeedbackQuestion) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSubmit = btnSubmit;
    this.edtFeedback = edtFeedback;
    this.toolbar = toolbar;
    this.tvFeedbackQuestion = tvFeedbackQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params; the addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id trails each lookup so the throw below can name the one that failed. If only
    // tvFeedbackQuestion is absent, the toolbar binding has already been built when the break
    // happens, and the message names tvFeedbackQuestion.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      // Assigned to EditText, so a view of a different class with this id causes
      // ClassCastException rather than the missing-view exception.
      EditText edtFeedback = rootView.findViewById(R.id.edtFeedback);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFeedbackQuestion;
      TextView tvFeedbackQuestion = rootView.findViewById(R.id.tvFeedbackQuestion);
      if (tvFeedbackQuestion == null) {
        break missingId;
      }

      // Only reached with every lookup non-null; rootView must itself be a RelativeLayout for the
      // cast.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, ablToolbar, btnSubmit,
          edtFeedback, binding_toolbar, tvFeedbackQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
