/*
 * Binds the views of the layout_drawer_header layout to typed final fields so callers can use them
 * without their own lookups. A caller gets an instance from inflate, which builds the layout and
 * then binds it, or from bind, given a view tree that already exists. bind searches the tree for
 * each of the twenty-eight named views and passes them all to the private constructor, so an
 * instance exists only when every one of them was found. After construction the binding only hands
 * out these references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutDrawerHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null, set once by the constructor from a view that
   * bind has already found, so callers can use these fields without null checks.
   */
  @NonNull
  public final FrameLayout flChatCount;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llGroupReview;

  @NonNull
  public final LinearLayout llMonthlyReport;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final LinearLayout llSendCreditPoints;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvLiveChat;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvMyFavouriteRiders;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvRepeatOrder;

  @NonNull
  public final TextView tvSavedAddresses;

  @NonNull
  public final TextView tvSendCreditPoints;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private, so every instance goes through bind and so carries only views that were actually
   * found; the argument order must match the call in bind, since several arguments share the type
   * TextView and a swap would still compile.
   */
  private LayoutDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChatCount,
      @NonNull ImageView imgUser, @NonNull LinearLayout llGroupReview,
      @NonNull LinearLayout llMonthlyReport, @NonNull LinearLayout llMyGroup,
      @NonNull LinearLayout llSendCreditPoints, @NonNull RelativeLayout rlProfile,
      @NonNull TextView tvAppVersion, @NonNull TextView tvChatCount, @NonNull TextView tvFeedback,
      @NonNull TextView tvHome, @NonNull TextView tvInviteFriends, @NonNull TextView tvLiveChat,
      @NonNull TextView tvLogout, @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvMessages,
      @NonNull TextView tvMyFavouriteRiders, @NonNull TextView tvMyOrders,
      @NonNull TextView tvMyProfile, @NonNull TextView tvName, @NonNull TextView tvNotification,
      @NonNull TextView tvRepeatOrder, @NonNull TextView tvSavedAddresses,
      @NonNull TextView tvSendCreditPoints, @NonNull TextView tvSuggestions,
      @NonNull TextView tvTutorial, @NonNull TextView tvUserEmail, @NonNull TextView tvWallet) {
    // Plain assignments with no copying or checks; the non-null rule is kept by bind, which never
    // reaches the constructor with a missing view.
    this.rootView = rootView;
    this.flChatCount = flChatCount;
    this.imgUser = imgUser;
    this.llGroupReview = llGroupReview;
    this.llMonthlyReport = llMonthlyReport;
    this.llMyGroup = llMyGroup;
    this.llSendCreditPoints = llSendCreditPoints;
    this.rlProfile = rlProfile;
    this.tvAppVersion = tvAppVersion;
    this.tvChatCount = tvChatCount;
    this.tvFeedback = tvFeedback;
    this.tvHome = tvHome;
    this.tvInviteFriends = tvInviteFriends;
    this.tvLiveChat = tvLiveChat;
    this.tvLogout = tvLogout;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMessages = tvMessages;
    this.tvMyFavouriteRiders = tvMyFavouriteRiders;
    this.tvMyOrders = tvMyOrders;
    this.tvMyProfile = tvMyProfile;
    this.tvName = tvName;
    this.tvNotification = tvNotification;
    this.tvRepeatOrder = tvRepeatOrder;
    this.tvSavedAddresses = tvSavedAddresses;
    this.tvSendCreditPoints = tvSendCreditPoints;
    this.tvSuggestions = tvSuggestions;
    this.tvTutorial = tvTutorial;
    this.tvUserEmail = tvUserEmail;
    this.tvWallet = tvWallet;
  }

  /**
   * Returns the same LinearLayout that was bound, which is what a caller adds to a parent or shows
   * when it inflated the layout without attaching it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout params from a parent and is
   * not attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null, because addView is then called on it directly.
   */
  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so that a non-null parent can supply layout
    // params for the root from the layout's attributes; the attach, if wanted, happens separately
    // on the next lines.
    View root = inflater.inflate(R.layout.layout_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens only after any attach, so a missing view surfaces as the exception from bind
    // even when the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere;
   * findViewById searches the given view and all its descendants.
   */
  @NonNull
  public static LayoutDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while
    // success returns from inside the block, so the throw runs only after a break.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; for example, if imgUser is absent, id stays R.id.imgUser and none of the later
      // lookups run.
      id = R.id.flChatCount;
      // findViewById returns a generic type that is cast on assignment, so a view that has this id
      // but is not a FrameLayout fails with a ClassCastException rather than being reported as
      // missing.
      FrameLayout flChatCount = rootView.findViewById(id);
      if (flChatCount == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.llGroupReview;
      LinearLayout llGroupReview = rootView.findViewById(id);
      if (llGroupReview == null) {
        break missingId;
      }

      id = R.id.llMonthlyReport;
      LinearLayout llMonthlyReport = rootView.findViewById(id);
      if (llMonthlyReport == null) {
        break missingId;
      }

      id = R.id.llMyGroup;
      LinearLayout llMyGroup = rootView.findViewById(id);
      if (llMyGroup == null) {
        break missingId;
      }

      id = R.id.llSendCreditPoints;
      LinearLayout llSendCreditPoints = rootView.findViewById(id);
      if (llSendCreditPoints == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      TextView tvChatCount = rootView.findViewById(id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      TextView tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvLiveChat;
      TextView tvLiveChat = rootView.findViewById(id);
      if (tvLiveChat == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = rootView.findViewById(id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvMyFavouriteRiders;
      TextView tvMyFavouriteRiders = rootView.findViewById(id);
      if (tvMyFavouriteRiders == null) {
        break missingId;
      }

      id = R.id.tvMyOrders;
      TextView tvMyOrders = rootView.findViewById(id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = rootView.findViewById(id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvRepeatOrder;
      TextView tvRepeatOrder = rootView.findViewById(id);
      if (tvRepeatOrder == null) {
        break missingId;
      }

      id = R.id.tvSavedAddresses;
      TextView tvSavedAddresses = rootView.findViewById(id);
      if (tvSavedAddresses == null) {
        break missingId;
      }

      id = R.id.tvSendCreditPoints;
      TextView tvSendCreditPoints = rootView.findViewById(id);
      if (tvSendCreditPoints == null) {
        break missingId;
      }

      id = R.id.tvSuggestions;
      TextView tvSuggestions = rootView.findViewById(id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = rootView.findViewById(id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; rootView is cast to LinearLayout
      // here, which is where a root of another type fails.
      return new LayoutDrawerHeaderBinding((LinearLayout) rootView, flChatCount, imgUser,
          llGroupReview, llMonthlyReport, llMyGroup, llSendCreditPoints, rlProfile, tvAppVersion,
          tvChatCount, tvFeedback, tvHome, tvInviteFriends, tvLiveChat, tvLogout, tvLoyaltyPoints,
          tvMessages, tvMyFavouriteRiders, tvMyOrders, tvMyProfile, tvName, tvNotification,
          tvRepeatOrder, tvSavedAddresses, tvSendCreditPoints, tvSuggestions, tvTutorial,
          tvUserEmail, tvWallet);
    }
    // getResourceName turns the failing id into its full "package:type/entry" name, for example
    // one ending in "id/tvWallet", so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException naming the view, so a layout that lacks any
    // required view fails when it is bound rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
