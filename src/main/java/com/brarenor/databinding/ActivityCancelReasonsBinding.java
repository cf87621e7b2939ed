/*
 * Binds the views of the cancel reasons layout, a toolbar, a submit button, a header text, a list
 * and a refresh container, to typed, final fields. inflate inflates the layout, attaches it only
 * if asked, and defers to bind. bind finds each view by id in declaration order and wraps the
 * included toolbar in its own binding before building the instance. If a required view is absent,
 * bind throws a NullPointerException naming that id, so callers never receive a partly filled
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * Built only by bind through the private constructor; all fields are final and set once.
 */
public final class ActivityCancelReasonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The toolbar field is the included layout's binding, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppReasonHeader;

  private ActivityCancelReasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnSubmit,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAppReasonHeader) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSubmit = btnSubmit;
    this.nestedScroll = nestedScroll;
    this.rvInbox = rvInbox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvAppReasonHeader = tvAppReasonHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller must add getRoot()
    // somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns this layout's own root; the parent argument is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_cancel_reasons, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReasonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // The field is typed Button, so the view with this id must be a Button or a subclass, or the
      // assignment throws ClassCastException.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before tvAppReasonHeader is checked, so a missing header is
      // reported only after the toolbar's inner views have passed.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The last lookup; if several ids are missing, the error names the first one in this order.
      id = R.id.tvAppReasonHeader;
      TextView tvAppReasonHeader = rootView.findViewById(id);
      if (tvAppReasonHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws after all lookups have passed.
      return new ActivityCancelReasonsBinding((RelativeLayout) rootView, ablToolbar, btnSubmit,
          nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar, tvAppReasonHeader);
    }
    // id holds the failed lookup's value, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
