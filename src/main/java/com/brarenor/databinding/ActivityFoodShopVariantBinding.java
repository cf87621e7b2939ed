/*
 * Holds typed references to the views of the activity_food_shop_variant layout, so callers read
 * fields instead of looking each view up by id. Both inflate overloads create the layout and pass
 * its root to bind. bind finds every required id under that root in a fixed order, wraps the view
 * under the toolbar id in a ToolbarRestaurantFoodItemBinding, and hands all results to the private
 * constructor. The first id not found ends the lookup with a NullPointerException naming that id,
 * so a returned instance has every field non-null. The root given to bind must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor sets the field references once and they are never reassigned, so views added or
 * replaced in the hierarchy after binding are not seen until bind is called again.
 */
public final class ActivityFoodShopVariantBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type comes from the cast
   * that bind applies to the root it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns each lookup result to the field's declared type, so the element with this id in
   * the layout must be a LinearLayout or a subclass, or bind fails with a ClassCastException at
   * that lookup.
   */
  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final FrameLayout flCartMain;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivAnyWhere;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivSearchClear;

  /**
   * Typed RelativeLayout, as is llSearch; the declared type, not the field name, decides what the
   * lookup in bind accepts.
   */
  @NonNull
  public final RelativeLayout llAddToCard;

  @NonNull
  public final LinearLayout llCat;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNoResultFood;

  @NonNull
  public final LinearLayout llNoResultNew;

  @NonNull
  public final LinearLayout llOrderFromAnywhere;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTodayCat;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlAddToCardCount;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlOrderFromAnywhere;

  @NonNull
  public final RecyclerView rvMasterSubCategory;

  @NonNull
  public final RecyclerView rvTodayTopCat;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds a nested binding rather than a view: bind passes the view found under the toolbar id to
   * ToolbarRestaurantFoodItemBinding.bind, and that object's own fields give access to the views
   * inside.
   */
  @NonNull
  public final ToolbarRestaurantFoodItemBinding toolbar;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvClickHereToOrder;

  @NonNull
  public final TextView tvDesNoResult;

  @NonNull
  public final TextView tvMasterSubCat;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRemainingAmountMessage;

  @NonNull
  public final TextView tvTitleNoResultFood;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores them and makes no checks of its own.
   */
  private ActivityFoodShopVariantBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar,
      @NonNull ConstraintLayout adsLayout, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText edtSearch,
      @NonNull FrameLayout flCart, @NonNull FrameLayout flCartMain, @NonNull ImageView ivAdImage,
      @NonNull ImageView ivAnyWhere, @NonNull ImageView ivCart, @NonNull ImageView ivSearchClear,
      @NonNull RelativeLayout llAddToCard, @NonNull LinearLayout llCat,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llNoResultFood,
      @NonNull LinearLayout llNoResultNew, @NonNull LinearLayout llOrderFromAnywhere,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTodayCat, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout rlAddToCardCount, @NonNull RelativeLayout rlCategory,
      @NonNull RelativeLayout rlOrderFromAnywhere, @NonNull RecyclerView rvMasterSubCategory,
      @NonNull RecyclerView rvTodayTopCat, @NonNull TabLayout tabs,
      @NonNull ToolbarRestaurantFoodItemBinding toolbar, @NonNull TextView tvCart,
      @NonNull TextView tvClickHereToOrder, @NonNull TextView tvDesNoResult,
      @NonNull TextView tvMasterSubCat, @NonNull TextView tvOrder,
      @NonNull TextView tvRemainingAmountMessage, @NonNull TextView tvTitleNoResultFood,
      @NonNull TextView tvTotalAmount, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.adsLayout = adsLayout;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.edtSearch = edtSearch;
    this.flCart = flCart;
    this.flCartMain = flCartMain;
    this.ivAdImage = ivAdImage;
    this.ivAnyWhere = ivAnyWhere;
    this.ivCart = ivCart;
    this.ivSearchClear = ivSearchClear;
    this.llAddToCard = llAddToCard;
    this.llCat = llCat;
    this.llFilter = llFilter;
    this.llNoResultFood = llNoResultFood;
    this.llNoResultNew = llNoResultNew;
    this.llOrderFromAnywhere = llOrderFromAnywhere;
    this.llSearch = llSearch;
    this.llTab = llTab;
    this.llTodayCat = llTodayCat;
    this.mainContent = mainContent;
    this.rlAddToCardCount = rlAddToCardCount;
    this.rlCategory = rlCategory;
    this.rlOrderFromAnywhere = rlOrderFromAnywhere;
    this.rvMasterSubCategory = rvMasterSubCategory;
    this.rvTodayTopCat = rvTodayTopCat;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvCart = tvCart;
    this.tvClickHereToOrder = tvClickHereToOrder;
    this.tvDesNoResult = tvDesNoResult;
    this.tvMasterSubCat = tvMasterSubCat;
    this.tvOrder = tvOrder;
    this.tvRemainingAmountMessage = tvRemainingAmountMessage;
    this.tvTitleNoResultFood = tvTitleNoResultFood;
    this.tvTotalAmount = tvTotalAmount;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same root object that was given to bind or created by inflate, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent builds layout params for the root and the root is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityFoodShopVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodShopVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. With true, the inflater would return
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build the root's layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_food_shop_variant, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if an id is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one from inflate, since each
   * findViewById searches the root and its descendants. If an id occurs more than once under the
   * root, the view that findViewById returns first is the one stored.
   */
  @NonNull
  public static ActivityFoodShopVariantBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so each call reports only one
    // absent id. For example, with both tvCart and viewpager missing, the message names tvCart,
    // and viewpager's absence shows only once tvCart is present.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      ConstraintLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // Here and at main_content the id name differs from the field name, so search the layout for
      // collapsing_toolbar, not collapsingToolbar.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flCart;
      FrameLayout flCart = rootView.findViewById(id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.flCartMain;
      FrameLayout flCartMain = rootView.findViewById(id);
      if (flCartMain == null) {
        break missingId;
      }

      id = R.id.ivAdImage;
      ImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.ivAnyWhere;
      ImageView ivAnyWhere = rootView.findViewById(id);
      if (ivAnyWhere == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivSearchClear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.llAddToCard;
      RelativeLayout llAddToCard = rootView.findViewById(id);
      if (llAddToCard == null) {
        break missingId;
      }

      id = R.id.llCat;
      LinearLayout llCat = rootView.findViewById(id);
      if (llCat == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llNoResultFood;
      LinearLayout llNoResultFood = rootView.findViewById(id);
      if (llNoResultFood == null) {
        break missingId;
      }

      id = R.id.llNoResultNew;
      LinearLayout llNoResultNew = rootView.findViewById(id);
      if (llNoResultNew == null) {
        break missingId;
      }

      id = R.id.llOrderFromAnywhere;
      LinearLayout llOrderFromAnywhere = rootView.findViewById(id);
      if (llOrderFromAnywhere == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RelativeLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llTodayCat;
      LinearLayout llTodayCat = rootView.findViewById(id);
      if (llTodayCat == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rlAddToCardCount;
      RelativeLayout rlAddToCardCount = rootView.findViewById(id);
      if (rlAddToCardCount == null) {
        break missingId;
      }

      id = R.id.rlCategory;
      RelativeLayout rlCategory = rootView.findViewById(id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rlOrderFromAnywhere;
      RelativeLayout rlOrderFromAnywhere = rootView.findViewById(id);
      if (rlOrderFromAnywhere == null) {
        break missingId;
      }

      id = R.id.rvMasterSubCategory;
      RecyclerView rvMasterSubCategory = rootView.findViewById(id);
      if (rvMasterSubCategory == null) {
        break missingId;
      }

      id = R.id.rvTodayTopCat;
      RecyclerView rvTodayTopCat = rootView.findViewById(id);
      if (rvTodayTopCat == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding built from it is stored; the
      // null check comes first, so ToolbarRestaurantFoodItemBinding.bind is never handed null.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind passes straight
      // out of this method before tvCart and later ids are checked, and never reaches the message
      // below.
      ToolbarRestaurantFoodItemBinding binding_toolbar = ToolbarRestaurantFoodItemBinding.bind(toolbar);

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvClickHereToOrder;
      TextView tvClickHereToOrder = rootView.findViewById(id);
      if (tvClickHereToOrder == null) {
        break missingId;
      }

      id = R.id.tvDesNoResult;
      TextView tvDesNoResult = rootView.findViewById(id);
      if (tvDesNoResult == null) {
        break missingId;
      }

      id = R.id.tvMasterSubCat;
      TextView tvMasterSubCat = rootView.findViewById(id);
      if (tvMasterSubCat == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmountMessage;
      TextView tvRemainingAmountMessage = rootView.findViewById(id);
      if (tvRemainingAmountMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleNoResultFood;
      TextView tvTitleNoResultFood = rootView.findViewById(id);
      if (tvTitleNoResultFood == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every lookup succeeds, so a root of another
      // type passes all id checks and then fails here with a ClassCastException.
      return new ActivityFoodShopVariantBinding((RelativeLayout) rootView, ablToolbar, adsLayout,
          appbar, collapsingToolbar, edtSearch, flCart, flCartMain, ivAdImage, ivAnyWhere, ivCart,
          ivSearchClear, llAddToCard, llCat, llFilter, llNoResultFood, llNoResultNew,
          llOrderFromAnywhere, llSearch, llTab, llTodayCat, mainContent, rlAddToCardCount,
          rlCategory, rlOrderFromAnywhere, rvMasterSubCategory, rvTodayTopCat, tabs,
          binding_toolbar, tvCart, tvClickHereToOrder, tvDesNoResult, tvMasterSubCat, tvOrder,
          tvRemainingAmountMessage, tvTitleNoResultFood, tvTotalAmount, viewpager);
    }
    // getResourceName turns the int id kept from the failed lookup into its package:type/entry
    // form, so the message names the id instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
