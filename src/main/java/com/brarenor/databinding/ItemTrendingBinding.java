/*
 * Binds the item_trending layout, a CardView root holding a nested CardView, two RelativeLayouts,
 * a LinearLayout, two ImageViews and four TextViews as public final fields. inflate builds the
 * tree, may add it to a parent and then hands it to bind. bind looks up ten children by id in
 * declaration order, throws at the first one missing, and casts the root to CardView. Its lookups
 * match ItemTopTenBinding except that it has no tvCountItem.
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

public final class ItemTrendingBinding implements ViewBinding {
  /**
   * The root given to bind, cast to CardView and returned by getRoot. cardCompanyLogo is a
   * different CardView that bind finds by id.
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
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscounted;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvSoldCount;

  private ItemTrendingBinding(@NonNull CardView rootView, @NonNull CardView cardCompanyLogo,
      @NonNull RelativeLayout containerTrending, @NonNull ImageView itemCompanyLogo,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llOffer, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvDes, @NonNull TextView tvDiscounted, @NonNull TextView tvMenuName,
      @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.cardCompanyLogo = cardCompanyLogo;
    this.containerTrending = containerTrending;
    this.itemCompanyLogo = itemCompanyLogo;
    this.ivMenu = ivMenu;
    this.llOffer = llOffer;
    this.rlBottom = rlBottom;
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
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, which leaves the view detached and ignores its root
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes the layout params. Attaching is left to
    // addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a failed lookup breaks out with id naming that child. If
    // rlBottom and tvDes are both absent, only rlBottom is reported, because the search stops
    // there.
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

      // The root must be a CardView. Otherwise this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new ItemTrendingBinding((CardView) rootView, cardCompanyLogo, containerTrending,
          itemCompanyLogo, ivMenu, llOffer, rlBottom, tvDes, tvDiscounted, tvMenuName, tvSoldCount);
    }
    // Reached only through a break. The numeric id is resolved to its resource name so the
    // exception identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
