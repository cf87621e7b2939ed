/*
 * Maps the views of the layout_cookie layout, whose root is a LinearLayout, to typed fields. bind,
 * reached from both inflate overloads, looks up four child ids and throws a NullPointerException
 * for the first one that is absent. cookie is the root itself. The layout's ids are snake_case,
 * while the fields that hold them are camelCase.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutCookieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and cast as a TextView, so the layout entry btn_action must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnAction;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout cookie;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutCookieBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull LinearLayout cookie, @NonNull ImageView ivIcon, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cookie = cookie;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Any attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCookieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are snake_case (btn_action, iv_icon, tv_message, tv_title), so renaming them
      // in the layout means updating these lookups.
      TextView btnAction = (TextView) rootView.findViewById(R.id.btn_action);
      if (btnAction == null) {
        id = R.id.btn_action;
        break missingId;
      }

      // Cast only after the btn_action lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException only when btn_action was found.
      LinearLayout cookie = (LinearLayout) rootView;

      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      TextView tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutCookieBinding((LinearLayout) rootView, btnAction, cookie, ivIcon, tvMessage,
          tvTitle);
    }
    // Resolves the failing id, for example R.id.iv_icon, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
