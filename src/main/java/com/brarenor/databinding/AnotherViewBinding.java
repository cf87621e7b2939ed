/*
 * Binds a layout with a LinearLayout root holding category and menu controls. Its children include
 * two switches, a RecyclerView, a TickSeekBar from the warkiz library, two text actions and the
 * wrapper layouts around the switches. Callers inflate it or pass an existing tree to bind. bind
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first
 * one absent. A returned instance has every public field set.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.warkiz.tickseekbar.TickSeekBar;

public final class AnotherViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCategories;

  /**
   * The same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final RelativeLayout llMenuIn;

  @NonNull
  public final RelativeLayout llShopOpen;

  @NonNull
  public final RelativeLayout llShopOpenIn;

  @NonNull
  public final RecyclerView rvInboxPupop;

  @NonNull
  public final Switch switchMenuAvailable;

  @NonNull
  public final Switch switchShopOpen;

  /**
   * Typed as the library's TickSeekBar, so the layout must declare that class for this id.
   */
  @NonNull
  public final TickSeekBar tsbDistance;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCash;

  private AnotherViewBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCategories,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llMenu,
      @NonNull RelativeLayout llMenuIn, @NonNull RelativeLayout llShopOpen,
      @NonNull RelativeLayout llShopOpenIn, @NonNull RecyclerView rvInboxPupop,
      @NonNull Switch switchMenuAvailable, @NonNull Switch switchShopOpen,
      @NonNull TickSeekBar tsbDistance, @NonNull TextView tvApply, @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.lblCategories = lblCategories;
    this.linearLayout = linearLayout;
    this.llMenu = llMenu;
    this.llMenuIn = llMenuIn;
    this.llShopOpen = llShopOpen;
    this.llShopOpenIn = llShopOpenIn;
    this.rvInboxPupop = rvInboxPupop;
    this.switchMenuAvailable = switchMenuAvailable;
    this.switchShopOpen = switchShopOpen;
    this.tsbDistance = tsbDistance;
    this.tvApply = tvApply;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is left unattached with no container layout params.
   */
  @NonNull
  public static AnotherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnotherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent calls addView on it, so it
    // must not be null then.
    View root = inflater.inflate(R.layout.another_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnotherViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lblCategories is checked before the root cast. If it is missing, the exception is thrown
      // before any ClassCastException could occur.
      id = R.id.lblCategories;
      TextView lblCategories = rootView.findViewById(id);
      if (lblCategories == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException at this step.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Each lookup sets id before searching. For example, if switchShopOpen is missing, the
      // checks of llMenu through switchMenuAvailable pass, and the break reports
      // R.id.switchShopOpen.
      id = R.id.llMenu;
      RelativeLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llMenuIn;
      RelativeLayout llMenuIn = rootView.findViewById(id);
      if (llMenuIn == null) {
        break missingId;
      }

      id = R.id.llShopOpen;
      RelativeLayout llShopOpen = rootView.findViewById(id);
      if (llShopOpen == null) {
        break missingId;
      }

      id = R.id.llShopOpenIn;
      RelativeLayout llShopOpenIn = rootView.findViewById(id);
      if (llShopOpenIn == null) {
        break missingId;
      }

      id = R.id.rvInboxPupop;
      RecyclerView rvInboxPupop = rootView.findViewById(id);
      if (rvInboxPupop == null) {
        break missingId;
      }

      id = R.id.switchMenuAvailable;
      Switch switchMenuAvailable = rootView.findViewById(id);
      if (switchMenuAvailable == null) {
        break missingId;
      }

      id = R.id.switchShopOpen;
      Switch switchShopOpen = rootView.findViewById(id);
      if (switchShopOpen == null) {
        break missingId;
      }

      id = R.id.tsbDistance;
      TickSeekBar tsbDistance = rootView.findViewById(id);
      if (tsbDistance == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed, passing the root as both rootView and
      // linearLayout.
      return new AnotherViewBinding((LinearLayout) rootView, lblCategories, linearLayout, llMenu,
          llMenuIn, llShopOpen, llShopOpenIn, rvInboxPupop, switchMenuAvailable, switchShopOpen,
          tsbDistance, tvApply, tvCash);
    }
    // Resolves the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
