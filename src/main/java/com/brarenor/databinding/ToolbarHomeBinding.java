/*
 * Wraps a toolbar_home layout whose root is a Toolbar and exposes its location row and two text
 * views as typed fields. Callers either go through inflate, which builds the view tree and then
 * calls bind, or pass an already-inflated root straight to bind. bind looks up each required child
 * by ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarHomeBinding implements ViewBinding {
  /**
   * Same object as the toolbar field, because bind passes the cast root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout llChangeLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrentLocationTop;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarHomeBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llChangeLocation,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCurrentLocationTop,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.llChangeLocation = llChangeLocation;
    this.toolbar = toolbar;
    this.tvCurrentLocationTop = tvCurrentLocationTop;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.llChangeLocation;
      LinearLayout llChangeLocation = rootView.findViewById(id);
      if (llChangeLocation == null) {
        break missingId;
      }

      // The root itself is the toolbar, so no lookup is done. A root that is not a Toolbar throws
      // ClassCastException here, not the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCurrentLocationTop;
      AppCompatTextView tvCurrentLocationTop = rootView.findViewById(id);
      if (tvCurrentLocationTop == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarHomeBinding((Toolbar) rootView, llChangeLocation, toolbar,
          tvCurrentLocationTop, tvToolbar);
    }
    // id still holds the last ID tried, so only the first absent view is named. For example, if
    // both tvCurrentLocationTop and tvToolbar are missing, the message names tvCurrentLocationTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
