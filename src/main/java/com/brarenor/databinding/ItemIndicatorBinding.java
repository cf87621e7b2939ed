/*
 * Binds the indicator item layout, which has no children exposed, so the binding only carries its
 * RelativeLayout root. inflate creates the view and bind wraps it after a null check.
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

public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemIndicatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is its only guard: a null rootView fails
    // here with message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemIndicatorBinding((RelativeLayout) rootView);
  }
}
