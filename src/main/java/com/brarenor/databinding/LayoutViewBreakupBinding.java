/*
 * Wraps the views of R.layout.layout_view_breakup in one object whose public final fields give
 * typed access to each view with an id. Both inflate overloads inflate the layout unattached, add
 * it to the parent if asked, and then hand it to bind, which can also be called directly on a root
 * that is already inflated. bind resolves each view once in a fixed order and either builds the
 * binding or throws naming the first id it could not find, so a returned binding holds no null
 * field. The instance keeps no other state, and getRoot returns the same root that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * The constructor is private, so instances come only from bind, and all fields are final, which
 * keeps a binding tied to the one view tree it was built from.
 */
public final class LayoutViewBreakupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is not looked up by id: bind casts the root itself into this field, so it aliases
   * rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Each field from here on is filled in bind by findViewById with the id of the same name, and it
   * is non-null once the binding exists.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblFreeDelivery;

  @NonNull
  public final TextView lblMerchantOffer;

  @NonNull
  public final TextView lblTotalFare;

  @NonNull
  public final LinearLayout llDeliveryFare;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llFareDetails;

  @NonNull
  public final LinearLayout llFreeDelivery;

  @NonNull
  public final LinearLayout llItemPrices;

  @NonNull
  public final LinearLayout llMerDiscount;

  @NonNull
  public final LinearLayout llOldFairBreakup;

  @NonNull
  public final LinearLayout llPriorityFee;

  @NonNull
  public final LinearLayout llTransactionFee;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDeliveryFare;

  @NonNull
  public final TextView tvDeliveryFareLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExcludeExtraFees;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvItemPrices;

  @NonNull
  public final TextView tvMerDiscount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTransactionFee;

  /**
   * Only stores references; all null and type checks happen in bind before this runs, and the
   * argument order must match the constructor call at the end of bind.
   */
  private LayoutViewBreakupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivClose,
      @NonNull TextView lblFreeDelivery, @NonNull TextView lblMerchantOffer,
      @NonNull TextView lblTotalFare, @NonNull LinearLayout llDeliveryFare,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llFareDetails, @NonNull LinearLayout llFreeDelivery,
      @NonNull LinearLayout llItemPrices, @NonNull LinearLayout llMerDiscount,
      @NonNull LinearLayout llOldFairBreakup, @NonNull LinearLayout llPriorityFee,
      @NonNull LinearLayout llTransactionFee, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvDeliveryFare, @NonNull TextView tvDeliveryFareLabel,
      @NonNull TextView tvDiscount, @NonNull TextView tvDistance,
      @NonNull TextView tvExcludeExtraFees, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvItemPrices, @NonNull TextView tvMerDiscount, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalFare, @NonNull TextView tvTransactionFee) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivClose = ivClose;
    this.lblFreeDelivery = lblFreeDelivery;
    this.lblMerchantOffer = lblMerchantOffer;
    this.lblTotalFare = lblTotalFare;
    this.llDeliveryFare = llDeliveryFare;
    this.llDiscount = llDiscount;
    this.llDistance = llDistance;
    this.llFareDetails = llFareDetails;
    this.llFreeDelivery = llFreeDelivery;
    this.llItemPrices = llItemPrices;
    this.llMerDiscount = llMerDiscount;
    this.llOldFairBreakup = llOldFairBreakup;
    this.llPriorityFee = llPriorityFee;
    this.llTransactionFee = llTransactionFee;
    this.rlHeader = rlHeader;
    this.tvDeliveryFare = tvDeliveryFare;
    this.tvDeliveryFareLabel = tvDeliveryFareLabel;
    this.tvDiscount = tvDiscount;
    this.tvDistance = tvDistance;
    this.tvExcludeExtraFees = tvExcludeExtraFees;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvItemPrices = tvItemPrices;
    this.tvMerDiscount = tvMerDiscount;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotalFare = tvTotalFare;
    this.tvTransactionFee = tvTransactionFee;
  }

  /**
   * Overrides ViewBinding with the covariant LinearLayout return type, so callers need no cast to
   * use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutViewBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build layout
    // params for the root and returns the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.layout_view_breakup, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids; failing lookups end in an exception,
   * never a null return.
   */
  @NonNull
  public static LayoutViewBreakupBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException before any lookup is
    // tried.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // id is set before each lookup, so after a failure it still holds the id of the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; the binding is built only when all 27 lookups succeed.
    missingId: {
      id = R.id.ivClose;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type, so a view of another class under this id throws ClassCastException rather
      // than yielding null.
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups stop at the first miss, e.g. if ivClose is found but lblFreeDelivery and tvTip are
      // both absent, id ends as R.id.lblFreeDelivery and tvTip is never searched.
      id = R.id.lblFreeDelivery;
      TextView lblFreeDelivery = rootView.findViewById(R.id.lblFreeDelivery);
      if (lblFreeDelivery == null) {
        break missingId;
      }

      id = R.id.lblMerchantOffer;
      TextView lblMerchantOffer = rootView.findViewById(R.id.lblMerchantOffer);
      if (lblMerchantOffer == null) {
        break missingId;
      }

      id = R.id.lblTotalFare;
      TextView lblTotalFare = rootView.findViewById(R.id.lblTotalFare);
      if (lblTotalFare == null) {
        break missingId;
      }

      id = R.id.llDeliveryFare;
      LinearLayout llDeliveryFare = rootView.findViewById(R.id.llDeliveryFare);
      if (llDeliveryFare == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(R.id.llDiscount);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = rootView.findViewById(R.id.llDistance);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llFareDetails;
      LinearLayout llFareDetails = rootView.findViewById(R.id.llFareDetails);
      if (llFareDetails == null) {
        break missingId;
      }

      id = R.id.llFreeDelivery;
      LinearLayout llFreeDelivery = rootView.findViewById(R.id.llFreeDelivery);
      if (llFreeDelivery == null) {
        break missingId;
      }

      id = R.id.llItemPrices;
      LinearLayout llItemPrices = rootView.findViewById(R.id.llItemPrices);
      if (llItemPrices == null) {
        break missingId;
      }

      id = R.id.llMerDiscount;
      LinearLayout llMerDiscount = rootView.findViewById(R.id.llMerDiscount);
      if (llMerDiscount == null) {
        break missingId;
      }

      id = R.id.llOldFairBreakup;
      LinearLayout llOldFairBreakup = rootView.findViewById(R.id.llOldFairBreakup);
      if (llOldFairBreakup == null) {
        break missingId;
      }

      id = R.id.llPriorityFee;
      LinearLayout llPriorityFee = rootView.findViewById(R.id.llPriorityFee);
      if (llPriorityFee == null) {
        break missingId;
      }

      id = R.id.llTransactionFee;
      LinearLayout llTransactionFee = rootView.findViewById(R.id.llTransactionFee);
      if (llTransactionFee == null) {
        break missingId;
      }

      // rlHeader is declared as a RelativeLayout, so the view with this id must be a
      // RelativeLayout for the implicit cast to pass.
      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFare;
      TextView tvDeliveryFare = rootView.findViewById(R.id.tvDeliveryFare);
      if (tvDeliveryFare == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFareLabel;
      TextView tvDeliveryFareLabel = rootView.findViewById(R.id.tvDeliveryFareLabel);
      if (tvDeliveryFareLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(R.id.tvDiscount);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(R.id.tvDistance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExcludeExtraFees;
      TextView tvExcludeExtraFees = rootView.findViewById(R.id.tvExcludeExtraFees);
      if (tvExcludeExtraFees == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = rootView.findViewById(R.id.tvFreeDelivery);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tvItemPrices;
      TextView tvItemPrices = rootView.findViewById(R.id.tvItemPrices);
      if (tvItemPrices == null) {
        break missingId;
      }

      id = R.id.tvMerDiscount;
      TextView tvMerDiscount = rootView.findViewById(R.id.tvMerDiscount);
      if (tvMerDiscount == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names when several are missing, so
      // reordering them changes the message but not whether bind succeeds.
      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = rootView.findViewById(R.id.tvTotalFare);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvTransactionFee;
      TextView tvTransactionFee = rootView.findViewById(R.id.tvTransactionFee);
      if (tvTransactionFee == null) {
        break missingId;
      }

      // The root is passed both as rootView and through bottomSheet, so the two fields point to
      // the same LinearLayout; the arguments follow the constructor's parameter order.
      return new LayoutViewBreakupBinding((LinearLayout) rootView, bottomSheet, ivClose,
          lblFreeDelivery, lblMerchantOffer, lblTotalFare, llDeliveryFare, llDiscount, llDistance,
          llFareDetails, llFreeDelivery, llItemPrices, llMerDiscount, llOldFairBreakup,
          llPriorityFee, llTransactionFee, rlHeader, tvDeliveryFare, tvDeliveryFareLabel, tvDiscount,
          tvDistance, tvExcludeExtraFees, tvFreeDelivery, tvItemPrices, tvMerDiscount, tvTip,
          tvTitle, tvTotalFare, tvTransactionFee);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result contract, and the message names the first missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
