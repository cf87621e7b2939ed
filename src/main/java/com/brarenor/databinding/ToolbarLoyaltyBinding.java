/*
 * Binds a toolbar_loyalty layout whose root is a Toolbar holding a single required text view,
 * tvToolbar. Callers reach bind either directly with an inflated root or through inflate, which
 * inflates the layout and may attach it first.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarLoyaltyBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Points to the root view itself, so it matches getRoot().
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarLoyaltyBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here, and addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLoyaltyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      // Casting the root comes before any lookup, so a wrong root type fails with
      // ClassCastException, not the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarLoyaltyBinding((Toolbar) rootView, toolbar, tvToolbar);
    }
    // Only tvToolbar is checked, so a failure here always names tvToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
