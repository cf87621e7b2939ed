/*
 * Exposes the item_addon_group layout as typed fields: a LinearLayout root holding a RecyclerView
 * and three TextViews. The inflate overloads produce the tree and bind resolves each child. It
 * constructs the binding only when all four lookups succeed, and otherwise throws with the missing
 * id's name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding class for the layout file 
 * at layout/item_addon_group.xml.
 */
public final class ItemAddonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvAddon;

  @NonNull
  public final TextView tvAddonSelect;

  @NonNull
  public final TextView tvAddonTitle;

  @NonNull
  public final TextView tvAddonType;

  private ItemAddonGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroup,
      @NonNull RecyclerView rvAddon, @NonNull TextView tvAddonSelect,
      @NonNull TextView tvAddonTitle, @NonNull TextView tvAddonType) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.rvAddon = rvAddon;
    this.tvAddonSelect = tvAddonSelect;
    this.tvAddonTitle = tvAddonTitle;
    this.tvAddonType = tvAddonType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters without
    // attaching. Attachment happens only through addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_addon_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is set. This step has no lookup that can fail, only a
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout llGroup = (LinearLayout) rootView;

      // Lookups run in the order rvAddon, tvAddonSelect, tvAddonTitle, tvAddonType, and the first
      // null result decides which id the exception reports.
      id = R.id.rvAddon;
      RecyclerView rvAddon = rootView.findViewById(id);
      if (rvAddon == null) {
        break missingId;
      }

      id = R.id.tvAddonSelect;
      TextView tvAddonSelect = rootView.findViewById(id);
      if (tvAddonSelect == null) {
        break missingId;
      }

      id = R.id.tvAddonTitle;
      TextView tvAddonTitle = rootView.findViewById(id);
      if (tvAddonTitle == null) {
        break missingId;
      }

      id = R.id.tvAddonType;
      TextView tvAddonType = rootView.findViewById(id);
      if (tvAddonType == null) {
        break missingId;
      }

      return new ItemAddonGroupBinding((LinearLayout) rootView, llGroup, rvAddon, tvAddonSelect,
          tvAddonTitle, tvAddonType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
