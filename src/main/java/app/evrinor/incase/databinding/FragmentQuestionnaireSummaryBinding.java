/*
 * Binds the fragment_questionnaire_summary layout to three text views, a RecyclerView, a sign
 * button, a title LinearLayout and a SegmentedControl, with a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks seven ids in sequence. bind either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first missing id.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Every public field is final and non-null, because the constructor runs only after all seven
 * lookups have succeeded.
 */
public final class FragmentQuestionnaireSummaryBinding implements ViewBinding {

    @NonNull
    public final TextView numbersTv;

    @NonNull
    public final TextView questionnaireHint;

    @NonNull
    public final RecyclerView questionnaireSummaryRv;

    @NonNull
    public final Button questionnaireSummarySignButton;

    @NonNull
    public final TextView questionnaireTitle;

    @NonNull
    public final LinearLayout questionnaireTitleLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * SegmentedControl comes from the imported segmented control library; it is looked up and cast
     * like the platform views, so the layout must declare that exact class or a subclass.
     */
    @NonNull
    public final SegmentedControl summarySelector;

    private FragmentQuestionnaireSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numbersTv, @NonNull TextView questionnaireHint, @NonNull RecyclerView questionnaireSummaryRv, @NonNull Button questionnaireSummarySignButton, @NonNull TextView questionnaireTitle, @NonNull LinearLayout questionnaireTitleLayout, @NonNull SegmentedControl summarySelector) {
        this.rootView = rootView;
        this.numbersTv = numbersTv;
        this.questionnaireHint = questionnaireHint;
        this.questionnaireSummaryRv = questionnaireSummaryRv;
        this.questionnaireSummarySignButton = questionnaireSummarySignButton;
        this.questionnaireTitle = questionnaireTitle;
        this.questionnaireTitleLayout = questionnaireTitleLayout;
        this.summarySelector = summarySelector;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentQuestionnaireSummaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching gives the root LayoutParams from the
        // parent; attaching is done by addView below only when asked.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_questionnaire_summary, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static FragmentQuestionnaireSummaryBinding bind(@NonNull View view) {
        // id is updated before each lookup so the final exception names the view that failed. For
        // example, if only summary_selector were missing, all six earlier checks would pass and id
        // would end as R.id.summary_selector.
        int id = R.id.numbers_tv;
        TextView numbersTv = (TextView) ViewBindings.findChildViewById(view, id);
        if (numbersTv != null) {
            id = R.id.questionnaire_hint;
            TextView questionnaireHint = (TextView) ViewBindings.findChildViewById(view, id);
            if (questionnaireHint != null) {
                id = R.id.questionnaire_summary_rv;
                RecyclerView questionnaireSummaryRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (questionnaireSummaryRv != null) {
                    id = R.id.questionnaire_summary_sign_button;
                    Button questionnaireSummarySignButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (questionnaireSummarySignButton != null) {
                        id = R.id.questionnaire_title;
                        TextView questionnaireTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (questionnaireTitle != null) {
                            id = R.id.questionnaire_title_layout;
                            LinearLayout questionnaireTitleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (questionnaireTitleLayout != null) {
                                id = R.id.summary_selector;
                                // The cast requires the view found under this id to be a
                                // SegmentedControl; a different widget with the same id would
                                // throw ClassCastException rather than the missing-view error.
                                SegmentedControl summarySelector = (SegmentedControl) ViewBindings.findChildViewById(view, id);
                                if (summarySelector != null) {
                                    // Reached only when all seven lookups returned views; the root
                                    // itself is cast to ConstraintLayout.
                                    return new FragmentQuestionnaireSummaryBinding((ConstraintLayout) view, numbersTv, questionnaireHint, questionnaireSummaryRv, questionnaireSummarySignButton, questionnaireTitle, questionnaireTitleLayout, summarySelector);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
