/*
 * Binds the activity_invite_friends layout into typed fields: a LinearLayout, a nested
 * ToolbarBinding and seven text views, two of them typed as AppCompatTextView. Both inflate
 * overloads end in bind, which checks nine ids in order and wraps the view under the toolbar id
 * with ToolbarBinding.bind. The private constructor runs only when all nine are present. Otherwise
 * binding stops with a NullPointerException naming the first missing id, and the RelativeLayout
 * root is exposed through getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * A nested binding rather than a View; the included toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Typed as AppCompatTextView, so the view under this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBungkus;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvOfferDetails;

  @NonNull
  public final AppCompatTextView tvReferral;

  @NonNull
  public final TextView tvReferralPrice;

  private ActivityInviteFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvBungkus, @NonNull TextView tvCopyCode, @NonNull TextView tvFree,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvOfferDetails,
      @NonNull AppCompatTextView tvReferral, @NonNull TextView tvReferralPrice) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.toolbar = toolbar;
    this.tvBungkus = tvBungkus;
    this.tvCopyCode = tvCopyCode;
    this.tvFree = tvFree;
    this.tvInviteFriends = tvInviteFriends;
    this.tvOfferDetails = tvOfferDetails;
    this.tvReferral = tvReferral;
    this.tvReferralPrice = tvReferralPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; a true attachToParent then calls addView on it, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Created as soon as the toolbar view is found, before any text view is checked, and any
      // exception from ToolbarBinding.bind leaves this method unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvBungkus;
      // The lookup result is cast to AppCompatTextView here, so a plain TextView under this id
      // fails with ClassCastException, not the missing-view error.
      AppCompatTextView tvBungkus = rootView.findViewById(id);
      if (tvBungkus == null) {
        break missingId;
      }

      id = R.id.tvCopyCode;
      TextView tvCopyCode = rootView.findViewById(id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      TextView tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvOfferDetails;
      TextView tvOfferDetails = rootView.findViewById(id);
      if (tvOfferDetails == null) {
        break missingId;
      }

      id = R.id.tvReferral;
      AppCompatTextView tvReferral = rootView.findViewById(id);
      if (tvReferral == null) {
        break missingId;
      }

      // Last check: if only tvReferralPrice is absent, eight lookups and the nested toolbar
      // binding have already been done when the exception is thrown.
      id = R.id.tvReferralPrice;
      TextView tvReferralPrice = rootView.findViewById(id);
      if (tvReferralPrice == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes only after all nine ids resolve.
      return new ActivityInviteFriendsBinding((RelativeLayout) rootView, ablToolbar,
          binding_toolbar, tvBungkus, tvCopyCode, tvFree, tvInviteFriends, tvOfferDetails,
          tvReferral, tvReferralPrice);
    }
    // id still holds the id that failed, turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
