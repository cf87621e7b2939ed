/*
 * Binds the activity_home_location layout into typed, non-null fields for a LinearLayout, a
 * button, an edit text, an image, a nested toolbar binding and a text view. Inflating always
 * passes through bind, which looks up six ids in turn and turns the view under the toolbar id into
 * a ToolbarHomeBinding. The private constructor is called only once all six are present. Otherwise
 * the first absent id is reported by resource name in a NullPointerException. The root must be a
 * RelativeLayout and is exposed by getRoot.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityHomeLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested binding, not a View; the included toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarHomeBinding toolbar;

  @NonNull
  public final TextView tvCurrentLocation;

  private ActivityHomeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnLocation, @NonNull EditText edtLocation,
      @NonNull ImageView ivClose, @NonNull ToolbarHomeBinding toolbar,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnLocation = btnLocation;
    this.edtLocation = edtLocation;
    this.ivClose = ivClose;
    this.toolbar = toolbar;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root comes back detached and
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build fitting layout params; attachment, when asked for, is
    // done by addView just below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      // Example: a layout lacking both btnLocation and ivClose fails here with a message naming
      // btnLocation, since checks follow this order and stop at the first gap.
      Button btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as toolbar is found, so if tvCurrentLocation is then missing, this
      // ToolbarHomeBinding is created and dropped when the exception is thrown.
      ToolbarHomeBinding binding_toolbar = ToolbarHomeBinding.bind(toolbar);

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all six lookups succeed, so a root of another
      // type gives ClassCastException, not the missing-view message.
      return new ActivityHomeLocationBinding((RelativeLayout) rootView, ablToolbar, btnLocation,
          edtLocation, ivClose, binding_toolbar, tvCurrentLocation);
    }
    // id is left at the failed lookup, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
