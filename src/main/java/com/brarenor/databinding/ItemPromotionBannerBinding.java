/*
 * Binds the item_promotion_banner layout: a LinearLayout root, an ImageView and a CardView, both
 * found by id. inflate creates the tree and passes it to bind. bind checks ivStory and then
 * llStore, and throws, naming the first one absent, before any binding exists.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final CardView llStore;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ItemPromotionBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStory,
      @NonNull CardView llStore) {
    this.rootView = rootView;
    this.ivStory = ivStory;
    this.llStore = llStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. The addView below attaches the view and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so a failed lookup leaves it naming that view for the exception
      // after the block.
      id = R.id.ivStory;
      ImageView ivStory = rootView.findViewById(id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.llStore;
      // The result is assigned to a CardView field, so a view with this id that is not a CardView
      // fails with ClassCastException rather than the missing-view error.
      CardView llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children have been found.
      return new ItemPromotionBannerBinding((LinearLayout) rootView, ivStory, llStore);
    }
    // Reached only through a break. id then names whichever of the two views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
