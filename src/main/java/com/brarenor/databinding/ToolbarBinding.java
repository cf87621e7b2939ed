/*
 * Binds R.layout.toolbar, whose root is an AppCompat Toolbar, to typed fields for a FrameLayout,
 * an ImageView, a title AppCompatTextView and the Toolbar itself. inflate builds the layout
 * unattached and adds it to the parent if asked, and bind then resolves the three ids in order and
 * either returns a binding or throws naming the first id it could not find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Not found by id: bind fills this from the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flFilter,
      @NonNull ImageView ivFilter, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.flFilter = flFilter;
    this.ivFilter = ivFilter;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the Toolbar root, not the parent; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw with id still naming it, e.g. if
    // flFilter is found but ivFilter is not, the message names ivFilter.
    missingId: {
      id = R.id.flFilter;
      FrameLayout flFilter = rootView.findViewById(R.id.flFilter);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(R.id.ivFilter);
      if (ivFilter == null) {
        break missingId;
      }

      // This cast sits between lookups and sets no id, so a root that is not a Toolbar throws
      // ClassCastException here rather than the missing-id exception.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(R.id.tvToolbar);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as toolbar, so both fields refer to the same
      // Toolbar.
      return new ToolbarBinding((Toolbar) rootView, flFilter, ivFilter, toolbar, tvToolbar);
    }
    // Turns the failed id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
