/*
 * Binds the views of the layout_mark_read layout, whose LinearLayout root is also exposed as
 * bottomSheet, together with two TextViews. It can be obtained by inflating the layout or by
 * binding an existing tree. bind looks up the two views by id and builds the binding only when
 * both are found; otherwise it throws, naming the missing id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutMarkReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets this to the root view, so bottomSheet and getRoot() are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  private LayoutMarkReadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull TextView btnCancel, @NonNull TextView btnDone) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutMarkReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mark_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkReadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type fails here with a
      // ClassCastException rather than with a missing-view error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      // Reached only when both btnCancel and btnDone were found; the same root fills both rootView
      // and bottomSheet.
      return new LayoutMarkReadBinding((LinearLayout) rootView, bottomSheet, btnCancel, btnDone);
    }
    // id still holds the lookup that failed, so if btnCancel is absent the message names btnCancel
    // and btnDone is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
