/*
 * Gives typed access to the views of the dialog_change_vehicle layout: an arrow image, a
 * container, a RecyclerView and five text views under a RelativeLayout root. inflate turns the
 * layout into views and sends the root to bind. bind resolves the eight children by id in a fixed
 * order and returns a binding only when all are present, otherwise it throws naming the first
 * missing id. Nothing here sets an adapter or layout manager on the RecyclerView, so it is handed
 * over exactly as inflated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogChangeVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final RecyclerView rvRideType;

  @NonNull
  public final TextView tvChangeVehicleFare;

  @NonNull
  public final TextView tvManpower;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private and called only from bind, so every field is guaranteed non-null and fixed once
   * assigned.
   */
  private DialogChangeVehicleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout linExperience, @NonNull RecyclerView rvRideType,
      @NonNull TextView tvChangeVehicleFare, @NonNull TextView tvManpower, @NonNull TextView tvNo,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linExperience = linExperience;
    this.rvRideType = rvRideType;
    this.tvChangeVehicleFare = tvChangeVehicleFare;
    this.tvManpower = tvManpower;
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
  public static DialogChangeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no parent layout params are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent afterwards only when
    // requested. This keeps the bind argument the layout root rather than the parent, and a true
    // flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_change_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVehicleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // id is reassigned before every lookup so that the throw below can name the view that failed.
    // For example, if rvRideType and tvYes are both absent, rvRideType is reported, since it is
    // third of the eight checks and tvYes is last.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.rvRideType;
      // findViewById is generic, so the result is typed as a RecyclerView without a cast.
      RecyclerView rvRideType = rootView.findViewById(id);
      if (rvRideType == null) {
        break missingId;
      }

      id = R.id.tvChangeVehicleFare;
      TextView tvChangeVehicleFare = rootView.findViewById(id);
      if (tvChangeVehicleFare == null) {
        break missingId;
      }

      id = R.id.tvManpower;
      TextView tvManpower = rootView.findViewById(id);
      if (tvManpower == null) {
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

      // Casting the root requires the layout to have a RelativeLayout at its top; any other type
      // throws a ClassCastException here.
      return new DialogChangeVehicleBinding((RelativeLayout) rootView, ivArrow, linExperience,
          rvRideType, tvChangeVehicleFare, tvManpower, tvNo, tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
