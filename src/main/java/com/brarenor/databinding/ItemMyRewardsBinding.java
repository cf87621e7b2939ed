/*
 * Binds the item_my_rewards layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each child by id and creates the object only when every lookup
 * succeeds; otherwise it throws and names the missing id. The root must be a RelativeLayout, and
 * it is stored twice: once as the private root and once as rlMyRewards.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemMyRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoyaltyReward;

  @NonNull
  public final RelativeLayout rlMyRewards;

  @NonNull
  public final TextView tvCodeType;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvName;

  private ItemMyRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoyaltyReward, @NonNull RelativeLayout rlMyRewards,
      @NonNull TextView tvCodeType, @NonNull TextView tvExpiryDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLoyaltyReward = ivLoyaltyReward;
    this.rlMyRewards = rlMyRewards;
    this.tvCodeType = tvCodeType;
    this.tvExpiryDate = tvExpiryDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so a given parent only supplies layout params.
   * The attach step is done here with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLoyaltyReward;
      ImageView ivLoyaltyReward = rootView.findViewById(id);
      if (ivLoyaltyReward == null) {
        break missingId;
      }

      // rlMyRewards is the root itself, not a lookup, so it cannot be missing. If the root is not
      // a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout rlMyRewards = (RelativeLayout) rootView;

      id = R.id.tvCodeType;
      TextView tvCodeType = rootView.findViewById(id);
      if (tvCodeType == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyRewardsBinding((RelativeLayout) rootView, ivLoyaltyReward, rlMyRewards,
          tvCodeType, tvExpiryDate, tvName);
    }
    // Reached only through a break, with id holding the first miss in lookup order. For example,
    // if tvCodeType and tvName are both absent, the exception names tvCodeType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
