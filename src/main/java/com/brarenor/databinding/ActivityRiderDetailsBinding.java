/*
 * Holds typed references to the views of the activity_rider_details layout, so callers avoid
 * repeated ID lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child by ID, wraps the toolbar's root in its own binding, and stores
 * everything in one instance with final fields. bind stops at the first child it cannot find and
 * throws, so an instance exists only when every listed view was present.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityRiderDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llRiderStatus;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RelativeLayout rlRiderDetails;

  /**
   * A nested binding rather than a view: bind finds the toolbar's root by ID and hands it to
   * ToolbarLoyaltyBinding.bind.
   */
  @NonNull
  public final ToolbarLoyaltyBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvUnfavourite;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private ActivityRiderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull ImageView imgUser,
      @NonNull LinearLayout llRiderStatus, @NonNull LinearLayout mainContent,
      @NonNull RelativeLayout rlRiderDetails, @NonNull ToolbarLoyaltyBinding toolbar,
      @NonNull TextView tvName, @NonNull TextView tvRating, @NonNull TextView tvUnfavourite,
      @NonNull TextView tvVehicleNumber, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.imgUser = imgUser;
    this.llRiderStatus = llRiderStatus;
    this.mainContent = mainContent;
    this.rlRiderDetails = rlRiderDetails;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvUnfavourite = tvUnfavourite;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout's own root
    // rather than the parent. A non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_rider_details, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so after any break, id names the first view that
    // was not found. Lookups run in this fixed order and stop at the first miss.
    missingId: {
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

      id = R.id.llRiderStatus;
      LinearLayout llRiderStatus = rootView.findViewById(id);
      if (llRiderStatus == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rlRiderDetails;
      RelativeLayout rlRiderDetails = rootView.findViewById(id);
      if (rlRiderDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar root exists; the nested binding resolves that root's
      // children.
      ToolbarLoyaltyBinding binding_toolbar = ToolbarLoyaltyBinding.bind(toolbar);

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvUnfavourite;
      TextView tvUnfavourite = rootView.findViewById(id);
      if (tvUnfavourite == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even if every child was found.
      return new ActivityRiderDetailsBinding((RelativeLayout) rootView, ablToolbar, imgUser,
          llRiderStatus, mainContent, rlRiderDetails, binding_toolbar, tvName, tvRating,
          tvUnfavourite, tvVehicleNumber, tvVehicleType);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing tvRating
    // is reported by its full resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
