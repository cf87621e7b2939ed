/*
 * Gives typed access to the six required children of the dialog_reload layout: two image views, a
 * header RelativeLayout and three text views, all under a RelativeLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by id in a fixed
 * order and either returns a filled instance or throws, naming the first absent id. The object
 * keeps no state beyond these final references, so it can be dropped as soon as the views are no
 * longer needed.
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

public final class DialogReloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResendMail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after all six lookups returned non-null views.
   */
  private DialogReloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLauncher, @NonNull RelativeLayout rlHeader, @NonNull TextView tvContent,
      @NonNull TextView tvResendMail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLauncher = ivLauncher;
    this.rlHeader = rlHeader;
    this.tvContent = tvContent;
    this.tvResendMail = tvResendMail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachToRoot is false, so the root's layout params come
    // from it. The root is then added to the parent once, by addView, and only when requested.
    View root = inflater.inflate(R.layout.dialog_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView itself and its descendants. ivClose is checked first, so if
      // every child is missing the error names ivClose.
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      ImageView ivLauncher = rootView.findViewById(R.id.ivLauncher);
      if (ivLauncher == null) {
        id = R.id.ivLauncher;
        break missingId;
      }
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        id = R.id.rlHeader;
        break missingId;
      }
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      TextView tvResendMail = rootView.findViewById(R.id.tvResendMail);
      if (tvResendMail == null) {
        id = R.id.tvResendMail;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // Needs a RelativeLayout root; a different root type throws ClassCastException here, after
      // every lookup has succeeded.
      return new DialogReloadBinding((RelativeLayout) rootView, ivClose, ivLauncher, rlHeader,
          tvContent, tvResendMail, tvTitle);
    }
    // Turns the int id into its resource name for the message. Example: a layout without
    // tvResendMail but with all the others fails here with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
