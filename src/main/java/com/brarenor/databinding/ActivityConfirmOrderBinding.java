/*
 * Collects typed references to the views of the activity_confirm_order layout, including overlay,
 * progress and timer text views. Both inflate methods build the tree and delegate to bind. bind
 * performs 21 lookups by ID and wraps the included toolbar in a ToolbarBinding, which gives the 22
 * constructor arguments including the root. Lookups run in a fixed order, and the first absent ID
 * ends binding with a NullPointerException that names it. Every field is final, public and
 * non-null once an instance exists; only the root stays private, behind getRoot.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * The private root is reached through getRoot and filled by casting the bound view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final LinearLayout flBike;
  @NonNull
  public final ImageView ivScooter;
  @NonNull
  public final ImageView ivSmoke;
  @NonNull
  public final TextView lblWaitingTag;
  @NonNull
  public final LinearLayout llBottomButton;
  @NonNull
  public final LinearLayout llNameProfile;
  @NonNull
  public final LinearLayout llOrder;
  @NonNull
  public final LinearLayout llOrder1;
  @NonNull
  public final ProgressBar progressbar;
  @NonNull
  public final RelativeLayout rlOverlay;
  @NonNull
  public final RelativeLayout rlProgress;
  /**
   * The nested binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;
  @NonNull
  public final TextView tvDidYouKnow;
  @NonNull
  public final TextView tvErrorTimer;
  @NonNull
  public final TextView tvNameProfile;
  @NonNull
  public final TextView tvOrderId;
  @NonNull
  public final TextView tvRemainTime;
  /**
   * Declared as AppCompatTextView, like tvViewScheduledOrder, while the other labels are plain
   * TextView. The element in the layout must match this type or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvSave;
  @NonNull
  public final TextView tvSearching;
  @NonNull
  public final AppCompatTextView tvViewScheduledOrder;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null. The arguments must
   * stay in the same order as the call in bind.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LinearLayout ablToolbar,
                                      @NonNull LinearLayout flBike,
                                      @NonNull ImageView ivScooter,
                                      @NonNull ImageView ivSmoke,
                                      @NonNull TextView lblWaitingTag,
                                      @NonNull LinearLayout llBottomButton,
                                      @NonNull LinearLayout llNameProfile,
                                      @NonNull LinearLayout llOrder,
                                      @NonNull LinearLayout llOrder1,
                                      @NonNull ProgressBar progressbar,
                                      @NonNull RelativeLayout rlOverlay,
                                      @NonNull RelativeLayout rlProgress,
                                      @NonNull ToolbarBinding toolbar,
                                      @NonNull TextView tvDidYouKnow,
                                      @NonNull TextView tvErrorTimer,
                                      @NonNull TextView tvNameProfile,
                                      @NonNull TextView tvOrderId,
                                      @NonNull TextView tvRemainTime,
                                      @NonNull AppCompatTextView tvSave,
                                      @NonNull TextView tvSearching,
                                      @NonNull AppCompatTextView tvViewScheduledOrder) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.flBike = flBike;
    this.ivScooter = ivScooter;
    this.ivSmoke = ivSmoke;
    this.lblWaitingTag = lblWaitingTag;
    this.llBottomButton = llBottomButton;
    this.llNameProfile = llNameProfile;
    this.llOrder = llOrder;
    this.llOrder1 = llOrder1;
    this.progressbar = progressbar;
    this.rlOverlay = rlOverlay;
    this.rlProgress = rlProgress;
    this.toolbar = toolbar;
    this.tvDidYouKnow = tvDidYouKnow;
    this.tvErrorTimer = tvErrorTimer;
    this.tvNameProfile = tvNameProfile;
    this.tvOrderId = tvOrderId;
    this.tvRemainTime = tvRemainTime;
    this.tvSave = tvSave;
    this.tvSearching = tvSearching;
    this.tvViewScheduledOrder = tvViewScheduledOrder;
  }

  /**
   * Returns the exact root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is invoked
   * on it.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Passing
    // true would instead return parent and bind the wrong view.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Performs the lookups one at a time. Each null result is passed straight to missing, which
   * throws, so the code after a check can rely on the reference being present.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the value given to missing is always the ID that has
    // just failed.
    int id;

    id = R.id.ablToolbar;
    LinearLayout ablToolbar = rootView.findViewById(id);
    if (ablToolbar == null) missing(rootView, id);

    id = R.id.flBike;
    LinearLayout flBike = rootView.findViewById(id);
    if (flBike == null) missing(rootView, id);

    id = R.id.ivScooter;
    ImageView ivScooter = rootView.findViewById(id);
    if (ivScooter == null) missing(rootView, id);

    id = R.id.ivSmoke;
    ImageView ivSmoke = rootView.findViewById(id);
    if (ivSmoke == null) missing(rootView, id);

    id = R.id.lblWaitingTag;
    TextView lblWaitingTag = rootView.findViewById(id);
    if (lblWaitingTag == null) missing(rootView, id);

    id = R.id.llBottomButton;
    LinearLayout llBottomButton = rootView.findViewById(id);
    if (llBottomButton == null) missing(rootView, id);

    id = R.id.llNameProfile;
    LinearLayout llNameProfile = rootView.findViewById(id);
    if (llNameProfile == null) missing(rootView, id);

    id = R.id.llOrder;
    LinearLayout llOrder = rootView.findViewById(id);
    if (llOrder == null) missing(rootView, id);

    id = R.id.llOrder1;
    LinearLayout llOrder1 = rootView.findViewById(id);
    if (llOrder1 == null) missing(rootView, id);

    id = R.id.progressbar;
    ProgressBar progressbar = rootView.findViewById(id);
    if (progressbar == null) missing(rootView, id);

    id = R.id.rlOverlay;
    RelativeLayout rlOverlay = rootView.findViewById(id);
    if (rlOverlay == null) missing(rootView, id);

    id = R.id.rlProgress;
    RelativeLayout rlProgress = rootView.findViewById(id);
    if (rlProgress == null) missing(rootView, id);

    // Because this is an included layout, the found view is handed to ToolbarBinding.bind. The
    // null check comes first, so bind is never called with null.
    id = R.id.toolbar;
    View toolbarInclude = rootView.findViewById(id);
    if (toolbarInclude == null) missing(rootView, id);
    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarInclude);

    id = R.id.tvDidYouKnow;
    TextView tvDidYouKnow = rootView.findViewById(id);
    if (tvDidYouKnow == null) missing(rootView, id);

    id = R.id.tvErrorTimer;
    TextView tvErrorTimer = rootView.findViewById(id);
    if (tvErrorTimer == null) missing(rootView, id);

    id = R.id.tvNameProfile;
    TextView tvNameProfile = rootView.findViewById(id);
    if (tvNameProfile == null) missing(rootView, id);

    id = R.id.tvOrderId;
    TextView tvOrderId = rootView.findViewById(id);
    if (tvOrderId == null) missing(rootView, id);

    id = R.id.tvRemainTime;
    TextView tvRemainTime = rootView.findViewById(id);
    if (tvRemainTime == null) missing(rootView, id);

    // findViewById is generic, so a wrong element type shows up as a ClassCastException at this
    // assignment rather than at a later use.
    id = R.id.tvSave;
    AppCompatTextView tvSave = rootView.findViewById(id);
    if (tvSave == null) missing(rootView, id);

    id = R.id.tvSearching;
    TextView tvSearching = rootView.findViewById(id);
    if (tvSearching == null) missing(rootView, id);

    id = R.id.tvViewScheduledOrder;
    AppCompatTextView tvViewScheduledOrder = rootView.findViewById(id);
    if (tvViewScheduledOrder == null) missing(rootView, id);

    // The cast of the root is the last check. A root that is not a RelativeLayout throws
    // ClassCastException even though every child was found.
    return new ActivityConfirmOrderBinding(
        (RelativeLayout) rootView,
        ablToolbar,
        flBike,
        ivScooter,
        ivSmoke,
        lblWaitingTag,
        llBottomButton,
        llNameProfile,
        llOrder,
        llOrder1,
        progressbar,
        rlOverlay,
        rlProgress,
        toolbar,
        tvDidYouKnow,
        tvErrorTimer,
        tvNameProfile,
        tvOrderId,
        tvRemainTime,
        tvSave,
        tvSearching,
        tvViewScheduledOrder
    );
  }

  /**
   * Always throws NullPointerException. For example, a layout that lacks tvRemainTime gives a
   * message whose resource name ends in id/tvRemainTime.
   */
  private static void missing(@NonNull View rootView, int id) {
    String resId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resId);
  }
}
