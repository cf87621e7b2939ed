/*
 * Binds the activity_feedback_type layout, giving typed access to its toolbar container, a
 * RecyclerView and a nested ToolbarBinding. bind checks the three ids in order and constructs the
 * object only when all are present; otherwise it throws a NullPointerException naming the missing
 * one.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityFeedbackTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the result, so bind always receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding bind(@NonNull View rootView) {
    int id;
    // With recyclerView absent, the lookup of ablToolbar passes, id is left at recyclerView after
    // the break, and the toolbar is never searched.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Created only once the toolbar view is known to exist, so ToolbarBinding.bind never
      // receives null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityFeedbackTypeBinding((RelativeLayout) rootView, ablToolbar, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
