/*
 * Binds the activity_country_list layout, whose root is a LinearLayout. bind resolves four IDs,
 * two of which are included layouts turned into nested bindings (search bar and toolbar). The
 * inflate methods only create the tree and delegate to bind, and any missing ID stops construction
 * with a NullPointerException naming it.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppBarLayout here, so the layout element with this ID must be one.
   */
  @NonNull
  public final AppBarLayout ablToolbar;

  /**
   * The binding of the included search bar, built by SearchBarBinding.bind from the view with this
   * ID.
   */
  @NonNull
  public final SearchBarBinding linSearchBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCountryListBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppBarLayout ablToolbar,
                                     @NonNull SearchBarBinding linSearchBar,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.linSearchBar = linSearchBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so parent is required in that case.
   */
  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    View v = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) parent.addView(v);
    return bind(v);
  }

  /**
   * The root must be a LinearLayout for the final cast. Each child is checked in order, and the
   * first absent one throws.
   */
  @NonNull
  public static ActivityCountryListBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.ablToolbar;
    AppBarLayout ablToolbar = rootView.findViewById(id);
    if (ablToolbar == null) missing(rootView, id);

    // The search bar include is found and null-checked before being wrapped. Because missing
    // throws, SearchBarBinding.bind never sees null.
    id = R.id.linSearchBar;
    View searchInclude = rootView.findViewById(id);
    if (searchInclude == null) missing(rootView, id);
    SearchBarBinding linSearchBar = SearchBarBinding.bind(searchInclude);

    id = R.id.recyclerView;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) missing(rootView, id);

    // The toolbar include follows the same pattern: find the view, then wrap it with
    // ToolbarBinding.bind.
    id = R.id.toolbar;
    View toolbarInclude = rootView.findViewById(id);
    if (toolbarInclude == null) missing(rootView, id);
    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarInclude);

    // Throws ClassCastException if the root view is not a LinearLayout.
    return new ActivityCountryListBinding(
        (LinearLayout) rootView,
        ablToolbar,
        linSearchBar,
        recyclerView,
        toolbar
    );
  }

  /**
   * Never returns: it resolves the ID to its resource name and throws it inside a
   * NullPointerException.
   */
  private static void missing(@NonNull View rootView, int id) {
    String resId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resId);
  }
}
