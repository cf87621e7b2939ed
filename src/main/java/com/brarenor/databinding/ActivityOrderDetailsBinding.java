/*
 * Gives typed, ready-to-use references to the views of the order-details screen, whose layout root
 * is a RelativeLayout. A caller either passes a LayoutInflater to inflate, which inflates
 * R.layout.activity_order_details and hands the new root to bind, or passes an already-inflated
 * root straight to bind. bind resolves each required id under that root in a fixed sequence and
 * stops at the first id it cannot find, throwing a NullPointerException that names it. The
 * resolved views go to the private constructor, which stores them in final fields, and getRoot
 * later returns the root.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.danilomendes.progressbar.InvertedTextProgressbar;

/**
 * Every view field is public and final and is assigned once, by the private constructor. A
 * binding's references therefore never change after bind returns, but the views they point to stay
 * mutable and still belong to the tree under rootView. The warning suppression applies to the
 * whole class, including the long constructor and the labeled block in bind.
 */
@SuppressWarnings("ALL")
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is the same object that was passed to bind, cast
   * to RelativeLayout there, so it is the layout's root and not any parent it was attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * Declared as TextView, not Button. Only TextView methods are reachable through this field,
   * although a Button with this id would still bind because Button extends TextView.
   */
  @NonNull
  public final TextView btnSendPoints;

  @NonNull
  public final CardView callCardView;

  @NonNull
  public final CardView chatCardView;

  /**
   * This is the only field typed EditText. If the view with this id is a plain TextView, the
   * assignment in bind fails with ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public final EditText edtCat;

  /**
   * Typed TextView despite its prefix, so EditText-specific methods are not reachable through this
   * field without a cast. edtVehicleType below is declared the same way.
   */
  @NonNull
  public final TextView edtManpower;

  @NonNull
  public final TextView edtVehicleType;

  @NonNull
  public final ImageView imgUser;

  /**
   * A progress bar from the com.danilomendes progressbar library. It is looked up under the id
   * itp_progress_2, so the field name is not the resource name. Search for the underscored form
   * when tracing it in the layout.
   */
  @NonNull
  public final InvertedTextProgressbar itpProgress2;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGPS;

  @NonNull
  public final ImageView ivInfoPoints;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final TextView lblFreeDelivery;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblMerchantOffer;

  /**
   * Typed RelativeLayout despite the "lin" prefix. A LinearLayout under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout linFooter;

  @NonNull
  public final LinearLayout llBlockChainQR;

  @NonNull
  public final LinearLayout llComplain;

  @NonNull
  public final LinearLayout llFareDetails;

  @NonNull
  public final LinearLayout llFreeDelivery;

  /**
   * The only "ll" field typed RelativeLayout. Every other "ll" field is a LinearLayout, so
   * changing this container's tag in the layout also means changing the type here, in the
   * constructor parameter and in bind.
   */
  @NonNull
  public final RelativeLayout llImgUser;

  @NonNull
  public final LinearLayout llItemPrices;

  @NonNull
  public final LinearLayout llLoyaltyPoints;

  @NonNull
  public final LinearLayout llMainPower;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llMerDiscount;

  @NonNull
  public final LinearLayout llNewOrderDes;

  @NonNull
  public final LinearLayout llOrderCancelTimer;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llRaining;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llRider;

  @NonNull
  public final LinearLayout llRiderStatus;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llSendCreditPoints;

  @NonNull
  public final LinearLayout llSignUser;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTransactionFee;

  @NonNull
  public final LinearLayout moreAboutRiderLayout;

  /**
   * One of three separate RecyclerViews in this layout, the others being recycler and
   * recyclerView. Each comes from its own id and is a distinct instance.
   */
  @NonNull
  public final RecyclerView moreAboutRiderRecyclerView;

  @NonNull
  public final TextView moreAboutRiderText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Kept apart from recyclerView, which differs only by its suffix. Both ids must exist in the
   * layout, and mixing up the two fields targets a different list on screen.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMerchantOffer;

  @NonNull
  public final RelativeLayout rlPromoDiscount;

  @NonNull
  public final RelativeLayout rlReferralDiscount;

  @NonNull
  public final RelativeLayout rlShowHide;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final ImageView statusImage;

  /**
   * Holds a ToolbarBinding rather than a View. bind looks up the view with id toolbar and wraps
   * it, so the toolbar's children are reached through this object and not as fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryFare;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFare;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvItemPrices;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMerDiscount;

  @NonNull
  public final TextView tvMerchantOffer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderComplete;

  @NonNull
  public final TextView tvOrderDetails;

  /**
   * A separate view from tvOrderDetails with its own id. Both are required, so neither can be
   * removed from the layout without also removing it here.
   */
  @NonNull
  public final TextView tvOrderDetailsOld;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTimeline;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReferralDiscount;

  @NonNull
  public final TextView tvRiderStatus;

  @NonNull
  public final TextView tvRiderStatusMessage;

  @NonNull
  public final TextView tvShowHide;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Distinct from tvTip and looked up under its own id. bind fails if either one is absent.
   */
  @NonNull
  public final TextView tvTipNew;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTotalKM;

  @NonNull
  public final TextView tvTransactionFee;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvViewInvoice;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself checks nothing. Many parameters share the type TextView, so the order here
   * must match the argument list in bind exactly. Two swapped arguments would still compile but
   * would wire fields to the wrong views.
   */
  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull LinearLayout adsLayout,
      @NonNull TextView btnSendPoints, @NonNull CardView callCardView, @NonNull CardView chatCardView,
      @NonNull EditText edtCat, @NonNull TextView edtManpower, @NonNull TextView edtVehicleType,
      @NonNull ImageView imgUser, @NonNull InvertedTextProgressbar itpProgress2, @NonNull ImageView ivCall,
      @NonNull ImageView ivChat, @NonNull ImageView ivGPS, @NonNull ImageView ivInfoPoints,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivSignature, @NonNull ImageView ivVehicleType,
      @NonNull TextView lblFreeDelivery, @NonNull TextView lblItemName,
      @NonNull TextView lblMerchantOffer, @NonNull RelativeLayout linFooter,
      @NonNull LinearLayout llBlockChainQR, @NonNull LinearLayout llComplain,
      @NonNull LinearLayout llFareDetails, @NonNull LinearLayout llFreeDelivery,
      @NonNull RelativeLayout llImgUser, @NonNull LinearLayout llItemPrices,
      @NonNull LinearLayout llLoyaltyPoints, @NonNull LinearLayout llMainPower,
      @NonNull LinearLayout llMap, @NonNull LinearLayout llMerDiscount,
      @NonNull LinearLayout llNewOrderDes, @NonNull LinearLayout llOrderCancelTimer,
      @NonNull LinearLayout llOrderDetails, @NonNull LinearLayout llRaining,
      @NonNull LinearLayout llReceipt, @NonNull LinearLayout llRider,
      @NonNull LinearLayout llRiderStatus, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llSendCreditPoints, @NonNull LinearLayout llSignUser,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTransactionFee, @NonNull LinearLayout moreAboutRiderLayout,
      @NonNull RecyclerView moreAboutRiderRecyclerView, @NonNull TextView moreAboutRiderText,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMerchantOffer,
      @NonNull RelativeLayout rlPromoDiscount, @NonNull RelativeLayout rlReferralDiscount,
      @NonNull RelativeLayout rlShowHide, @NonNull RelativeLayout rlTip,
      @NonNull ImageView statusImage, @NonNull ToolbarBinding toolbar, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvComplain, @NonNull TextView tvDate, @NonNull TextView tvDeliveryFare,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvDiscount, @NonNull TextView tvFare,
      @NonNull TextView tvFreeDelivery, @NonNull TextView tvItemPrices,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvMerDiscount,
      @NonNull TextView tvMerchantOffer, @NonNull TextView tvName,
      @NonNull TextView tvOrderComplete, @NonNull TextView tvOrderDetails,
      @NonNull TextView tvOrderDetailsOld, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTimeline, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvReceived,
      @NonNull TextView tvReferralDiscount, @NonNull TextView tvRiderStatus,
      @NonNull TextView tvRiderStatusMessage, @NonNull TextView tvShowHide,
      @NonNull TextView tvStatus, @NonNull TextView tvTip, @NonNull TextView tvTipNew,
      @NonNull TextView tvTotalFare, @NonNull TextView tvTotalKM,
      @NonNull TextView tvTransactionFee, @NonNull TextView tvVehicleNumber,
      @NonNull TextView tvViewInvoice) {
    // Plain field assignments in the same order as the parameters. The root is stored apart from
    // the named views because getRoot needs it.
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.adsLayout = adsLayout;
    this.btnSendPoints = btnSendPoints;
    this.callCardView = callCardView;
    this.chatCardView = chatCardView;
    this.edtCat = edtCat;
    this.edtManpower = edtManpower;
    this.edtVehicleType = edtVehicleType;
    this.imgUser = imgUser;
    this.itpProgress2 = itpProgress2;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivGPS = ivGPS;
    this.ivInfoPoints = ivInfoPoints;
    this.ivQRCode = ivQRCode;
    this.ivSignature = ivSignature;
    this.ivVehicleType = ivVehicleType;
    this.lblFreeDelivery = lblFreeDelivery;
    this.lblItemName = lblItemName;
    this.lblMerchantOffer = lblMerchantOffer;
    this.linFooter = linFooter;
    this.llBlockChainQR = llBlockChainQR;
    this.llComplain = llComplain;
    this.llFareDetails = llFareDetails;
    this.llFreeDelivery = llFreeDelivery;
    this.llImgUser = llImgUser;
    this.llItemPrices = llItemPrices;
    this.llLoyaltyPoints = llLoyaltyPoints;
    this.llMainPower = llMainPower;
    this.llMap = llMap;
    this.llMerDiscount = llMerDiscount;
    this.llNewOrderDes = llNewOrderDes;
    this.llOrderCancelTimer = llOrderCancelTimer;
    this.llOrderDetails = llOrderDetails;
    this.llRaining = llRaining;
    this.llReceipt = llReceipt;
    this.llRider = llRider;
    this.llRiderStatus = llRiderStatus;
    this.llSend = llSend;
    this.llSendCreditPoints = llSendCreditPoints;
    this.llSignUser = llSignUser;
    this.llStatus = llStatus;
    this.llTop = llTop;
    this.llTransactionFee = llTransactionFee;
    this.moreAboutRiderLayout = moreAboutRiderLayout;
    this.moreAboutRiderRecyclerView = moreAboutRiderRecyclerView;
    this.moreAboutRiderText = moreAboutRiderText;
    this.nestedScrollView = nestedScrollView;
    this.recycler = recycler;
    this.recyclerView = recyclerView;
    this.rlMerchantOffer = rlMerchantOffer;
    this.rlPromoDiscount = rlPromoDiscount;
    this.rlReferralDiscount = rlReferralDiscount;
    this.rlShowHide = rlShowHide;
    this.rlTip = rlTip;
    this.statusImage = statusImage;
    this.toolbar = toolbar;
    this.tvCancelOrder = tvCancelOrder;
    this.tvComplain = tvComplain;
    this.tvDate = tvDate;
    this.tvDeliveryFare = tvDeliveryFare;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvDiscount = tvDiscount;
    this.tvFare = tvFare;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvItemPrices = tvItemPrices;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMerDiscount = tvMerDiscount;
    this.tvMerchantOffer = tvMerchantOffer;
    this.tvName = tvName;
    this.tvOrderComplete = tvOrderComplete;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderDetailsOld = tvOrderDetailsOld;
    this.tvOrderId = tvOrderId;
    this.tvOrderTimeline = tvOrderTimeline;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvReceived = tvReceived;
    this.tvReferralDiscount = tvReferralDiscount;
    this.tvRiderStatus = tvRiderStatus;
    this.tvRiderStatusMessage = tvRiderStatusMessage;
    this.tvShowHide = tvShowHide;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTipNew = tvTipNew;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalKM = tvTotalKM;
    this.tvTransactionFee = tvTransactionFee;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvViewInvoice = tvViewInvoice;
  }

  /**
   * Returns the same RelativeLayout instance on every call. It is the view a caller adds to a
   * window or to a parent after inflating.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. LayoutInflater then has no parent from which
   * to build LayoutParams, so the root's layout_ attributes from the XML are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is optional unless attachToParent is true. In that case a null parent throws
   * NullPointerException at addView, after the layout has already been inflated.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false. LayoutInflater returns the parent
    // instead of the inflated root when it attaches, and bind must receive the layout's own root.
    // Passing the parent still lets it supply LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attachment is done by hand so the returned root stays the layout root. For example, with
    // attachToParent true the root is added to parent and then bound, and getRoot returns the
    // root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. Inflation and the optional addView have already happened
    // by then, so with attachToParent true the inflated tree stays in parent even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of activity_order_details, or a tree with the same ids
   * and a RelativeLayout at its root. findViewById searches rootView and its descendants. The
   * method either returns a fully populated binding or throws; it never returns null or a partial
   * binding.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The only way out of this block other than the return at its end is a break. Reaching the
    // code after the block therefore always means that id holds the id of a view that was not
    // found.
    missingId: {
      // id is assigned before each lookup so that it holds the failing id when break runs. The
      // lookups run in field order and stop at the first miss. For example, if ablToolbar and
      // tvDate are both absent, only ablToolbar is reported and nothing after it is looked up.
      id = R.id.ablToolbar;
      // findViewById returns a type inferred from the assignment. A view that exists under this id
      // but has an incompatible type throws ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.btnSendPoints;
      TextView btnSendPoints = rootView.findViewById(id);
      if (btnSendPoints == null) {
        break missingId;
      }

      id = R.id.callCardView;
      CardView callCardView = rootView.findViewById(id);
      if (callCardView == null) {
        break missingId;
      }

      id = R.id.chatCardView;
      CardView chatCardView = rootView.findViewById(id);
      if (chatCardView == null) {
        break missingId;
      }

      id = R.id.edtCat;
      EditText edtCat = rootView.findViewById(id);
      if (edtCat == null) {
        break missingId;
      }

      id = R.id.edtManpower;
      // Assigned as TextView, so an EditText or a Button under this id would also pass, since both
      // extend TextView.
      TextView edtManpower = rootView.findViewById(id);
      if (edtManpower == null) {
        break missingId;
      }

      id = R.id.edtVehicleType;
      TextView edtVehicleType = rootView.findViewById(id);
      if (edtVehicleType == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.itp_progress_2;
      // The library progress-bar type must match the layout's view exactly, or this assignment
      // throws ClassCastException.
      InvertedTextProgressbar itpProgress2 = rootView.findViewById(id);
      if (itpProgress2 == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivGPS;
      ImageView ivGPS = rootView.findViewById(id);
      if (ivGPS == null) {
        break missingId;
      }

      id = R.id.ivInfoPoints;
      ImageView ivInfoPoints = rootView.findViewById(id);
      if (ivInfoPoints == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivSignature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.ivVehicleType;
      ImageView ivVehicleType = rootView.findViewById(id);
      if (ivVehicleType == null) {
        break missingId;
      }

      id = R.id.lblFreeDelivery;
      TextView lblFreeDelivery = rootView.findViewById(id);
      if (lblFreeDelivery == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblMerchantOffer;
      TextView lblMerchantOffer = rootView.findViewById(id);
      if (lblMerchantOffer == null) {
        break missingId;
      }

      id = R.id.linFooter;
      RelativeLayout linFooter = rootView.findViewById(id);
      if (linFooter == null) {
        break missingId;
      }

      id = R.id.llBlockChainQR;
      LinearLayout llBlockChainQR = rootView.findViewById(id);
      if (llBlockChainQR == null) {
        break missingId;
      }

      id = R.id.llComplain;
      LinearLayout llComplain = rootView.findViewById(id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.llFareDetails;
      LinearLayout llFareDetails = rootView.findViewById(id);
      if (llFareDetails == null) {
        break missingId;
      }

      id = R.id.llFreeDelivery;
      LinearLayout llFreeDelivery = rootView.findViewById(id);
      if (llFreeDelivery == null) {
        break missingId;
      }

      id = R.id.llImgUser;
      // The RelativeLayout type must agree with the field and the constructor parameter. A
      // LinearLayout in the layout would fail here despite the "ll" name.
      RelativeLayout llImgUser = rootView.findViewById(id);
      if (llImgUser == null) {
        break missingId;
      }

      id = R.id.llItemPrices;
      LinearLayout llItemPrices = rootView.findViewById(id);
      if (llItemPrices == null) {
        break missingId;
      }

      id = R.id.llLoyaltyPoints;
      LinearLayout llLoyaltyPoints = rootView.findViewById(id);
      if (llLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.llMainPower;
      LinearLayout llMainPower = rootView.findViewById(id);
      if (llMainPower == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llMerDiscount;
      LinearLayout llMerDiscount = rootView.findViewById(id);
      if (llMerDiscount == null) {
        break missingId;
      }

      id = R.id.llNewOrderDes;
      LinearLayout llNewOrderDes = rootView.findViewById(id);
      if (llNewOrderDes == null) {
        break missingId;
      }

      id = R.id.llOrderCancelTimer;
      LinearLayout llOrderCancelTimer = rootView.findViewById(id);
      if (llOrderCancelTimer == null) {
        break missingId;
      }

      id = R.id.llOrderDetails;
      LinearLayout llOrderDetails = rootView.findViewById(id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.llRaining;
      LinearLayout llRaining = rootView.findViewById(id);
      if (llRaining == null) {
        break missingId;
      }

      id = R.id.llReceipt;
      LinearLayout llReceipt = rootView.findViewById(id);
      if (llReceipt == null) {
        break missingId;
      }

      id = R.id.llRider;
      LinearLayout llRider = rootView.findViewById(id);
      if (llRider == null) {
        break missingId;
      }

      id = R.id.llRiderStatus;
      LinearLayout llRiderStatus = rootView.findViewById(id);
      if (llRiderStatus == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.llSendCreditPoints;
      LinearLayout llSendCreditPoints = rootView.findViewById(id);
      if (llSendCreditPoints == null) {
        break missingId;
      }

      id = R.id.llSignUser;
      LinearLayout llSignUser = rootView.findViewById(id);
      if (llSignUser == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTransactionFee;
      LinearLayout llTransactionFee = rootView.findViewById(id);
      if (llTransactionFee == null) {
        break missingId;
      }

      id = R.id.moreAboutRiderLayout;
      LinearLayout moreAboutRiderLayout = rootView.findViewById(id);
      if (moreAboutRiderLayout == null) {
        break missingId;
      }

      id = R.id.moreAboutRiderRecyclerView;
      RecyclerView moreAboutRiderRecyclerView = rootView.findViewById(id);
      if (moreAboutRiderRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreAboutRiderText;
      TextView moreAboutRiderText = rootView.findViewById(id);
      if (moreAboutRiderText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // recycler and recyclerView are resolved separately, and a missing recycler stops the block
      // before recyclerView is checked.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlMerchantOffer;
      RelativeLayout rlMerchantOffer = rootView.findViewById(id);
      if (rlMerchantOffer == null) {
        break missingId;
      }

      id = R.id.rlPromoDiscount;
      RelativeLayout rlPromoDiscount = rootView.findViewById(id);
      if (rlPromoDiscount == null) {
        break missingId;
      }

      id = R.id.rlReferralDiscount;
      RelativeLayout rlReferralDiscount = rootView.findViewById(id);
      if (rlReferralDiscount == null) {
        break missingId;
      }

      id = R.id.rlShowHide;
      RelativeLayout rlShowHide = rootView.findViewById(id);
      if (rlShowHide == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because this class does not use its type. Only the presence of
      // the view with id toolbar is checked here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Lookups inside the toolbar are left to ToolbarBinding.bind and run against the toolbar
      // view, not against rootView. The missing-view message built below covers only ids checked
      // in this block.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvComplain;
      TextView tvComplain = rootView.findViewById(id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFare;
      TextView tvDeliveryFare = rootView.findViewById(id);
      if (tvDeliveryFare == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = rootView.findViewById(id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFare;
      TextView tvFare = rootView.findViewById(id);
      if (tvFare == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = rootView.findViewById(id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tvItemPrices;
      TextView tvItemPrices = rootView.findViewById(id);
      if (tvItemPrices == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvMerDiscount;
      TextView tvMerDiscount = rootView.findViewById(id);
      if (tvMerDiscount == null) {
        break missingId;
      }

      id = R.id.tvMerchantOffer;
      TextView tvMerchantOffer = rootView.findViewById(id);
      if (tvMerchantOffer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderComplete;
      TextView tvOrderComplete = rootView.findViewById(id);
      if (tvOrderComplete == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailsOld;
      TextView tvOrderDetailsOld = rootView.findViewById(id);
      if (tvOrderDetailsOld == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeline;
      TextView tvOrderTimeline = rootView.findViewById(id);
      if (tvOrderTimeline == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPromoDiscount;
      TextView tvPromoDiscount = rootView.findViewById(id);
      if (tvPromoDiscount == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvReferralDiscount;
      TextView tvReferralDiscount = rootView.findViewById(id);
      if (tvReferralDiscount == null) {
        break missingId;
      }

      id = R.id.tvRiderStatus;
      TextView tvRiderStatus = rootView.findViewById(id);
      if (tvRiderStatus == null) {
        break missingId;
      }

      id = R.id.tvRiderStatusMessage;
      TextView tvRiderStatusMessage = rootView.findViewById(id);
      if (tvRiderStatusMessage == null) {
        break missingId;
      }

      id = R.id.tvShowHide;
      TextView tvShowHide = rootView.findViewById(id);
      if (tvShowHide == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipNew;
      TextView tvTipNew = rootView.findViewById(id);
      if (tvTipNew == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = rootView.findViewById(id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvTotalKM;
      TextView tvTotalKM = rootView.findViewById(id);
      if (tvTotalKM == null) {
        break missingId;
      }

      id = R.id.tvTransactionFee;
      TextView tvTransactionFee = rootView.findViewById(id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvViewInvoice;
      TextView tvViewInvoice = rootView.findViewById(id);
      if (tvViewInvoice == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here, even when every child id was found. The argument order
      // mirrors the constructor's parameter list, and the toolbar slot receives binding_toolbar,
      // not the raw view.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, ablToolbar, adsLayout,
          btnSendPoints, callCardView, chatCardView, edtCat, edtManpower, edtVehicleType, imgUser,
          itpProgress2, ivCall, ivChat, ivGPS, ivInfoPoints, ivQRCode, ivSignature, ivVehicleType,
          lblFreeDelivery, lblItemName, lblMerchantOffer, linFooter, llBlockChainQR, llComplain,
          llFareDetails, llFreeDelivery, llImgUser, llItemPrices, llLoyaltyPoints, llMainPower,
          llMap, llMerDiscount, llNewOrderDes, llOrderCancelTimer, llOrderDetails, llRaining,
          llReceipt, llRider, llRiderStatus, llSend, llSendCreditPoints, llSignUser, llStatus, llTop,
          llTransactionFee, moreAboutRiderLayout, moreAboutRiderRecyclerView, moreAboutRiderText,
          nestedScrollView, recycler, recyclerView, rlMerchantOffer, rlPromoDiscount,
          rlReferralDiscount, rlShowHide, rlTip, statusImage, binding_toolbar, tvCancelOrder,
          tvComplain, tvDate, tvDeliveryFare, tvDeliveryStatus, tvDiscount, tvFare, tvFreeDelivery,
          tvItemPrices, tvLoyaltyPoints, tvMerDiscount, tvMerchantOffer, tvName, tvOrderComplete,
          tvOrderDetails, tvOrderDetailsOld, tvOrderId, tvOrderTimeline, tvPaymentMode,
          tvPromoDiscount, tvReceived, tvReferralDiscount, tvRiderStatus, tvRiderStatusMessage,
          tvShowHide, tvStatus, tvTip, tvTipNew, tvTotalFare, tvTotalKM, tvTransactionFee,
          tvVehicleNumber, tvViewInvoice);
    }
    // The resource name has the form package:type/entry, for example "com.brarenor:id/tvTip",
    // which is more readable in a crash log than the raw integer. getResources is asked for a
    // name, so an id with no name entry would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so the @NonNull return type holds for every
    // caller. The message is the fixed prefix joined by concat to the resource name of the first
    // id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
