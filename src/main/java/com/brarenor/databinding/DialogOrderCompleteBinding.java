/*
 * Gives typed access to the views in the dialog_order_complete layout: an image, the
 * lin_experience container and four text views. inflate builds the tree from that layout and
 * passes its root to bind. bind finds each view by id, in the order the fields are declared, and
 * stops at the first one that is missing. The missing id's resource name then goes into a
 * NullPointerException message. A binding exists only when all six views were found under a
 * RelativeLayout root.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class DialogOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvAreYouSure;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so every instance comes through bind with all six views already checked against null.
   */
  private DialogOrderCompleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivText,
      @NonNull RelativeLayout linExperience, @NonNull TextView tvAreYouSure,
      @NonNull TextView tvNo, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivText = ivText;
    this.linExperience = linExperience;
    this.tvAreYouSure = tvAreYouSure;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither measured against a container's params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout's root
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_order_complete, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivText;
      // Assigning findViewById's result to a typed local casts it, so a view under this id of
      // another type throws ClassCastException rather than breaking out.
      ImageView ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.tvAreYouSure;
      TextView tvAreYouSure = rootView.findViewById(id);
      if (tvAreYouSure == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The field is named tvTitle, but the lookup uses the id tv_title, so a layout view with id
      // tvTitle would not be found and this step would break out.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogOrderCompleteBinding((RelativeLayout) rootView, ivText, linExperience,
          tvAreYouSure, tvNo, tvTitle, tvYes);
    }
    // If tvNo were the first view missing, id would still be R.id.tvNo here, and the message would
    // carry that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
