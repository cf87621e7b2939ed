/*
 * Wraps the views of the distance filter layout. Each inflate overload inflates the layout and
 * hands the root to bind, which looks up the seek bar and the two text views by id and throws if
 * one is absent. The root view is stored as both rootView and linearLayout, so getRoot and
 * linearLayout return the same object.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.warkiz.tickseekbar.TickSeekBar;

public final class DistanceFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TickSeekBar tsbDistance;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCash;

  private DistanceFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TickSeekBar tsbDistance,
      @NonNull TextView tvApply, @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tsbDistance = tsbDistance;
    this.tvApply = tvApply;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.distance_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceFilterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id lookup
      // runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tsbDistance;
      TickSeekBar tsbDistance = rootView.findViewById(id);
      if (tsbDistance == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      return new DistanceFilterViewBinding((LinearLayout) rootView, linearLayout, tsbDistance,
          tvApply, tvCash);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
