/*
 * Binds the item_pick_drop layout to typed fields: images, nested RelativeLayouts, a LinearLayout,
 * two TextViews and two plain Views. inflate creates the tree and passes its root to bind. bind
 * looks up ten children by id, in a fixed order, and builds the binding only when every one is
 * found; the first miss throws with that id's name. The root must be a RelativeLayout and is
 * exposed both by getRoot and as rlLogItem.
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

public final class ItemPickDropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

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
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView viewDot;

  /**
   * Declared as plain View, so any view class under this id passes the assignment in bind. Only
   * its absence fails.
   */
  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Only bind calls this, and only after all ten lookups have succeeded, so every field refers to
   * a live view in the inflated tree.
   */
  private ItemPickDropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAdd,
      @NonNull RelativeLayout rlAddDelete, @NonNull RelativeLayout rlLogItem,
      @NonNull RelativeLayout rlTimeLine, @NonNull TextView tvLocation,
      @NonNull TextView tvMessage, @NonNull ImageView viewDot, @NonNull View viewLineBottom,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.rlAddDelete = rlAddDelete;
    this.rlLogItem = rlLogItem;
    this.rlTimeLine = rlTimeLine;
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
  public static ItemPickDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; a parent here only shapes the root's layout
   * params. addView then attaches it when asked, and attachToParent true with a null parent fails
   * at that call.
   */
  @NonNull
  public static ItemPickDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pick_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and cover the whole subtree under the root. A null result breaks to
   * the error path, and a view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ItemPickDropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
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

      // rlLogItem is the root itself, so it needs no lookup. A root that is not a RelativeLayout
      // fails this cast.
      RelativeLayout rlLogItem = (RelativeLayout) rootView;

      id = R.id.rlTimeLine;
      RelativeLayout rlTimeLine = rootView.findViewById(id);
      if (rlTimeLine == null) {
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

      // viewDot is declared as an ImageView, so the layout must use an ImageView for this id.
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

      // Arguments must match the constructor's order. Several share a type (three ImageViews,
      // three RelativeLayouts, two Views), so swapping them would compile and silently bind the
      // wrong views.
      return new ItemPickDropBinding((RelativeLayout) rootView, ivAdd, ivDelete, llAdd, rlAddDelete,
          rlLogItem, rlTimeLine, tvLocation, tvMessage, viewDot, viewLineBottom, viewLineTop);
    }
    // id holds the lookup that failed. For example, if viewLineBottom and viewLineTop are both
    // absent, viewLineBottom is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
