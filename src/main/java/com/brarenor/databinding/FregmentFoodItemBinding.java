/*
 * Binds the food item list layout. inflate builds the tree from fregment_food_item, and bind finds
 * its four required children by ID: a progress bar, its RelativeLayout holder, a RecyclerView and
 * a SwipeRefreshLayout. bind then passes them to the private constructor. The fields are final and
 * set once, so one binding maps to one view tree. Any missing child ends bind with an exception
 * naming it.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FregmentFoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadmore;

  @NonNull
  public final RelativeLayout rlProgressBarLoadMore;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FregmentFoodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadmore, @NonNull RelativeLayout rlProgressBarLoadMore,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBarLoadmore = progressBarLoadmore;
    this.rlProgressBarLoadMore = rlProgressBarLoadMore;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FregmentFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FregmentFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fregment_food_item, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind, so it stays in
    // the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FregmentFoodItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, with id still holding that view's
    // ID. With rvInbox missing, the message names rvInbox and swipeRefreshLayout is never
    // searched.
    missingId: {
      id = R.id.progress_bar_loadmore;
      ProgressBar progressBarLoadmore = rootView.findViewById(id);
      if (progressBarLoadmore == null) {
        break missingId;
      }

      id = R.id.rlProgressBarLoadMore;
      RelativeLayout rlProgressBarLoadMore = rootView.findViewById(id);
      if (rlProgressBarLoadMore == null) {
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

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new FregmentFoodItemBinding((RelativeLayout) rootView, progressBarLoadmore,
          rlProgressBarLoadMore, rvInbox, swipeRefreshLayout);
    }
    // Only a break reaches this point; the int ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
