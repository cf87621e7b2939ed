/*
 * Gives typed access to the fragment_questions_text layout: an EditText edtComments, a
 * NestedScrollView, and question and count text views under a RelativeLayout root. inflate makes
 * the tree and calls bind, which looks up the four views by ID and returns an immutable binding or
 * throws if one is missing.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentQuestionsTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only editable view here, held as an EditText, so any view bound to R.id.edtComments must
     * be an EditText or subclass.
     */
    @NonNull
    public final EditText edtComments;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final AppCompatTextView tvQuestionCount;

    private FragmentQuestionsTextBinding(@NonNull RelativeLayout rootView,
                                         @NonNull EditText edtComments, @NonNull NestedScrollView nestedScroll,
                                         @NonNull TextView tvQuestion, @NonNull AppCompatTextView tvQuestionCount) {
        this.rootView = rootView;
        this.edtComments = edtComments;
        this.nestedScroll = nestedScroll;
        this.tvQuestion = tvQuestion;
        this.tvQuestionCount = tvQuestionCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionsTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which gives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionsTextBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, is used only for layout params because attachToRoot is false,
        // and the returned view is the inflated root.
        View root = inflater.inflate(R.layout.fragment_questions_text, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionsTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow field order, and the first null result breaks out with id naming that
        // view, so later views are not searched.
        missingId: {
            id = R.id.edtComments;
            EditText edtComments = rootView.findViewById(id);
            if (edtComments == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = rootView.findViewById(id);
            if (nestedScroll == null) {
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

            // All four views are known to be non-null here, matching the @NonNull fields, and the
            // root must be a RelativeLayout for the cast.
            return new FragmentQuestionsTextBinding((RelativeLayout) rootView, edtComments,
                    nestedScroll, tvQuestion, tvQuestionCount);
        }
        // With edtComments missing, id is R.id.edtComments and the message ends with a name like
        // com.brarenor:id/edtComments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
