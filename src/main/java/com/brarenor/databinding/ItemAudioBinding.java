/*
 * Binds the item_audio layout, a RelativeLayout holding a name TextView and an
 * AudioSenseiPlayerView. inflate builds the tree and bind looks up both children, creating the
 * binding only if each is found.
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
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;

/**
 * A view binding class for the layout file 
 * at layout/item_audio.xml.
 */
public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final AudioSenseiPlayerView audioPlayer;

  private ItemAudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioName,
      @NonNull AudioSenseiPlayerView audioPlayer) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.audioPlayer = audioPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attachToParent instead triggers addView below. A null
    // parent is therefore allowed only when that flag is false.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is saved before its lookup. If audio_name is missing, audio_player is never
      // searched and the exception names audio_name.
      id = R.id.audio_name;
      TextView audioName = rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_player;
      AudioSenseiPlayerView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      return new ItemAudioBinding((RelativeLayout) rootView, audioName, audioPlayer);
    }
    // Reached only through a break, with id holding the unresolved view's id; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
