/*
 * Binds the question_multiselect_freetext layout by finding ten required views under a ScrollView
 * root. The views are an EditText, a ListView, the surrounding LinearLayout and two
 * ConstraintLayouts, question, hint and required-text labels, a next button and a progress bar.
 * Each inflate overload passes the new root to bind, the single way to get an instance. bind stops
 * at the first ID it cannot find and throws with that ID's resource name, so every public field
 * holds a view.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class QuestionMultiselectFreetextBinding implements ViewBinding {
  /**
   * Exposed through getRoot; stored only after bind casts the view to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText questionMultiFreeTextEt;

  @NonNull
  public final ListView questionMultiFreeTextListView;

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
   * Assigns the views bind found without checking them again; bind has already rejected any null.
   */
  private QuestionMultiselectFreetextBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText questionMultiFreeTextEt,
      @NonNull ListView questionMultiFreeTextListView,
      @NonNull LinearLayout questionMultiSelectionLayout, @NonNull Button questionNextButton,
      @NonNull TextView questionnaireMultiSelectionHintText2,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeMultiSelectionLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionMultiFreeTextEt = questionMultiFreeTextEt;
    this.questionMultiFreeTextListView = questionMultiFreeTextListView;
    this.questionMultiSelectionLayout = questionMultiSelectionLayout;
    this.questionNextButton = questionNextButton;
    this.questionnaireMultiSelectionHintText2 = questionnaireMultiSelectionHintText2;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeMultiSelectionLayout = typeMultiSelectionLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static QuestionMultiselectFreetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultiselectFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the ScrollView instead of the parent; the parent, if
    // given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.question_multiselect_freetext, parent, false);
    // Attaching happens after inflation so bind still sees the root view; a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks through the descendants of rootView, not rootView itself, so every ID
   * must sit below the root.
   */
  @NonNull
  public static QuestionMultiselectFreetextBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that was not found.
    int id;
    // A break from this block skips the return and falls to the throw. The EditText is looked up
    // before the ListView, so a layout lacking both reports question_multi_free_text_et.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_multi_free_text_et;
      EditText questionMultiFreeTextEt = ViewBindings.findChildViewById(rootView, id);
      if (questionMultiFreeTextEt == null) {
        break missingId;
      }

      id = R.id.question_multi_free_text_list_view;
      ListView questionMultiFreeTextListView = ViewBindings.findChildViewById(rootView, id);
      if (questionMultiFreeTextListView == null) {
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

      // Reached only when all ten views exist; the cast needs the layout root to be a ScrollView.
      return new QuestionMultiselectFreetextBinding((ScrollView) rootView, layout,
          questionMultiFreeTextEt, questionMultiFreeTextListView, questionMultiSelectionLayout,
          questionNextButton, questionnaireMultiSelectionHintText2, questionnaireQuestion,
          questionnaireRequiredText, sendProgressBar, typeMultiSelectionLayout);
    }
    // getResourceName renders the ID as package:type/entry, naming the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from holding a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
