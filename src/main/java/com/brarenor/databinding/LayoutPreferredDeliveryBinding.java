/*
 * Wraps the view tree of the layout_preferred_delivery layout so callers can reach each needed
 * child through a typed final field instead of repeated lookups. Both inflate overloads build the
 * tree and pass its root to bind. bind finds every required child, throws if one is absent, and
 * hands all of them to the private constructor. A caller that already holds an inflated tree can
 * call bind directly. The fields are final and never change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutPreferredDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child. bind casts the root instead of searching by id, so
   * no null check covers this field, and it refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llDeliveryDateFull;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDateTimePopup;

  @NonNull
  public final TextView tvDeliverNow;

  @NonNull
  public final TextView tvErrorPromo;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. Every view stored here has therefore
   * passed its null check first.
   */
  private LayoutPreferredDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDeliveryDate, @NonNull LinearLayout llDeliveryDateFull,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvDateTimePopup,
      @NonNull TextView tvDeliverNow, @NonNull TextView tvErrorPromo, @NonNull TextView tvSchedule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivClose = ivClose;
    this.llDeliveryDate = llDeliveryDate;
    this.llDeliveryDateFull = llDeliveryDateFull;
    this.rlHeader = rlHeader;
    this.tvDateTimePopup = tvDateTimePopup;
    this.tvDeliverNow = tvDeliverNow;
    this.tvErrorPromo = tvErrorPromo;
    this.tvSchedule = tvSchedule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreferredDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root gets layout parameters from a
    // container only once the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreferredDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent still supplies layout parameters. Attaching is done separately below.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_preferred_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreferredDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a LinearLayout fails with a
      // ClassCastException before any id is recorded. It does not produce the missing-view
      // message.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // The lookups run in a fixed order and stop at the first null. If both ivClose and tvTitle
      // are absent, only ivClose is named.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDeliveryDate;
      LinearLayout llDeliveryDate = rootView.findViewById(R.id.llDeliveryDate);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.llDeliveryDateFull;
      LinearLayout llDeliveryDateFull = rootView.findViewById(R.id.llDeliveryDateFull);
      if (llDeliveryDateFull == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvDateTimePopup;
      TextView tvDateTimePopup = rootView.findViewById(R.id.tvDateTimePopup);
      if (tvDateTimePopup == null) {
        break missingId;
      }

      id = R.id.tvDeliverNow;
      TextView tvDeliverNow = rootView.findViewById(R.id.tvDeliverNow);
      if (tvDeliverNow == null) {
        break missingId;
      }

      id = R.id.tvErrorPromo;
      TextView tvErrorPromo = rootView.findViewById(R.id.tvErrorPromo);
      if (tvErrorPromo == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = rootView.findViewById(R.id.tvSchedule);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is passed twice: once as the root and
      // once as bottomSheet.
      return new LayoutPreferredDeliveryBinding((LinearLayout) rootView, bottomSheet, ivClose,
          llDeliveryDate, llDeliveryDateFull, rlHeader, tvDateTimePopup, tvDeliverNow, tvErrorPromo,
          tvSchedule, tvTitle);
    }
    // id still holds the value set just before the lookup that failed. getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
