/*
 * Provides typed access to the dialog_pick_drop layout, whose RelativeLayout root holds a close
 * image, the rlHeader container and five text views. Callers inflate through inflate, which
 * forwards the new root to bind, or call bind directly with an existing root. bind checks seven
 * ids one after another. The first id that returns null ends the block and is named in a
 * NullPointerException. With all seven present, it wraps them in an immutable holder.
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

public final class DialogPickDropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPS;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callable only from bind, so every field here is known to be non-null.
   */
  private DialogPickDropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvContent,
      @NonNull TextView tvHelpCenter, @NonNull TextView tvNumber, @NonNull TextView tvPS,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.tvContent = tvContent;
    this.tvHelpCenter = tvHelpCenter;
    this.tvNumber = tvNumber;
    this.tvPS = tvPS;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; a given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_pick_drop, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, which requires a non-null parent; null here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickDropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      // Each assignment casts findViewById's result to the local's type, so a view of the wrong
      // class under one of these ids throws ClassCastException, not the missing-view error.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHelpCenter;
      TextView tvHelpCenter = rootView.findViewById(id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // tvPS is looked up after tvNumber, so when both are absent the message names tvNumber.
      id = R.id.tvPS;
      TextView tvPS = rootView.findViewById(id);
      if (tvPS == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new DialogPickDropBinding((RelativeLayout) rootView, ivClose, rlHeader, tvContent,
          tvHelpCenter, tvNumber, tvPS, tvTitle);
    }
    // Resolves the failing id to its resource name, for example "com.brarenor:id/tvHelpCenter"
    // when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
