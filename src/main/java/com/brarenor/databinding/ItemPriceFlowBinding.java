/*
 * Binds the item_price_flow layout, whose RelativeLayout root holds a single TextView found by id
 * as containerPriceOption. inflate creates the tree and passes it to bind. bind either returns a
 * binding with both views or throws, naming the missing id.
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

public final class ItemPriceFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView containerPriceOption;

  private ItemPriceFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView containerPriceOption) {
    this.rootView = rootView;
    this.containerPriceOption = containerPriceOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the addView below attaches the view, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceFlowBinding bind(@NonNull View rootView) {
    // Read only after a break. It then holds the id of the one lookup that failed.
    int id;
    missingId: {
      id = R.id.containerPriceOption;
      TextView containerPriceOption = rootView.findViewById(id);
      if (containerPriceOption == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the lookup, so a root of the wrong
      // type fails with ClassCastException.
      return new ItemPriceFlowBinding((RelativeLayout) rootView, containerPriceOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
