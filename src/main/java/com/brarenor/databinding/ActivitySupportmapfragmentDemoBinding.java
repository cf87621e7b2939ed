/*
 * Binds the activity_supportmapfragment_demo layout, whose LinearLayout root must contain a Button
 * under R.id.adda. inflate builds the tree and delegates to bind, which throws with the resource
 * name if adda is absent.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySupportmapfragmentDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required view, checked by bind before any instance exists.
   */
  @NonNull
  public final Button adda;

  private ActivitySupportmapfragmentDemoBinding(@NonNull LinearLayout rootView,
      @NonNull Button adda) {
    this.rootView = rootView;
    this.adda = adda;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportmapfragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportmapfragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens by hand below, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_supportmapfragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportmapfragmentDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adda;
      Button adda = rootView.findViewById(id);
      if (adda == null) {
        break missingId;
      }

      return new ActivitySupportmapfragmentDemoBinding((LinearLayout) rootView, adda);
    }
    // Reached only after the single lookup returned null, so id is always R.id.adda here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
