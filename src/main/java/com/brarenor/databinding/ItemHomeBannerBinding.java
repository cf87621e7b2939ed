/*
 * Wraps the banner item layout, keeping direct references to its image child and card child so
 * callers avoid repeated lookups. Both inflate overloads build the view tree and hand it to bind,
 * which finds each required child, stops at the first one absent, and returns an instance whose
 * root is the outer LinearLayout.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final CardView llStore;

  private ItemHomeBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStory,
      @NonNull CardView llStore) {
    this.rootView = rootView;
    this.ivStory = ivStory;
    this.llStore = llStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root matching layout params; attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports that child, e.g. llStore when ivStory was
    // found.
    missingId: {
      id = R.id.ivStory;
      ImageView ivStory = rootView.findViewById(id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.llStore;
      CardView llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((LinearLayout) rootView, ivStory, llStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
