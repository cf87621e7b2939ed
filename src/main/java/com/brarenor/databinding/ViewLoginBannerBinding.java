/*
 * Binds the view_login_banner layout to fields for its RelativeLayout root, an ImageView
 * ivCategory and a TextView tvTitleTutorial. inflate produces the view tree and bind resolves the
 * two children by ID. bind returns the binding only when both exist and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ViewLoginBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvTitleTutorial;

  private ViewLoginBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCategory,
      @NonNull TextView tvTitleTutorial) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvTitleTutorial = tvTitleTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching, and a true attachToParent adds the root
    // manually afterward. That manual add needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBannerBinding bind(@NonNull View rootView) {
    int id;
    // The ImageView is looked up before the TextView. If both are absent, the message names
    // ivCategory, because id still holds that ID at the first break.
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleTutorial;
      TextView tvTitleTutorial = rootView.findViewById(id);
      if (tvTitleTutorial == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast requires a RelativeLayout root.
      return new ViewLoginBannerBinding((RelativeLayout) rootView, ivCategory, tvTitleTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
