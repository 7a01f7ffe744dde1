/*
 * Binds the question_date layout to typed view fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up eight views, starting with the DatePicker, and builds
 * the instance once all of them are present. A missing view ends the lookups and is reported by
 * name in a NullPointerException.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Only bind can construct this class, so every instance holds eight non-null views plus the
 * ScrollView root.
 */
public final class QuestionDateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatePicker datePicker1;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireDateHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeDateLayout;

  /**
   * Takes already-checked views; no validation happens here.
   */
  private QuestionDateBinding(@NonNull ScrollView rootView, @NonNull DatePicker datePicker1,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull TextView questionnaireDateHintText, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeDateLayout) {
    this.rootView = rootView;
    this.datePicker1 = datePicker1;
    this.layout = layout;
    this.questionNextButton = questionNextButton;
    this.questionnaireDateHintText = questionnaireDateHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeDateLayout = typeDateLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.question_date, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The DatePicker is checked first; if it is missing, none of the other seven ids is
      // searched.
      id = R.id.datePicker1;
      DatePicker datePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_date_hint_text;
      TextView questionnaireDateHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireDateHintText == null) {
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

      id = R.id.type_date_layout;
      ConstraintLayout typeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeDateLayout == null) {
        break missingId;
      }

      // rootView must be a ScrollView. If it is not, the cast throws ClassCastException, but only
      // after every lookup has succeeded.
      return new QuestionDateBinding((ScrollView) rootView, datePicker1, layout, questionNextButton,
          questionnaireDateHintText, questionnaireQuestion, questionnaireRequiredText,
          sendProgressBar, typeDateLayout);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
