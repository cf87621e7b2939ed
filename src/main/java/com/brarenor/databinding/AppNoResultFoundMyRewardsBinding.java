/*
 * Binds the R.layout.app_no_result_found_my_rewards layout, which holds an image, a title and a
 * description plus a tvShopForRewards text, all under a LinearLayout root. Creation goes from
 * inflate to bind to the private constructor, and bind alone serves trees inflated elsewhere. Each
 * required id is resolved with findViewById on the root. The first one not found ends the labeled
 * block and is reported by resource name in the thrown NullPointerException.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class AppNoResultFoundMyRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final TextView tvDesNoResult;

  @NonNull
  public final TextView tvShopForRewards;

  @NonNull
  public final TextView tvTitleNoResult;

  private AppNoResultFoundMyRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoResult, @NonNull LinearLayout llNoResult,
      @NonNull TextView tvDesNoResult, @NonNull TextView tvShopForRewards,
      @NonNull TextView tvTitleNoResult) {
    this.rootView = rootView;
    this.imgNoResult = imgNoResult;
    this.llNoResult = llNoResult;
    this.tvDesNoResult = tvDesNoResult;
    this.tvShopForRewards = tvShopForRewards;
    this.tvTitleNoResult = tvTitleNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoResultFoundMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // This builds a detached tree, and with a null parent the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoResultFoundMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_no_result_found_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoResultFoundMyRewardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgNoResult;
      ImageView imgNoResult = rootView.findViewById(id);
      if (imgNoResult == null) {
        break missingId;
      }

      // llNoResult is the root cast, not a looked-up child, so getRoot() and llNoResult return one
      // object.
      LinearLayout llNoResult = (LinearLayout) rootView;

      id = R.id.tvDesNoResult;
      TextView tvDesNoResult = rootView.findViewById(id);
      if (tvDesNoResult == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: if both
      // tvShopForRewards and tvTitleNoResult are absent, only tvShopForRewards is named.
      id = R.id.tvShopForRewards;
      TextView tvShopForRewards = rootView.findViewById(id);
      if (tvShopForRewards == null) {
        break missingId;
      }

      id = R.id.tvTitleNoResult;
      TextView tvTitleNoResult = rootView.findViewById(id);
      if (tvTitleNoResult == null) {
        break missingId;
      }

      return new AppNoResultFoundMyRewardsBinding((LinearLayout) rootView, imgNoResult,
          llNoResult, tvDesNoResult, tvShopForRewards, tvTitleNoResult);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
