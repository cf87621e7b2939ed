/*
 * Binds the dialog_location_and_shop_list layout, whose root is a RelativeLayout, to fields for
 * two texts, a header, a close icon, a title and a RecyclerView. inflate builds the layout and
 * defers to bind. bind checks the six children in alphabetical order and either returns a full
 * holder or throws for the first one that is absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogLocationAndShopListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Only looked up here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView shopRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogLocationAndShopListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView ivClose,
      @NonNull TextView locationNameText, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView shopRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.ivClose = ivClose;
    this.locationNameText = locationNameText;
    this.rlHeader = rlHeader;
    this.shopRecyclerView = shopRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationAndShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationAndShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_and_shop_list, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so the returned root is the layout's
      // own root in both cases. parent must be non-null when this branch runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationAndShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.addressText;
      // findViewById searches the root and all its descendants. The typed local casts the result,
      // so a view of another type under this id throws ClassCastException.
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.locationNameText;
      TextView locationNameText = rootView.findViewById(id);
      if (locationNameText == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.shopRecyclerView;
      RecyclerView shopRecyclerView = rootView.findViewById(id);
      if (shopRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLocationAndShopListBinding((RelativeLayout) rootView, addressText, ivClose,
          locationNameText, rlHeader, shopRecyclerView, tvTitle);
    }
    // getResourceName turns the int id into a package:type/entry string. If the id has no resource
    // name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
