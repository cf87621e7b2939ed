/*
 * Binds a toolbar_home_new layout rooted at a Toolbar, giving typed access to a location row and
 * two text views. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind checks each required child in turn and stops at the first missing one, reporting its
 * resource name in a NullPointerException.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarHomeNewBinding implements ViewBinding {
  /**
   * Holds the Toolbar root, the same instance that is stored in toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout llChangeLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrentLocationTop;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarHomeNewBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llChangeLocation,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCurrentLocationTop,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.llChangeLocation = llChangeLocation;
    this.toolbar = toolbar;
    this.tvCurrentLocationTop = tvCurrentLocationTop;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.llChangeLocation;
      LinearLayout llChangeLocation = rootView.findViewById(id);
      if (llChangeLocation == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A non-Toolbar root raises ClassCastException
      // before the later lookups run.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCurrentLocationTop;
      AppCompatTextView tvCurrentLocationTop = rootView.findViewById(id);
      if (tvCurrentLocationTop == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarHomeNewBinding((Toolbar) rootView, llChangeLocation, toolbar,
          tvCurrentLocationTop, tvToolbar);
    }
    // The label block is left only by a break, so id is the ID that just failed. getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
