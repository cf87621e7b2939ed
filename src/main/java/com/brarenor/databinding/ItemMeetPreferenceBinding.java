/*
 * Binds item_meet_preference, which holds a container RelativeLayout and a name TextView inside a
 * RelativeLayout root. Inflating goes through bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemMeetPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerMP;

  @NonNull
  public final TextView tvName;

  private ItemMeetPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerMP, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerMP = containerMP;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes. Default layout
    // parameters from whatever later adds the view apply instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meet_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerMP;
      RelativeLayout containerMP = rootView.findViewById(id);
      if (containerMP == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given view is not a RelativeLayout. bind
      // checks the root type only here, after both lookups.
      return new ItemMeetPreferenceBinding((RelativeLayout) rootView, containerMP, tvName);
    }
    // Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
