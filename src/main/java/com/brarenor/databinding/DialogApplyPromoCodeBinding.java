/*
 * Binds the R.layout.dialog_apply_promo_code layout: a RelativeLayout root with a promo-code
 * EditText, a header with a close icon and title, and three texts named tvCancel, tvErrorPromo and
 * tvResendMail. inflate builds the tree and forwards its root to bind. bind resolves the seven
 * children by id in declaration order and builds the holder through the private constructor. If
 * any child is absent, the labeled block is left early and a NullPointerException names that id,
 * so no partly filled holder is returned.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogApplyPromoCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the input field for the code. The binding only exposes it, and nothing here reads or
   * checks its text.
   */
  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorPromo;

  @NonNull
  public final TextView tvResendMail;

  @NonNull
  public final TextView tvTitle;

  private DialogApplyPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPromoCode, @NonNull ImageView ivClose, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvCancel, @NonNull TextView tvErrorPromo, @NonNull TextView tvResendMail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtPromoCode = edtPromoCode;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.tvCancel = tvCancel;
    this.tvErrorPromo = tvErrorPromo;
    this.tvResendMail = tvResendMail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from its layout_
    // attributes while still returning the dialog root itself for bind.
    View root = inflater.inflate(R.layout.dialog_apply_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyPromoCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The seven lookups share one id variable, and each assignment comes before its findViewById
      // so the message below reports exactly the lookup that failed.
      id = R.id.edtPromoCode;
      EditText edtPromoCode = rootView.findViewById(id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrorPromo;
      TextView tvErrorPromo = rootView.findViewById(id);
      if (tvErrorPromo == null) {
        break missingId;
      }

      id = R.id.tvResendMail;
      TextView tvResendMail = rootView.findViewById(id);
      if (tvResendMail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogApplyPromoCodeBinding((RelativeLayout) rootView, edtPromoCode, ivClose,
          rlHeader, tvCancel, tvErrorPromo, tvResendMail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
