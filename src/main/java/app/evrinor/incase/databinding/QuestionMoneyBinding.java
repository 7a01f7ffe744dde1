/*
 * Binds the question_money layout, which holds an EditText for an amount beside a TextView, hint
 * and required-text labels, a next button and a progress bar inside nested layouts, all under a
 * ScrollView root. Each inflate overload ends in bind, the only path to an instance. bind looks up
 * ten IDs one after another. At the first view not found it throws with that view's resource name,
 * so the public fields are never null.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class QuestionMoneyBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached through the ViewBinding interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText questionMoneyEt;

  @NonNull
  public final LinearLayout questionMoneyLayout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionPoundTv;

  @NonNull
  public final TextView questionnaireMoneyHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeMoneyLayout;

  /**
   * Stores the views as given; null checks happen in bind before this is called.
   */
  private QuestionMoneyBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layout,
      @NonNull EditText questionMoneyEt, @NonNull LinearLayout questionMoneyLayout,
      @NonNull Button questionNextButton, @NonNull TextView questionPoundTv,
      @NonNull TextView questionnaireMoneyHintText, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeMoneyLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionMoneyEt = questionMoneyEt;
    this.questionMoneyLayout = questionMoneyLayout;
    this.questionNextButton = questionNextButton;
    this.questionPoundTv = questionPoundTv;
    this.questionnaireMoneyHintText = questionnaireMoneyHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeMoneyLayout = typeMoneyLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static QuestionMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach in both cases, so the returned view is the ScrollView
    // that bind casts, not the parent.
    View root = inflater.inflate(R.layout.question_money, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views under rootView, excluding rootView itself, so each ID
   * must belong to a descendant.
   */
  @NonNull
  public static QuestionMoneyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that failed.
    int id;
    // Each failed lookup breaks out of this block past the return. Because the order is fixed, if
    // question_money_et and type_money_layout are both absent, the message names
    // question_money_et.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_money_et;
      EditText questionMoneyEt = ViewBindings.findChildViewById(rootView, id);
      if (questionMoneyEt == null) {
        break missingId;
      }

      id = R.id.question_money_layout;
      LinearLayout questionMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionMoneyLayout == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.question_pound_tv;
      TextView questionPoundTv = ViewBindings.findChildViewById(rootView, id);
      if (questionPoundTv == null) {
        break missingId;
      }

      id = R.id.questionnaire_money_hint_text;
      TextView questionnaireMoneyHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireMoneyHintText == null) {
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

      id = R.id.type_money_layout;
      ConstraintLayout typeMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeMoneyLayout == null) {
        break missingId;
      }

      // Only reached when all ten views were found; a root that is not a ScrollView fails this
      // cast.
      return new QuestionMoneyBinding((ScrollView) rootView, layout, questionMoneyEt,
          questionMoneyLayout, questionNextButton, questionPoundTv, questionnaireMoneyHintText,
          questionnaireQuestion, questionnaireRequiredText, sendProgressBar, typeMoneyLayout);
    }
    // getResourceName turns the ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
