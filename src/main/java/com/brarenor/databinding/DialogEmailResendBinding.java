/*
 * Gives typed access to the views of the dialog_email_resend layout: a close image, a header
 * container and three text views under a RelativeLayout root. inflate creates the tree and passes
 * the root to bind. bind verifies the five children by id in order before constructing the
 * binding, and throws with the first absent id otherwise. It has the same shape as the
 * dialog_email binding, minus the second image.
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

public final class DialogEmailResendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResendMail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, after each of the five lookups has returned a view.
   */
  private DialogEmailResendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvContent, @NonNull TextView tvResendMail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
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
  public static DialogEmailResendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually when asked, so bind sees the layout root.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_email_resend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailResendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Because id is overwritten before each lookup, the break leaves the id of the failed view.
    // For example, if only tvResendMail is absent, the first three checks pass and that id is
    // reported.
    missingId: {
      id = R.id.ivClose;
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

      id = R.id.tvResendMail;
      TextView tvResendMail = rootView.findViewById(id);
      if (tvResendMail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw a ClassCastException.
      return new DialogEmailResendBinding((RelativeLayout) rootView, ivClose, rlHeader, tvContent,
          tvResendMail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
