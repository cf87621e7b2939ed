/*
 * Binds the item_tip_coustom layout, a RelativeLayout root holding the EditText edtNameTip and the
 * ImageView ivDoneTip. inflate creates the tree, optionally adds it to a parent and hands it to
 * bind. bind looks up the EditText first, then the ImageView, and returns an instance only when
 * both exist.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemTipCoustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtNameTip;

  @NonNull
  public final ImageView ivDoneTip;

  private ItemTipCoustomBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtNameTip,
      @NonNull ImageView ivDoneTip) {
    this.rootView = rootView;
    this.edtNameTip = edtNameTip;
    this.ivDoneTip = ivDoneTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipCoustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipCoustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the layout params, and addView below
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_tip_coustom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipCoustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports edtNameTip if the EditText is absent.
    // It reports ivDoneTip only when the EditText was found but the ImageView was not.
    missingId: {
      id = R.id.edtNameTip;
      EditText edtNameTip = rootView.findViewById(id);
      if (edtNameTip == null) {
        break missingId;
      }

      id = R.id.ivDoneTip;
      ImageView ivDoneTip = rootView.findViewById(id);
      if (ivDoneTip == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after
      // both lookups have succeeded.
      return new ItemTipCoustomBinding((RelativeLayout) rootView, edtNameTip, ivDoneTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
