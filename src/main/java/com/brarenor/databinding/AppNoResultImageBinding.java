/*
 * Binds the R.layout.app_no_result_image layout: a search button, an image, and title and
 * description text, all inside a LinearLayout root. inflate creates the view tree and forwards its
 * root to bind, which resolves the four children by id and wraps them, together with the root, in
 * a holder of final fields. If any id is not under the root, bind throws instead of returning, so
 * callers can use every field without null checks.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class AppNoResultImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNoResultSearch;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final TextView tvDesNoResult;

  @NonNull
  public final TextView tvTitleNoResult;

  private AppNoResultImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNoResultSearch, @NonNull ImageView imgNoResult,
      @NonNull LinearLayout llNoResult, @NonNull TextView tvDesNoResult,
      @NonNull TextView tvTitleNoResult) {
    this.rootView = rootView;
    this.btnNoResultSearch = btnNoResultSearch;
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
  public static AppNoResultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoResultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which is what bind expects as
    // its argument; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.app_no_result_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoResultImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run button, image, description, title, and the id variable keeps the last id
      // tried, which is the one reported when the block is left early.
      id = R.id.btnNoResultSearch;
      Button btnNoResultSearch = rootView.findViewById(id);
      if (btnNoResultSearch == null) {
        break missingId;
      }

      id = R.id.imgNoResult;
      ImageView imgNoResult = rootView.findViewById(id);
      if (imgNoResult == null) {
        break missingId;
      }

      // The root itself serves as llNoResult, so the cast requires the layout's top element to be
      // a LinearLayout.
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

      return new AppNoResultImageBinding((LinearLayout) rootView, btnNoResultSearch, imgNoResult,
          llNoResult, tvDesNoResult, tvTitleNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
