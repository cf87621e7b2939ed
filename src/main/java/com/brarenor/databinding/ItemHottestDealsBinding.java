/*
 * Binds the hottest-deals item, whose root is a CardView holding a nested CardView
 * (cardCompanyLogo), images, layout containers and six text views. inflate builds the tree and
 * bind resolves all thirteen children by id before constructing the binding, so a caller either
 * gets every reference non-null or an exception.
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

public final class ItemHottestDealsBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A CardView distinct from the root, found by id inside it.
   */
  @NonNull
  public final CardView cardCompanyLogo;

  /**
   * The lookup in bind assigns to RelativeLayout, so a view of another type under that id fails
   * there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout containerRewards;

  @NonNull
  public final ImageView itemCompanyLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llDes;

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
  public final TextView tvLoyaltyPointsCount;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvSoldCount;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemHottestDealsBinding(@NonNull CardView rootView, @NonNull CardView cardCompanyLogo,
      @NonNull RelativeLayout containerRewards, @NonNull ImageView itemCompanyLogo,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llDes, @NonNull LinearLayout llOffer,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvCountItem, @NonNull TextView tvDes,
      @NonNull TextView tvDiscounted, @NonNull TextView tvLoyaltyPointsCount,
      @NonNull TextView tvMenuName, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.cardCompanyLogo = cardCompanyLogo;
    this.containerRewards = containerRewards;
    this.itemCompanyLogo = itemCompanyLogo;
    this.ivMenu = ivMenu;
    this.llDes = llDes;
    this.llOffer = llOffer;
    this.rlBottom = rlBottom;
    this.tvCountItem = tvCountItem;
    this.tvDes = tvDes;
    this.tvDiscounted = tvDiscounted;
    this.tvLoyaltyPointsCount = tvLoyaltyPointsCount;
    this.tvMenuName = tvMenuName;
    this.tvSoldCount = tvSoldCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHottestDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHottestDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, not the parent, which
    // is why bind can treat it as the layout's top view.
    View root = inflater.inflate(R.layout.item_hottest_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHottestDealsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Thirteen lookups follow in a fixed order and the first null ends the block, so later
      // children are not searched; for example, if llOffer is missing, the lookups for rlBottom
      // through tvSoldCount never run.
      id = R.id.cardCompanyLogo;
      CardView cardCompanyLogo = rootView.findViewById(id);
      if (cardCompanyLogo == null) {
        break missingId;
      }

      id = R.id.containerRewards;
      RelativeLayout containerRewards = rootView.findViewById(id);
      if (containerRewards == null) {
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

      id = R.id.llDes;
      LinearLayout llDes = rootView.findViewById(id);
      if (llDes == null) {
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

      id = R.id.tvLoyaltyPointsCount;
      TextView tvLoyaltyPointsCount = rootView.findViewById(id);
      if (tvLoyaltyPointsCount == null) {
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

      // The cast needs the layout's top element to be a CardView or subclass; anything else throws
      // ClassCastException before the constructor runs.
      return new ItemHottestDealsBinding((CardView) rootView, cardCompanyLogo, containerRewards,
          itemCompanyLogo, ivMenu, llDes, llOffer, rlBottom, tvCountItem, tvDes, tvDiscounted,
          tvLoyaltyPointsCount, tvMenuName, tvSoldCount);
    }
    // Converts the failed int id to its resource name so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
