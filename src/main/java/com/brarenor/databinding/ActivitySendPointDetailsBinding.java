/*
 * Gives typed access to the views of the activity_send_point_details layout: twelve public views,
 * one of which is a nested toolbar binding, held beside the root. The inflate overloads create the
 * tree detached and pass it to bind. bind finds each child by id, in field order, and stops at the
 * first one that is absent. Every view is looked up once at bind time and kept as a final field,
 * so later reads do no searching. The holder is either complete or never created, because a
 * missing id makes bind throw NullPointerException.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySendPointDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final RelativeLayout linFooter;

  @NonNull
  public final LinearLayout llRider;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A binding wrapped around the toolbar view rather than the raw view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAmountDeposit;

  @NonNull
  public final TextView tvAmountRequested;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ActivitySendPointDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull ImageView imgUser, @NonNull TextView lblDate,
      @NonNull RelativeLayout linFooter, @NonNull LinearLayout llRider,
      @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAmountDeposit, @NonNull TextView tvAmountRequested,
      @NonNull TextView tvEmail, @NonNull TextView tvFee, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.imgUser = imgUser;
    this.lblDate = lblDate;
    this.linFooter = linFooter;
    this.llRider = llRider;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvAmountDeposit = tvAmountDeposit;
    this.tvAmountRequested = tvAmountRequested;
    this.tvEmail = tvEmail;
    this.tvFee = tvFee;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind, now typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static ActivitySendPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so that the root can be bound whether or not it
    // is attached. When it is attached below, parent must not be null.
    View root = inflater.inflate(R.layout.activity_send_point_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the lookups search the same
    // subtree either way.
    return bind(root);
  }

  @NonNull
  public static ActivitySendPointDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that the error path below can name exactly the
      // view that failed. For example, if llRider is missing, five lookups succeed and the message
      // names llRider.
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = rootView.findViewById(id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.linFooter;
      RelativeLayout linFooter = rootView.findViewById(id);
      if (linFooter == null) {
        break missingId;
      }

      id = R.id.llRider;
      LinearLayout llRider = rootView.findViewById(id);
      if (llRider == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null. The nested binding then checks
      // the toolbar's own children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAmountDeposit;
      TextView tvAmountDeposit = rootView.findViewById(id);
      if (tvAmountDeposit == null) {
        break missingId;
      }

      id = R.id.tvAmountRequested;
      TextView tvAmountRequested = rootView.findViewById(id);
      if (tvAmountRequested == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivitySendPointDetailsBinding((RelativeLayout) rootView, ablToolbar, imgUser,
          lblDate, linFooter, llRider, nestedScrollView, binding_toolbar, tvAmountDeposit,
          tvAmountRequested, tvEmail, tvFee, tvName);
    }
    // Only a break reaches this line, and id then holds the first missing view. Its resource name
    // is looked up to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
