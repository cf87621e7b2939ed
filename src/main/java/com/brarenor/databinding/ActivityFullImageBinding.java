/*
 * Binds activity_full_image. bind finds the app bar, the TouchImageView and the toolbar under the
 * given root, wraps the toolbar view in a ToolbarBinding, and returns an instance only when all
 * three exist; inflate creates the layout first and then calls bind. A missing id surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.TouchImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFullImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppBarLayout here, so the element with this id in this layout must be an AppBarLayout or
   * a subclass, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final TouchImageView ivImage;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityFullImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull TouchImageView ivImage,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when attaching, so bind searches and
    // casts the right view.
    View root = inflater.inflate(R.layout.activity_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      AppBarLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The view under this id must be a TouchImageView or a subclass; a plain ImageView would
      // fail this assignment with a ClassCastException.
      TouchImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityFullImageBinding((RelativeLayout) rootView, ablToolbar, ivImage,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
