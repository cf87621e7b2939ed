/*
 * Wraps the item_addon_flow layout, whose RelativeLayout root must contain one TextView,
 * containerAddon. inflate builds the tree and delegates to bind, which checks for that view before
 * constructing the binding.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding class for the layout file 
 * at layout/item_addon_flow.xml.
 */
public final class ItemAddonFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView containerAddon;

  private ItemAddonFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView containerAddon) {
    this.rootView = rootView;
    this.containerAddon = containerAddon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the view
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_addon_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded before the lookup so the exception below can name this view if findViewById
      // returns null.
      id = R.id.containerAddon;
      TextView containerAddon = rootView.findViewById(id);
      if (containerAddon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed root is not a
      // RelativeLayout.
      return new ItemAddonFlowBinding((RelativeLayout) rootView, containerAddon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
