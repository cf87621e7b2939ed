/*
 * Binds the R.layout.capture_appcompat layout: a RelativeLayout root holding a toolbar container,
 * a footer text, an included toolbar and a ZXing DecoratedBarcodeView scanner. inflate creates the
 * tree and passes it to bind, which resolves the children by id in order. The included toolbar is
 * found as a plain View and wrapped in its own ToolbarBinding, so its inner views are reached
 * through the toolbar field. Any id not found stops bind with a NullPointerException naming it.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class CaptureAppcompatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablToolbar;

  @NonNull
  public final TextView footer;

  /**
   * This is the nested binding for the included toolbar, built by ToolbarBinding.bind from the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private CaptureAppcompatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablToolbar, @NonNull TextView footer, @NonNull ToolbarBinding toolbar,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.footer = footer;
    this.toolbar = toolbar;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureAppcompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureAppcompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture_appcompat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureAppcompatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ablToolbar;
      LinearLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a View rather than a concrete type so it can be handed to
      // ToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the scanner lookup, so anything ToolbarBinding.bind throws surfaces ahead
      // of a missing zxing_barcode_scanner.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new CaptureAppcompatBinding((RelativeLayout) rootView, ablToolbar, footer,
          binding_toolbar, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
