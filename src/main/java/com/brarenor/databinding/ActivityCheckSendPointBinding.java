/*
 * Binds the activity_check_send_point layout: the two inflate methods create the tree and pass it
 * to bind, and bind resolves eight children by ID before building an instance. The included
 * toolbar becomes a nested ToolbarBinding. Any absent ID aborts with a NullPointerException that
 * carries its resource name, so a returned instance holds only non-null references.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityCheckSendPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Declared as a TextView although the ID suggests a button. The layout element must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnUpdate;
  @NonNull
  public final EditText edtAmount;
  @NonNull
  public final EditText edtEmail;
  @NonNull
  public final NestedScrollView nestedScroll;
  @NonNull
  public final RecyclerView rvInbox;
  @NonNull
  public final ToolbarBinding toolbar;
  @NonNull
  public final TextView tvTitle;

  private ActivityCheckSendPointBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LinearLayout ablToolbar,
                                        @NonNull TextView btnUpdate,
                                        @NonNull EditText edtAmount,
                                        @NonNull EditText edtEmail,
                                        @NonNull NestedScrollView nestedScroll,
                                        @NonNull RecyclerView rvInbox,
                                        @NonNull ToolbarBinding toolbar,
                                        @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnUpdate = btnUpdate;
    this.edtAmount = edtAmount;
    this.edtEmail = edtEmail;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSendPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityCheckSendPointBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // Always inflates detached so that the layout's own root is returned for bind. Attachment, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_check_send_point, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks each child in declaration order and throws at the first one that is absent. If all are
   * present, it casts the root to RelativeLayout.
   */
  @NonNull
  public static ActivityCheckSendPointBinding bind(@NonNull View rootView) {
    // A single variable that carries the ID of the current lookup, so that missing can name the
    // one that failed.
    int id;

    id = R.id.ablToolbar;
    LinearLayout ablToolbar = rootView.findViewById(id);
    if (ablToolbar == null) missing(rootView, id);

    id = R.id.btnUpdate;
    TextView btnUpdate = rootView.findViewById(id);
    if (btnUpdate == null) missing(rootView, id);

    id = R.id.edtAmount;
    EditText edtAmount = rootView.findViewById(id);
    if (edtAmount == null) missing(rootView, id);

    id = R.id.edtEmail;
    EditText edtEmail = rootView.findViewById(id);
    if (edtEmail == null) missing(rootView, id);

    id = R.id.nestedScroll;
    NestedScrollView nestedScroll = rootView.findViewById(id);
    if (nestedScroll == null) missing(rootView, id);

    id = R.id.rvInbox;
    RecyclerView rvInbox = rootView.findViewById(id);
    if (rvInbox == null) missing(rootView, id);

    // The included toolbar view must be found before ToolbarBinding.bind is called on it. missing
    // throws, so a null view never reaches bind.
    id = R.id.toolbar;
    View toolbarLayoutView = rootView.findViewById(id);
    if (toolbarLayoutView == null) missing(rootView, id);
    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarLayoutView);

    id = R.id.tvTitle;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) missing(rootView, id);

    // Throws ClassCastException here if the bound root is not a RelativeLayout.
    return new ActivityCheckSendPointBinding(
        (RelativeLayout) rootView,
        ablToolbar,
        btnUpdate,
        edtAmount,
        edtEmail,
        nestedScroll,
        rvInbox,
        toolbar,
        tvTitle
    );
  }

  /**
   * Always throws: the ID is turned into its package:type/entry resource name for the exception
   * message.
   */
  private static void missing(@NonNull View rootView, int id) {
    String resId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resId);
  }
}
