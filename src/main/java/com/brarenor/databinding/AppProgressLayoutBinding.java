/*
 * Binds the R.layout.app_progress_layout layout, a RelativeLayout root holding one ProgressBar.
 * inflate builds the tree and passes the root to bind. bind finds the bar by id, reuses the root
 * as rlProgressBar, and throws NullPointerException naming the id if the bar is missing.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class AppProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlProgressBar;

  private AppProgressLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlProgressBar) {
    this.rootView = rootView;
    this.pb = pb;
    this.rlProgressBar = rlProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. When attachToParent is true the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppProgressLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // rlProgressBar and rootView are the same object, and the cast fails with ClassCastException
      // unless the root is a RelativeLayout.
      RelativeLayout rlProgressBar = (RelativeLayout) rootView;

      return new AppProgressLayoutBinding((RelativeLayout) rootView, pb, rlProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
