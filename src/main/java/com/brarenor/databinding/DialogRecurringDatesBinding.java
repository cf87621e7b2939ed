/*
 * Gives typed access to the dialog_recurring_dates layout: a MaterialCalendarView, the
 * lin_experience container and three text views under a RelativeLayout root. inflate builds the
 * tree from the layout and passes the root to bind. bind looks up five ids in sequence and stops
 * at the first one that is missing. It reports that id's resource name in a NullPointerException.
 * When all five are found, it returns a holder whose final fields refer to those views.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogRecurringDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the calendar widget from the materialcalendarview library, so the view under this id
   * must be of that class.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final RelativeLayout linExperience;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, once each of the five views has been found.
   */
  private DialogRecurringDatesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull RelativeLayout linExperience,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.linExperience = linExperience;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecurringDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecurringDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root is returned; any parent given only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_recurring_dates, parent, false);
    if (attachToParent) {
      // Runs for attachToParent true only, and throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecurringDatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarView;
      // The assignment casts the result, so a view of another class under calendarView throws
      // ClassCastException rather than breaking out.
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.lin_experience;
      RelativeLayout linExperience = rootView.findViewById(id);
      if (linExperience == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogRecurringDatesBinding((RelativeLayout) rootView, calendarView, linExperience,
          tvCancel, tvOk, tvTitle);
    }
    // id names the first failed lookup; a missing tvCancel, for instance, yields a message ending
    // in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
