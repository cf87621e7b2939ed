/*
 * Gives typed access to the views of the dialog_cancel_ok layout: an input field, a container, two
 * text actions and a title under a RelativeLayout root. inflate builds the tree and hands its root
 * to bind. bind looks up the five children by id and only creates the binding once all of them are
 * found. If any is absent, the call throws instead of returning a partly filled object.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogCancelOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAdd;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which guarantees that every argument is non-null.
   */
  private DialogCancelOkBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtAdd,
      @NonNull RelativeLayout linExperience, @NonNull TextView tvCancel, @NonNull TextView tvOK,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtAdd = edtAdd;
    this.linExperience = linExperience;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself; attaching happens just below, so
    // bind receives the inflated root. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_cancel_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Checks run in field order from edtAdd to tvTitle. The id of the first failure reaches the
    // exception, for example lin_experience when that container is absent.
    missingId: {
      id = R.id.edtAdd;
      EditText edtAdd = rootView.findViewById(id);
      if (edtAdd == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogCancelOkBinding((RelativeLayout) rootView, edtAdd, linExperience, tvCancel,
          tvOK, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
