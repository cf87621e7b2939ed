/*
 * Binds the restaurants list layout. inflate builds fregment_restaurants, and bind finds five
 * required children by ID. They use the same progress bar, holder, RecyclerView and
 * SwipeRefreshLayout IDs as FregmentFoodItemBinding, plus the TextView tvMasterSubCat. The private
 * constructor receives them only after every lookup succeeds, so each public field is non-null on
 * a built binding.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FregmentRestaurantsBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvMasterSubCat;

  private FregmentRestaurantsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadmore, @NonNull RelativeLayout rlProgressBarLoadMore,
      @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMasterSubCat) {
    this.rootView = rootView;
    this.progressBarLoadmore = progressBarLoadmore;
    this.rlProgressBarLoadMore = rlProgressBarLoadMore;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMasterSubCat = tvMasterSubCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FregmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FregmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; attaching is left to the branch
    // below so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fregment_restaurants, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so it
    // remains in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FregmentRestaurantsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the first null breaks out with it. For example,
    // when only the TextView is absent, id ends as R.id.tvMasterSubCat, and no later search
    // happens.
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

      id = R.id.tvMasterSubCat;
      TextView tvMasterSubCat = rootView.findViewById(id);
      if (tvMasterSubCat == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the two RelativeLayout-typed values, root
      // and holder, are easy to swap without a compile error.
      return new FregmentRestaurantsBinding((RelativeLayout) rootView, progressBarLoadmore,
          rlProgressBarLoadMore, rvInbox, swipeRefreshLayout, tvMasterSubCat);
    }
    // Turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
