/*
 * Holds references to the dialogue_version_update layout's children: a Button, a LinearLayout and
 * two text views, all under a RelativeLayout root. The inflate overloads create the tree and
 * always finish in bind. bind resolves the four ids in a fixed order and returns an instance only
 * when every view exists; otherwise it throws a NullPointerException naming the first missing id.
 * Several of the ids are snake_case while the fields are camel-case, so each field's id must be
 * read from bind.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogueVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Backed by id btn_update.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Backed by id txt_msg; txtSkip below is backed by txt_skip.
   */
  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtSkip;

  /**
   * Private; only bind creates instances, after all four views were found.
   */
  private DialogueVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdate, @NonNull LinearLayout llBottom, @NonNull TextView txtMsg,
      @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llBottom = llBottom;
    this.txtMsg = txtMsg;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a requested attach is done once by addView, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialogue_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueVersionUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order: btn_update, llBottom, txt_msg, txt_skip. With btn_update and txt_skip both absent,
      // btn_update is reported.
      Button btnUpdate = rootView.findViewById(R.id.btn_update);
      if (btnUpdate == null) {
        id = R.id.btn_update;
        break missingId;
      }
      LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
      if (llBottom == null) {
        id = R.id.llBottom;
        break missingId;
      }
      TextView txtMsg = rootView.findViewById(R.id.txt_msg);
      if (txtMsg == null) {
        id = R.id.txt_msg;
        break missingId;
      }
      TextView txtSkip = rootView.findViewById(R.id.txt_skip);
      if (txtSkip == null) {
        id = R.id.txt_skip;
        break missingId;
      }
      // The root must be a RelativeLayout even though one child is a LinearLayout; any other root
      // type throws ClassCastException.
      return new DialogueVersionUpdateBinding((RelativeLayout) rootView, btnUpdate, llBottom,
          txtMsg, txtSkip);
    }
    // The reported name uses the layout's id spelling, for example txt_msg rather than the field
    // name txtMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
