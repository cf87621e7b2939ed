/*
 * Gives typed access to the views of the dialog_give_rate layout: a close image, two containers
 * and four text views, including yes and no actions, under a RelativeLayout root. The inflate
 * overloads build the views and hand the root to bind. bind resolves all seven children by id and
 * constructs the binding only when each exists, otherwise it throws with the first absent id. Each
 * field is final and assigned once, so a binding never changes which views it refers to.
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

public final class DialogGiveRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAreYouSure;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private; bind is its sole caller and supplies only non-null views.
   */
  private DialogGiveRateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout linExperience, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAreYouSure, @NonNull TextView tvNo, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linExperience = linExperience;
    this.rlHeader = rlHeader;
    this.tvAreYouSure = tvAreYouSure;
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
  public static DialogGiveRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is detached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching is done by hand below when requested. This
    // way bind always gets the layout root, and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_give_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Lookup order is ivClose, lin_experience, rlHeader, tvAreYouSure, tvNo, tvTitle, tvYes, and
    // id tracks the current one. So with both rlHeader and tvYes absent, rlHeader is the one
    // reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvAreYouSure;
      TextView tvAreYouSure = rootView.findViewById(id);
      if (tvAreYouSure == null) {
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

      // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogGiveRateBinding((RelativeLayout) rootView, ivClose, linExperience, rlHeader,
          tvAreYouSure, tvNo, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
