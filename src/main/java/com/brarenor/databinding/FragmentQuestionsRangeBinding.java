/*
 * Holds typed references to the fragment_questions_range layout. These are a SeekBar, the
 * TextViews ivRadius, tvMin, tvMax and tvQuestion, an AppCompatTextView count and a
 * NestedScrollView. inflate creates the tree and hands it to bind, which checks seven IDs in
 * declaration order and builds one immutable instance or throws, naming the first ID it cannot
 * find.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentQuestionsRangeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared and looked up as a TextView, so the view with R.id.ivRadius must be a TextView or
     * subclass for bind to succeed.
     */
    @NonNull
    public final TextView ivRadius;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final AppCompatTextView tvQuestionCount;

    private FragmentQuestionsRangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivRadius,
                                          @NonNull NestedScrollView nestedScroll, @NonNull SeekBar seekBar, @NonNull TextView tvMax,
                                          @NonNull TextView tvMin, @NonNull TextView tvQuestion,
                                          @NonNull AppCompatTextView tvQuestionCount) {
        this.rootView = rootView;
        this.ivRadius = ivRadius;
        this.nestedScroll = nestedScroll;
        this.seekBar = seekBar;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvQuestion = tvQuestion;
        this.tvQuestionCount = tvQuestionCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionsRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionsRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the return value as the inflated root, and
        // attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_questions_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionsRangeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup exit to one shared throw, and id is
        // reassigned before each search so the throw reports the right view.
        missingId: {
            id = R.id.ivRadius;
            TextView ivRadius = rootView.findViewById(id);
            if (ivRadius == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // Assignment from the generic findViewById casts to SeekBar, so a view of another type
            // under this ID throws ClassCastException instead of breaking out.
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvMax;
            TextView tvMax = rootView.findViewById(id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tvMin;
            TextView tvMin = rootView.findViewById(id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tvQuestion;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tvQuestionCount;
            AppCompatTextView tvQuestionCount = rootView.findViewById(id);
            if (tvQuestionCount == null) {
                break missingId;
            }

            // The cast assumes the root of the layout is a RelativeLayout, matching the return
            // type of getRoot.
            return new FragmentQuestionsRangeBinding((RelativeLayout) rootView, ivRadius,
                    nestedScroll, seekBar, tvMax, tvMin, tvQuestion, tvQuestionCount);
        }
        // For example, if tvMin and tvMax are both missing, tvMax is checked first, so the message
        // names com.brarenor:id/tvMax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
