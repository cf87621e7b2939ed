/*
 * Binds the item_top_ten layout, a CardView root with a nested CardView, containers, images and
 * five TextViews exposed as public final fields. inflate builds the tree, may add it to a parent
 * and then calls bind, and bind also accepts a view already inflated from this layout. bind finds
 * eleven children by id in declaration order, throws at the first missing one, and casts the root
 * to CardView. It makes the same lookups as ItemTrendingBinding, plus tvCountItem between rlBottom
 * and tvDes.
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

public final class ItemTopTenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to CardView, and is separate from
   * cardCompanyLogo, which bind finds by id inside it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCompanyLogo;

  @NonNull
  public final RelativeLayout containerTrending;

  @NonNull
  public final ImageView itemCompanyLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvCountItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscounted;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvSoldCount;

  private ItemTopTenBinding(@NonNull CardView rootView, @NonNull CardView cardCompanyLogo,
      @NonNull RelativeLayout containerTrending, @NonNull ImageView itemCompanyLogo,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llOffer, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvCountItem, @NonNull TextView tvDes, @NonNull TextView tvDiscounted,
      @NonNull TextView tvMenuName, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.cardCompanyLogo = cardCompanyLogo;
    this.containerTrending = containerTrending;
    this.itemCompanyLogo = itemCompanyLogo;
    this.ivMenu = ivMenu;
    this.llOffer = llOffer;
    this.rlBottom = rlBottom;
    this.tvCountItem = tvCountItem;
    this.tvDes = tvDes;
    this.tvDiscounted = tvDiscounted;
    this.tvMenuName = tvMenuName;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view comes back detached and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. When attachToParent is
    // true, addView attaches the view and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_top_ten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so the first null result breaks out with id naming
    // that child. For example, if only tvCountItem is missing, the six lookups before it succeed,
    // id is R.id.tvCountItem, and tvDes through tvSoldCount are never searched.
    missingId: {
      id = R.id.cardCompanyLogo;
      CardView cardCompanyLogo = rootView.findViewById(id);
      if (cardCompanyLogo == null) {
        break missingId;
      }

      id = R.id.containerTrending;
      RelativeLayout containerTrending = rootView.findViewById(id);
      if (containerTrending == null) {
        break missingId;
      }

      id = R.id.itemCompanyLogo;
      ImageView itemCompanyLogo = rootView.findViewById(id);
      if (itemCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = rootView.findViewById(id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvCountItem;
      TextView tvCountItem = rootView.findViewById(id);
      if (tvCountItem == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDiscounted;
      TextView tvDiscounted = rootView.findViewById(id);
      if (tvDiscounted == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when all eleven children
      // were found.
      return new ItemTopTenBinding((CardView) rootView, cardCompanyLogo, containerTrending,
          itemCompanyLogo, ivMenu, llOffer, rlBottom, tvCountItem, tvDes, tvDiscounted, tvMenuName,
          tvSoldCount);
    }
    // Runs only after a break. The numeric id becomes its full resource name, so the
    // NullPointerException message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
