/*
 * Wraps the view tree of the layout_timing_shop layout so callers can reach its close container
 * and its RecyclerView through typed final fields. Both inflate overloads build the tree and call
 * bind. bind treats the root as a LinearLayout and looks up two children in turn. It builds the
 * instance only when both are present and otherwise throws, naming the first one missing.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutTimingShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, found by a cast rather than by id, and the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RecyclerView rvTiming;

  private LayoutTimingShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlClose,
      @NonNull RecyclerView rvTiming) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rlClose = rlClose;
    this.rvTiming = rvTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimingShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimingShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back, then added to parent only on
    // request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_timing_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimingShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a LinearLayout throws a
      // ClassCastException before either lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // rlClose is checked before rvTiming. If both are missing, only rlClose is reported.
      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(R.id.rlClose);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rvTiming;
      RecyclerView rvTiming = rootView.findViewById(R.id.rvTiming);
      if (rvTiming == null) {
        break missingId;
      }

      return new LayoutTimingShopBinding((LinearLayout) rootView, linearLayout, rlClose, rvTiming);
    }
    // id is the id of the lookup that returned null. getResourceName gives its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
