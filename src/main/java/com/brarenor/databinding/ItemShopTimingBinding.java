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

/**
 * A view binding for the layout file {@code item_shop_timing.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemShopTimingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTodayTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTime;

  private ItemShopTimingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTodayTop, @NonNull TextView tvName,
      @NonNull TextView tvNameTime) {
    this.rootView = rootView;
    this.containerTodayTop = containerTodayTop;
    this.tvName = tvName;
    this.tvNameTime = tvNameTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. The row is added by hand so bind()
   * sees the row, not the parent.
   */
  @NonNull
  public static ItemShopTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up containerTodayTop, then tvName, then tvNameTime. The first one absent is reported and
   * the rest are not checked.
   */
  @NonNull
  public static ItemShopTimingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerTodayTop;
      // A view with this ID but another type throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout containerTodayTop = rootView.findViewById(id);
      if (containerTodayTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTime;
      TextView tvNameTime = rootView.findViewById(id);
      if (tvNameTime == null) {
        break missingId;
      }

      // The root is cast last. A non-RelativeLayout root fails only after all three children are
      // found.
      return new ItemShopTimingBinding((RelativeLayout) rootView, containerTodayTop, tvName,
          tvNameTime);
    }
    // id names the first absent view, because each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
