/*
 * Binds a toolbar_shop_item layout rooted at a Toolbar that holds an editable search field inside
 * a RelativeLayout, a cancel text view and a title text view. inflate creates the tree and passes
 * the root to bind. bind looks up four children by ID in declaration order, casts the root for the
 * toolbar, and throws a NullPointerException naming the first missing child.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ToolbarShopItemBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Despite the ll prefix, this is a RelativeLayout, and bind casts the llSearch view to that
   * type.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvToolbar;

  private ToolbarShopItemBinding(@NonNull Toolbar rootView, @NonNull EditText edtSearch,
      @NonNull RelativeLayout llSearch, @NonNull Toolbar toolbar, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvToolbar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.toolbar_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShopItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // If the llSearch view exists but is not a RelativeLayout, the implicit cast throws
      // ClassCastException rather than taking the missing-view branch.
      RelativeLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The root itself must be a Toolbar, or this cast throws before tvCancel is looked up.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      AppCompatTextView tvToolbar = rootView.findViewById(id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new ToolbarShopItemBinding((Toolbar) rootView, edtSearch, llSearch, toolbar, tvCancel,
          tvToolbar);
    }
    // Only the first absent view is named. For example, missing both tvCancel and tvToolbar yields
    // a message about tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
