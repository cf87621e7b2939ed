/*
 * Binds a toolbar_summary layout rooted at a Toolbar that contains an information icon and two
 * text views. inflate builds the tree and hands it to bind. bind finds each child by ID in a fixed
 * order, casts the root as the toolbar, and throws a NullPointerException naming the first child
 * not found.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarSummaryBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Looked up first, so a layout missing it fails before the text views are checked.
   */
  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final AppCompatTextView tvToolbarCat;

  private ToolbarSummaryBinding(@NonNull Toolbar rootView, @NonNull ImageView ivInformation,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbar,
      @NonNull AppCompatTextView tvToolbarCat) {
    this.rootView = rootView;
    this.ivInformation = ivInformation;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
    this.tvToolbarCat = tvToolbarCat;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through the addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.toolbar_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.ivInformation;
      ImageView ivInformation = rootView.findViewById(id);
      if (ivInformation == null) {
        break missingId;
      }

      // The root doubles as the toolbar, and a non-Toolbar root throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarCat;
      // Each text view is cast to AppCompatTextView, so a plain TextView with this ID throws
      // ClassCastException.
      AppCompatTextView tvToolbarCat = rootView.findViewById(id);
      if (tvToolbarCat == null) {
        break missingId;
      }

      return new ToolbarSummaryBinding((Toolbar) rootView, ivInformation, toolbar, tvToolbar,
          tvToolbarCat);
    }
    // id is whichever lookup just returned null. For example, if tvToolbar and tvToolbarCat are
    // both absent, the message names tvToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
