/*
 * Binds the dialog_logo_with_button layout to typed fields: two images, a header, and content,
 * resend and title texts. The inflate overloads produce the root and call bind. bind's lookups run
 * in a fixed order, and all must succeed before the private constructor is reached, so callers
 * either get every view or an exception.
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

public final class DialogLogoWithButtonBinding implements ViewBinding {
  /**
   * Stored privately and exposed through getRoot, typed as RelativeLayout to match the cast in
   * bind.
   */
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

  private DialogLogoWithButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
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

  /**
   * Same as the three-argument form with no parent and no attachment. Nothing attaches the root,
   * so it appears only once the caller places getRoot somewhere.
   */
  @NonNull
  public static DialogLogoWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logo_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoWithButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups are ordered by name, so when several views are missing only the first in that order
    // is reported. For example, with both tvContent and tvTitle missing, the message names
    // tvContent.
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

      // All six locals are non-null here, because each null check above breaks out before this
      // point.
      return new DialogLogoWithButtonBinding((RelativeLayout) rootView, ivClose, ivLauncher,
          rlHeader, tvContent, tvResendMail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
