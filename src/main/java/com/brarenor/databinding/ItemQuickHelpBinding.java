/*
 * Binds the item_quick_help layout, whose root is a CardView, to typed fields for a RelativeLayout
 * and two TextViews found by id. The inflate methods build the tree and call bind. bind finds
 * containerQH, tvName and tvTag in that order and throws, naming the first one absent. Only when
 * all three are found does the private constructor store them with the root.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemQuickHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout containerQH;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so every binding has all three child views, as checked by bind.
   */
  private ItemQuickHelpBinding(@NonNull CardView rootView, @NonNull RelativeLayout containerQH,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.containerQH = containerQH;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The returned root must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the addView below attaches the view, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickHelpBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if tvTag is absent, id is R.id.tvTag when the break
    // happens, and the error names it.
    int id;
    missingId: {
      id = R.id.containerQH;
      RelativeLayout containerQH = rootView.findViewById(id);
      if (containerQH == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to CardView here, after all lookups, so a root of another type fails with
      // ClassCastException.
      return new ItemQuickHelpBinding((CardView) rootView, containerQH, tvName, tvTag);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
