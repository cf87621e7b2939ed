/*
 * Binds the activity_home_new layout, whose root is a DrawerLayout, into typed fields for a custom
 * bottom bar, a card, a nested drawer header binding, a LinearLayout, a NavigationView, an inner
 * RelativeLayout and a pager. bind looks up seven ids in order and wraps the drawer header view
 * with LayoutDrawerHeaderBinding.bind. The root itself fills both the private drawerRootView and
 * the public drawerLayout. The public rootView field is a separate RelativeLayout found by id. Any
 * absent id ends binding with a NullPointerException naming it.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.BottomNavigationViewEx;
import com.brarenor.widget.NonSwipeableViewPager;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout drawerRootView;

  @NonNull
  public final BottomNavigationViewEx bnve;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final LayoutDrawerHeaderBinding drawerHeader;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NavigationView navView;

  /**
   * Not the root despite its name: this is the RelativeLayout found under the id rootView inside
   * the DrawerLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NonSwipeableViewPager vp;

  private ActivityHomeNewBinding(@NonNull DrawerLayout drawerRootView,
      @NonNull BottomNavigationViewEx bnve, @NonNull CardView bottomCard,
      @NonNull LayoutDrawerHeaderBinding drawerHeader, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llTop, @NonNull NavigationView navView,
      @NonNull RelativeLayout rootView, @NonNull NonSwipeableViewPager vp) {
    this.drawerRootView = drawerRootView;
    this.bnve = bnve;
    this.bottomCard = bottomCard;
    this.drawerHeader = drawerHeader;
    this.drawerLayout = drawerLayout;
    this.llTop = llTop;
    this.navView = navView;
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return drawerRootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bnve;
      BottomNavigationViewEx bnve = rootView.findViewById(id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.drawer_header;
      // The header is found as a plain View and wrapped below; an exception from
      // LayoutDrawerHeaderBinding.bind leaves this method unchanged.
      View drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }
      LayoutDrawerHeaderBinding binding_drawerHeader = LayoutDrawerHeaderBinding.bind(drawerHeader);

      // No lookup here: drawerLayout is the root cast directly, so it can never be the missing id,
      // and a root that is not a DrawerLayout throws ClassCastException at this point even if
      // later ids such as llTop are also absent.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootLayout because the parameter already uses the name rootView.
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      NonSwipeableViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is passed twice, as drawerRootView and as drawerLayout, so both fields end up
      // holding the same DrawerLayout.
      return new ActivityHomeNewBinding((DrawerLayout) rootView, bnve, bottomCard,
          binding_drawerHeader, drawerLayout, llTop, navView, rootLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
