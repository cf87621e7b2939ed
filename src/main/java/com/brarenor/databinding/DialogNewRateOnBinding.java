/*
 * Binds the dialog_new_rate_on layout: a RelativeLayout root with a header, a LinearLayout, a user
 * image and name text, start and end texts, two SimpleRatingBar widgets, a RadioGroup, five
 * RadioButtons, a checkbox, a terms text, a title and a yes text. inflate produces the root and
 * hands it to bind, which resolves all eighteen children in name order. bind constructs the holder
 * only after every one is found. A missing child ends binding with a NullPointerException naming
 * its resource id, so code holding an instance can use each field without a null check.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;
import com.brarenor.widget.SimpleRatingBar;

public final class DialogNewRateOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final ImageView imgUserRider;

  @NonNull
  public final LinearLayout llRate;

  /**
   * Its resource id is radio_answer, and a missing view is reported under that name.
   */
  @NonNull
  public final RadioGroup radioAnswer;

  @NonNull
  public final RadioButton rbAverage;

  /**
   * rbCommunications and rbOnTime are SimpleRatingBar views from com.brarenor.widget, unlike the
   * RadioButton fields whose names also start with rb.
   */
  @NonNull
  public final SimpleRatingBar rbCommunications;

  @NonNull
  public final RadioButton rbExcellent;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final SimpleRatingBar rbOnTime;

  @NonNull
  public final RadioButton rbPoor;

  @NonNull
  public final RadioButton rbVeryPoor;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNameRider;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Takes nineteen parameters, many sharing the RadioButton or TextView type, so the argument list
   * in bind must keep this exact order. A swap compiles but binds the wrong view.
   */
  private DialogNewRateOnBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFavorite,
      @NonNull ImageView imgUserRider, @NonNull LinearLayout llRate,
      @NonNull RadioGroup radioAnswer, @NonNull RadioButton rbAverage,
      @NonNull SimpleRatingBar rbCommunications, @NonNull RadioButton rbExcellent,
      @NonNull RadioButton rbGood, @NonNull SimpleRatingBar rbOnTime, @NonNull RadioButton rbPoor,
      @NonNull RadioButton rbVeryPoor, @NonNull RelativeLayout rlHeader, @NonNull TextView tvEnd,
      @NonNull TextView tvNameRider, @NonNull TextView tvStart,
      @NonNull TextView tvTermsConditions, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.imgUserRider = imgUserRider;
    this.llRate = llRate;
    this.radioAnswer = radioAnswer;
    this.rbAverage = rbAverage;
    this.rbCommunications = rbCommunications;
    this.rbExcellent = rbExcellent;
    this.rbGood = rbGood;
    this.rbOnTime = rbOnTime;
    this.rbPoor = rbPoor;
    this.rbVeryPoor = rbVeryPoor;
    this.rlHeader = rlHeader;
    this.tvEnd = tvEnd;
    this.tvNameRider = tvNameRider;
    this.tvStart = tvStart;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewRateOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewRateOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the dialog root. addView then
    // attaches when asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_new_rate_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewRateOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups follow the name order of the fields. For example, if both rbGood and tvYes are
    // absent, the checks up to rbExcellent pass, rbGood breaks out, and tvYes is never looked up.
    missingId: {
      id = R.id.cbFavorite;
      CheckBox cbFavorite = rootView.findViewById(id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.imgUserRider;
      ImageView imgUserRider = rootView.findViewById(id);
      if (imgUserRider == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.radio_answer;
      RadioGroup radioAnswer = rootView.findViewById(id);
      if (radioAnswer == null) {
        break missingId;
      }

      id = R.id.rbAverage;
      RadioButton rbAverage = rootView.findViewById(id);
      if (rbAverage == null) {
        break missingId;
      }

      id = R.id.rbCommunications;
      // The typed assignment casts the found view. If the layout puts a different widget under
      // this id, binding fails with ClassCastException rather than the missing-view error.
      SimpleRatingBar rbCommunications = rootView.findViewById(id);
      if (rbCommunications == null) {
        break missingId;
      }

      id = R.id.rbExcellent;
      RadioButton rbExcellent = rootView.findViewById(id);
      if (rbExcellent == null) {
        break missingId;
      }

      id = R.id.rbGood;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rbOnTime;
      SimpleRatingBar rbOnTime = rootView.findViewById(id);
      if (rbOnTime == null) {
        break missingId;
      }

      id = R.id.rbPoor;
      RadioButton rbPoor = rootView.findViewById(id);
      if (rbPoor == null) {
        break missingId;
      }

      id = R.id.rbVeryPoor;
      RadioButton rbVeryPoor = rootView.findViewById(id);
      if (rbVeryPoor == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvNameRider;
      TextView tvNameRider = rootView.findViewById(id);
      if (tvNameRider == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = rootView.findViewById(id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when each of the eighteen lookups returned non-null; the root cast requires a
      // RelativeLayout root.
      return new DialogNewRateOnBinding((RelativeLayout) rootView, cbFavorite, imgUserRider, llRate,
          radioAnswer, rbAverage, rbCommunications, rbExcellent, rbGood, rbOnTime, rbPoor,
          rbVeryPoor, rlHeader, tvEnd, tvNameRider, tvStart, tvTermsConditions, tvTitle, tvYes);
    }
    // The name comes from the last value written to id, which is the id of the lookup that broke
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
