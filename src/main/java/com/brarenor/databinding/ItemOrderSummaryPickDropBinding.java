/*
 * Binds the item_order_summary_pick_drop layout to five TextView fields. inflate creates the tree
 * and passes its root to bind. bind finds each TextView by id and returns the binding only when
 * all five exist; otherwise it throws with the first missing id's name. The root must be a
 * LinearLayout, and no field other than the private root refers to it.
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

public final class ItemOrderSummaryPickDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvView;

  /**
   * Callers outside this class cannot build an instance; bind, the only caller, passes only views
   * it has already found.
   */
  private ItemOrderSummaryPickDropBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFrom,
      @NonNull TextView tvLocation, @NonNull TextView tvSenderName, @NonNull TextView tvTo,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvLocation = tvLocation;
    this.tvSenderName = tvSenderName;
    this.tvTo = tvTo;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent from which to build layout params for
   * the root, and nothing is attached.
   */
  @NonNull
  public static ItemOrderSummaryPickDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation. If attachToParent is true, addView attaches it
   * here, and parent must then be non-null.
   */
  @NonNull
  public static ItemOrderSummaryPickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_summary_pick_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five children are plain TextViews, found anywhere under the root. The first null result
   * jumps past the return to the error path.
   */
  @NonNull
  public static ItemOrderSummaryPickDropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a LinearLayout
      // throws ClassCastException even when every child was found.
      return new ItemOrderSummaryPickDropBinding((LinearLayout) rootView, tvFrom, tvLocation,
          tvSenderName, tvTo, tvView);
    }
    // id is the last value assigned before the break. getResourceName converts it to a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
