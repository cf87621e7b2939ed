/*
 * Exposes a Button, a header RelativeLayout and a title TextView from the dialog_suggestion
 * layout, whose root is a RelativeLayout. The inflate overloads create the tree and pass it to
 * bind, which resolves the three children by id. If any child is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogSuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds instances, after all three lookups succeeded.
   */
  private DialogSuggestionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, root left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view attaches the root exactly once,
    // and only on request.
    View root = inflater.inflate(R.layout.dialog_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in order btnOk, rlHeader, tvTitle; if both btnOk and tvTitle are absent, btnOk is
      // the one reported.
      Button btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        id = R.id.btnOk;
        break missingId;
      }
      RelativeLayout rlHeader = rootView.findViewById(R.id.rlHeader);
      if (rlHeader == null) {
        id = R.id.rlHeader;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSuggestionBinding((RelativeLayout) rootView, btnOk, rlHeader, tvTitle);
    }
    // Uses the resource name rather than the raw int, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
