/*
 * Binds the R.layout.app_no_result_found layout to typed fields: an image, title and description
 * text, and the root layout. inflate creates the tree and passes its root to bind, and bind can
 * also be called directly on an already inflated tree. bind looks up each child by id in a fixed
 * order and throws NullPointerException naming the first absent id, so a returned object never
 * holds a null view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class AppNoResultFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final TextView tvDesNoResult;

  @NonNull
  public final TextView tvTitleNoResult;

  private AppNoResultFoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoResult,
      @NonNull LinearLayout llNoResult, @NonNull TextView tvDesNoResult,
      @NonNull TextView tvTitleNoResult) {
    this.rootView = rootView;
    this.imgNoResult = imgNoResult;
    this.llNoResult = llNoResult;
    this.tvDesNoResult = tvDesNoResult;
    this.tvTitleNoResult = tvTitleNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoResultFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoResultFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // and the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.app_no_result_found, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoResultFoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgNoResult;
      ImageView imgNoResult = rootView.findViewById(id);
      if (imgNoResult == null) {
        break missingId;
      }

      // There is no lookup here: the root view doubles as llNoResult, so it must be a LinearLayout
      // or the cast throws ClassCastException.
      LinearLayout llNoResult = (LinearLayout) rootView;

      id = R.id.tvDesNoResult;
      TextView tvDesNoResult = rootView.findViewById(id);
      if (tvDesNoResult == null) {
        break missingId;
      }

      id = R.id.tvTitleNoResult;
      TextView tvTitleNoResult = rootView.findViewById(id);
      if (tvTitleNoResult == null) {
        break missingId;
      }

      return new AppNoResultFoundBinding((LinearLayout) rootView, imgNoResult, llNoResult,
          tvDesNoResult, tvTitleNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
