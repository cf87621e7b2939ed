/*
 * Wraps the view tree of the layout_show_offer layout so callers can reach the needed children
 * through typed final fields. The root must be a RelativeLayout. inflate builds the tree and calls
 * bind, which finds four children by id and builds the instance only if all of them are present.
 * If any is missing, bind throws with the name of the first one that is absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutShowOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, a RelativeLayout, obtained by a cast and not by an id lookup. It is the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * Found through the id parent_linear_layout, which is spelled differently from this field's
   * name.
   */
  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMessage;

  private LayoutShowOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout parentLinearLayout,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvMenuName, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.rlClose = rlClose;
    this.tvMenuName = tvMenuName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so its root is returned. It is added to parent only if
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_show_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with a ClassCastException, before any id is
      // checked.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.parent_linear_layout;
      LinearLayout parentLinearLayout = rootView.findViewById(R.id.parent_linear_layout);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(R.id.rlClose);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(R.id.tvMenuName);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is passed both as the root and as linearLayout.
      return new LayoutShowOfferBinding((RelativeLayout) rootView, linearLayout, parentLinearLayout,
          rlClose, tvMenuName, tvMessage);
    }
    // id names the lookup that returned null. With parent_linear_layout checked first, a layout
    // missing every child reports only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
