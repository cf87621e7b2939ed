/*
 * Wraps the layout_clear_cart layout, whose root is a LinearLayout, in typed view references. The
 * inflate overloads call bind, which checks five child ids in order and throws a
 * NullPointerException naming the first one not found. linearLayout is the root itself and needs
 * no lookup. References never change after the private constructor sets them.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class LayoutClearCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; getRoot and this field return one instance.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private LayoutClearCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvMenuName, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rlClose = rlClose;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMenuName = tvMenuName;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClearCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClearCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. It is added to parent afterwards only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_clear_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClearCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(R.id.rlClose);
      if (rlClose == null) {
        id = R.id.rlClose;
        break missingId;
      }

      // If rlClose is present but tvErrorMessage is absent, id holds R.id.tvErrorMessage and the
      // last three lookups are skipped.
      TextView tvErrorMessage = (TextView) rootView.findViewById(R.id.tvErrorMessage);
      if (tvErrorMessage == null) {
        id = R.id.tvErrorMessage;
        break missingId;
      }

      TextView tvMenuName = (TextView) rootView.findViewById(R.id.tvMenuName);
      if (tvMenuName == null) {
        id = R.id.tvMenuName;
        break missingId;
      }

      TextView tvNo = (TextView) rootView.findViewById(R.id.tvNo);
      if (tvNo == null) {
        id = R.id.tvNo;
        break missingId;
      }

      TextView tvYes = (TextView) rootView.findViewById(R.id.tvYes);
      if (tvYes == null) {
        id = R.id.tvYes;
        break missingId;
      }

      return new LayoutClearCartBinding((LinearLayout) rootView, linearLayout, rlClose,
          tvErrorMessage, tvMenuName, tvNo, tvYes);
    }
    // Turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
