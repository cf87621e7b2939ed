package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A view binding for the layout file {@code item_suggestion_details.xml}. The binding class contains
 * fields for each view with an ID in the layout. For Views that have multiple configurations for
 * different screen sizes or orientations, an instance of this view binding will only contain the
 * subset of fields that always exist in the root view; for Views that only exist in some
 * configurations, their field types are necessarily nullable.
 */
public final class ItemSuggestionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final RelativeLayout rlBannerLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All five views are required. None comes from the root itself.
   */
  private ItemSuggestionDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull CirclePageIndicator pageIndicator,
      @NonNull RelativeLayout rlBannerLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.pageIndicator = pageIndicator;
    this.rlBannerLayout = rlBannerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemSuggestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind() gets this row rather than the parent.
    View root = inflater.inflate(R.layout.item_suggestion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: ivNext, ivPrevious, pageIndicator, rlBannerLayout, viewPager. Only the first
   * absent one is reported.
   */
  @NonNull
  public static ItemSuggestionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // If the view with this ID is not a CirclePageIndicator, the assignment throws
      // ClassCastException rather than breaking out.
      CirclePageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rlBannerLayout;
      RelativeLayout rlBannerLayout = rootView.findViewById(id);
      if (rlBannerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The same applies here: a view with this ID that is not a ViewPager throws
      // ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails only after all five
      // lookups succeed.
      return new ItemSuggestionDetailsBinding((LinearLayout) rootView, ivNext, ivPrevious,
          pageIndicator, rlBannerLayout, viewPager);
    }
    // id was set just before the failed lookup, so it names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
