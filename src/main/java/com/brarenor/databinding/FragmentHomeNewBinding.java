/*
 * Gives typed, ready-made references to the views of the home layout, so callers avoid repeated
 * lookups by id. A caller either calls inflate, which builds the view tree from the layout
 * resource and passes its root on, or calls bind on a tree it already has. bind looks up every
 * required child by id in a fixed order and either returns a binding with all fields filled or
 * throws naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance has no mutable state of its own; getRoot hands back the top
 * RelativeLayout for the caller to place or return.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.AutoScrollViewPager;
import com.brarenor.widget.CustomViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds one final reference per required view plus the root; instances come only from bind,
 * directly or through inflate, because the constructor is private.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the app's own CustomViewPager; the view found under this id must be that class or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomViewPager adsViewPager;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final ImageView cityImage2;

  @NonNull
  public final ImageView cityImage3;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView cityName2;

  @NonNull
  public final TextView cityName3;

  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final RelativeLayout container3;

  @NonNull
  public final ImageView ivCat1;

  @NonNull
  public final ImageView ivCat2;

  @NonNull
  public final ImageView ivCat3;

  @NonNull
  public final ImageView ivCat4;

  @NonNull
  public final ImageView ivReferImage;

  @NonNull
  public final LinearLayout llBannerView;

  @NonNull
  public final LinearLayout llCampaignHome;

  @NonNull
  public final LinearLayout llClearance;

  @NonNull
  public final LinearLayout llEarnMore;

  @NonNull
  public final LinearLayout llFreeDeliveryHome;

  @NonNull
  public final LinearLayout llMyCredit;

  @NonNull
  public final LinearLayout llPager;

  /**
   * Declared as a RelativeLayout while most neighbouring fields are LinearLayouts; the declared
   * type is what the element in the layout must match, so the name alone does not tell its type.
   */
  @NonNull
  public final RelativeLayout llPay;

  @NonNull
  public final LinearLayout llQuickHelp;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTopTen;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Page indicator from the dots indicator library; it only sits in the tree here, and any link to
   * a pager is made elsewhere.
   */
  @NonNull
  public final DotsIndicator pageHomeIndicator;

  @NonNull
  public final RelativeLayout rlBannerLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottom1;

  @NonNull
  public final RelativeLayout rlBottom2;

  @NonNull
  public final RelativeLayout rlBottom3;

  @NonNull
  public final RelativeLayout rlCat1;

  @NonNull
  public final RelativeLayout rlCat2;

  @NonNull
  public final RelativeLayout rlCat3;

  @NonNull
  public final RelativeLayout rlCat4;

  @NonNull
  public final RelativeLayout rlHomeMain;

  @NonNull
  public final RelativeLayout rlTopUp;

  /**
   * Declared as a LinearLayout; as with llPay, go by the declared type rather than the prefix when
   * casting or setting layout params.
   */
  @NonNull
  public final LinearLayout rlWallet;

  @NonNull
  public final RecyclerView rvCampaignHome;

  @NonNull
  public final RecyclerView rvClearance;

  @NonNull
  public final RecyclerView rvFreeDeliveryHome;

  @NonNull
  public final RecyclerView rvQuickHelp;

  @NonNull
  public final RecyclerView rvTopTen;

  @NonNull
  public final RecyclerView rvTrending;

  /**
   * Shimmer placeholder container from the shimmer library; bind checks only that it exists, and
   * starting or stopping the effect is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCampaignHomeSeeAll;

  @NonNull
  public final TextView tvCatName1;

  @NonNull
  public final TextView tvCatName2;

  @NonNull
  public final TextView tvCatName3;

  @NonNull
  public final TextView tvCatName4;

  @NonNull
  public final TextView tvClearanceSeeAll;

  @NonNull
  public final TextView tvEarnNow;

  @NonNull
  public final TextView tvFreeDeliveryHomeSeeAll;

  @NonNull
  public final TextView tvLoyaltyPointsCount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvQuickHelpSeeAll;

  @NonNull
  public final TextView tvReferralPrice;

  @NonNull
  public final TextView tvTopTenSeeAll;

  @NonNull
  public final TextView tvTrendingSeeAll;

  @NonNull
  public final TextView tvWallet;

  /**
   * AutoScrollViewPager from the app's widget package; any auto-scroll it does is its own
   * behaviour, not set up in this binding.
   */
  @NonNull
  public final AutoScrollViewPager viewPagerHome;

  /**
   * Takes every view already found and checked by bind; the parameter order must match both the
   * field assignments below and the argument list in bind, since all positions of the same type
   * can be swapped without a compile error.
   */
  private FragmentHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager adsViewPager, @NonNull ImageView cityImage,
      @NonNull ImageView cityImage2, @NonNull ImageView cityImage3, @NonNull TextView cityName,
      @NonNull TextView cityName2, @NonNull TextView cityName3, @NonNull RelativeLayout container1,
      @NonNull RelativeLayout container2, @NonNull RelativeLayout container3,
      @NonNull ImageView ivCat1, @NonNull ImageView ivCat2, @NonNull ImageView ivCat3,
      @NonNull ImageView ivCat4, @NonNull ImageView ivReferImage,
      @NonNull LinearLayout llBannerView, @NonNull LinearLayout llCampaignHome,
      @NonNull LinearLayout llClearance, @NonNull LinearLayout llEarnMore,
      @NonNull LinearLayout llFreeDeliveryHome, @NonNull LinearLayout llMyCredit,
      @NonNull LinearLayout llPager, @NonNull RelativeLayout llPay,
      @NonNull LinearLayout llQuickHelp, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTopTen, @NonNull LinearLayout llTrending,
      @NonNull NestedScrollView nestedScroll, @NonNull DotsIndicator pageHomeIndicator,
      @NonNull RelativeLayout rlBannerLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlBottom1, @NonNull RelativeLayout rlBottom2,
      @NonNull RelativeLayout rlBottom3, @NonNull RelativeLayout rlCat1,
      @NonNull RelativeLayout rlCat2, @NonNull RelativeLayout rlCat3, @NonNull RelativeLayout rlCat4,
      @NonNull RelativeLayout rlHomeMain, @NonNull RelativeLayout rlTopUp,
      @NonNull LinearLayout rlWallet, @NonNull RecyclerView rvCampaignHome,
      @NonNull RecyclerView rvClearance, @NonNull RecyclerView rvFreeDeliveryHome,
      @NonNull RecyclerView rvQuickHelp, @NonNull RecyclerView rvTopTen,
      @NonNull RecyclerView rvTrending, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCampaignHomeSeeAll,
      @NonNull TextView tvCatName1, @NonNull TextView tvCatName2, @NonNull TextView tvCatName3,
      @NonNull TextView tvCatName4, @NonNull TextView tvClearanceSeeAll,
      @NonNull TextView tvEarnNow, @NonNull TextView tvFreeDeliveryHomeSeeAll,
      @NonNull TextView tvLoyaltyPointsCount, @NonNull TextView tvPay,
      @NonNull TextView tvQuickHelpSeeAll, @NonNull TextView tvReferralPrice,
      @NonNull TextView tvTopTenSeeAll, @NonNull TextView tvTrendingSeeAll,
      @NonNull TextView tvWallet, @NonNull AutoScrollViewPager viewPagerHome) {
    // Plain assignments with no checks; the non-null rule is kept only because bind breaks out
    // before the constructor call whenever a lookup returns null.
    this.rootView = rootView;
    this.adsViewPager = adsViewPager;
    this.cityImage = cityImage;
    this.cityImage2 = cityImage2;
    this.cityImage3 = cityImage3;
    this.cityName = cityName;
    this.cityName2 = cityName2;
    this.cityName3 = cityName3;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.ivCat1 = ivCat1;
    this.ivCat2 = ivCat2;
    this.ivCat3 = ivCat3;
    this.ivCat4 = ivCat4;
    this.ivReferImage = ivReferImage;
    this.llBannerView = llBannerView;
    this.llCampaignHome = llCampaignHome;
    this.llClearance = llClearance;
    this.llEarnMore = llEarnMore;
    this.llFreeDeliveryHome = llFreeDeliveryHome;
    this.llMyCredit = llMyCredit;
    this.llPager = llPager;
    this.llPay = llPay;
    this.llQuickHelp = llQuickHelp;
    this.llToday = llToday;
    this.llTopTen = llTopTen;
    this.llTrending = llTrending;
    this.nestedScroll = nestedScroll;
    this.pageHomeIndicator = pageHomeIndicator;
    this.rlBannerLayout = rlBannerLayout;
    this.rlBottom = rlBottom;
    this.rlBottom1 = rlBottom1;
    this.rlBottom2 = rlBottom2;
    this.rlBottom3 = rlBottom3;
    this.rlCat1 = rlCat1;
    this.rlCat2 = rlCat2;
    this.rlCat3 = rlCat3;
    this.rlCat4 = rlCat4;
    this.rlHomeMain = rlHomeMain;
    this.rlTopUp = rlTopUp;
    this.rlWallet = rlWallet;
    this.rvCampaignHome = rvCampaignHome;
    this.rvClearance = rvClearance;
    this.rvFreeDeliveryHome = rvFreeDeliveryHome;
    this.rvQuickHelp = rvQuickHelp;
    this.rvTopTen = rvTopTen;
    this.rvTrending = rvTrending;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCampaignHomeSeeAll = tvCampaignHomeSeeAll;
    this.tvCatName1 = tvCatName1;
    this.tvCatName2 = tvCatName2;
    this.tvCatName3 = tvCatName3;
    this.tvCatName4 = tvCatName4;
    this.tvClearanceSeeAll = tvClearanceSeeAll;
    this.tvEarnNow = tvEarnNow;
    this.tvFreeDeliveryHomeSeeAll = tvFreeDeliveryHomeSeeAll;
    this.tvLoyaltyPointsCount = tvLoyaltyPointsCount;
    this.tvPay = tvPay;
    this.tvQuickHelpSeeAll = tvQuickHelpSeeAll;
    this.tvReferralPrice = tvReferralPrice;
    this.tvTopTenSeeAll = tvTopTenSeeAll;
    this.tvTrendingSeeAll = tvTrendingSeeAll;
    this.tvWallet = tvWallet;
    this.viewPagerHome = viewPagerHome;
  }

  /**
   * Returns the same RelativeLayout that bind received, with a return type narrower than View, so
   * callers can use RelativeLayout members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. With a null parent LayoutInflater has no
   * parent to build layout params from, so layout attributes on the root element are not turned
   * into layout params until something adds the view to a container.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly; with false, parent is used only to build layout params for the root.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so LayoutInflater returns the layout's own root
    // rather than parent; bind needs that root, since it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // Attaching is done by hand after inflation instead of through LayoutInflater, which keeps the
    // returned root the same in both cases.
    if (attachToParent) {
      // Added with the layout params built during inflation from parent, so the root's layout
      // attributes still apply.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing-id failure happens with the root
    // already inside parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Looks up each required view in field order and stops at the first one that is absent. Views
   * are found only by id, so the same tree can be bound more than once, and each call does the
   * full set of lookups again.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress; after a break it still names the view that
    // was not found, which is what the error message reports.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out past the return,
    // straight to the error code after the block, with no flags or nested ifs.
    missingId: {
      id = R.id.ads_view_pager;
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id. A view with the id but of a different class throws ClassCastException on assignment
      // instead of taking the break.
      CustomViewPager adsViewPager = rootView.findViewById(id);
      if (adsViewPager == null) {
        break missingId;
      }

      // Example: if ads_view_pager is found but city_image is not, id is now R.id.city_image, the
      // null check breaks, and the message ends with the resource name of city_image, with no
      // later ids tried.
      id = R.id.city_image;
      ImageView cityImage = rootView.findViewById(id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_image2;
      ImageView cityImage2 = rootView.findViewById(id);
      if (cityImage2 == null) {
        break missingId;
      }

      id = R.id.city_image3;
      ImageView cityImage3 = rootView.findViewById(id);
      if (cityImage3 == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_name2;
      TextView cityName2 = rootView.findViewById(id);
      if (cityName2 == null) {
        break missingId;
      }

      id = R.id.city_name3;
      TextView cityName3 = rootView.findViewById(id);
      if (cityName3 == null) {
        break missingId;
      }

      id = R.id.container1;
      RelativeLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RelativeLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      RelativeLayout container3 = rootView.findViewById(id);
      if (container3 == null) {
        break missingId;
      }

      // The four category images are separate ids; all four must be present, so a layout variant
      // with fewer categories cannot be bound by this class.
      id = R.id.ivCat1;
      ImageView ivCat1 = rootView.findViewById(id);
      if (ivCat1 == null) {
        break missingId;
      }

      id = R.id.ivCat2;
      ImageView ivCat2 = rootView.findViewById(id);
      if (ivCat2 == null) {
        break missingId;
      }

      id = R.id.ivCat3;
      ImageView ivCat3 = rootView.findViewById(id);
      if (ivCat3 == null) {
        break missingId;
      }

      id = R.id.ivCat4;
      ImageView ivCat4 = rootView.findViewById(id);
      if (ivCat4 == null) {
        break missingId;
      }

      id = R.id.ivReferImage;
      ImageView ivReferImage = rootView.findViewById(id);
      if (ivReferImage == null) {
        break missingId;
      }

      id = R.id.llBannerView;
      LinearLayout llBannerView = rootView.findViewById(id);
      if (llBannerView == null) {
        break missingId;
      }

      id = R.id.llCampaignHome;
      LinearLayout llCampaignHome = rootView.findViewById(id);
      if (llCampaignHome == null) {
        break missingId;
      }

      id = R.id.llClearance;
      LinearLayout llClearance = rootView.findViewById(id);
      if (llClearance == null) {
        break missingId;
      }

      id = R.id.llEarnMore;
      LinearLayout llEarnMore = rootView.findViewById(id);
      if (llEarnMore == null) {
        break missingId;
      }

      id = R.id.llFreeDeliveryHome;
      LinearLayout llFreeDeliveryHome = rootView.findViewById(id);
      if (llFreeDeliveryHome == null) {
        break missingId;
      }

      id = R.id.llMyCredit;
      LinearLayout llMyCredit = rootView.findViewById(id);
      if (llMyCredit == null) {
        break missingId;
      }

      id = R.id.llPager;
      LinearLayout llPager = rootView.findViewById(id);
      if (llPager == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout, so the element with this id must be a RelativeLayout or a
      // subclass despite the ll prefix.
      id = R.id.llPay;
      RelativeLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llQuickHelp;
      LinearLayout llQuickHelp = rootView.findViewById(id);
      if (llQuickHelp == null) {
        break missingId;
      }

      id = R.id.llToday;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.llTopTen;
      LinearLayout llTopTen = rootView.findViewById(id);
      if (llTopTen == null) {
        break missingId;
      }

      id = R.id.llTrending;
      LinearLayout llTrending = rootView.findViewById(id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Only presence and type are checked here; no link between this indicator and a pager is set
      // up in this class.
      id = R.id.pageHomeIndicator;
      DotsIndicator pageHomeIndicator = rootView.findViewById(id);
      if (pageHomeIndicator == null) {
        break missingId;
      }

      id = R.id.rlBannerLayout;
      RelativeLayout rlBannerLayout = rootView.findViewById(id);
      if (rlBannerLayout == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBottom1;
      RelativeLayout rlBottom1 = rootView.findViewById(id);
      if (rlBottom1 == null) {
        break missingId;
      }

      id = R.id.rlBottom2;
      RelativeLayout rlBottom2 = rootView.findViewById(id);
      if (rlBottom2 == null) {
        break missingId;
      }

      id = R.id.rlBottom3;
      RelativeLayout rlBottom3 = rootView.findViewById(id);
      if (rlBottom3 == null) {
        break missingId;
      }

      id = R.id.rlCat1;
      RelativeLayout rlCat1 = rootView.findViewById(id);
      if (rlCat1 == null) {
        break missingId;
      }

      id = R.id.rlCat2;
      RelativeLayout rlCat2 = rootView.findViewById(id);
      if (rlCat2 == null) {
        break missingId;
      }

      id = R.id.rlCat3;
      RelativeLayout rlCat3 = rootView.findViewById(id);
      if (rlCat3 == null) {
        break missingId;
      }

      id = R.id.rlCat4;
      RelativeLayout rlCat4 = rootView.findViewById(id);
      if (rlCat4 == null) {
        break missingId;
      }

      id = R.id.rlHomeMain;
      RelativeLayout rlHomeMain = rootView.findViewById(id);
      if (rlHomeMain == null) {
        break missingId;
      }

      id = R.id.rlTopUp;
      RelativeLayout rlTopUp = rootView.findViewById(id);
      if (rlTopUp == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so the element with this id must be a LinearLayout or a
      // subclass despite the rl prefix.
      id = R.id.rlWallet;
      LinearLayout rlWallet = rootView.findViewById(id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.rvCampaignHome;
      RecyclerView rvCampaignHome = rootView.findViewById(id);
      if (rvCampaignHome == null) {
        break missingId;
      }

      id = R.id.rvClearance;
      RecyclerView rvClearance = rootView.findViewById(id);
      if (rvClearance == null) {
        break missingId;
      }

      id = R.id.rvFreeDeliveryHome;
      RecyclerView rvFreeDeliveryHome = rootView.findViewById(id);
      if (rvFreeDeliveryHome == null) {
        break missingId;
      }

      id = R.id.rvQuickHelp;
      RecyclerView rvQuickHelp = rootView.findViewById(id);
      if (rvQuickHelp == null) {
        break missingId;
      }

      id = R.id.rvTopTen;
      RecyclerView rvTopTen = rootView.findViewById(id);
      if (rvTopTen == null) {
        break missingId;
      }

      id = R.id.rvTrending;
      RecyclerView rvTrending = rootView.findViewById(id);
      if (rvTrending == null) {
        break missingId;
      }

      // Ids from the layout resource keep their underscore form, while the local names and fields
      // are camel case; when renaming a view, update the id here and the field separately.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCampaignHomeSeeAll;
      TextView tvCampaignHomeSeeAll = rootView.findViewById(id);
      if (tvCampaignHomeSeeAll == null) {
        break missingId;
      }

      id = R.id.tvCatName1;
      TextView tvCatName1 = rootView.findViewById(id);
      if (tvCatName1 == null) {
        break missingId;
      }

      id = R.id.tvCatName2;
      TextView tvCatName2 = rootView.findViewById(id);
      if (tvCatName2 == null) {
        break missingId;
      }

      id = R.id.tvCatName3;
      TextView tvCatName3 = rootView.findViewById(id);
      if (tvCatName3 == null) {
        break missingId;
      }

      id = R.id.tvCatName4;
      TextView tvCatName4 = rootView.findViewById(id);
      if (tvCatName4 == null) {
        break missingId;
      }

      id = R.id.tvClearanceSeeAll;
      TextView tvClearanceSeeAll = rootView.findViewById(id);
      if (tvClearanceSeeAll == null) {
        break missingId;
      }

      id = R.id.tvEarnNow;
      TextView tvEarnNow = rootView.findViewById(id);
      if (tvEarnNow == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryHomeSeeAll;
      TextView tvFreeDeliveryHomeSeeAll = rootView.findViewById(id);
      if (tvFreeDeliveryHomeSeeAll == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPointsCount;
      TextView tvLoyaltyPointsCount = rootView.findViewById(id);
      if (tvLoyaltyPointsCount == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvQuickHelpSeeAll;
      TextView tvQuickHelpSeeAll = rootView.findViewById(id);
      if (tvQuickHelpSeeAll == null) {
        break missingId;
      }

      id = R.id.tvReferralPrice;
      TextView tvReferralPrice = rootView.findViewById(id);
      if (tvReferralPrice == null) {
        break missingId;
      }

      id = R.id.tvTopTenSeeAll;
      TextView tvTopTenSeeAll = rootView.findViewById(id);
      if (tvTopTenSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTrendingSeeAll;
      TextView tvTrendingSeeAll = rootView.findViewById(id);
      if (tvTrendingSeeAll == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every field has a non-null view of
      // the declared type.
      id = R.id.view_pager_home;
      AutoScrollViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is the one check not covered by the null tests; it
      // throws ClassCastException rather than the missing-view error when the root has another
      // type.
      return new FragmentHomeNewBinding((RelativeLayout) rootView, adsViewPager, cityImage,
          cityImage2, cityImage3, cityName, cityName2, cityName3, container1, container2,
          container3, ivCat1, ivCat2, ivCat3, ivCat4, ivReferImage, llBannerView, llCampaignHome,
          llClearance, llEarnMore, llFreeDeliveryHome, llMyCredit, llPager, llPay, llQuickHelp,
          llToday, llTopTen, llTrending, nestedScroll, pageHomeIndicator, rlBannerLayout, rlBottom,
          rlBottom1, rlBottom2, rlBottom3, rlCat1, rlCat2, rlCat3, rlCat4, rlHomeMain, rlTopUp,
          rlWallet, rvCampaignHome, rvClearance, rvFreeDeliveryHome, rvQuickHelp, rvTopTen,
          rvTrending, shimmerViewContainer, swipeRefreshLayout, tvCampaignHomeSeeAll, tvCatName1,
          tvCatName2, tvCatName3, tvCatName4, tvClearanceSeeAll, tvEarnNow, tvFreeDeliveryHomeSeeAll,
          tvLoyaltyPointsCount, tvPay, tvQuickHelpSeeAll, tvReferralPrice, tvTopTenSeeAll,
          tvTrendingSeeAll, tvWallet, viewPagerHome);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; with inflate the failure reaches the
    // caller after the layout has been inflated and possibly added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
