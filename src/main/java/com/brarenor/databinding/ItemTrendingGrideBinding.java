/*
 * Gives typed access to the views of the item_trending_gride layout, whose root is a CardView.
 * Both inflate overloads end in bind, which looks up seven child views by id and throws a
 * NullPointerException naming the first id it cannot find. Each reference is set once in the
 * private constructor and never changes.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemTrendingGrideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerTrending;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDiscounted;

  @NonNull
  public final TextView tvMenuName;

  private ItemTrendingGrideBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout containerTrending, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llOffer, @NonNull RelativeLayout rlBottom, @NonNull TextView tvDes,
      @NonNull TextView tvDiscounted, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.containerTrending = containerTrending;
    this.ivMenu = ivMenu;
    this.llOffer = llOffer;
    this.rlBottom = rlBottom;
    this.tvDes = tvDes;
    this.tvDiscounted = tvDiscounted;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemTrendingGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. The view is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_trending_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingGrideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out, so only the first missing view is reported.
    // If containerTrending is found but ivMenu is not, id becomes R.id.ivMenu and the remaining
    // five lookups never run.
    missingId: {
      RelativeLayout containerTrending = (RelativeLayout) rootView.findViewById(R.id.containerTrending);
      if (containerTrending == null) {
        id = R.id.containerTrending;
        break missingId;
      }

      ImageView ivMenu = (ImageView) rootView.findViewById(R.id.ivMenu);
      if (ivMenu == null) {
        id = R.id.ivMenu;
        break missingId;
      }

      LinearLayout llOffer = (LinearLayout) rootView.findViewById(R.id.llOffer);
      if (llOffer == null) {
        id = R.id.llOffer;
        break missingId;
      }

      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(R.id.rlBottom);
      if (rlBottom == null) {
        id = R.id.rlBottom;
        break missingId;
      }

      TextView tvDes = (TextView) rootView.findViewById(R.id.tvDes);
      if (tvDes == null) {
        id = R.id.tvDes;
        break missingId;
      }

      TextView tvDiscounted = (TextView) rootView.findViewById(R.id.tvDiscounted);
      if (tvDiscounted == null) {
        id = R.id.tvDiscounted;
        break missingId;
      }

      TextView tvMenuName = (TextView) rootView.findViewById(R.id.tvMenuName);
      if (tvMenuName == null) {
        id = R.id.tvMenuName;
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemTrendingGrideBinding((CardView) rootView, containerTrending, ivMenu, llOffer,
          rlBottom, tvDes, tvDiscounted, tvMenuName);
    }
    // Converts the numeric id into its resource name, of the form package:id/ivMenu, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
