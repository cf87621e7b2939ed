/*
 * Binds the view_intro2 layout, whose root must be a RelativeLayout, to its two TextViews, tv1 and
 * tvTitleTutorial. Each inflate overload inflates the layout and passes the root to bind. bind
 * resolves every required view by ID and only then calls the private constructor.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ViewIntro2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitleTutorial;

  private ViewIntro2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvTitleTutorial) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvTitleTutorial = tvTitleTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added to
    // parent here, so parent must be non-null in that case. With a null parent the root's layout_
    // attributes are not turned into LayoutParams.
    View root = inflater.inflate(R.layout.view_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntro2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that returned null.
    // That ID's resource name then builds the NullPointerException message.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvTitleTutorial;
      TextView tvTitleTutorial = rootView.findViewById(id);
      if (tvTitleTutorial == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type fails here.
      return new ViewIntro2Binding((RelativeLayout) rootView, tv1, tvTitleTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
