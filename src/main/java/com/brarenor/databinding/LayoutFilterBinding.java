/*
 * Binds the views of the layout_filter layout to typed final fields, obtained by inflating the
 * layout or by binding an existing tree. bind looks up eighteen views by id, including switches,
 * recycler views and a TickSeekBar, and takes the root itself as the linearLayout field. The
 * private constructor runs only after all of them are found, so every field of an instance is
 * non-null. A failed lookup stops the search and throws, naming the missing id.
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

public final class LayoutFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public linearLayout
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCategories;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final RelativeLayout llMenuIn;

  @NonNull
  public final LinearLayout llPreference;

  @NonNull
  public final RelativeLayout llShopOpen;

  @NonNull
  public final RelativeLayout llShopOpenIn;

  @NonNull
  public final LinearLayout llTodayCat;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RecyclerView rvDeliveryChoice;

  @NonNull
  public final RecyclerView rvMeetPreference;

  @NonNull
  public final RecyclerView rvTodayTopCat;

  @NonNull
  public final Switch switchMenuAvailable;

  @NonNull
  public final Switch switchShopOpen;

  /**
   * Typed as the TickSeekBar widget from the com.warkiz library, so the view with this id in the
   * layout must be that class or a subclass, or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final TickSeekBar tsbDistance;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashless;

  @NonNull
  public final TextView tvFreeDeliveryFilter;

  /**
   * Private so that instances come only from bind; the argument order must match the call in bind,
   * because many parameters share a type and a swap would still compile.
   */
  private LayoutFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCategories,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llMenu,
      @NonNull RelativeLayout llMenuIn, @NonNull LinearLayout llPreference,
      @NonNull RelativeLayout llShopOpen, @NonNull RelativeLayout llShopOpenIn,
      @NonNull LinearLayout llTodayCat, @NonNull RelativeLayout rlClose,
      @NonNull RecyclerView rvDeliveryChoice, @NonNull RecyclerView rvMeetPreference,
      @NonNull RecyclerView rvTodayTopCat, @NonNull Switch switchMenuAvailable,
      @NonNull Switch switchShopOpen, @NonNull TickSeekBar tsbDistance, @NonNull TextView tvApply,
      @NonNull TextView tvCash, @NonNull TextView tvCashless,
      @NonNull TextView tvFreeDeliveryFilter) {
    this.rootView = rootView;
    this.lblCategories = lblCategories;
    this.linearLayout = linearLayout;
    this.llMenu = llMenu;
    this.llMenuIn = llMenuIn;
    this.llPreference = llPreference;
    this.llShopOpen = llShopOpen;
    this.llShopOpenIn = llShopOpenIn;
    this.llTodayCat = llTodayCat;
    this.rlClose = rlClose;
    this.rvDeliveryChoice = rvDeliveryChoice;
    this.rvMeetPreference = rvMeetPreference;
    this.rvTodayTopCat = rvTodayTopCat;
    this.switchMenuAvailable = switchMenuAvailable;
    this.switchShopOpen = switchShopOpen;
    this.tsbDistance = tsbDistance;
    this.tvApply = tvApply;
    this.tvCash = tvCash;
    this.tvCashless = tvCashless;
    this.tvFreeDeliveryFilter = tvFreeDeliveryFilter;
  }

  /**
   * Returns the root that was bound, which a caller must add to a container itself when the layout
   * was inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without parent layout params until the
   * caller places it somewhere.
   */
  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets a non-null parent supply layout params for
    // the root; attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, so any tree inflated from this
   * layout can be bound, not only one from inflate.
   */
  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break from this block skips the return and falls through to the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      // lblCategories is checked before the root cast, so a tree that lacks it reports the missing
      // id even when the root is not a LinearLayout.
      id = R.id.lblCategories;
      TextView lblCategories = rootView.findViewById(id);
      if (lblCategories == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; if it is not a LinearLayout, bind fails with
      // a ClassCastException at this point, before any of the later lookups.
      LinearLayout linearLayout = (LinearLayout) rootView;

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

      id = R.id.llPreference;
      LinearLayout llPreference = rootView.findViewById(id);
      if (llPreference == null) {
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

      id = R.id.llTodayCat;
      LinearLayout llTodayCat = rootView.findViewById(id);
      if (llTodayCat == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rvDeliveryChoice;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a RecyclerView fails with a ClassCastException rather than being reported as missing.
      RecyclerView rvDeliveryChoice = rootView.findViewById(id);
      if (rvDeliveryChoice == null) {
        break missingId;
      }

      id = R.id.rvMeetPreference;
      RecyclerView rvMeetPreference = rootView.findViewById(id);
      if (rvMeetPreference == null) {
        break missingId;
      }

      id = R.id.rvTodayTopCat;
      RecyclerView rvTodayTopCat = rootView.findViewById(id);
      if (rvTodayTopCat == null) {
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

      id = R.id.tvCashless;
      TextView tvCashless = rootView.findViewById(id);
      if (tvCashless == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryFilter;
      TextView tvFreeDeliveryFilter = rootView.findViewById(id);
      if (tvFreeDeliveryFilter == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is passed both as rootView and
      // as linearLayout, so the two fields hold the same object.
      return new LayoutFilterBinding((LinearLayout) rootView, lblCategories, linearLayout, llMenu,
          llMenuIn, llPreference, llShopOpen, llShopOpenIn, llTodayCat, rlClose, rvDeliveryChoice,
          rvMeetPreference, rvTodayTopCat, switchMenuAvailable, switchShopOpen, tsbDistance, tvApply,
          tvCash, tvCashless, tvFreeDeliveryFilter);
    }
    // getResourceName converts the id left by the failing lookup into its "package:type/entry"
    // name, for example one ending in "id/tvApply".
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is missing is reported as a NullPointerException naming it, at bind
    // time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
