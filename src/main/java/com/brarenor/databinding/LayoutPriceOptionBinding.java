/*
 * Wraps the view tree of the layout_price_option layout so callers can reach each needed child
 * through a typed final field. That tree holds an EditText, two FlowLayouts, two RecyclerViews,
 * two ImageViews, several containers and seven TextViews. inflate builds the tree and delegates to
 * bind. bind looks up each child in a fixed order, stops at the first one missing, and otherwise
 * passes them all to the private constructor. Because every field is checked before construction,
 * code that holds an instance can use any field without a null test.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.FlowLayout;

public final class LayoutPriceOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSpecialReq;

  @NonNull
  public final FlowLayout flAddon;

  @NonNull
  public final FlowLayout flPriceOption;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * The root view itself, not a child found by id. It refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAddon;

  @NonNull
  public final LinearLayout llPriceOption;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RecyclerView rvAddon;

  @NonNull
  public final RecyclerView rvPriceOption;

  @NonNull
  public final TextView tvAddonSelect;

  @NonNull
  public final TextView tvAddonTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPriceOptionSelect;

  @NonNull
  public final TextView tvPriceOptionTitle;

  /**
   * Only bind calls this. The argument order must match the order of the fields, since each
   * parameter is copied straight into the field of the same name.
   */
  private LayoutPriceOptionBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSpecialReq,
      @NonNull FlowLayout flAddon, @NonNull FlowLayout flPriceOption, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull LinearLayout linearLayout, @NonNull LinearLayout llAddon,
      @NonNull LinearLayout llPriceOption, @NonNull RelativeLayout rlClose,
      @NonNull RecyclerView rvAddon, @NonNull RecyclerView rvPriceOption,
      @NonNull TextView tvAddonSelect, @NonNull TextView tvAddonTitle, @NonNull TextView tvApply,
      @NonNull TextView tvCount, @NonNull TextView tvMenuName,
      @NonNull TextView tvPriceOptionSelect, @NonNull TextView tvPriceOptionTitle) {
    this.rootView = rootView;
    this.edtSpecialReq = edtSpecialReq;
    this.flAddon = flAddon;
    this.flPriceOption = flPriceOption;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.linearLayout = linearLayout;
    this.llAddon = llAddon;
    this.llPriceOption = llPriceOption;
    this.rlClose = rlClose;
    this.rvAddon = rvAddon;
    this.rvPriceOption = rvPriceOption;
    this.tvAddonSelect = tvAddonSelect;
    this.tvAddonTitle = tvAddonTitle;
    this.tvApply = tvApply;
    this.tvCount = tvCount;
    this.tvMenuName = tvMenuName;
    this.tvPriceOptionSelect = tvPriceOptionSelect;
    this.tvPriceOptionTitle = tvPriceOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller must add the returned root to a
    // container itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root and not the parent. The optional
    // attach follows as a separate step. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_price_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so these children need not be
      // direct children of the root. The first lookup to return null decides which id the
      // exception reports.
      id = R.id.edtSpecialReq;
      EditText edtSpecialReq = rootView.findViewById(R.id.edtSpecialReq);
      if (edtSpecialReq == null) {
        break missingId;
      }

      id = R.id.flAddon;
      FlowLayout flAddon = rootView.findViewById(R.id.flAddon);
      if (flAddon == null) {
        break missingId;
      }

      id = R.id.flPriceOption;
      FlowLayout flPriceOption = rootView.findViewById(R.id.flPriceOption);
      if (flPriceOption == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(R.id.ivMinus);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(R.id.ivPlus);
      if (ivPlus == null) {
        break missingId;
      }

      // This cast sits between lookups and records no id. If the root is not a LinearLayout, a
      // ClassCastException is thrown only after edtSpecialReq through ivPlus have been found; a
      // view missing earlier gives the missing-view message instead.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.llAddon;
      LinearLayout llAddon = rootView.findViewById(R.id.llAddon);
      if (llAddon == null) {
        break missingId;
      }

      id = R.id.llPriceOption;
      LinearLayout llPriceOption = rootView.findViewById(R.id.llPriceOption);
      if (llPriceOption == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(R.id.rlClose);
      if (rlClose == null) {
        break missingId;
      }

      // The checks go in sequence. If ivPlus and rvAddon were both missing, ivPlus would be named
      // and this lookup would never run.
      id = R.id.rvAddon;
      RecyclerView rvAddon = rootView.findViewById(R.id.rvAddon);
      if (rvAddon == null) {
        break missingId;
      }

      id = R.id.rvPriceOption;
      RecyclerView rvPriceOption = rootView.findViewById(R.id.rvPriceOption);
      if (rvPriceOption == null) {
        break missingId;
      }

      id = R.id.tvAddonSelect;
      TextView tvAddonSelect = rootView.findViewById(R.id.tvAddonSelect);
      if (tvAddonSelect == null) {
        break missingId;
      }

      id = R.id.tvAddonTitle;
      TextView tvAddonTitle = rootView.findViewById(R.id.tvAddonTitle);
      if (tvAddonTitle == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(R.id.tvApply);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(R.id.tvMenuName);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvPriceOptionSelect;
      TextView tvPriceOptionSelect = rootView.findViewById(R.id.tvPriceOptionSelect);
      if (tvPriceOptionSelect == null) {
        break missingId;
      }

      id = R.id.tvPriceOptionTitle;
      TextView tvPriceOptionTitle = rootView.findViewById(R.id.tvPriceOptionTitle);
      if (tvPriceOptionTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups succeed. The root appears twice here, once
      // as the root and once as linearLayout.
      return new LayoutPriceOptionBinding((LinearLayout) rootView, edtSpecialReq, flAddon,
          flPriceOption, ivMinus, ivPlus, linearLayout, llAddon, llPriceOption, rlClose, rvAddon,
          rvPriceOption, tvAddonSelect, tvAddonTitle, tvApply, tvCount, tvMenuName,
          tvPriceOptionSelect, tvPriceOptionTitle);
    }
    // id holds the value set just before the failing lookup, because each break follows an
    // assignment. getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
