/*
 * Holds typed references to the views of the activity_food_shop_variant_2 layout so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind, which finds each required child by id, wraps the toolbar
 * subtree in its own nested binding, and passes everything to the private constructor. A caller
 * can also call bind directly on a tree it already has. Once built, the object never changes:
 * every field is final and set once, and getRoot hands back the top RelativeLayout for the caller
 * to attach or display.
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
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot;
 * instances come only from bind, because the constructor is private.
 */
public final class ActivityFoodShopVariant2Binding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null: bind builds an instance only after each lookup
   * returned a view, so callers can use these fields without null checks.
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
   * Unlike the other fields, this holds a nested binding rather than a View; the toolbar's own
   * children are reached through that binding's fields.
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
   * Only stores its arguments and checks nothing itself, relying on bind to have verified each
   * one. The parameter order must match the argument order in bind's return statement; many
   * parameters share a type, so swapping two of the same type would still compile but wire the
   * wrong view to a field.
   */
  private ActivityFoodShopVariant2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull ConstraintLayout adsLayout,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull EditText edtSearch, @NonNull FrameLayout flCart, @NonNull FrameLayout flCartMain,
      @NonNull ImageView ivAdImage, @NonNull ImageView ivAnyWhere, @NonNull ImageView ivCart,
      @NonNull ImageView ivSearchClear, @NonNull RelativeLayout llAddToCard,
      @NonNull LinearLayout llCat, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llNoResultFood, @NonNull LinearLayout llNoResultNew,
      @NonNull LinearLayout llOrderFromAnywhere, @NonNull RelativeLayout llSearch,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTodayCat,
      @NonNull CoordinatorLayout mainContent, @NonNull RelativeLayout rlAddToCardCount,
      @NonNull RelativeLayout rlCategory, @NonNull RelativeLayout rlOrderFromAnywhere,
      @NonNull RecyclerView rvMasterSubCategory, @NonNull RecyclerView rvTodayTopCat,
      @NonNull TabLayout tabs, @NonNull ToolbarRestaurantFoodItemBinding toolbar,
      @NonNull TextView tvCart, @NonNull TextView tvClickHereToOrder,
      @NonNull TextView tvDesNoResult, @NonNull TextView tvMasterSubCat, @NonNull TextView tvOrder,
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodShopVariant2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's own layout_ attributes from the XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodShopVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true, because inflating
    // with true would return the parent instead of the layout's root, and bind needs the root.
    // Parent is still passed so the inflater can create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_food_shop_variant_2, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so if bind throws for a missing view the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one from inflate; rootView must be non-null and
   * itself a RelativeLayout.
   */
  @NonNull
  public static ActivityFoodShopVariant2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Any break in this labeled block skips the return and lands on the throw below, with id still
    // holding the id whose lookup failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both tvCart and
      // viewpager were missing, the message would name tvCart because it is checked first.
      id = R.id.ablToolbar;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth of the layout.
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
      // Fetched as a plain View because only its subtree is needed; the nested bind then resolves
      // the toolbar's own children from it, and any exception that call throws leaves this method
      // directly, without reaching the throw below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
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

      // The RelativeLayout cast runs only after every lookup has succeeded, so a layout both
      // missing a view and having a different root type reports the missing view, not a
      // ClassCastException.
      return new ActivityFoodShopVariant2Binding((RelativeLayout) rootView, ablToolbar, adsLayout,
          appbar, collapsingToolbar, edtSearch, flCart, flCartMain, ivAdImage, ivAnyWhere, ivCart,
          ivSearchClear, llAddToCard, llCat, llFilter, llNoResultFood, llNoResultNew,
          llOrderFromAnywhere, llSearch, llTab, llTodayCat, mainContent, rlAddToCardCount,
          rlCategory, rlOrderFromAnywhere, rvMasterSubCategory, rvTodayTopCat, tabs,
          binding_toolbar, tvCart, tvClickHereToOrder, tvDesNoResult, tvMasterSubCat, tvOrder,
          tvRemainingAmountMessage, tvTitleNoResultFood, tvTotalAmount, viewpager);
    }
    // Turns the numeric id into its qualified resource name in the form package:id/entry, so the
    // message names the missing view instead of showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers are not forced to catch it; a layout lacking any
    // required id fails at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
