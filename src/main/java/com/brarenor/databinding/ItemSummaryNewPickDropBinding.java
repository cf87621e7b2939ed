/*
 * Holds typed references to the ten TextViews of the item_summary_new_pick_drop layout, whose root
 * is a LinearLayout. Callers either use inflate, which builds the view tree, may add it to a
 * parent and then passes it to bind, or call bind directly on a view already inflated from this
 * layout. bind looks up each child by id in a fixed order and throws at the first one it cannot
 * find, so a returned instance never has a null field. All fields are final, so an instance is a
 * fixed bundle of views that callers read and fill with data.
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

public final class ItemSummaryNewPickDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHousingArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocation11;

  @NonNull
  public final TextView tvPostcode;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvStreetName;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUnitNo;

  @NonNull
  public final TextView tvView;

  private ItemSummaryNewPickDropBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFrom,
      @NonNull TextView tvHousingArea, @NonNull TextView tvLocation,
      @NonNull TextView tvLocation11, @NonNull TextView tvPostcode,
      @NonNull TextView tvSenderName, @NonNull TextView tvStreetName, @NonNull TextView tvTo,
      @NonNull TextView tvUnitNo, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvHousingArea = tvHousingArea;
    this.tvLocation = tvLocation;
    this.tvLocation11 = tvLocation11;
    this.tvPostcode = tvPostcode;
    this.tvSenderName = tvSenderName;
    this.tvStreetName = tvStreetName;
    this.tvTo = tvTo;
    this.tvUnitNo = tvUnitNo;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryNewPickDropBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryNewPickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params.
    // Attaching is done by addView below, which throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.item_summary_new_pick_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryNewPickDropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a null result breaks out with id still
    // naming that view. For example, if tvPostcode is absent, the four lookups before it succeed,
    // id holds R.id.tvPostcode, and the later ids are never searched.
    missingId: {
      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvHousingArea;
      TextView tvHousingArea = rootView.findViewById(id);
      if (tvHousingArea == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation11;
      TextView tvLocation11 = rootView.findViewById(id);
      if (tvLocation11 == null) {
        break missingId;
      }

      id = R.id.tvPostcode;
      TextView tvPostcode = rootView.findViewById(id);
      if (tvPostcode == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvStreetName;
      TextView tvStreetName = rootView.findViewById(id);
      if (tvStreetName == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      TextView tvUnitNo = rootView.findViewById(id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout. This
      // happens even when every child id was found, for example in a differently rooted layout
      // that reuses these ids.
      return new ItemSummaryNewPickDropBinding((LinearLayout) rootView, tvFrom, tvHousingArea,
          tvLocation, tvLocation11, tvPostcode, tvSenderName, tvStreetName, tvTo, tvUnitNo, tvView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the one view that was absent and not only an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
