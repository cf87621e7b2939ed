/*
 * Binds the item_timeline layout: a RelativeLayout root whose image, text, container and plain
 * View children are exposed as public final fields. inflate builds the tree, may add it to a
 * parent and passes it to bind, and bind can also be called on a view already inflated from this
 * layout. bind resolves thirteen children by id in declaration order and throws at the first
 * missing one, so a returned instance holds no null field. The root is stored twice, as rootView
 * and as rlLogItem, so both fields and getRoot refer to one object.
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

public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTimeLine;

  @NonNull
  public final LinearLayout llMes;

  @NonNull
  public final RelativeLayout rlAddDelete;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of searching
   * for it by id.
   */
  @NonNull
  public final RelativeLayout rlLogItem;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView viewDot;

  /**
   * This field and the View-typed fields after it are declared as plain View, so callers must cast
   * them before using any subclass method.
   */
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

  private ItemTimelineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull ImageView ivTimeLine, @NonNull LinearLayout llMes,
      @NonNull RelativeLayout rlAddDelete, @NonNull RelativeLayout rlLogItem,
      @NonNull TextView tvLocation, @NonNull TextView tvMessage, @NonNull ImageView viewDot,
      @NonNull View viewEnd, @NonNull View viewEndHide2, @NonNull View viewEndHihe,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivTimeLine = ivTimeLine;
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
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the view comes back detached and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. The separate addView needs
    // a non-null parent whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup fails the break leaves id at that view's id
    // for the message below. Only the first missing view is reported. If both ivDelete and
    // tvMessage are absent, the lookup stops at ivDelete.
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

      id = R.id.ivTimeLine;
      ImageView ivTimeLine = rootView.findViewById(id);
      if (ivTimeLine == null) {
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

      // No lookup and no id assignment happen here, so this step can never break out. id still
      // holds R.id.rlAddDelete. A root that is not a RelativeLayout fails here with
      // ClassCastException, before the remaining lookups run.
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

      // The root is cast a second time for rootView. By this point it has already passed the same
      // cast for rlLogItem, so this one cannot fail.
      return new ItemTimelineBinding((RelativeLayout) rootView, ivAdd, ivDelete, ivTimeLine, llMes,
          rlAddDelete, rlLogItem, tvLocation, tvMessage, viewDot, viewEnd, viewEndHide2, viewEndHihe,
          viewLineBottom, viewLineTop);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the exception
    // says which view the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
