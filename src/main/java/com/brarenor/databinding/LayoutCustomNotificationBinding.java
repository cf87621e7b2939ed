/*
 * Provides typed references to the views of the layout_custom_notification layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which checks four child ids in order and
 * throws a NullPointerException naming the first one missing. layout is the root itself. Fields
 * are set once in the private constructor.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Same RelativeLayout instance as rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotification, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.layout = layout;
    this.rlTop = rlTop;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for addView just below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null. If ivNotification is missing, id is R.id.ivNotification and nothing
    // else runs, not even the root cast.
    missingId: {
      ImageView ivNotification = (ImageView) rootView.findViewById(R.id.ivNotification);
      if (ivNotification == null) {
        id = R.id.ivNotification;
        break missingId;
      }

      // The root is cast after the first lookup; a root of another type throws ClassCastException
      // here.
      RelativeLayout layout = (RelativeLayout) rootView;

      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(R.id.rlTop);
      if (rlTop == null) {
        id = R.id.rlTop;
        break missingId;
      }

      TextView tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        id = R.id.tvMessage;
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new LayoutCustomNotificationBinding((RelativeLayout) rootView, ivNotification, layout,
          rlTop, tvMessage, tvTitle);
    }
    // Reports the failing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
