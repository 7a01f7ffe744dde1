/*
 * Wraps one inflated question_phone_number layout with a ScrollView root and holds its nine child
 * views, among them a CheckBox and two EditText fields, as final fields. Either inflate overload
 * builds the tree and passes its root to bind, and bind can also run on a tree inflated elsewhere.
 * bind looks up every child by id in a fixed order and calls the private constructor only when all
 * nine are present. A missing view instead yields a NullPointerException naming the first id that
 * failed.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class QuestionPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox phoneNumberCheckbox;

  @NonNull
  public final EditText phoneNumberCommentEt;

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
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeFreeTextLayout;

  /**
   * Private, so every binding is built by bind after all nine lookups succeed; parameters match
   * that lookup order.
   */
  private QuestionPhoneNumberBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox phoneNumberCheckbox, @NonNull EditText phoneNumberCommentEt,
      @NonNull Button questionNextButton, @NonNull EditText questionnaireFreeTextEt,
      @NonNull TextView questionnaireFreeTextHintText, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeFreeTextLayout) {
    this.rootView = rootView;
    this.phoneNumberCheckbox = phoneNumberCheckbox;
    this.phoneNumberCommentEt = phoneNumberCommentEt;
    this.questionNextButton = questionNextButton;
    this.questionnaireFreeTextEt = questionnaireFreeTextEt;
    this.questionnaireFreeTextHintText = questionnaireFreeTextHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeFreeTextLayout = typeFreeTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout's own root comes back for bind; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.question_phone_number, parent, false);
    // True needs a non-null parent, as addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaks jump past the return to the throw below; id keeps the value set before the lookup
    // that failed.
    missingId: {
      // Lookup order fixes which id is reported: if phone_number_checkbox is present but
      // phone_number_comment_et and send_progress_bar are both missing, the break occurs at
      // phone_number_comment_et and that id is named.
      id = R.id.phone_number_checkbox;
      CheckBox phoneNumberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCheckbox == null) {
        break missingId;
      }

      id = R.id.phone_number_comment_et;
      EditText phoneNumberCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCommentEt == null) {
        break missingId;
      }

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

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all lookups have passed.
      return new QuestionPhoneNumberBinding((ScrollView) rootView, phoneNumberCheckbox,
          phoneNumberCommentEt, questionNextButton, questionnaireFreeTextEt,
          questionnaireFreeTextHintText, questionnaireQuestion, questionnaireRequiredText,
          sendProgressBar, typeFreeTextLayout);
    }
    // getResourceName gives the full resource name of the failed id, so the message shows the
    // layout id instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
