/*
 * Gives typed access to the views of the activity_shop_details_new layout. The inflate overloads
 * build the tree and hand its root to bind, which resolves each required child in turn. bind stops
 * at the first absent id and reports it, so a holder exists only when every view was found. The
 * layout's root is stored twice, once privately for getRoot and once in the public rootView field,
 * and both refer to the same object. Unlike the other bindings, the toolbar here is held as a
 * plain Toolbar widget rather than as a nested binding.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;

public final class ActivityShopDetailsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final FrameLayout flCartMain;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final RelativeLayout llAddToCard;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llShopDetails;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final LinePageIndicator pageHomeIndicator;

  @NonNull
  public final ProgressBar pbNew;

  @NonNull
  public final RelativeLayout rlAddToCardCount;

  @NonNull
  public final RelativeLayout rlBannerLayout;

  /**
   * The public field for the view whose id is rootView. bind fills it with the root itself, not
   * with a looked-up child, so it is always the same object as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * A plain toolbar widget, not a nested binding, so any views inside it have to be found
   * separately.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvContectNumber;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvItemClickHereToOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfferTag;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRateCount;

  @NonNull
  public final TextView tvRemainingAmountMessage;

  @NonNull
  public final TextView tvSeeDetails;

  @NonNull
  public final TextView tvSubsidisedFee;

  /**
   * An AppCompatTextView rather than a plain TextView, so this field exposes that subtype's
   * methods without a cast.
   */
  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Two separate pagers are bound: this one and viewpager further below. They are distinct fields
   * looked up by different ids.
   */
  @NonNull
  public final ViewPager viewPagerHome;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes every view already resolved. The first and the seventeenth parameters both receive the
   * root, which feeds the private and the public root fields.
   */
  private ActivityShopDetailsNewBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flCart, @NonNull FrameLayout flCartMain, @NonNull ImageView ivCart,
      @NonNull RelativeLayout llAddToCard, @NonNull LinearLayout llData,
      @NonNull LinearLayout llPager, @NonNull LinearLayout llShopDetails,
      @NonNull CoordinatorLayout mainContent, @NonNull NestedScrollView nestedView,
      @NonNull LinePageIndicator pageHomeIndicator, @NonNull ProgressBar pbNew,
      @NonNull RelativeLayout rlAddToCardCount, @NonNull RelativeLayout rlBannerLayout,
      @NonNull RelativeLayout rootView, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCart, @NonNull TextView tvClosed,
      @NonNull TextView tvContectNumber, @NonNull TextView tvDistance, @NonNull TextView tvEmail,
      @NonNull TextView tvItemClickHereToOrder, @NonNull TextView tvName,
      @NonNull TextView tvOfferTag, @NonNull TextView tvOpenTime, @NonNull TextView tvOrder,
      @NonNull TextView tvRateCount, @NonNull TextView tvRemainingAmountMessage,
      @NonNull TextView tvSeeDetails, @NonNull TextView tvSubsidisedFee,
      @NonNull AppCompatTextView tvToolbar, @NonNull TextView tvTotalAmount,
      @NonNull ViewPager viewPagerHome, @NonNull ViewPager viewpager) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.flCart = flCart;
    this.flCartMain = flCartMain;
    this.ivCart = ivCart;
    this.llAddToCard = llAddToCard;
    this.llData = llData;
    this.llPager = llPager;
    this.llShopDetails = llShopDetails;
    this.mainContent = mainContent;
    this.nestedView = nestedView;
    this.pageHomeIndicator = pageHomeIndicator;
    this.pbNew = pbNew;
    this.rlAddToCardCount = rlAddToCardCount;
    this.rlBannerLayout = rlBannerLayout;
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCart = tvCart;
    this.tvClosed = tvClosed;
    this.tvContectNumber = tvContectNumber;
    this.tvDistance = tvDistance;
    this.tvEmail = tvEmail;
    this.tvItemClickHereToOrder = tvItemClickHereToOrder;
    this.tvName = tvName;
    this.tvOfferTag = tvOfferTag;
    this.tvOpenTime = tvOpenTime;
    this.tvOrder = tvOrder;
    this.tvRateCount = tvRateCount;
    this.tvRemainingAmountMessage = tvRemainingAmountMessage;
    this.tvSeeDetails = tvSeeDetails;
    this.tvSubsidisedFee = tvSubsidisedFee;
    this.tvToolbar = tvToolbar;
    this.tvTotalAmount = tvTotalAmount;
    this.viewPagerHome = viewPagerHome;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private copy of the root; callers may equally read the public rootView field,
    // which is the same object.
    return rootView_;
  }

  @NonNull
  public static ActivityShopDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot into the
    // window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_shop_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailsNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is written before its lookup, so when a lookup returns null and breaks out, id
      // still holds that view's id for the error message.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The id resource uses underscores, collapsing_toolbar, while the field uses camel case; the
      // lookup has to use the resource name.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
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

      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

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

      id = R.id.llPager;
      LinearLayout llPager = rootView.findViewById(id);
      if (llPager == null) {
        break missingId;
      }

      id = R.id.llShopDetails;
      LinearLayout llShopDetails = rootView.findViewById(id);
      if (llShopDetails == null) {
        break missingId;
      }

      // Another id with underscores, main_content, bound to the camel-case field mainContent.
      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.pageHomeIndicator;
      // A page indicator widget from an external library; findViewById returns it typed by the
      // variable, so the view in the layout must be of this class.
      LinePageIndicator pageHomeIndicator = rootView.findViewById(id);
      if (pageHomeIndicator == null) {
        break missingId;
      }

      id = R.id.pbNew;
      ProgressBar pbNew = rootView.findViewById(id);
      if (pbNew == null) {
        break missingId;
      }

      id = R.id.rlAddToCardCount;
      RelativeLayout rlAddToCardCount = rootView.findViewById(id);
      if (rlAddToCardCount == null) {
        break missingId;
      }

      id = R.id.rlBannerLayout;
      RelativeLayout rlBannerLayout = rootView.findViewById(id);
      if (rlBannerLayout == null) {
        break missingId;
      }

      // The root is bound here by a cast instead of a lookup, because the view with id rootView is
      // the layout root itself. Because the cast comes before the tabs lookup, a root that is not
      // a RelativeLayout throws ClassCastException at this point, and no later lookup runs.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is a Toolbar lookup, not a nested binding, so nothing inside the toolbar is checked
      // here.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tvContectNumber;
      TextView tvContectNumber = rootView.findViewById(id);
      if (tvContectNumber == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      // The layout must define tvItemClickHereToOrder under exactly this spelling. A renamed id
      // breaks out here, and the error names the id that was expected.
      id = R.id.tvItemClickHereToOrder;
      TextView tvItemClickHereToOrder = rootView.findViewById(id);
      if (tvItemClickHereToOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvRateCount;
      TextView tvRateCount = rootView.findViewById(id);
      if (tvRateCount == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmountMessage;
      TextView tvRemainingAmountMessage = rootView.findViewById(id);
      if (tvRemainingAmountMessage == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      TextView tvSeeDetails = rootView.findViewById(id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tvSubsidisedFee;
      TextView tvSubsidisedFee = rootView.findViewById(id);
      if (tvSubsidisedFee == null) {
        break missingId;
      }

      // Looked up as an AppCompatTextView, so the layout must declare this view with that class or
      // a subclass of it.
      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The last required view. Reaching the return means every one of the lookups above found its
      // view.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, once as a fresh cast and once as the local from the earlier
      // cast, so getRoot and the public rootView field both end up holding the same view.
      return new ActivityShopDetailsNewBinding((RelativeLayout) rootView, appbar,
          collapsingToolbar, flCart, flCartMain, ivCart, llAddToCard, llData, llPager,
          llShopDetails, mainContent, nestedView, pageHomeIndicator, pbNew, rlAddToCardCount,
          rlBannerLayout, rootView_, tabs, toolbar, tvAddress, tvCart, tvClosed, tvContectNumber,
          tvDistance, tvEmail, tvItemClickHereToOrder, tvName, tvOfferTag, tvOpenTime, tvOrder,
          tvRateCount, tvRemainingAmountMessage, tvSeeDetails, tvSubsidisedFee, tvToolbar,
          tvTotalAmount, viewPagerHome, viewpager);
    }
    // Reached only through a break from the block above. The numeric id is turned into its
    // package:type/entry resource name so that the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
