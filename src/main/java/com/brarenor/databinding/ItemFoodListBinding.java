/*
 * Binds the item_food_list layout, whose root is a RelativeLayout, to five typed child fields. The
 * inflate overloads create the layout unattached, attach it only when asked and pass its root to
 * bind. bind finds ivStory, llCardView, llStore, tvDescription and tvTagName in that order. It
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemFoodListBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot exposes it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStory;

  /**
   * Must be a CardView in the layout, because bind assigns the found view to a CardView local.
   */
  @NonNull
  public final CardView llCardView;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTagName;

  private ItemFoodListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStory,
      @NonNull CardView llCardView, @NonNull LinearLayout llStore,
      @NonNull TextView tvDescription, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivStory = ivStory;
    this.llCardView = llCardView;
    this.llStore = llStore;
    this.tvDescription = tvDescription;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, not the parent,
    // which is what bind must receive; addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before every search, so after a break it always names the view whose lookup
    // returned null. For example, with tvDescription absent, the first three lookups succeed and
    // the message names tvDescription.
    missingId: {
      id = R.id.ivStory;
      ImageView ivStory = rootView.findViewById(id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.llCardView;
      CardView llCardView = rootView.findViewById(id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new ItemFoodListBinding((RelativeLayout) rootView, ivStory, llCardView, llStore,
          tvDescription, tvTagName);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
