/*
 * Binds the web screen layout, keeping typed references to its app bar, progress bar, nested
 * toolbar binding and web view. Both inflate methods end in bind, and bind can also take a tree
 * that was inflated elsewhere. It resolves every child by id and throws as soon as one is absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The included toolbar is exposed as its own binding instead of as a raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablToolbar,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the addView step. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found. For example, with no progress_bar in the tree, id is R.id.progress_bar and the
    // exception names that entry.
    missingId: {
      id = R.id.ablToolbar;
      AppBarLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, ablToolbar, progressBar,
          binding_toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
