/*
 * Holds typed references to the views of the activity_chat layout so that callers can reach them
 * without looking each one up. A caller gets an instance from either inflate method or from bind
 * on a tree that is already inflated, and both inflate paths end in bind. bind resolves 17
 * children by ID and wraps the included toolbar in its own ToolbarBinding. It stops with an
 * exception that names the first ID it cannot find. Every reference is final and set once in the
 * private constructor.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. bind fills it by casting the
   * view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final EditText edtMessage;
  @NonNull
  public final ImageView ivAttachFile;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivDone;
  @NonNull
  public final ImageView ivLocation;
  @NonNull
  public final ImageView ivMic;
  @NonNull
  public final ImageView ivSend;
  @NonNull
  public final RelativeLayout linFooter;
  @NonNull
  public final RelativeLayout linFooterMic;
  @NonNull
  public final LinearLayout llSend;
  @NonNull
  public final LinearLayout llStart;
  @NonNull
  public final ProgressBar progressBarLoadmore;
  @NonNull
  public final RelativeLayout rlProgressBarLoadMore;
  @NonNull
  public final RecyclerView rvChatList;
  /**
   * This is not a view but the binding of the included toolbar layout, built from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already rejected every null reference.
   * The constructor only stores the references.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView,
                              @NonNull LinearLayout ablToolbar,
                              @NonNull EditText edtMessage,
                              @NonNull ImageView ivAttachFile,
                              @NonNull ImageView ivClose,
                              @NonNull ImageView ivDone,
                              @NonNull ImageView ivLocation,
                              @NonNull ImageView ivMic,
                              @NonNull ImageView ivSend,
                              @NonNull RelativeLayout linFooter,
                              @NonNull RelativeLayout linFooterMic,
                              @NonNull LinearLayout llSend,
                              @NonNull LinearLayout llStart,
                              @NonNull ProgressBar progressBarLoadmore,
                              @NonNull RelativeLayout rlProgressBarLoadMore,
                              @NonNull RecyclerView rvChatList,
                              @NonNull ToolbarBinding toolbar,
                              @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.edtMessage = edtMessage;
    this.ivAttachFile = ivAttachFile;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivLocation = ivLocation;
    this.ivMic = ivMic;
    this.ivSend = ivSend;
    this.linFooter = linFooter;
    this.linFooterMic = linFooterMic;
    this.llSend = llSend;
    this.llStart = llStart;
    this.progressBarLoadmore = progressBarLoadmore;
    this.rlProgressBarLoadMore = rlProgressBarLoadMore;
    this.rvChatList = rvChatList;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding by returning the root that was given to bind, with its concrete
   * RelativeLayout type so that callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent: the tree is inflated detached, and the caller must attach it, for
   * example through getRoot.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater uses parent only for layout parameters and returns the
    // layout's own root rather than parent. The next line attaches explicitly, so bind receives
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. The first missing child stops
   * binding with a NullPointerException, so later IDs are never checked.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Reused for every lookup so that missing reports the ID that has just failed.
    int id;

    id = R.id.ablToolbar;
    LinearLayout ablToolbar = rootView.findViewById(id);
    if (ablToolbar == null) missing(rootView, id);

    id = R.id.edtMessage;
    EditText edtMessage = rootView.findViewById(id);
    if (edtMessage == null) missing(rootView, id);

    id = R.id.ivAttachFile;
    ImageView ivAttachFile = rootView.findViewById(id);
    if (ivAttachFile == null) missing(rootView, id);

    id = R.id.ivClose;
    ImageView ivClose = rootView.findViewById(id);
    if (ivClose == null) missing(rootView, id);

    id = R.id.ivDone;
    ImageView ivDone = rootView.findViewById(id);
    if (ivDone == null) missing(rootView, id);

    id = R.id.ivLocation;
    ImageView ivLocation = rootView.findViewById(id);
    if (ivLocation == null) missing(rootView, id);

    id = R.id.ivMic;
    ImageView ivMic = rootView.findViewById(id);
    if (ivMic == null) missing(rootView, id);

    id = R.id.ivSend;
    ImageView ivSend = rootView.findViewById(id);
    if (ivSend == null) missing(rootView, id);

    id = R.id.linFooter;
    RelativeLayout linFooter = rootView.findViewById(id);
    if (linFooter == null) missing(rootView, id);

    id = R.id.linFooterMic;
    RelativeLayout linFooterMic = rootView.findViewById(id);
    if (linFooterMic == null) missing(rootView, id);

    id = R.id.llSend;
    LinearLayout llSend = rootView.findViewById(id);
    if (llSend == null) missing(rootView, id);

    id = R.id.llStart;
    LinearLayout llStart = rootView.findViewById(id);
    if (llStart == null) missing(rootView, id);

    // The layout ID progress_bar_loadmore is stored in the camel-case field progressBarLoadmore.
    id = R.id.progress_bar_loadmore;
    ProgressBar progressBarLoadmore = rootView.findViewById(id);
    if (progressBarLoadmore == null) missing(rootView, id);

    id = R.id.rlProgressBarLoadMore;
    RelativeLayout rlProgressBarLoadMore = rootView.findViewById(id);
    if (rlProgressBarLoadMore == null) missing(rootView, id);

    id = R.id.rvChatList;
    RecyclerView rvChatList = rootView.findViewById(id);
    if (rvChatList == null) missing(rootView, id);

    // The toolbar is an included layout, so its view is found first and then handed to
    // ToolbarBinding.bind. Because missing always throws, bind never receives null.
    id = R.id.toolbar;
    View toolbarLayoutView = rootView.findViewById(id);
    if (toolbarLayoutView == null) missing(rootView, id);
    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarLayoutView);

    id = R.id.tvTime;
    TextView tvTime = rootView.findViewById(id);
    if (tvTime == null) missing(rootView, id);

    // The cast throws ClassCastException if the root is not a RelativeLayout. This check comes
    // only after all child lookups have passed.
    return new ActivityChatBinding(
        (RelativeLayout) rootView,
        ablToolbar,
        edtMessage,
        ivAttachFile,
        ivClose,
        ivDone,
        ivLocation,
        ivMic,
        ivSend,
        linFooter,
        linFooterMic,
        llSend,
        llStart,
        progressBarLoadmore,
        rlProgressBarLoadMore,
        rvChatList,
        toolbar,
        tvTime
    );
  }

  /**
   * Never returns normally: it converts the numeric ID into its resource name (package:type/entry)
   * and throws. For example, a layout without tvTime gives a message ending in id/tvTime.
   */
  private static void missing(@NonNull View rootView, int id) {
    String resId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resId);
  }
}
