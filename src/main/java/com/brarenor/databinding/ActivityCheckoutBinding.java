/*
 * Gives typed access to the views of the activity_checkout layout. inflate creates the tree, then
 * calls bind, which finds eight required children by ID, wraps the included toolbar in a
 * ToolbarBinding and passes everything to the private constructor. A missing ID raises a
 * NullPointerException that names it, so no partly filled instance is ever returned.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  /**
   * Typed as Button, unlike the TextView used for the same ID in the send-point layout, so this
   * layout element must be a Button or a subclass.
   */
  @NonNull
  public final Button btnUpdate;
  @NonNull
  public final EditText edtPoints;
  @NonNull
  public final LinearLayout llTotal;
  @NonNull
  public final ToolbarBinding toolbar;
  @NonNull
  public final TextView tvTotalAmount;
  @NonNull
  public final TextView tvTotalBalance;
  @NonNull
  public final TextView tvTotalPoints;

  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView,
                                  @NonNull LinearLayout ablToolbar,
                                  @NonNull Button btnUpdate,
                                  @NonNull EditText edtPoints,
                                  @NonNull LinearLayout llTotal,
                                  @NonNull ToolbarBinding toolbar,
                                  @NonNull TextView tvTotalAmount,
                                  @NonNull TextView tvTotalBalance,
                                  @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnUpdate = btnUpdate;
    this.edtPoints = edtPoints;
    this.llTotal = llTotal;
    this.toolbar = toolbar;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is then called on it.
   * With null and false, the tree is simply left unattached.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
    // The false argument keeps the inflated root as the return value, so bind always sees the
    // layout root rather than parent.
    View v = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) parent.addView(v);
    return bind(v);
  }

  /**
   * Resolves the children in a fixed order and stops at the first absent one, so the exception
   * names only that ID.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.ablToolbar;
    LinearLayout ablToolbar = rootView.findViewById(id);
    if (ablToolbar == null) missing(rootView, id);

    id = R.id.btnUpdate;
    Button btnUpdate = rootView.findViewById(id);
    if (btnUpdate == null) missing(rootView, id);

    id = R.id.edtPoints;
    EditText edtPoints = rootView.findViewById(id);
    if (edtPoints == null) missing(rootView, id);

    id = R.id.llTotal;
    LinearLayout llTotal = rootView.findViewById(id);
    if (llTotal == null) missing(rootView, id);

    // The toolbar is an include: its view is looked up, checked, and only then wrapped by
    // ToolbarBinding.bind.
    id = R.id.toolbar;
    View toolbarInclude = rootView.findViewById(id);
    if (toolbarInclude == null) missing(rootView, id);
    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarInclude);

    id = R.id.tvTotalAmount;
    TextView tvTotalAmount = rootView.findViewById(id);
    if (tvTotalAmount == null) missing(rootView, id);

    id = R.id.tvTotalBalance;
    TextView tvTotalBalance = rootView.findViewById(id);
    if (tvTotalBalance == null) missing(rootView, id);

    id = R.id.tvTotalPoints;
    TextView tvTotalPoints = rootView.findViewById(id);
    if (tvTotalPoints == null) missing(rootView, id);

    // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
    return new ActivityCheckoutBinding(
        (RelativeLayout) rootView,
        ablToolbar,
        btnUpdate,
        edtPoints,
        llTotal,
        toolbar,
        tvTotalAmount,
        tvTotalBalance,
        tvTotalPoints
    );
  }

  /**
   * Never returns: getResourceName turns the integer ID into its readable package:type/entry name,
   * and that name is placed in the exception message.
   */
  private static void missing(@NonNull View rootView, int id) {
    String resId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resId);
  }
}
