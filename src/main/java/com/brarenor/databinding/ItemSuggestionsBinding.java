package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

/**
 * A view binding for the layout file {@code item_suggestions.xml}. The binding class contains fields
 * for each view with an ID in the layout. For Views that have multiple configurations for different
 * screen sizes or orientations, an instance of this view binding will only contain the subset of
 * fields that always exist in the root view; for Views that only exist in some configurations,
 * their field types are necessarily nullable.
 */
public final class ItemSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llMain is the root itself, so it and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemSuggestionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached, so the view passed to bind() is the row and not parent.
    View root = inflater.inflate(R.layout.item_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes before any lookup. A root that is not a LinearLayout fails with
   * ClassCastException before tvName or tvTitle is checked.
   */
  @NonNull
  public static ItemSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by ID, so id is still unassigned here. Every break below happens after id is
      // set.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSuggestionsBinding((LinearLayout) rootView, llMain, tvName, tvTitle);
    }
    // id names tvName or tvTitle, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
