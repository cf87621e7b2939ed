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

/**
 * A view binding for the layout file {@code item_shop_no_found.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemShopNoFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemClickHereToOrder;

  @NonNull
  public final TextView txtMsg;

  /**
   * rootView must be a LinearLayout. bind() casts it only after both children are found.
   */
  private ItemShopNoFoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemClickHereToOrder, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.tvItemClickHereToOrder = tvItemClickHereToOrder;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNoFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemShopNoFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind() receives the row and not the parent, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.item_shop_no_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvItemClickHereToOrder is checked before txtMsg. If both are absent, only
   * tvItemClickHereToOrder appears in the exception.
   */
  @NonNull
  public static ItemShopNoFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemClickHereToOrder;
      TextView tvItemClickHereToOrder = rootView.findViewById(id);
      if (tvItemClickHereToOrder == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      return new ItemShopNoFoundBinding((LinearLayout) rootView, tvItemClickHereToOrder, txtMsg);
    }
    // Reached only through a break, with id still set to the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
