/*
 * Binds the item_feedback_type layout. bind needs to find only tvMessage by id, while
 * rlFeedbackType is the root view itself cast to RelativeLayout. A missing tvMessage ends in a
 * NullPointerException naming its id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it without any id lookup.
   */
  @NonNull
  public final RelativeLayout rlFeedbackType;

  @NonNull
  public final TextView tvMessage;

  private ItemFeedbackTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlFeedbackType, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.rlFeedbackType = rlFeedbackType;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTypeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout rlFeedbackType = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemFeedbackTypeBinding((RelativeLayout) rootView, rlFeedbackType, tvMessage);
    }
    // Only the tvMessage lookup sets id, so this path always names tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
