/*
 * Binds the loyalty points dashboard section: a LinearLayout root with a nested LinearLayout, a
 * RecyclerView and two text views. inflate builds the tree and calls bind, which resolves the four
 * children by id and throws a NullPointerException naming the first one not found.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemLoyaltyPointsDashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShopOnline;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so callers must attach
   * them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvLoyaltyRewards;

  @NonNull
  public final TextView tvLoyaltySeeAll;

  @NonNull
  public final TextView tvTitle;

  private ItemLoyaltyPointsDashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShopOnline, @NonNull RecyclerView rvLoyaltyRewards,
      @NonNull TextView tvLoyaltySeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llShopOnline = llShopOnline;
    this.rvLoyaltyRewards = rvLoyaltyRewards;
    this.tvLoyaltySeeAll = tvLoyaltySeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyPointsDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyPointsDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only provides layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_loyalty_points_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyPointsDashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups in field order; id tracks the current one so the code after the block can
      // name it.
      id = R.id.llShopOnline;
      LinearLayout llShopOnline = rootView.findViewById(id);
      if (llShopOnline == null) {
        break missingId;
      }

      id = R.id.rvLoyaltyRewards;
      RecyclerView rvLoyaltyRewards = rootView.findViewById(id);
      if (rvLoyaltyRewards == null) {
        break missingId;
      }

      id = R.id.tvLoyaltySeeAll;
      TextView tvLoyaltySeeAll = rootView.findViewById(id);
      if (tvLoyaltySeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every public field of the result
      // is set.
      return new ItemLoyaltyPointsDashBinding((LinearLayout) rootView, llShopOnline,
          rvLoyaltyRewards, tvLoyaltySeeAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
