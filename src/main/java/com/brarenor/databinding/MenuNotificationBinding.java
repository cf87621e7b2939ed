/*
 * Binds R.layout.menu_notification, whose root is a FrameLayout, to typed fields for the three
 * views found by id under it. Both inflate overloads inflate the layout unattached, add it to the
 * parent if asked, and then pass it to bind, which either returns a fully populated binding or
 * throws naming the first id it could not resolve.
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

public final class MenuNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNotificationIcon;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final TextView tvNotificationIconCount;

  /**
   * Private, so bind is the only way to get an instance; it only stores the views bind already
   * checked.
   */
  private MenuNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNotificationIcon, @NonNull ImageView ivNotificationIcon,
      @NonNull TextView tvNotificationIconCount) {
    this.rootView = rootView;
    this.flNotificationIcon = flNotificationIcon;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvNotificationIconCount = tvNotificationIconCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.menu_notification, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw with id still set to it, e.g. if only
    // tvNotificationIconCount is absent, the first two lookups succeed and the message names that
    // third id.
    missingId: {
      id = R.id.flNotificationIcon;
      FrameLayout flNotificationIcon = rootView.findViewById(R.id.flNotificationIcon);
      if (flNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      ImageView ivNotificationIcon = rootView.findViewById(R.id.ivNotificationIcon);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationIconCount;
      TextView tvNotificationIconCount = rootView.findViewById(R.id.tvNotificationIconCount);
      if (tvNotificationIconCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all three lookups, so a root of another
      // class throws ClassCastException even when every id is present.
      return new MenuNotificationBinding((FrameLayout) rootView, flNotificationIcon,
          ivNotificationIcon, tvNotificationIconCount);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
