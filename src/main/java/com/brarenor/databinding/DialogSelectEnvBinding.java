/*
 * Wraps the dialog_select_env layout, exposing a header RelativeLayout and six text views
 * (tvCancel, tvDes, tvDev, tvInternal, tvSIT, tvTitle) under a RelativeLayout root. Inflation goes
 * through the inflate overloads, which always finish in bind. bind resolves the seven children by
 * id one after another and stops at the first one that is absent, throwing a NullPointerException
 * that names it. A returned instance therefore always has every field set.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogSelectEnvBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvInternal;

  @NonNull
  public final TextView tvSIT;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, leaving bind as the only way to create an instance, so no field is ever null.
   */
  private DialogSelectEnvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvCancel, @NonNull TextView tvDes,
      @NonNull TextView tvDev, @NonNull TextView tvInternal, @NonNull TextView tvSIT,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlHeader = rlHeader;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvDev = tvDev;
    this.tvInternal = tvInternal;
    this.tvSIT = tvSIT;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so that addView below attaches
    // the root in a separate step. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEnvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. With rlHeader and tvSIT both
      // absent, the error names rlHeader, because it is checked first.
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        id = R.id.rlHeader;
        break missingId;
      }
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }
      TextView tvDes = rootView.findViewById(R.id.tvDes);
      if (tvDes == null) {
        id = R.id.tvDes;
        break missingId;
      }
      TextView tvDev = rootView.findViewById(R.id.tvDev);
      if (tvDev == null) {
        id = R.id.tvDev;
        break missingId;
      }
      TextView tvInternal = rootView.findViewById(R.id.tvInternal);
      if (tvInternal == null) {
        id = R.id.tvInternal;
        break missingId;
      }
      TextView tvSIT = rootView.findViewById(R.id.tvSIT);
      if (tvSIT == null) {
        id = R.id.tvSIT;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new DialogSelectEnvBinding((RelativeLayout) rootView, rlHeader, tvCancel, tvDes, tvDev,
          tvInternal, tvSIT, tvTitle);
    }
    // Reached only by a break out of the labelled block, so id always holds the first missing
    // view's id when the name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
