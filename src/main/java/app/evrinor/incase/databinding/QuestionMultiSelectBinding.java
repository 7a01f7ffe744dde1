/*
 * Binds the question_multi_select layout by finding nine required views under a ScrollView root
 * and keeping them in final public fields. The views are a ListView, a LinearLayout, two
 * ConstraintLayouts, question, hint and required-text labels, a next button and a progress bar.
 * Both inflate overloads hand the inflated root to bind. bind checks the IDs in a fixed order and
 * throws at the first one missing instead of building a binding.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class QuestionMultiSelectBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; holds the view passed to bind after its cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ListView multiSelectionOptionsLayout2;

  @NonNull
  public final LinearLayout questionMultiSelectionLayout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireMultiSelectionHintText2;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeMultiSelectionLayout;

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private QuestionMultiSelectBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull ListView multiSelectionOptionsLayout2,
      @NonNull LinearLayout questionMultiSelectionLayout, @NonNull Button questionNextButton,
      @NonNull TextView questionnaireMultiSelectionHintText2,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeMultiSelectionLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.multiSelectionOptionsLayout2 = multiSelectionOptionsLayout2;
    this.questionMultiSelectionLayout = questionMultiSelectionLayout;
    this.questionNextButton = questionNextButton;
    this.questionnaireMultiSelectionHintText2 = questionnaireMultiSelectionHintText2;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeMultiSelectionLayout = typeMultiSelectionLayout;
  }

  /**
   * Returns the ScrollView root, which callers add to a window or container when inflate did not
   * attach it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, while the false flag keeps the ScrollView as
    // the return value passed to bind.
    View root = inflater.inflate(R.layout.question_multi_select, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMultiSelectBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so a break leaves the failing ID here.
    int id;
    // Breaking from this block skips the return and reaches the throw. Lookups run top to bottom,
    // so a layout missing both multi_selection_options_layout2 and send_progress_bar reports the
    // ListView.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The ListView is found by ID like the other views; nothing in this class sets an adapter on
      // it.
      id = R.id.multi_selection_options_layout2;
      ListView multiSelectionOptionsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectionOptionsLayout2 == null) {
        break missingId;
      }

      id = R.id.question_multi_selection_layout;
      LinearLayout questionMultiSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionMultiSelectionLayout == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_multi_selection_hint_text2;
      TextView questionnaireMultiSelectionHintText2 = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireMultiSelectionHintText2 == null) {
        break missingId;
      }

      id = R.id.questionnaire_question;
      TextView questionnaireQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireQuestion == null) {
        break missingId;
      }

      id = R.id.questionnaire_required_text;
      TextView questionnaireRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRequiredText == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      id = R.id.type_multi_selection_layout;
      ConstraintLayout typeMultiSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeMultiSelectionLayout == null) {
        break missingId;
      }

      // Reached only with all nine views found; the layout root must be a ScrollView or this cast
      // fails.
      return new QuestionMultiSelectBinding((ScrollView) rootView, layout,
          multiSelectionOptionsLayout2, questionMultiSelectionLayout, questionNextButton,
          questionnaireMultiSelectionHintText2, questionnaireQuestion, questionnaireRequiredText,
          sendProgressBar, typeMultiSelectionLayout);
    }
    // Maps the numeric ID back to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
