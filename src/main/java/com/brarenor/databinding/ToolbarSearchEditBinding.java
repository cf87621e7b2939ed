/*
 * Binds a toolbar_search_edit layout whose root is a Toolbar containing an editable search field,
 * its LinearLayout container and a title text view. inflate builds and optionally attaches the
 * tree, then defers to bind. bind resolves the children by ID in order, casts the root for the
 * toolbar, and throws a NullPointerException naming the first child it cannot find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarSearchEditBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as EditText, so the layout's edtSearch must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarSearchEditBinding(@NonNull Toolbar rootView, @NonNull EditText edtSearch,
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
  public static ToolbarSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller positions getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.edtSearch;
      // The implicit cast to EditText throws ClassCastException if the edtSearch view is only a
      // TextView. Only a null result leads to the missing-view error.
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-Toolbar root fails with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarSearchEditBinding((Toolbar) rootView, edtSearch, llSearch, toolbar,
          tvToolbar);
    }
    // Reports only the first failing ID. For example, if edtSearch is absent, llSearch and
    // tvToolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
