/*
 * Binds the item_today_top layout, whose RelativeLayout root contains a RelativeLayout container,
 * an ImageView and a TextView. inflate builds that tree, may attach it to a parent and then calls
 * bind. bind looks up containerTodayTop, ivDining and tvName in that order, throws at the first
 * one missing, and otherwise returns an instance whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemTodayTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerTodayTop;

  @NonNull
  public final ImageView ivDining;

  @NonNull
  public final TextView tvName;

  private ItemTodayTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerTodayTop, @NonNull ImageView ivDining,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerTodayTop = containerTodayTop;
    this.ivDining = ivDining;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case. A true attachToParent then relies on addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_today_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being sought, so a break leaves id at the first
    // absent view. If ivDining and tvName are both missing, only ivDining is named.
    missingId: {
      id = R.id.containerTodayTop;
      RelativeLayout containerTodayTop = rootView.findViewById(id);
      if (containerTodayTop == null) {
        break missingId;
      }

      id = R.id.ivDining;
      ImageView ivDining = rootView.findViewById(id);
      if (ivDining == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // containerTodayTop is found by id and is a separate field from rootView. The root itself
      // must be a RelativeLayout for this cast to succeed.
      return new ItemTodayTopBinding((RelativeLayout) rootView, containerTodayTop, ivDining,
          tvName);
    }
    // Reached only via a break. The numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
