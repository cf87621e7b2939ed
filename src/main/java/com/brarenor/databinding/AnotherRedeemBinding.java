/*
 * Binds the redeem layout, exposing a close area, title, description and yes/no text views. Both
 * inflate paths end in bind, which checks each child by id. The first one missing stops it with an
 * exception naming that id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class AnotherRedeemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private AnotherRedeemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvDes, @NonNull TextView tvNo, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rlClose = rlClose;
    this.tvDes = tvDes;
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
  public static AnotherRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnotherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens through addView, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.another_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnotherRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly, so this step has no id and cannot break. A non-RelativeLayout
      // root throws ClassCastException instead.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      // The id entry is tv_des while the field is tvDes, so a missing view is reported as tv_des.
      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      // Reached only after all five lookups succeed. The root fills both rootView and
      // linearLayout.
      return new AnotherRedeemBinding((RelativeLayout) rootView, linearLayout, rlClose, tvDes,
          tvNo, tvTitle, tvYes);
    }
    // id holds the failed lookup's id and is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
