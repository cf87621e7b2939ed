/*
 * Holds direct references to the views of the item_loyalty_rewards layout, whose root is a
 * CardView, so callers can read and update them without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind finds nine children by id and stops at the first
 * one that is absent. Otherwise it passes all nine to the private constructor. Callers that
 * already hold an inflated view may call bind directly, and getRoot then returns that same view.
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

public final class ItemLoyaltyRewardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerRewards;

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
  public final TextView tvLoyaltyPointsCount;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvSoldCount;

  private ItemLoyaltyRewardsBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout containerRewards, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llOffer, @NonNull RelativeLayout rlBottom, @NonNull TextView tvDes,
      @NonNull TextView tvDiscounted, @NonNull TextView tvLoyaltyPointsCount,
      @NonNull TextView tvMenuName, @NonNull TextView tvSoldCount) {
    this.rootView = rootView;
    this.containerRewards = containerRewards;
    this.ivMenu = ivMenu;
    this.llOffer = llOffer;
    this.rlBottom = rlBottom;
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
  public static ItemLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater turns none of the root's layout_ attributes from the
    // XML into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters suited to it. Passing true here would
    // make inflate return the parent instead of the card that bind needs.
    View root = inflater.inflate(R.layout.item_loyalty_rewards, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so such callers must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerRewards;
      RelativeLayout containerRewards = rootView.findViewById(id);
      if (containerRewards == null) {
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

      // A root of any other type fails this cast with a ClassCastException, not with a
      // missing-view error.
      return new ItemLoyaltyRewardsBinding((CardView) rootView, containerRewards, ivMenu, llOffer,
          rlBottom, tvDes, tvDiscounted, tvLoyaltyPointsCount, tvMenuName, tvSoldCount);
    }
    // This is reached only through a break, so id holds the first absent view in lookup order. For
    // example, a missing tvDes is reported even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
