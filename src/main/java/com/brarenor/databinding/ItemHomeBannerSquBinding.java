/*
 * Binds the square variant of the banner item: the same pair of children, ivStory and llStore,
 * looked up in a different layout resource. Either inflate path ends in bind, which returns the
 * binding only when both children exist and otherwise throws naming the absent one.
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

public final class ItemHomeBannerSquBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final CardView llStore;

  private ItemHomeBannerSquBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStory,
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
  public static ItemHomeBannerSquBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerSquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params from it; addView below then
    // attaches it once when asked.
    View root = inflater.inflate(R.layout.item_home_banner_squ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerSquBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeBannerSquBinding((LinearLayout) rootView, ivStory, llStore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
