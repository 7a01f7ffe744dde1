/*
 * Gives typed access to the question_free_text layout, which is a ScrollView root with eight
 * required children held in final fields. Control enters through inflate, which builds the view
 * tree and hands its root to bind, or through bind directly on a root the caller already holds.
 * bind looks up every child by id and is the only caller of the private constructor. If an id or
 * view type in the layout changes, this code must change to match, or bind throws.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class QuestionFreeTextBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows ViewBinding's View return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final EditText questionnaireFreeTextEt;

  @NonNull
  public final TextView questionnaireFreeTextHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final TextView questionniareTextLimitText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeFreeTextLayout;

  private QuestionFreeTextBinding(@NonNull ScrollView rootView, @NonNull Button questionNextButton,
      @NonNull EditText questionnaireFreeTextEt, @NonNull TextView questionnaireFreeTextHintText,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull TextView questionniareTextLimitText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeFreeTextLayout) {
    this.rootView = rootView;
    this.questionNextButton = questionNextButton;
    this.questionnaireFreeTextEt = questionnaireFreeTextEt;
    this.questionnaireFreeTextHintText = questionnaireFreeTextHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.questionniareTextLimitText = questionniareTextLimitText;
    this.sendProgressBar = sendProgressBar;
    this.typeFreeTextLayout = typeFreeTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no LayoutParams from a container, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the new root rather than the
    // parent, because bind needs the root; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.question_free_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eight lookups find a view and rootView is a ScrollView; otherwise it
   * throws, so no partly filled binding is ever returned.
   */
  @NonNull
  public static QuestionFreeTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId skips the return and falls through to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      // Order decides the message: if question_next_button and send_progress_bar are both missing,
      // only question_next_button is reported, because it is tried first.
      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_free_text_et;
      EditText questionnaireFreeTextEt = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireFreeTextEt == null) {
        break missingId;
      }

      id = R.id.questionnaire_free_text_hint_text;
      TextView questionnaireFreeTextHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireFreeTextHintText == null) {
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

      id = R.id.questionniare_text_limit_text;
      TextView questionniareTextLimitText = ViewBindings.findChildViewById(rootView, id);
      if (questionniareTextLimitText == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      id = R.id.type_free_text_layout;
      ConstraintLayout typeFreeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeFreeTextLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other view type fails here with
      // ClassCastException even though every child was found.
      return new QuestionFreeTextBinding((ScrollView) rootView, questionNextButton,
          questionnaireFreeTextEt, questionnaireFreeTextHintText, questionnaireQuestion,
          questionnaireRequiredText, questionniareTextLimitText, sendProgressBar,
          typeFreeTextLayout);
    }
    // The message names the resource, such as "app.evrinor.incase:id/send_progress_bar", instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
