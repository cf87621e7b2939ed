/*
 * Gives typed access to the views of the dialog_cancel_reblast layout: a close icon, a second
 * image, a header container and four text views, including yes and no actions, under a
 * RelativeLayout root. The inflate overloads produce the view tree and forward its root to bind.
 * bind checks for all seven children by id and builds the binding only when each is present,
 * otherwise it throws with the missing id. The fields are final and set once by the private
 * constructor.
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

public final class DialogCancelReblastBinding implements ViewBinding {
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
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null views.
   */
  private DialogCancelReblastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLauncher, @NonNull RelativeLayout rlHeader, @NonNull TextView tvContent,
      @NonNull TextView tvNo, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLauncher = ivLauncher;
    this.rlHeader = rlHeader;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReblastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReblastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked, so bind always receives
    // the layout root itself. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_reblast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReblastBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Lookups follow the order ivClose, ivLauncher, rlHeader, tvContent, tvNo, tvTitle, tvYes, and
    // id always holds the one last tried. So if tvNo and tvYes are both absent, the message names
    // tvNo.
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

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws a ClassCastException before
      // any binding exists.
      return new DialogCancelReblastBinding((RelativeLayout) rootView, ivClose, ivLauncher,
          rlHeader, tvContent, tvNo, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
