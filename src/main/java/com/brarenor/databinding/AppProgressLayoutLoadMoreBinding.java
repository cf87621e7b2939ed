/*
 * Binds the R.layout.app_progress_layout_load_more layout, a RelativeLayout root that holds one
 * ProgressBar. Callers reach bind either directly or through inflate. bind resolves the bar by the
 * id progress_bar_loadmore, reuses the root for rlProgressBarLoadMore, and hands both to the
 * private constructor. A missing bar ends in a NullPointerException whose message carries the id's
 * resource name.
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

public final class AppProgressLayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadmore;

  @NonNull
  public final RelativeLayout rlProgressBarLoadMore;

  private AppProgressLayoutLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadmore, @NonNull RelativeLayout rlProgressBarLoadMore) {
    this.rootView = rootView;
    this.progressBarLoadmore = progressBarLoadmore;
    this.rlProgressBarLoadMore = rlProgressBarLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppProgressLayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached tree that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppProgressLayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_progress_layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppProgressLayoutLoadMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way bind throws the missing-view
      // exception. A root of the wrong type instead fails at the cast below with
      // ClassCastException.
      id = R.id.progress_bar_loadmore;
      ProgressBar progressBarLoadmore = rootView.findViewById(id);
      if (progressBarLoadmore == null) {
        break missingId;
      }

      RelativeLayout rlProgressBarLoadMore = (RelativeLayout) rootView;

      return new AppProgressLayoutLoadMoreBinding((RelativeLayout) rootView, progressBarLoadmore,
          rlProgressBarLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
