/*
 * Binds a toolbar_search layout rooted at a Toolbar that holds a text field, its LinearLayout
 * container and a title text view. inflate creates the tree and calls bind, which finds each
 * required child by ID and casts the root for the toolbar. The first missing child ends binding
 * with a NullPointerException carrying that child's resource name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as a plain TextView, so callers get TextView methods only, and any TextView subclass in
   * the layout is accepted.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull TextView edtSearch,
      @NonNull LinearLayout llSearch, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToParent true with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.edtSearch;
      // The result is cast to TextView, so a view with this ID of an unrelated type throws
      // ClassCastException rather than taking the missing-view path.
      TextView edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The root doubles as the toolbar, so a root that is not a Toolbar throws ClassCastException
      // here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarSearchBinding((Toolbar) rootView, edtSearch, llSearch, toolbar, tvToolbar);
    }
    // id names the lookup that just failed. For example, a layout lacking llSearch reports
    // llSearch and never checks tvToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
