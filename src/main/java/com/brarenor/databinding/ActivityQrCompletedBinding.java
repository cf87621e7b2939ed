/*
 * Binds the activity_qr_completed layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind checks seven ids in a fixed order and throws, naming the first absent
 * one; otherwise it stores the found views through the private constructor. The toolbar slot holds
 * a ToolbarBinding built from the found view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityQrCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final TextView btnRateIt;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView lblOrderId;

  @NonNull
  public final RelativeLayout rlScanDone;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvOrderId;

  private ActivityQrCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull TextView btnRateIt, @NonNull TextView btnUpdate,
      @NonNull TextView lblOrderId, @NonNull RelativeLayout rlScanDone,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnRateIt = btnRateIt;
    this.btnUpdate = btnUpdate;
    this.lblOrderId = lblOrderId;
    this.rlScanDone = rlScanDone;
    this.toolbar = toolbar;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added after inflation so that bind
    // always receives the layout root, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_qr_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCompletedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checked in field order, so if both btnUpdate and tvOrderId are absent, the message names
    // btnUpdate.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnRateIt;
      TextView btnRateIt = rootView.findViewById(id);
      if (btnRateIt == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.lblOrderId;
      TextView lblOrderId = rootView.findViewById(id);
      if (lblOrderId == null) {
        break missingId;
      }

      id = R.id.rlScanDone;
      RelativeLayout rlScanDone = rootView.findViewById(id);
      if (rlScanDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before tvOrderId is checked, so an exception from ToolbarBinding.bind would surface
      // ahead of a missing tvOrderId.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, matching getRoot's return type. The argument order
      // must follow the constructor, since the three TextView slots in a row would accept each
      // other's views without a compile error.
      return new ActivityQrCompletedBinding((RelativeLayout) rootView, ablToolbar, btnRateIt,
          btnUpdate, lblOrderId, rlScanDone, binding_toolbar, tvOrderId);
    }
    // Reached only via a break, so no half-filled instance is ever returned; the id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
