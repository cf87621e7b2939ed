/*
 * Binds a toolbar_order_location layout rooted at a Toolbar that must contain a tvToolbar text
 * view. inflate creates the tree and delegates to bind. bind casts the root and finds the text
 * view, throwing a NullPointerException with the resource name if it is absent.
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

public final class ToolbarOrderLocationBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same instance as rootView, taken from the cast root rather than from a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarOrderLocationBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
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
  public static ToolbarOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOrderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.toolbar_order_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOrderLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      // The root must itself be a Toolbar, or this cast throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarOrderLocationBinding((Toolbar) rootView, toolbar, tvToolbar);
    }
    // Reached only after the tvToolbar lookup returns null, so the message always names tvToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
