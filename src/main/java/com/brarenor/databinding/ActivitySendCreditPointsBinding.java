/*
 * Wraps the activity_send_credit_points layout in typed references: labels, value TextViews,
 * btnUpdate and a nested ToolbarBinding. Inflation through either inflate overload ends in bind,
 * which looks up all thirteen required views and only then builds the object; the first missing
 * view stops it with a NullPointerException naming that view's resource.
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

/**
 * Fields are final and filled only by the private constructor that bind calls, so each instance
 * refers to one fixed view tree.
 */
public final class ActivitySendCreditPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Declared as a TextView, so the view under R.id.btnUpdate may be a TextView or any subclass
   * such as Button; a view of another class fails bind with a ClassCastException.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblOrderId;

  @NonNull
  public final TextView lblRider;

  /**
   * Holds the binding that bind builds from the view under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRider;

  @NonNull
  public final TextView tvTotalFare;

  /**
   * Argument order has to line up with bind's call; most parameters are TextViews, so a swap would
   * compile and point fields at the wrong views.
   */
  private ActivitySendCreditPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull TextView btnUpdate, @NonNull TextView lblAmount,
      @NonNull TextView lblDate, @NonNull TextView lblEmail, @NonNull TextView lblOrderId,
      @NonNull TextView lblRider, @NonNull ToolbarBinding toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvEmail, @NonNull TextView tvOrderId, @NonNull TextView tvRider,
      @NonNull TextView tvTotalFare) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnUpdate = btnUpdate;
    this.lblAmount = lblAmount;
    this.lblDate = lblDate;
    this.lblEmail = lblEmail;
    this.lblOrderId = lblOrderId;
    this.lblRider = lblRider;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvEmail = tvEmail;
    this.tvOrderId = tvOrderId;
    this.tvRider = tvRider;
    this.tvTotalFare = tvTotalFare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static ActivitySendCreditPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, since the root is then added with
   * parent.addView after inflating with attach disabled.
   */
  @NonNull
  public static ActivitySendCreditPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_credit_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found, in the order written. Example: if lblEmail is absent,
   * ablToolbar, btnUpdate, lblAmount and lblDate are found, id is set to R.id.lblEmail, the lookup
   * gives null, and the break skips every later check on its way to the throw.
   */
  @NonNull
  public static ActivitySendCreditPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(R.id.ablToolbar);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = rootView.findViewById(R.id.btnUpdate);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = rootView.findViewById(R.id.lblAmount);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = rootView.findViewById(R.id.lblDate);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = rootView.findViewById(R.id.lblEmail);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblOrderId;
      TextView lblOrderId = rootView.findViewById(R.id.lblOrderId);
      if (lblOrderId == null) {
        break missingId;
      }

      id = R.id.lblRider;
      TextView lblRider = rootView.findViewById(R.id.lblRider);
      if (lblRider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Created before tvAmount and the later views are checked, so it exists even if bind then
      // throws.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(R.id.tvOrderId);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvRider;
      TextView tvRider = rootView.findViewById(R.id.tvRider);
      if (tvRider == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = rootView.findViewById(R.id.tvTotalFare);
      if (tvTotalFare == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root other than a RelativeLayout fails
      // this cast.
      return new ActivitySendCreditPointsBinding((RelativeLayout) rootView, ablToolbar, btnUpdate,
          lblAmount, lblDate, lblEmail, lblOrderId, lblRider, binding_toolbar, tvAmount, tvEmail,
          tvOrderId, tvRider, tvTotalFare);
    }
    // The resolved name is the full package:id/entry form, so the example above yields a message
    // ending in id/lblEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
