/*
 * Binds the next-indicator item layout, exposing only its root as a RelativeLayout with no child
 * fields. Both inflate overloads funnel into bind, which checks for null and casts.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemIndicatorNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemIndicatorNextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; if asked, addView attaches the root to parent once.
    View root = inflater.inflate(R.layout.item_indicator_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorNextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires item_indicator_next to have a RelativeLayout at the top; any other root
    // type throws ClassCastException.
    return new ItemIndicatorNextBinding((RelativeLayout) rootView);
  }
}
