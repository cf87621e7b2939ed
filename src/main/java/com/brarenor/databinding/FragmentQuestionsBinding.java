/*
 * Binds the fragment_questions layout: a NestedScrollView, a RecyclerView and two text views,
 * under a RelativeLayout root. inflate builds the tree and calls bind, which resolves each view by
 * ID in field order. It either constructs the immutable binding or throws with the missing view's
 * resource name.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentQuestionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Declared as AppCompatTextView, unlike tvQuestion, so the view carrying this ID must be of
     * that type or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvQuestionCount;

    private FragmentQuestionsBinding(@NonNull RelativeLayout rootView,
                                     @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvOptions,
                                     @NonNull TextView tvQuestion, @NonNull AppCompatTextView tvQuestionCount) {
        this.rootView = rootView;
        this.nestedScroll = nestedScroll;
        this.rvOptions = rvOptions;
        this.tvQuestion = tvQuestion;
        this.tvQuestionCount = tvQuestionCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so the value handed to bind is the
        // inflated root.
        View root = inflater.inflate(R.layout.fragment_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup uses generic findViewById, so the result is cast to the local variable's
        // type, and a wrong view type fails here with ClassCastException rather than breaking out.
        missingId: {
            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rvOptions;
            RecyclerView rvOptions = rootView.findViewById(id);
            if (rvOptions == null) {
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

            // Only reached when all four views were found.
            return new FragmentQuestionsBinding((RelativeLayout) rootView, nestedScroll, rvOptions,
                    tvQuestion, tvQuestionCount);
        }
        // If tvQuestionCount is the one missing, id still holds R.id.tvQuestionCount and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
