/*
 * Wraps the views of the item_data_list layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each required child by id, casts the root to RelativeLayout and builds the
 * instance through the private constructor. A child missing from the tree stops bind with a
 * NullPointerException naming that id, so bind never returns a half-filled binding.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemDataListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as rlLogItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlAddDelete;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlLogItem;

  @NonNull
  public final TextView tvError;

  private ItemDataListBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtQuantity, @NonNull ImageView ivDelete, @NonNull LinearLayout llAdd,
      @NonNull RelativeLayout rlAddDelete, @NonNull RelativeLayout rlLogItem,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtQuantity = edtQuantity;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.rlAddDelete = rlAddDelete;
    this.rlLogItem = rlLogItem;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params; attaching, when asked
    // for, is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id holding the
    // first view that was not found; the lookups run in the order below and stop at the first
    // miss.
    missingId: {
      id = R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = rootView.findViewById(id);
      if (edtQuantity == null) {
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

      // The cast throws ClassCastException if the root view is not a RelativeLayout, and it runs
      // before tvError is checked.
      RelativeLayout rlLogItem = (RelativeLayout) rootView;

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new ItemDataListBinding((RelativeLayout) rootView, edtName, edtQuantity, ivDelete,
          llAdd, rlAddDelete, rlLogItem, tvError);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
