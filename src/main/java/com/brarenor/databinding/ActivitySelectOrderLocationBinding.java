/*
 * Binds the activity_select_order_location layout: seven EditText fields, a button, two image
 * views, several text views, layout containers, a RecyclerView and an included toolbar. inflate
 * creates the layout without attaching it first, then passes the root to bind. bind runs
 * twenty-three lookups in a fixed order and turns the toolbar root into a
 * ToolbarOrderLocationBinding. It either returns one instance holding every reference or throws,
 * naming the first view it could not find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySelectOrderLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final EditText edtHouseUnitNo;

  @NonNull
  public final EditText edtLandMark;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtPostCode;

  @NonNull
  public final EditText edtSenderName;

  @NonNull
  public final EditText edtStreetName;

  @NonNull
  public final ImageView ivGPS;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Declared as AppCompatTextView, so the view with ID lblLocation must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView lblLocation;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvLocationHistory;

  /**
   * A nested binding of the toolbar root. Its type differs from the toolbar bindings of the other
   * screens, although all of them use the ID toolbar.
   */
  @NonNull
  public final ToolbarOrderLocationBinding toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddressBook;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSavedAddresses;

  /**
   * Held as a TextView. bind checks only that a view with this ID exists and has that type.
   */
  @NonNull
  public final TextView viewShopBtnText;

  /**
   * Private; the 24 parameters must match the argument order in bind exactly. Neighbouring
   * parameters share types, so a swap would still compile but bind the wrong views.
   */
  private ActivitySelectOrderLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull Button btnLocation,
      @NonNull EditText edtHouseUnitNo, @NonNull EditText edtLandMark, @NonNull EditText edtLocation,
      @NonNull EditText edtMobileNumber, @NonNull EditText edtPostCode,
      @NonNull EditText edtSenderName, @NonNull EditText edtStreetName, @NonNull ImageView ivGPS,
      @NonNull ImageView ivLocation, @NonNull AppCompatTextView lblLocation,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHistory,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvLocationHistory, @NonNull ToolbarOrderLocationBinding toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvAddressBook, @NonNull TextView tvLocation,
      @NonNull TextView tvSavedAddresses, @NonNull TextView viewShopBtnText) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnLocation = btnLocation;
    this.edtHouseUnitNo = edtHouseUnitNo;
    this.edtLandMark = edtLandMark;
    this.edtLocation = edtLocation;
    this.edtMobileNumber = edtMobileNumber;
    this.edtPostCode = edtPostCode;
    this.edtSenderName = edtSenderName;
    this.edtStreetName = edtStreetName;
    this.ivGPS = ivGPS;
    this.ivLocation = ivLocation;
    this.lblLocation = lblLocation;
    this.llBottom = llBottom;
    this.llHistory = llHistory;
    this.nestedScrollView = nestedScrollView;
    this.rlMain = rlMain;
    this.rvLocationHistory = rvLocationHistory;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAddressBook = tvAddressBook;
    this.tvLocation = tvLocation;
    this.tvSavedAddresses = tvSavedAddresses;
    this.viewShopBtnText = viewShopBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root and bind searches from it
    // rather than from the parent.
    View root = inflater.inflate(R.layout.activity_select_order_location, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOrderLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so when a lookup returns null and the block is left, id
    // still holds that view's ID. For example, if edtPostCode is absent, lookups stop right after
    // edtMobileNumber succeeds and id is R.id.edtPostCode.
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      Button btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.edtHouseUnitNo;
      EditText edtHouseUnitNo = rootView.findViewById(id);
      if (edtHouseUnitNo == null) {
        break missingId;
      }

      id = R.id.edtLandMark;
      EditText edtLandMark = rootView.findViewById(id);
      if (edtLandMark == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = rootView.findViewById(id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtPostCode;
      EditText edtPostCode = rootView.findViewById(id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.edtSenderName;
      EditText edtSenderName = rootView.findViewById(id);
      if (edtSenderName == null) {
        break missingId;
      }

      id = R.id.edtStreetName;
      EditText edtStreetName = rootView.findViewById(id);
      if (edtStreetName == null) {
        break missingId;
      }

      id = R.id.ivGPS;
      ImageView ivGPS = rootView.findViewById(id);
      if (ivGPS == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      // findViewById is generic, so the declared type drives an implicit cast. A view with this ID
      // that is a plain TextView would throw ClassCastException here, not the missing-view
      // exception below.
      AppCompatTextView lblLocation = rootView.findViewById(id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvLocationHistory;
      RecyclerView rvLocationHistory = rootView.findViewById(id);
      if (rvLocationHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar root is checked here; the nested binding resolves its own children from
      // that root.
      ToolbarOrderLocationBinding binding_toolbar = ToolbarOrderLocationBinding.bind(toolbar);

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddressBook;
      TextView tvAddressBook = rootView.findViewById(id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSavedAddresses;
      TextView tvSavedAddresses = rootView.findViewById(id);
      if (tvSavedAddresses == null) {
        break missingId;
      }

      id = R.id.viewShopBtnText;
      TextView viewShopBtnText = rootView.findViewById(id);
      if (viewShopBtnText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list, and the root cast requires a
      // RelativeLayout.
      return new ActivitySelectOrderLocationBinding((RelativeLayout) rootView, ablToolbar,
          btnLocation, edtHouseUnitNo, edtLandMark, edtLocation, edtMobileNumber, edtPostCode,
          edtSenderName, edtStreetName, ivGPS, ivLocation, lblLocation, llBottom, llHistory,
          nestedScrollView, rlMain, rvLocationHistory, binding_toolbar, tvAdd, tvAddressBook,
          tvLocation, tvSavedAddresses, viewShopBtnText);
    }
    // getResourceName yields the ID's package-qualified name for the message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
