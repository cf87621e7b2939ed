/*
 * Binds the activity_list_audio layout, a RelativeLayout root with one RecyclerView found under
 * the id audio_list. Both inflate overloads go through bind, which throws a NullPointerException
 * naming that id when it is absent and otherwise calls the private constructor.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityListAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView audioList;

  private ActivityListAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView audioList) {
    this.rootView = rootView;
    this.audioList = audioList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_list_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // The id is audio_list while the field is audioList, so a failure message shows the
      // underscored name.
      id = R.id.audio_list;
      RecyclerView audioList = rootView.findViewById(id);
      if (audioList == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookup succeeds, so a root of another type gives
      // ClassCastException.
      return new ActivityListAudioBinding((RelativeLayout) rootView, audioList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
