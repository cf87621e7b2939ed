/*
 * Gives typed access to the views of the dialog_email layout: a close image, a second image, a
 * header container and three text views under a RelativeLayout root. The inflate overloads produce
 * the views and forward the root to bind. bind searches for each of the six children by id and
 * only builds the binding through the private constructor once every one has been found. If any is
 * absent, the call ends with an exception naming the first absent id.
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

public final class DialogEmailBinding implements ViewBinding {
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
   * Reachable only through bind, so all six child references and the root are non-null.
   */
  private DialogEmailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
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
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays detached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and only on request, so bind
    // gets the inflated root itself. Passing true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Checks go ivClose, ivLauncher, rlHeader, tvContent, tvResendMail, tvTitle. Whichever fails
    // first leaves its id in id; for example, an absent ivLauncher is reported even if tvTitle is
    // also absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLauncher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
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

      // Requires a RelativeLayout at the layout root; another type throws a ClassCastException.
      return new DialogEmailBinding((RelativeLayout) rootView, ivClose, ivLauncher, rlHeader,
          tvContent, tvResendMail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
