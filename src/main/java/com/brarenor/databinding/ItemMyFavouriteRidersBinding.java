/*
 * Binds item_my_favourite_riders, a CardView root containing a user image, a rider-details
 * RelativeLayout, a status row with icon and label, and name and vehicle-type labels. inflate
 * produces the card and delegates to bind. bind looks up seven children by id and either builds
 * the binding with all of them or throws, naming the first missing one. getRoot returns the card
 * that was passed to bind or inflated for it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemMyFavouriteRidersBinding implements ViewBinding {
  /**
   * This is exposed only through getRoot, whose return type is narrowed from View to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivRiderStatus;

  @NonNull
  public final LinearLayout llRiderStatus;

  @NonNull
  public final RelativeLayout rlRiderDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRiderStatus;

  @NonNull
  public final TextView tvVehicleType;

  private ItemMyFavouriteRidersBinding(@NonNull CardView rootView, @NonNull ImageView imgUser,
      @NonNull ImageView ivRiderStatus, @NonNull LinearLayout llRiderStatus,
      @NonNull RelativeLayout rlRiderDetails, @NonNull TextView tvName,
      @NonNull TextView tvRiderStatus, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.ivRiderStatus = ivRiderStatus;
    this.llRiderStatus = llRiderStatus;
    this.rlRiderDetails = rlRiderDetails;
    this.tvName = tvName;
    this.tvRiderStatus = tvRiderStatus;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavouriteRidersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout_ attributes from the XML are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavouriteRidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given only for layout parameters. The false flag keeps inflate returning the
    // card rather than the parent.
    View root = inflater.inflate(R.layout.item_my_favourite_riders, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavouriteRidersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivRiderStatus;
      ImageView ivRiderStatus = rootView.findViewById(id);
      if (ivRiderStatus == null) {
        break missingId;
      }

      id = R.id.llRiderStatus;
      LinearLayout llRiderStatus = rootView.findViewById(id);
      if (llRiderStatus == null) {
        break missingId;
      }

      id = R.id.rlRiderDetails;
      RelativeLayout rlRiderDetails = rootView.findViewById(id);
      if (rlRiderDetails == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRiderStatus;
      TextView tvRiderStatus = rootView.findViewById(id);
      if (tvRiderStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The card cast is the last step, so a root of another type passes all seven lookups before
      // failing with a ClassCastException.
      return new ItemMyFavouriteRidersBinding((CardView) rootView, imgUser, ivRiderStatus,
          llRiderStatus, rlRiderDetails, tvName, tvRiderStatus, tvVehicleType);
    }
    // getResourceName yields the package:type/entry form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
