/*
 * Wraps the item_pickup_delivery_location layout in a binding that holds its root and thirteen
 * child views found by id. The inflate overloads create the view tree and then call bind, and bind
 * can also be called on a tree inflated elsewhere. Every lookup must succeed before the private
 * constructor runs, so a binding never holds a null view. The root RelativeLayout is shared by
 * rootView and rlLogItem.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemPickupDeliveryLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddEmpty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlAddDelete;

  @NonNull
  public final RelativeLayout rlLogItem;

  @NonNull
  public final RelativeLayout rlTimeLine;

  @NonNull
  public final RelativeLayout rlTitleView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView viewDot;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  private ItemPickupDeliveryLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddEmpty, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llAdd, @NonNull RelativeLayout rlAddDelete,
      @NonNull RelativeLayout rlLogItem, @NonNull RelativeLayout rlTimeLine,
      @NonNull RelativeLayout rlTitleView, @NonNull TextView tvEdit, @NonNull TextView tvLocation,
      @NonNull TextView tvMessage, @NonNull ImageView viewDot, @NonNull View viewLineBottom,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAddEmpty = ivAddEmpty;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.rlAddDelete = rlAddDelete;
    this.rlLogItem = rlLogItem;
    this.rlTimeLine = rlTimeLine;
    this.rlTitleView = rlTitleView;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.viewDot = viewDot;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching. The caller then decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so that the parent
    // supplies layout parameters while the tree is still built before it is added. The addView
    // below performs the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pickup_delivery_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the view lookups, so the inflate path and the bind path share one set of checks.
    return bind(root);
  }

  @NonNull
  public static ItemPickupDeliveryLocationBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup for use in the error after the labeled block.
    int id;
    // For example, if the layout lacks tvEdit, the views from ivAdd through rlTitleView are found.
    // id is then set to R.id.tvEdit, the lookup returns null, the break skips the return, and the
    // exception names tvEdit.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddEmpty;
      ImageView ivAddEmpty = rootView.findViewById(id);
      if (ivAddEmpty == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rlAddDelete;
      RelativeLayout rlAddDelete = rootView.findViewById(id);
      if (rlAddDelete == null) {
        break missingId;
      }

      // No lookup is needed: rlLogItem is the root cast to RelativeLayout, so it and rootView are
      // the same view.
      RelativeLayout rlLogItem = (RelativeLayout) rootView;

      id = R.id.rlTimeLine;
      RelativeLayout rlTimeLine = rootView.findViewById(id);
      if (rlTimeLine == null) {
        break missingId;
      }

      id = R.id.rlTitleView;
      RelativeLayout rlTitleView = rootView.findViewById(id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewDot;
      ImageView viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This succeeds because the same cast above
      // has already passed.
      return new ItemPickupDeliveryLocationBinding((RelativeLayout) rootView, ivAdd, ivAddEmpty,
          ivDelete, llAdd, rlAddDelete, rlLogItem, rlTimeLine, rlTitleView, tvEdit, tvLocation,
          tvMessage, viewDot, viewLineBottom, viewLineTop);
    }
    // Resolves the failed id to its resource name for the message. id always holds a value here,
    // because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
