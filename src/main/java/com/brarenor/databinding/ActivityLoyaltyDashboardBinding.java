/*
 * Binds the loyalty dashboard layout, exposing its layouts, nested scroll view, four recycler
 * views, three text views and a nested binding for the included toolbar. Callers either inflate
 * activity_loyalty_dashboard through one of the inflate methods or pass an existing tree to bind,
 * and the inflate methods finish by calling bind. bind checks fourteen ids in order, hands the
 * toolbar view to ToolbarLoyaltyBinding.bind, and throws on the first id it cannot find. The
 * finished instance only holds these references and never reassigns them.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityLoyaltyDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout llHottestDeals;

  @NonNull
  public final LinearLayout llShopOnline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlMyRewards;

  @NonNull
  public final RecyclerView rvDashBoard;

  @NonNull
  public final RecyclerView rvHottestDeals;

  @NonNull
  public final RecyclerView rvMasterSubCategory;

  @NonNull
  public final RecyclerView rvShopOnline;

  /**
   * Holds a second binding built over the toolbar view rather than the view itself, so the
   * toolbar's children are reached through that object's fields.
   */
  @NonNull
  public final ToolbarLoyaltyBinding toolbar;

  @NonNull
  public final TextView tvHottestDealsSeeAll;

  @NonNull
  public final TextView tvPointHistory;

  @NonNull
  public final TextView tvShopOnlineSeeAll;

  /**
   * The private constructor leaves bind as the only way to build an instance, so every field has
   * passed its null check before it is stored.
   */
  private ActivityLoyaltyDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull LinearLayout llHottestDeals,
      @NonNull LinearLayout llShopOnline, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlCategory, @NonNull RelativeLayout rlMyRewards,
      @NonNull RecyclerView rvDashBoard, @NonNull RecyclerView rvHottestDeals,
      @NonNull RecyclerView rvMasterSubCategory, @NonNull RecyclerView rvShopOnline,
      @NonNull ToolbarLoyaltyBinding toolbar, @NonNull TextView tvHottestDealsSeeAll,
      @NonNull TextView tvPointHistory, @NonNull TextView tvShopOnlineSeeAll) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.llHottestDeals = llHottestDeals;
    this.llShopOnline = llShopOnline;
    this.nestedScrollView = nestedScrollView;
    this.rlCategory = rlCategory;
    this.rlMyRewards = rlMyRewards;
    this.rvDashBoard = rvDashBoard;
    this.rvHottestDeals = rvHottestDeals;
    this.rvMasterSubCategory = rvMasterSubCategory;
    this.rvShopOnline = rvShopOnline;
    this.toolbar = toolbar;
    this.tvHottestDealsSeeAll = tvHottestDealsSeeAll;
    this.tvPointHistory = tvPointHistory;
    this.tvShopOnlineSeeAll = tvShopOnlineSeeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root carries no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which is what bind
    // expects; a true attach here would return the parent instead. The manual addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_loyalty_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out, this already holds the id that was
    // missing.
    int id;
    // Any null lookup result leaves this labeled block early; the block's only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.llHottestDeals;
      LinearLayout llHottestDeals = rootView.findViewById(id);
      if (llHottestDeals == null) {
        break missingId;
      }

      id = R.id.llShopOnline;
      LinearLayout llShopOnline = rootView.findViewById(id);
      if (llShopOnline == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlCategory;
      RelativeLayout rlCategory = rootView.findViewById(id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rlMyRewards;
      RelativeLayout rlMyRewards = rootView.findViewById(id);
      if (rlMyRewards == null) {
        break missingId;
      }

      id = R.id.rvDashBoard;
      RecyclerView rvDashBoard = rootView.findViewById(id);
      if (rvDashBoard == null) {
        break missingId;
      }

      id = R.id.rvHottestDeals;
      RecyclerView rvHottestDeals = rootView.findViewById(id);
      if (rvHottestDeals == null) {
        break missingId;
      }

      id = R.id.rvMasterSubCategory;
      RecyclerView rvMasterSubCategory = rootView.findViewById(id);
      if (rvMasterSubCategory == null) {
        break missingId;
      }

      id = R.id.rvShopOnline;
      RecyclerView rvShopOnline = rootView.findViewById(id);
      if (rvShopOnline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is only used as input to the nested binding below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar view is found and before the three TextView lookups that
      // follow, so any checks it makes come ahead of theirs.
      ToolbarLoyaltyBinding binding_toolbar = ToolbarLoyaltyBinding.bind(toolbar);

      id = R.id.tvHottestDealsSeeAll;
      TextView tvHottestDealsSeeAll = rootView.findViewById(id);
      if (tvHottestDealsSeeAll == null) {
        break missingId;
      }

      id = R.id.tvPointHistory;
      TextView tvPointHistory = rootView.findViewById(id);
      if (tvPointHistory == null) {
        break missingId;
      }

      id = R.id.tvShopOnlineSeeAll;
      TextView tvShopOnlineSeeAll = rootView.findViewById(id);
      if (tvShopOnlineSeeAll == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class makes this throw
      // ClassCastException after all lookups have passed.
      return new ActivityLoyaltyDashboardBinding((RelativeLayout) rootView, ablToolbar,
          llHottestDeals, llShopOnline, nestedScrollView, rlCategory, rlMyRewards, rvDashBoard,
          rvHottestDeals, rvMasterSubCategory, rvShopOnline, binding_toolbar, tvHottestDealsSeeAll,
          tvPointHistory, tvShopOnlineSeeAll);
    }
    // Converts the last attempted id into its full resource name; a missing point history label,
    // for example, is named by a string ending in id/tvPointHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
