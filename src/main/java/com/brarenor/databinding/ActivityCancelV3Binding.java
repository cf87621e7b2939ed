/*
 * Binds the sixteen views of the cancel v3 layout and its included toolbar to typed, final fields.
 * inflate inflates the layout unattached, adds it to a parent only on request, and hands the root
 * to bind. bind looks up each id in a fixed order, wraps the toolbar include in a ToolbarBinding,
 * and passes everything in the same order to the private constructor. The first missing id stops
 * binding with a NullPointerException that carries its resource name, so a returned binding has no
 * null field.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Created only by bind; the constructor is private, and every field is final and non-null once
 * built.
 */
public final class ActivityCancelV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbCondition;

  @NonNull
  public final EditText edtComments;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TextView ivMic;

  @NonNull
  public final RelativeLayout linFooter;

  @NonNull
  public final RelativeLayout linFooterMic;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout rlAdminChat;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppReasonHeader;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTime;

  /**
   * Several parameters share a type (three RelativeLayouts, four TextViews, two ImageViews), so a
   * reordered argument would still compile but store a view in the wrong field; the order here
   * must match the call in bind.
   */
  private ActivityCancelV3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnSubmit, @NonNull CheckBox cbCondition,
      @NonNull EditText edtComments, @NonNull ImageView ivClose, @NonNull ImageView ivDone,
      @NonNull TextView ivMic, @NonNull RelativeLayout linFooter,
      @NonNull RelativeLayout linFooterMic, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout rlAdminChat, @NonNull RecyclerView rvInbox,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAppReasonHeader,
      @NonNull TextView tvTermsConditions, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSubmit = btnSubmit;
    this.cbCondition = cbCondition;
    this.edtComments = edtComments;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivMic = ivMic;
    this.linFooter = linFooter;
    this.linFooterMic = linFooterMic;
    this.nestedScroll = nestedScroll;
    this.rlAdminChat = rlAdminChat;
    this.rvInbox = rvInbox;
    this.toolbar = toolbar;
    this.tvAppReasonHeader = tvAppReasonHeader;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the layout's own root is returned; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_cancel_v3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before searching, so the break carries the id of the lookup that just
    // failed.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbCondition;
      // The typed local makes findViewById cast the result; a view with this id of another class
      // throws ClassCastException rather than the missing-view error.
      CheckBox cbCondition = rootView.findViewById(id);
      if (cbCondition == null) {
        break missingId;
      }

      id = R.id.edtComments;
      EditText edtComments = rootView.findViewById(id);
      if (edtComments == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivMic;
      // Typed TextView, so the view at this id must be a TextView or a subclass of it.
      TextView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.linFooter;
      RelativeLayout linFooter = rootView.findViewById(id);
      if (linFooter == null) {
        break missingId;
      }

      id = R.id.linFooterMic;
      RelativeLayout linFooterMic = rootView.findViewById(id);
      if (linFooterMic == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rlAdminChat;
      RelativeLayout rlAdminChat = rootView.findViewById(id);
      if (rlAdminChat == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's inner views straight away, so a gap inside the
      // include fails before tvAppReasonHeader and the later ids are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAppReasonHeader;
      TextView tvAppReasonHeader = rootView.findViewById(id);
      if (tvAppReasonHeader == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = rootView.findViewById(id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Last of the lookups; when several ids are missing, only the first in this sequence is
      // reported.
      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new ActivityCancelV3Binding((RelativeLayout) rootView, ablToolbar, btnSubmit,
          cbCondition, edtComments, ivClose, ivDone, ivMic, linFooter, linFooterMic, nestedScroll,
          rlAdminChat, rvInbox, binding_toolbar, tvAppReasonHeader, tvTermsConditions, tvTime);
    }
    // Turns the failed numeric id into its resource name; if tvTime were absent, for example, the
    // message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
