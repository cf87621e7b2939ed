/*
 * Wraps the dialog_pay_done layout, a RelativeLayout root holding two images, the rlHeader
 * container and two text views. One of the images is the field named tvTitle. inflate creates the
 * tree and passes it to bind, which resolves the five ids in declaration order. At the first id
 * that yields null, bind throws a NullPointerException carrying that id's resource name. Otherwise
 * it returns a binding whose final fields point into that single tree.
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

public final class DialogPayDoneBinding implements ViewBinding {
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

  /**
   * Typed as ImageView despite its name, so callers get an image view here, not a text view.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Private; bind is the only caller and has already ruled out null for each view.
   */
  private DialogPayDoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvContent,
      @NonNull TextView tvResendMail, @NonNull ImageView tvTitle) {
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
  public static DialogPayDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must attach it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, and parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_pay_done, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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
      // The view found under tvTitle must be an ImageView; a TextView there would throw
      // ClassCastException on this assignment.
      ImageView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPayDoneBinding((RelativeLayout) rootView, ivClose, rlHeader, tvContent,
          tvResendMail, tvTitle);
    }
    // id still holds the failing lookup; for a missing tvResendMail the message ends in that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
