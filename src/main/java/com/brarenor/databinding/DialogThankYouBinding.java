/*
 * Gives typed access to the dialog_thank_you layout's children: two image views, a header
 * RelativeLayout and two text views, all under a RelativeLayout root. The inflate overloads build
 * the tree and delegate to bind. bind resolves each id in turn and stops at the first one that is
 * missing, throwing a NullPointerException with that id's resource name. A successfully bound
 * instance holds only final references, one per child plus the root.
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

public final class DialogThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Found under id topImageview; a second image view besides ivClose.
   */
  @NonNull
  public final ImageView topImageview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller, after all five views were found.
   */
  private DialogThankYouBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHeader, @NonNull ImageView topImageview,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.topImageview = topImageview;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is a separate addView step. Passing attachToParent
    // true with no parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThankYouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: ivClose, rlHeader, topImageview, tvContent, tvTitle. The first absent one
      // is the one reported.
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        id = R.id.rlHeader;
        break missingId;
      }
      ImageView topImageview = rootView.findViewById(R.id.topImageview);
      if (topImageview == null) {
        id = R.id.topImageview;
        break missingId;
      }
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // A root that is not a RelativeLayout fails this cast after all lookups succeed.
      return new DialogThankYouBinding((RelativeLayout) rootView, ivClose, rlHeader, topImageview,
          tvContent, tvTitle);
    }
    // Converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
