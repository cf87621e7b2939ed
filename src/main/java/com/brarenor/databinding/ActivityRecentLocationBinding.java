/*
 * Gives typed access to the views of activity_recent_location, which include a SwipeRefreshLayout,
 * a NestedScrollView, a RecyclerView and a toolbar wrapped as its own binding. inflate creates the
 * tree and passes its root to bind. bind looks up eight ids in a fixed order and throws with the
 * name of the first missing one; otherwise it fills the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityRecentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llSavePlaces;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recentLocationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as ToolbarSearchBinding rather than ToolbarBinding, so the view with id toolbar in this
   * layout must be one that ToolbarSearchBinding.bind accepts.
   */
  @NonNull
  public final ToolbarSearchBinding toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores its arguments; every non-null guarantee comes from bind, the sole caller.
   */
  private ActivityRecentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llSavePlaces, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recentLocationRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarSearchBinding toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivArrow = ivArrow;
    this.llSavePlaces = llSavePlaces;
    this.nestedScroll = nestedScroll;
    this.recentLocationRecyclerView = recentLocationRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root is added afterwards so that bind receives
    // the layout root itself, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_recent_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentLocationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups follow field order, so if both nestedScroll and tvName are absent, the message names
    // nestedScroll.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llSavePlaces;
      LinearLayout llSavePlaces = rootView.findViewById(id);
      if (llSavePlaces == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recentLocationRecyclerView;
      RecyclerView recentLocationRecyclerView = rootView.findViewById(id);
      if (recentLocationRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View; only its presence is checked before ToolbarSearchBinding.bind
      // builds the nested binding from it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvName is checked, so anything this call throws surfaces ahead of a missing
      // tvName.
      ToolbarSearchBinding binding_toolbar = ToolbarSearchBinding.bind(toolbar);

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityRecentLocationBinding((RelativeLayout) rootView, ablToolbar, ivArrow,
          llSavePlaces, nestedScroll, recentLocationRecyclerView, swipeRefreshLayout,
          binding_toolbar, tvName);
    }
    // Reached only via a break. getResourceName yields the package:type/name form, so the text
    // ends in id/tvName when tvName is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
