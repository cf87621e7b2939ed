/*
 * Binds the layout_delete layout, whose root LinearLayout is also exposed as bottomSheet. The
 * inflate overloads end in bind, which finds btnCancel and btnDone by id and throws a
 * NullPointerException naming the first one absent.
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

public final class LayoutDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  private LayoutDeleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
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
  public static LayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is added to parent here, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteBinding bind(@NonNull View rootView) {
    int id;
    // If btnCancel is missing, id becomes R.id.btnCancel and btnDone is never searched.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // first.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      TextView btnCancel = (TextView) rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      TextView btnDone = (TextView) rootView.findViewById(R.id.btnDone);
      if (btnDone == null) {
        id = R.id.btnDone;
        break missingId;
      }

      return new LayoutDeleteBinding((LinearLayout) rootView, bottomSheet, btnCancel, btnDone);
    }
    // Name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
