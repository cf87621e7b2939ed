/*
 * Binds the item_own_chat layout to typed fields. These include an AudioSenseiPlayerView, a
 * SeekBar, images, layouts and text views. inflate builds the tree and passes its root to bind.
 * bind finds eleven children by id in a fixed order, stopping at the first one that is missing,
 * and constructs the binding only if all are present. The root must be a RelativeLayout and is
 * exposed both through getRoot and as relGoalChildItem.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;

public final class ItemOwnChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the player view from the audiosensei library, so the layout must declare that class
   * under audio_player. A view of another class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final AudioSenseiPlayerView audioPlayer;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linAudio;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final RelativeLayout relGoalChildItem;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMyself;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and filled only from bind once all eleven lookups have returned non-null views. The
   * root argument and relGoalChildItem are the same object.
   */
  private ItemOwnChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioSenseiPlayerView audioPlayer, @NonNull SeekBar audioSeekBar,
      @NonNull ImageView imgUser, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull LinearLayout linAudio, @NonNull LinearLayout parentLinearLayout,
      @NonNull RelativeLayout relGoalChildItem, @NonNull RelativeLayout relImage,
      @NonNull TextView tvMessage, @NonNull TextView tvMyself, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.audioSeekBar = audioSeekBar;
    this.imgUser = imgUser;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.linAudio = linAudio;
    this.parentLinearLayout = parentLinearLayout;
    this.relGoalChildItem = relGoalChildItem;
    this.relImage = relImage;
    this.tvMessage = tvMessage;
    this.tvMyself = tvMyself;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. When attachToParent is true, addView
   * then attaches the root, which requires a non-null parent.
   */
  @NonNull
  public static ItemOwnChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_own_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree. Each assignment also casts to the declared field
   * type, so a wrong view class fails with ClassCastException rather than reaching the
   * missing-view message.
   */
  @NonNull
  public static ItemOwnChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Some ids here use underscores (audio_player, img_user, parent_linear_layout) while the
      // fields are camelCase. Each id is tied to its field only in this method, so renaming an id
      // in the layout means changing the matching line here.
      id = R.id.audio_player;
      AudioSenseiPlayerView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.audioSeekBar;
      SeekBar audioSeekBar = rootView.findViewById(id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.linAudio;
      LinearLayout linAudio = rootView.findViewById(id);
      if (linAudio == null) {
        break missingId;
      }

      id = R.id.parent_linear_layout;
      LinearLayout parentLinearLayout = rootView.findViewById(id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      // relGoalChildItem is the root rather than a child found by id, so it cannot trigger the
      // missing-view path. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout relGoalChildItem = (RelativeLayout) rootView;

      id = R.id.relImage;
      RelativeLayout relImage = rootView.findViewById(id);
      if (relImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMyself;
      TextView tvMyself = rootView.findViewById(id);
      if (tvMyself == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share a type (four
      // ImageViews, three TextViews, two LinearLayouts), so a swap would still compile and bind
      // the wrong views.
      return new ItemOwnChatBinding((RelativeLayout) rootView, audioPlayer, audioSeekBar, imgUser,
          ivImage, ivPlay, linAudio, parentLinearLayout, relGoalChildItem, relImage, tvMessage,
          tvMyself, tvTime);
    }
    // Reports only the first miss in lookup order. For example, if ivPlay and tvTime are both
    // absent, ivPlay is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
