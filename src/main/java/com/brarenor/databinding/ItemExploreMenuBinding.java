/*
 * Gives typed access to the views of the item_explore_menu layout, whose root is a CardView. Both
 * inflate overloads end in bind, which looks up the ten children by id in a fixed order. bind
 * stops at the first child it cannot find and throws a NullPointerException carrying that id's
 * resource name. When all are found, it casts the root to CardView and passes everything to the
 * private constructor. The fields are final and set once, so a binding stays tied to the one view
 * tree it was built from.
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

public final class ItemExploreMenuBinding implements ViewBinding {
  /**
   * Root of the layout as a CardView; getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerExplore;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPlus;

  /**
   * bind assigns the view found for this id to a LinearLayout local, so that view must be a
   * LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvLikeCounts;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPreOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvSoldCount;

  private ItemExploreMenuBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout containerExplore, @NonNull ImageView ivMenu,
      @NonNull ImageView ivPlus, @NonNull LinearLayout rlBottom,
      @NonNull TextView tvLikeCounts, @NonNull TextView tvMenuName, @NonNull TextView tvPreOrder,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.containerExplore = containerExplore;
    this.ivMenu = ivMenu;
    this.ivPlus = ivPlus;
    this.rlBottom = rlBottom;
    this.tvLikeCounts = tvLikeCounts;
    this.tvMenuName = tvMenuName;
    this.tvPreOrder = tvPreOrder;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than the
    // parent, and bind always receives that root; attaching is left to addView.
    View root = inflater.inflate(R.layout.item_explore_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreMenuBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found. For example, if tvPrice is absent, the seven lookups before
    // it succeed and the exception names tvPrice.
    missingId: {
      id = R.id.containerExplore;
      RelativeLayout containerExplore = rootView.findViewById(id);
      if (containerExplore == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvLikeCounts;
      TextView tvLikeCounts = rootView.findViewById(id);
      if (tvLikeCounts == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvPreOrder;
      TextView tvPreOrder = rootView.findViewById(id);
      if (tvPreOrder == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = rootView.findViewById(id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast requires the root to be a
      // CardView.
      return new ItemExploreMenuBinding((CardView) rootView, containerExplore, ivMenu, ivPlus,
          rlBottom, tvLikeCounts, tvMenuName, tvPreOrder, tvPrice, tvPriceDiscount, tvSoldCount);
    }
    // Runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
