/*
 * Binds the item_pick_drop_order_new layout to typed fields so that callers can reach its child
 * views without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which finds every
 * child by id and stops with a named error at the first absent one. Only then does it build the
 * immutable binding. The root is a RelativeLayout and is stored twice, as rootView and as
 * rlLogItem, so both fields refer to the same object.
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

public final class ItemPickDropOrderNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llMes;

  @NonNull
  public final RelativeLayout rlAddDelete;

  @NonNull
  public final RelativeLayout rlLogItem;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView viewDot;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewEndHide2;

  @NonNull
  public final View viewEndHihe;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Private, so instances come only from bind, after all twelve looked-up views have been checked
   * to be non-null.
   */
  private ItemPickDropOrderNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llMes,
      @NonNull RelativeLayout rlAddDelete, @NonNull RelativeLayout rlLogItem,
      @NonNull TextView tvLocation, @NonNull TextView tvMessage, @NonNull ImageView viewDot,
      @NonNull View viewEnd, @NonNull View viewEndHide2, @NonNull View viewEndHihe,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.llMes = llMes;
    this.rlAddDelete = rlAddDelete;
    this.rlLogItem = rlLogItem;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.viewDot = viewDot;
    this.viewEnd = viewEnd;
    this.viewEndHide2 = viewEndHide2;
    this.viewEndHihe = viewEndHihe;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickDropOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickDropOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that inflation can build layout parameters for it, but attach is
    // false here. Attaching happens on the next line through addView, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pick_drop_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickDropOrderNewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. Each step sets it before calling findViewById, so
    // on a break the error below names exactly the view that was absent.
    int id;
    // Labeled block: a missing view breaks out of it, which skips the return and falls through to
    // the throw. Lookups run in field order, so when two views are absent only the first is
    // reported.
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

      id = R.id.llMes;
      LinearLayout llMes = rootView.findViewById(id);
      if (llMes == null) {
        break missingId;
      }

      id = R.id.rlAddDelete;
      RelativeLayout rlAddDelete = rootView.findViewById(id);
      if (rlAddDelete == null) {
        break missingId;
      }

      // The root itself serves as rlLogItem, so no lookup is done. A root that is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view error.
      RelativeLayout rlLogItem = (RelativeLayout) rootView;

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

      id = R.id.viewEnd;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewEndHide2;
      View viewEndHide2 = rootView.findViewById(id);
      if (viewEndHide2 == null) {
        break missingId;
      }

      id = R.id.viewEndHihe;
      View viewEndHihe = rootView.findViewById(id);
      if (viewEndHihe == null) {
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

      return new ItemPickDropOrderNewBinding((RelativeLayout) rootView, ivAdd, ivDelete, llMes,
          rlAddDelete, rlLogItem, tvLocation, tvMessage, viewDot, viewEnd, viewEndHide2,
          viewEndHihe, viewLineBottom, viewLineTop);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required id fails at bind time
    // instead of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
