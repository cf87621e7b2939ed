/*
 * Gives typed access to the activity_new_my_order layout: a LinearLayout container, a TabLayout,
 * an included toolbar and a ViewPager. inflate builds the tree and passes it to bind, which looks
 * up the four ids in order and wraps the toolbar in a ToolbarBinding. bind returns a binding whose
 * fields are all non-null, or throws a NullPointerException naming the first missing id.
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

public final class ActivityNewMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Only looked up here. This class does not connect tabs to viewpager.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityNewMyOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull TabLayout tabs, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager viewpager) {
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
  public static ActivityNewMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the new root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyOrderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block with its id set.
    int id;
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

      // Fetched as a plain View, then wrapped by ToolbarBinding.bind only once it is known to be
      // present.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityNewMyOrderBinding((RelativeLayout) rootView, ablToolbar, tabs,
          binding_toolbar, viewpager);
    }
    // id is the last one assigned before the break. For example, if the tabs and toolbar exist but
    // the pager does not, the message names R.id.viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
