/*
 * Binds the item_points_history layout: a RelativeLayout root, also exposed as rlChatDetails, and
 * four TextViews found by id. inflate creates the view tree and delegates to bind, which checks
 * each text view in turn and throws, naming the first absent id, before any binding is made. Every
 * field is final and set once in the private constructor.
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

public final class ItemPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLoyaltyPointsCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to obtain a binding is through bind or inflate, which guarantees that
   * all four text views exist.
   */
  private ItemPointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChatDetails, @NonNull TextView tvDate,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvLoyaltyPointsCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlChatDetails = rlChatDetails;
    this.tvDate = tvDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLoyaltyPointsCount = tvLoyaltyPointsCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. The optional addView below attaches the view, and it
    // requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsHistoryBinding bind(@NonNull View rootView) {
    // Stays unassigned until the tvDate step. Every break comes after an assignment, so id always
    // has a value where the throw reads it.
    int id;
    missingId: {
      // The first step is a cast, not a lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPointsCount;
      TextView tvLoyaltyPointsCount = rootView.findViewById(id);
      if (tvLoyaltyPointsCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups succeeded, so the constructor receives no null views.
      return new ItemPointsHistoryBinding((RelativeLayout) rootView, rlChatDetails, tvDate,
          tvExpiryDate, tvLoyaltyPointsCount, tvName);
    }
    // Maps the id left by the failed step to its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
