/*
 * Binds the views of the layout_location_permission layout to typed final fields, obtained by
 * inflating the layout or by binding an existing tree. bind takes the root as the linearLayout
 * field, then looks up four views by id and builds the binding only when all four are found. If
 * one is missing, bind throws, naming the first missing id.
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

public final class LayoutLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself, so this field and getRoot() hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvNo;

  private LayoutLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvMenuName, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rlClose = rlClose;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMenuName = tvMenuName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static LayoutLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any id is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is passed twice, once as rootView
      // and once as linearLayout.
      return new LayoutLocationPermissionBinding((LinearLayout) rootView, linearLayout, rlClose,
          tvErrorMessage, tvMenuName, tvNo);
    }
    // getResourceName turns the failing id into its "package:type/entry" name, for example one
    // ending in "id/tvNo", for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
