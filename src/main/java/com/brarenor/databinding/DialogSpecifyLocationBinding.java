/*
 * Binds the dialog_specify_location layout: an EditText, an inner RelativeLayout and three text
 * views inside a RelativeLayout root. Either inflate overload creates the tree and then calls
 * bind, which resolves the five children by id. Any missing child aborts with a
 * NullPointerException naming it. Otherwise bind returns an object whose public final fields point
 * straight at the views.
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

public final class DialogSpecifyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text input view, found under id edtAdd.
   */
  @NonNull
  public final EditText edtAdd;

  /**
   * The field name is the camel-case form of its id, lin_experience, which is what bind searches
   * for.
   */
  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private DialogSpecifyLocationBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtAdd,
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
  public static DialogSpecifyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecifyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, if any, only shapes layout params, and attaching
    // happens once through addView. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_specify_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecifyLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // edtAdd is checked first, so it is the id reported when several children are missing at
      // once.
      EditText edtAdd = rootView.findViewById(R.id.edtAdd);
      if (edtAdd == null) {
        id = R.id.edtAdd;
        break missingId;
      }
      RelativeLayout linExperience = rootView.findViewById(R.id.lin_experience);
      if (linExperience == null) {
        id = R.id.lin_experience;
        break missingId;
      }
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }
      TextView tvOK = rootView.findViewById(R.id.tvOK);
      if (tvOK == null) {
        id = R.id.tvOK;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // A non-RelativeLayout root passes every lookup but fails this cast with ClassCastException.
      return new DialogSpecifyLocationBinding((RelativeLayout) rootView, edtAdd, linExperience,
          tvCancel, tvOK, tvTitle);
    }
    // The int id becomes a package:type/entry name, so the exception message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
