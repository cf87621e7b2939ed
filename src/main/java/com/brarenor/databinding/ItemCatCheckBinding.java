/*
 * Wraps the item_cat_check layout in a holder of typed view references, including a CheckBox, a
 * RecyclerView and two TextViews. inflate creates the tree and passes it to bind. bind looks up
 * six ids in order and reuses the root itself as llMainFilter, so getRoot and llMainFilter return
 * the same RelativeLayout. Any id not found makes bind throw instead of returning a holder.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemCatCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbArrow;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RelativeLayout llMainFilter;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvLine;

  /**
   * Private; bind is its only caller, after all six lookups have returned non-null views.
   */
  private ItemCatCheckBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbArrow,
      @NonNull ImageView ivCategory, @NonNull RelativeLayout llMainFilter,
      @NonNull LinearLayout llName, @NonNull RecyclerView rvInbox, @NonNull TextView tvCountryName,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.cbArrow = cbArrow;
    this.ivCategory = ivCategory;
    this.llMainFilter = llMainFilter;
    this.llName = llName;
    this.rvInbox = rvInbox;
    this.tvCountryName = tvCountryName;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to be resolved
   * against.
   */
  @NonNull
  public static ItemCatCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so root is always the layout's own
    // top view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cat_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Order matters only for the error: with llName and tvLine both missing, id is R.id.llName at
    // the break.
    missingId: {
      id = R.id.cbArrow;
      CheckBox cbArrow = rootView.findViewById(id);
      if (cbArrow == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      // The root stands in for llMainFilter without a lookup; the cast throws ClassCastException
      // if the top element is not a RelativeLayout.
      RelativeLayout llMainFilter = (RelativeLayout) rootView;

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llMainFilter.
      return new ItemCatCheckBinding((RelativeLayout) rootView, cbArrow, ivCategory, llMainFilter,
          llName, rvInbox, tvCountryName, tvLine);
    }
    // Converts the leftover id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
