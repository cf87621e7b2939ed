/*
 * Binds the item_custom_tab layout, whose root LinearLayout also serves as layoutBackground, to a
 * holder with an image view and a text view. inflate creates the tree and passes its root to bind,
 * which looks up ivTab and then tvTab and throws, naming the first one missing.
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

public final class ItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final TextView tvTab;

  /**
   * Private; bind supplies the views after checking them.
   */
  private ItemCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab,
      @NonNull LinearLayout layoutBackground, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.layoutBackground = layoutBackground;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the tab layout's top view; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // If both ids are missing, the break at ivTab leaves id equal to R.id.ivTab, so ivTab is the
    // one named.
    missingId: {
      id = R.id.ivTab;
      ImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      // layoutBackground is the root itself, so no lookup is needed; the cast throws
      // ClassCastException if the top element is not a LinearLayout.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.tvTab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is passed as both rootView and layoutBackground.
      return new ItemCustomTabBinding((LinearLayout) rootView, ivTab, layoutBackground, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
