/*
 * Wraps the item_tip layout, a RelativeLayout root with one TextView, tvNameTip. inflate builds
 * the tree, may add it to a parent and then calls bind. bind finds the TextView by id, or throws
 * with that id's resource name if it is absent.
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

public final class ItemTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNameTip;

  private ItemTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, addView does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only be R.id.tvNameTip when the break is taken.
    missingId: {
      id = R.id.tvNameTip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout, even when the TextView was found.
      return new ItemTipBinding((RelativeLayout) rootView, tvNameTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
