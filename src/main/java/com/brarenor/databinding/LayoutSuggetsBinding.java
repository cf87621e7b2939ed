/*
 * Wraps the view tree of the layout_suggets layout, exposing its single RecyclerView child as a
 * final field. inflate builds the tree and passes it to bind, which requires rvSuggest and throws
 * if it is absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutSuggetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSuggest;

  private LayoutSuggetsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSuggest) {
    this.rootView = rootView;
    this.rvSuggest = rvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned. attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_suggets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only required child, so a failure always names rvSuggest.
      id = R.id.rvSuggest;
      RecyclerView rvSuggest = rootView.findViewById(R.id.rvSuggest);
      if (rvSuggest == null) {
        break missingId;
      }

      // The root is cast only here, after rvSuggest is found. A root that is not a LinearLayout
      // but does contain rvSuggest throws a ClassCastException instead of the missing-view
      // message.
      return new LayoutSuggetsBinding((LinearLayout) rootView, rvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
