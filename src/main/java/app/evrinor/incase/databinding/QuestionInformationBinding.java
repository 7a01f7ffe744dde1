/*
 * Binds the question_information layout by finding six required views under a ScrollView root,
 * among them an information TextView, a next button and a progress bar, and keeping them in final
 * public fields. Inflating funnels into bind, which checks each ID in order. At the first view it
 * cannot find, bind throws and names that ID instead of returning an incomplete binding.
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

public final class QuestionInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView questionInformationText;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  /**
   * Takes only views bind has already found, so every field here is set to a non-null view.
   */
  private QuestionInformationBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layout,
      @NonNull TextView questionInformationText, @NonNull Button questionNextButton,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionInformationText = questionInformationText;
    this.questionNextButton = questionNextButton;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ScrollView, not the parent; the parent is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.question_information, parent, false);
    // Attaching after inflation still lets bind wrap the root; a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInformationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after a break can name it.
    int id;
    // A break jumps over the return to the throw, so the first missing ID in the order below is
    // the one reported. With question_information_text and send_progress_bar both absent, the text
    // view is named.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_information_text;
      TextView questionInformationText = ViewBindings.findChildViewById(rootView, id);
      if (questionInformationText == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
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

      // The cast assumes the layout's root is a ScrollView.
      return new QuestionInformationBinding((ScrollView) rootView, layout, questionInformationText,
          questionNextButton, questionnaireQuestion, questionnaireRequiredText, sendProgressBar);
    }
    // Turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
