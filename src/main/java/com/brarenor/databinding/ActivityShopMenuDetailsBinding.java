/*
 * Finds the views of the activity_shop_menu_details layout once and holds them in public final
 * fields, with the root kept separately for getRoot. The inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind; bind can also be called on a root inflated
 * elsewhere. bind looks each view up by id in a fixed sequence and stops at the first one it
 * cannot find, throwing with that view's resource name, so any returned object has every field
 * non-null. The layout root is stored twice, in the private field and in the public rootView
 * field, as the same RelativeLayout.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.brarenor.widget.TextViewWithImages;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot; all other view access
 * goes through the public fields.
 */
public final class ActivityShopMenuDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it and the public rootView field with the same object, so
   * either reaches the layout root.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final FrameLayout flCartMain;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivOutOfStock;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout llAddStock;

  @NonNull
  public final RelativeLayout llAddToCard;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llExplore;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llPlusMinus;

  @NonNull
  public final LinearLayout llShopDetail;

  @NonNull
  public final LinearLayout llShopDetails;

  @NonNull
  public final LinearLayout llSimilar;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final DotsIndicator pageHomeIndicator;

  @NonNull
  public final RelativeLayout rlAddToCardCount;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBannerLayout;

  @NonNull
  public final RelativeLayout rlHomeMain;

  /**
   * Unlike the other public fields this one is not looked up by id; bind passes the root itself,
   * cast, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExploreSeeAll;

  @NonNull
  public final TextView tvLikeCounts;

  @NonNull
  public final TextViewWithImages tvName;

  @NonNull
  public final TextViewWithImages tvNameShop;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOfferTag;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPreOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRemainingAmountMessage;

  @NonNull
  public final TextView tvSimilarSeeAll;

  @NonNull
  public final TextView tvSoldCount;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final ViewPager viewPagerHome;

  /**
   * Private, so instances come only from bind. The parameters are positional and many share a
   * type, so the argument list in bind must stay in exactly this order; swapping two TextView
   * arguments compiles and silently binds the wrong widget.
   */
  private ActivityShopMenuDetailsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout flCart, @NonNull FrameLayout flCartMain, @NonNull ImageView ivCart,
      @NonNull ImageView ivMinus, @NonNull ImageView ivOutOfStock, @NonNull ImageView ivPlus,
      @NonNull ImageView ivShare, @NonNull ImageView ivShop, @NonNull LinearLayout llAddStock,
      @NonNull RelativeLayout llAddToCard, @NonNull LinearLayout llData,
      @NonNull LinearLayout llExplore, @NonNull LinearLayout llMinus, @NonNull LinearLayout llPager,
      @NonNull LinearLayout llPlusMinus, @NonNull LinearLayout llShopDetail,
      @NonNull LinearLayout llShopDetails, @NonNull LinearLayout llSimilar,
      @NonNull LinearLayout llView, @NonNull NestedScrollView nestedView,
      @NonNull DotsIndicator pageHomeIndicator, @NonNull RelativeLayout rlAddToCardCount,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBannerLayout,
      @NonNull RelativeLayout rlHomeMain, @NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvExplore, @NonNull RecyclerView rvSimilar,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvCart, @NonNull TextView tvClosed, @NonNull TextView tvCount,
      @NonNull TextView tvDes, @NonNull TextView tvExploreSeeAll, @NonNull TextView tvLikeCounts,
      @NonNull TextViewWithImages tvName, @NonNull TextViewWithImages tvNameShop,
      @NonNull TextView tvOffer, @NonNull TextView tvOfferTag, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOrder, @NonNull TextView tvPreOrder, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvRemainingAmountMessage,
      @NonNull TextView tvSimilarSeeAll, @NonNull TextView tvSoldCount,
      @NonNull AppCompatTextView tvToolbar, @NonNull TextView tvTotalAmount,
      @NonNull ViewPager viewPagerHome) {
    // Only assigns; no checks happen here, since bind has already rejected every null before
    // calling.
    this.rootLayout = rootLayout;
    this.flCart = flCart;
    this.flCartMain = flCartMain;
    this.ivCart = ivCart;
    this.ivMinus = ivMinus;
    this.ivOutOfStock = ivOutOfStock;
    this.ivPlus = ivPlus;
    this.ivShare = ivShare;
    this.ivShop = ivShop;
    this.llAddStock = llAddStock;
    this.llAddToCard = llAddToCard;
    this.llData = llData;
    this.llExplore = llExplore;
    this.llMinus = llMinus;
    this.llPager = llPager;
    this.llPlusMinus = llPlusMinus;
    this.llShopDetail = llShopDetail;
    this.llShopDetails = llShopDetails;
    this.llSimilar = llSimilar;
    this.llView = llView;
    this.nestedView = nestedView;
    this.pageHomeIndicator = pageHomeIndicator;
    this.rlAddToCardCount = rlAddToCardCount;
    this.rlBack = rlBack;
    this.rlBannerLayout = rlBannerLayout;
    this.rlHomeMain = rlHomeMain;
    this.rootView = rootView;
    this.rvExplore = rvExplore;
    this.rvSimilar = rvSimilar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.tvCart = tvCart;
    this.tvClosed = tvClosed;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvExploreSeeAll = tvExploreSeeAll;
    this.tvLikeCounts = tvLikeCounts;
    this.tvName = tvName;
    this.tvNameShop = tvNameShop;
    this.tvOffer = tvOffer;
    this.tvOfferTag = tvOfferTag;
    this.tvOpenTime = tvOpenTime;
    this.tvOrder = tvOrder;
    this.tvPreOrder = tvPreOrder;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvRemainingAmountMessage = tvRemainingAmountMessage;
    this.tvSimilarSeeAll = tvSimilarSeeAll;
    this.tvSoldCount = tvSoldCount;
    this.tvToolbar = tvToolbar;
    this.tvTotalAmount = tvTotalAmount;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as the rootView field; the interface method lets generic code get the root
    // without knowing this class.
    return rootLayout;
  }

  @NonNull
  public static ActivityShopMenuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout_ attributes stay unresolved until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMenuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams from it; attaching is done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_menu_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopMenuDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in the same order the fields are declared. Only the first missing view is
      // reported: if both ivShare and tvPrice were absent, the block breaks at ivShare and tvPrice
      // is never checked.
      id = R.id.flCart;
      // findViewById searches rootView and its descendants and returns the first match it meets.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException here rather than reaching the missing-id report.
      FrameLayout flCart = rootView.findViewById(id);
      if (flCart == null) {
        // break leaves the labeled block with id still holding R.id.flCart, skipping every later
        // lookup and the return.
        break missingId;
      }

      id = R.id.flCartMain;
      FrameLayout flCartMain = rootView.findViewById(id);
      if (flCartMain == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivOutOfStock;
      ImageView ivOutOfStock = rootView.findViewById(id);
      if (ivOutOfStock == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.llAddStock;
      LinearLayout llAddStock = rootView.findViewById(id);
      if (llAddStock == null) {
        break missingId;
      }

      // The view under this id must be a RelativeLayout or a subclass of it for the assignment
      // cast to succeed.
      id = R.id.llAddToCard;
      RelativeLayout llAddToCard = rootView.findViewById(id);
      if (llAddToCard == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llExplore;
      LinearLayout llExplore = rootView.findViewById(id);
      if (llExplore == null) {
        break missingId;
      }

      id = R.id.llMinus;
      LinearLayout llMinus = rootView.findViewById(id);
      if (llMinus == null) {
        break missingId;
      }

      id = R.id.llPager;
      LinearLayout llPager = rootView.findViewById(id);
      if (llPager == null) {
        break missingId;
      }

      id = R.id.llPlusMinus;
      LinearLayout llPlusMinus = rootView.findViewById(id);
      if (llPlusMinus == null) {
        break missingId;
      }

      id = R.id.llShopDetail;
      LinearLayout llShopDetail = rootView.findViewById(id);
      if (llShopDetail == null) {
        break missingId;
      }

      id = R.id.llShopDetails;
      LinearLayout llShopDetails = rootView.findViewById(id);
      if (llShopDetails == null) {
        break missingId;
      }

      id = R.id.llSimilar;
      LinearLayout llSimilar = rootView.findViewById(id);
      if (llSimilar == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.pageHomeIndicator;
      // DotsIndicator comes from the viewpagerdotsindicator library; the layout must declare that
      // class, or a subclass, under this id.
      DotsIndicator pageHomeIndicator = rootView.findViewById(id);
      if (pageHomeIndicator == null) {
        break missingId;
      }

      id = R.id.rlAddToCardCount;
      RelativeLayout rlAddToCardCount = rootView.findViewById(id);
      if (rlAddToCardCount == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlBannerLayout;
      RelativeLayout rlBannerLayout = rootView.findViewById(id);
      if (rlBannerLayout == null) {
        break missingId;
      }

      id = R.id.rlHomeMain;
      RelativeLayout rlHomeMain = rootView.findViewById(id);
      if (rlHomeMain == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence: a root that is not a RelativeLayout
      // still reports any missing view among the lookups above, but throws ClassCastException
      // before rvExplore is checked. rootView2 and the cast passed to the constructor are the same
      // reference.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // The lookups continue on rootView, not rootView2; both are the same object, so either finds
      // the same views.
      id = R.id.rvExplore;
      RecyclerView rvExplore = rootView.findViewById(id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.rvSimilar;
      RecyclerView rvSimilar = rootView.findViewById(id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // ShimmerFrameLayout is the shimmer library's class; this id uses an underscore, unlike most
      // ids here, and must match the layout's id exactly.
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is androidx.appcompat's Toolbar, not android.widget.Toolbar; the two are unrelated
      // classes, so a layout declaring the framework Toolbar under this id fails the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = rootView.findViewById(id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvExploreSeeAll;
      TextView tvExploreSeeAll = rootView.findViewById(id);
      if (tvExploreSeeAll == null) {
        break missingId;
      }

      id = R.id.tvLikeCounts;
      TextView tvLikeCounts = rootView.findViewById(id);
      if (tvLikeCounts == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName and tvNameShop must be TextViewWithImages instances or subclasses in the layout; a
      // plain TextView there fails the cast.
      TextViewWithImages tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameShop;
      TextViewWithImages tvNameShop = rootView.findViewById(id);
      if (tvNameShop == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = rootView.findViewById(id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferTag;
      TextView tvOfferTag = rootView.findViewById(id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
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

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmountMessage;
      TextView tvRemainingAmountMessage = rootView.findViewById(id);
      if (tvRemainingAmountMessage == null) {
        break missingId;
      }

      id = R.id.tvSimilarSeeAll;
      TextView tvSimilarSeeAll = rootView.findViewById(id);
      if (tvSimilarSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      // Declared as AppCompatTextView, so the view under this id must be that class or a subclass
      // for the cast to succeed.
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id was found, which is what lets every
      // field be declared @NonNull.
      id = R.id.viewPagerHome;
      // Typed as androidx.viewpager's ViewPager; ViewPager2 is a separate class, so a layout using
      // it under this id would fail the cast.
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same root object, filling both the private root
      // field and the public rootView field. Arguments must follow the constructor's parameter
      // order one for one.
      return new ActivityShopMenuDetailsBinding((RelativeLayout) rootView, flCart, flCartMain,
          ivCart, ivMinus, ivOutOfStock, ivPlus, ivShare, ivShop, llAddStock, llAddToCard, llData,
          llExplore, llMinus, llPager, llPlusMinus, llShopDetail, llShopDetails, llSimilar, llView,
          nestedView, pageHomeIndicator, rlAddToCardCount, rlBack, rlBannerLayout, rlHomeMain,
          rootView2, rvExplore, rvSimilar, shimmerViewContainer, toolbar, tvCart, tvClosed, tvCount,
          tvDes, tvExploreSeeAll, tvLikeCounts, tvName, tvNameShop, tvOffer, tvOfferTag, tvOpenTime,
          tvOrder, tvPreOrder, tvPrice, tvRate, tvRemainingAmountMessage, tvSimilarSeeAll,
          tvSoldCount, tvToolbar, tvTotalAmount, viewPagerHome);
    }
    // Reached only through a break, when id holds the first missing view's id. getResourceName
    // gives package:type/entry form, so a missing tvCart yields a message ending in :id/tvCart.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate overloads; no binding object is created, so
    // callers never get a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
