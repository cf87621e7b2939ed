/*
 * Binds R.layout.search_bar, whose root is a LinearLayout, to one typed field for its search
 * EditText. inflate builds the layout unattached and adds it to the parent if asked, and bind then
 * resolves the single id, returning the binding or throwing with that id's name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the throw is a missing edtSearch, so the message
    // always names that id.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(R.id.edtSearch);
      if (edtSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookup, so a root of another class throws
      // ClassCastException even when edtSearch exists.
      return new SearchBarBinding((LinearLayout) rootView, edtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
