/*
 * Connects the views of the question_radio layout to eight typed, final fields, including a single
 * SegmentedControl. Both inflate overloads inflate the layout detached, attach it to the parent
 * only if asked, and then call bind. bind checks each required id in order and either returns a
 * complete binding or throws, naming the first id it could not find.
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

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class QuestionRadioBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final SegmentedControl questionRadioSelector;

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
   * Reached only from bind, after all eight child lookups have returned non-null.
   */
  private QuestionRadioBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layout,
      @NonNull Button questionNextButton, @NonNull SegmentedControl questionRadioSelector,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.questionNextButton = questionNextButton;
    this.questionRadioSelector = questionRadioSelector;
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

  /**
   * Uses no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static QuestionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root; when
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.question_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRadioBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, leaving id set to that view's id, so only
    // the first missing view in this order is reported.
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

      id = R.id.question_radio_selector;
      SegmentedControl questionRadioSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioSelector == null) {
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

      // Throws ClassCastException if rootView is not a ScrollView.
      return new QuestionRadioBinding((ScrollView) rootView, layout, questionNextButton,
          questionRadioSelector, questionnaireQuestion, questionnaireRadioHintText,
          questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
