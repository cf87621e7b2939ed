/*
 * Binds the views of the layout_notification_menu layout, whose root is a FrameLayout, to typed
 * final fields. It can be obtained by inflating the layout or by binding an existing tree. bind
 * looks up four views by id, two ImageViews and a TextView inside a FrameLayout, and builds the
 * binding only when all four are found. A failed lookup stops the search and throws, naming the
 * missing id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutNotificationMenuBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout, so bind casts to FrameLayout and getRoot
   * returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout found by id below the root; it is a different view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final FrameLayout flNotificationMenuCount;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivNotificationMenu;

  @NonNull
  public final TextView tvNotificationMenuCount;

  private LayoutNotificationMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNotificationMenuCount, @NonNull ImageView ivHamburger,
      @NonNull ImageView ivNotificationMenu, @NonNull TextView tvNotificationMenuCount) {
    this.rootView = rootView;
    this.flNotificationMenuCount = flNotificationMenuCount;
    this.ivHamburger = ivHamburger;
    this.ivNotificationMenu = ivNotificationMenu;
    this.tvNotificationMenuCount = tvNotificationMenuCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; inflating against parent without attaching
   * lets it supply layout params before the separate addView.
   */
  @NonNull
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it identifies the missing view; for
      // example, a missing ivHamburger leaves id at R.id.ivHamburger and skips the last two
      // lookups.
      id = R.id.flNotificationMenuCount;
      FrameLayout flNotificationMenuCount = rootView.findViewById(id);
      if (flNotificationMenuCount == null) {
        break missingId;
      }

      id = R.id.ivHamburger;
      ImageView ivHamburger = rootView.findViewById(id);
      if (ivHamburger == null) {
        break missingId;
      }

      id = R.id.ivNotificationMenu;
      ImageView ivNotificationMenu = rootView.findViewById(id);
      if (ivNotificationMenu == null) {
        break missingId;
      }

      id = R.id.tvNotificationMenuCount;
      TextView tvNotificationMenuCount = rootView.findViewById(id);
      if (tvNotificationMenuCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast happens only here, so a root
      // that is not a FrameLayout fails after the lookups with a ClassCastException.
      return new LayoutNotificationMenuBinding((FrameLayout) rootView, flNotificationMenuCount,
          ivHamburger, ivNotificationMenu, tvNotificationMenuCount);
    }
    // getResourceName gives the failing id's "package:type/entry" name, which the exception below
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
