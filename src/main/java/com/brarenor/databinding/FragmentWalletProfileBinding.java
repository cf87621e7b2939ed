/*
 * Wraps the wallet profile screen layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree from fragment_wallet_profile
 * and hands it to bind. bind finds every required child by ID, turns the two included sections
 * into their own binding objects and passes everything to the private constructor. All fields are
 * final and set once there, so a binding is a fixed snapshot of one view tree. Any absent view
 * stops construction with an exception naming the first ID not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentWalletProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final CardView cardImgUser;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgUser1;

  @NonNull
  public final RelativeLayout linFooter;

  /**
   * Holds a nested binding rather than a raw view, so the search bar's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;

  @NonNull
  public final LinearLayout llManageMyCards;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llReload;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Also a nested binding, built from the toolbar view found in bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null once
   * the object exists. Many parameters share a type, such as the seven LinearLayouts, so the
   * argument order in bind must match this list exactly; a swap would still compile.
   */
  private FragmentWalletProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull CardView cardImgUser, @NonNull ImageView imgUser,
      @NonNull ImageView imgUser1, @NonNull RelativeLayout linFooter,
      @NonNull SearchBarBinding linSearchBar, @NonNull LinearLayout llManageMyCards,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPay, @NonNull LinearLayout llReload,
      @NonNull LinearLayout llRewards, @NonNull LinearLayout llSend, @NonNull LinearLayout llTotal,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvEmail, @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvName,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.cardImgUser = cardImgUser;
    this.imgUser = imgUser;
    this.imgUser1 = imgUser1;
    this.linFooter = linFooter;
    this.linSearchBar = linSearchBar;
    this.llManageMyCards = llManageMyCards;
    this.llName = llName;
    this.llPay = llPay;
    this.llReload = llReload;
    this.llRewards = llRewards;
    this.llSend = llSend;
    this.llTotal = llTotal;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvName = tvName;
    this.tvTotalBalance = tvTotalBalance;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Attach
    // is forced to false so the returned view is the layout root itself rather than the parent;
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_wallet_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException. The
    // view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block still sees the ID of the last
    // lookup attempted.
    int id;
    // Each lookup sets id first and breaks out on null, so no later lookup runs. For example, if
    // llPay is absent the block exits with id equal to R.id.llPay, and the message names that view
    // even if later views are also missing.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.cardImgUser;
      CardView cardImgUser = rootView.findViewById(id);
      if (cardImgUser == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgUser1;
      ImageView imgUser1 = rootView.findViewById(id);
      if (imgUser1 == null) {
        break missingId;
      }

      id = R.id.linFooter;
      RelativeLayout linFooter = rootView.findViewById(id);
      if (linFooter == null) {
        break missingId;
      }

      id = R.id.linSearchBar;
      // Fetched as a plain View and handed to SearchBarBinding.bind, which builds the nested
      // binding stored in linSearchBar.
      View linSearchBar = rootView.findViewById(id);
      if (linSearchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

      id = R.id.llManageMyCards;
      LinearLayout llManageMyCards = rootView.findViewById(id);
      if (llManageMyCards == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llReload;
      LinearLayout llReload = rootView.findViewById(id);
      if (llReload == null) {
        break missingId;
      }

      id = R.id.llRewards;
      LinearLayout llRewards = rootView.findViewById(id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as the search bar: the found view feeds ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = rootView.findViewById(id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeded. A root of another type therefore fails
      // with a ClassCastException, not with the missing-ID message.
      return new FragmentWalletProfileBinding((RelativeLayout) rootView, ablToolbar, cardImgUser,
          imgUser, imgUser1, linFooter, binding_linSearchBar, llManageMyCards, llName, llPay,
          llReload, llRewards, llSend, llTotal, nestedScroll, rvInbox, swipeRefreshLayout,
          binding_toolbar, tvEmail, tvLoyaltyPoints, tvName, tvTotalBalance, tvViewAll);
    }
    // Reached only through a break. It turns the numeric ID into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
