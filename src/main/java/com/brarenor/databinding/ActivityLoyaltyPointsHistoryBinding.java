/*
 * Binds the loyalty points history layout to four typed fields: a LinearLayout, a TabLayout, a
 * ViewPager, and a nested binding for the toolbar. As in the other bindings, inflate builds
 * activity_loyalty_points_history and calls bind, which checks each id in turn and throws on the
 * first absent view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLoyaltyPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the nested toolbar binding that bind builds, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLoyaltyBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityLoyaltyPointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull TabLayout tabs,
      @NonNull ToolbarLoyaltyBinding toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the branch below attaches it when
    // requested, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_loyalty_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyPointsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first null lookup, so id names the missing view for the exception below.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to its own binding here, before the viewpager lookup runs.
      ToolbarLoyaltyBinding binding_toolbar = ToolbarLoyaltyBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every lookup
      // succeeded.
      return new ActivityLoyaltyPointsHistoryBinding((RelativeLayout) rootView, ablToolbar, tabs,
          binding_toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
