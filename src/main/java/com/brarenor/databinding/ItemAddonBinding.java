/*
 * Gives typed access to the views of the item_addon layout. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each required child. It constructs the binding through
 * the private constructor only once all of them are found, and throws otherwise.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding class for the layout file 
 * at layout/item_addon.xml.
 */
public final class ItemAddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout llAddon;

  @NonNull
  public final TextView tvAddonAmount;

  @NonNull
  public final TextView tvAddonTitle;

  private ItemAddonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llAddon, @NonNull TextView tvAddonAmount,
      @NonNull TextView tvAddonTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llAddon = llAddon;
    this.tvAddonAmount = tvAddonAmount;
    this.tvAddonTitle = tvAddonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view. If
    // tvAddonAmount and tvAddonTitle are both absent, tvAddonAmount is reported because it is
    // checked first.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      LinearLayout llAddon = (LinearLayout) rootView;

      id = R.id.tvAddonAmount;
      TextView tvAddonAmount = rootView.findViewById(id);
      if (tvAddonAmount == null) {
        break missingId;
      }

      id = R.id.tvAddonTitle;
      TextView tvAddonTitle = rootView.findViewById(id);
      if (tvAddonTitle == null) {
        break missingId;
      }

      return new ItemAddonBinding((LinearLayout) rootView, ivCheck, llAddon, tvAddonAmount,
          tvAddonTitle);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
