/*
 * Gives direct references to the views of the item_cancel_resion layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also wrap a tree inflated elsewhere: it finds each child by id and builds a
 * holder whose fields are all final. The root RelativeLayout also serves as llMain, so that field
 * and getRoot return the same object. A layout lacking any required id makes bind throw rather
 * than return a partly filled holder.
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

public final class ItemCancelResionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComments;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvReasonName;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ItemCancelResionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComments, @NonNull ImageView ivArrow, @NonNull ImageView ivReason,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout llMain, @NonNull LinearLayout llTop,
      @NonNull TextView tvPlaceholder, @NonNull TextView tvReasonName) {
    this.rootView = rootView;
    this.edtComments = edtComments;
    this.ivArrow = ivArrow;
    this.ivReason = ivReason;
    this.llImage = llImage;
    this.llMain = llMain;
    this.llTop = llTop;
    this.tvPlaceholder = tvPlaceholder;
    this.tvReasonName = tvReasonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be resolved
   * against and nothing is attached.
   */
  @NonNull
  public static ItemCancelResionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelResionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root, which bind needs;
    // a non-null parent still supplies layout params. Passing attachToParent as true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_cancel_resion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelResionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // The order of the checks decides which id is reported: if both ivArrow and tvReasonName are
    // absent, id still holds R.id.ivArrow at the break, so only ivArrow is named.
    missingId: {
      id = R.id.edtComments;
      EditText edtComments = rootView.findViewById(id);
      if (edtComments == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivReason;
      ImageView ivReason = rootView.findViewById(id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      // No lookup is done here, since the root itself is llMain; the cast throws
      // ClassCastException, not the NullPointerException below, if the layout's top element is not
      // a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = rootView.findViewById(id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvReasonName;
      TextView tvReasonName = rootView.findViewById(id);
      if (tvReasonName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the new holder is
      // non-null.
      return new ItemCancelResionBinding((RelativeLayout) rootView, edtComments, ivArrow, ivReason,
          llImage, llMain, llTop, tvPlaceholder, tvReasonName);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.brarenor:id/llTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
