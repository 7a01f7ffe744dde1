/*
 * Wraps the question_source_of_funds layout, whose root is a ScrollView, and holds typed
 * references to its eight required child views. inflate builds the view tree from the layout
 * resource and passes it to bind, and bind can also wrap a tree that was inflated elsewhere. bind
 * looks up each child by ID in a fixed order. Only when every lookup succeeds does it build the
 * immutable holder through the private constructor; otherwise it throws an exception naming the
 * first missing view.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class QuestionSourceOfFundsBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ScrollView, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final Button questionSourceOfFundsButton;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeRadioLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private QuestionSourceOfFundsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull Button questionSourceOfFundsButton, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRadioHintText, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionNextButton = questionNextButton;
    this.questionSourceOfFundsButton = questionSourceOfFundsButton;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSourceOfFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The inflater is always told not to attach, so parent only supplies layout params,
   * and the manual addView is the single place where the root joins parent.
   */
  @NonNull
  public static QuestionSourceOfFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_source_of_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSourceOfFundsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error below.
    missingId: {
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

      id = R.id.question_source_of_funds_button;
      Button questionSourceOfFundsButton = ViewBindings.findChildViewById(rootView, id);
      if (questionSourceOfFundsButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_question;
      TextView questionnaireQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireQuestion == null) {
        break missingId;
      }

      id = R.id.questionnaire_radio_hint_text;
      TextView questionnaireRadioHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRadioHintText == null) {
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

      id = R.id.type_radio_layout;
      ConstraintLayout typeRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of another type fails
      // here with a ClassCastException rather than with the missing-view message.
      return new QuestionSourceOfFundsBinding((ScrollView) rootView, layout, questionNextButton,
          questionSourceOfFundsButton, questionnaireQuestion, questionnaireRadioHintText,
          questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // For example, if question_next_button is absent, id still equals R.id.question_next_button,
    // getResourceName turns it into its full resource name, and the message ends with that name.
    // The lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
