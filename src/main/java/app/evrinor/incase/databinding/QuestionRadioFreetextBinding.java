/*
 * Binds the question_radio_freetext layout to typed fields so callers reach its eleven named views
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves each required id under the root in a fixed order and builds the binding only when every
 * lookup succeeds. A view that cannot be found instead raises an exception naming its id. The
 * result is immutable: the root and every view field are final and set once in the private
 * constructor.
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

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class QuestionRadioFreetextBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view found under R.id.layout, not an id called layout_2, so look up that id when
   * tracing it in the XML.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final LinearLayout questionRadioFreeTextSegmentedLayout;

  @NonNull
  public final SegmentedControl questionRadioFreeTextSelector;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final EditText questionnaireRadioFreeTextEt;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final TextView questionniareTextLimitText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeRadioLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument,
   * all taken from the same tree.
   */
  private QuestionRadioFreetextBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull LinearLayout questionRadioFreeTextSegmentedLayout,
      @NonNull SegmentedControl questionRadioFreeTextSelector, @NonNull TextView questionnaireQuestion,
      @NonNull EditText questionnaireRadioFreeTextEt, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull TextView questionniareTextLimitText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.questionNextButton = questionNextButton;
    this.questionRadioFreeTextSegmentedLayout = questionRadioFreeTextSegmentedLayout;
    this.questionRadioFreeTextSelector = questionRadioFreeTextSelector;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioFreeTextEt = questionnaireRadioFreeTextEt;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.questionniareTextLimitText = questionniareTextLimitText;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  /**
   * Returns the inflated root itself, even when inflate has also added it to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionRadioFreetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static QuestionRadioFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach false lets the inflater derive layout params for that
    // parent type while leaving the add to the next step, so root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.question_radio_freetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout's tree; every field of the result is non-null
   * because each lookup is checked before construction.
   */
  @NonNull
  public static QuestionRadioFreetextBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labelled block is left early it still names the id that
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if only the next button is absent, id stays
      // R.id.question_next_button and no later view is searched.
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

      id = R.id.question_radio_free_text_segmented_layout;
      LinearLayout questionRadioFreeTextSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextSegmentedLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_selector;
      SegmentedControl questionRadioFreeTextSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextSelector == null) {
        break missingId;
      }

      id = R.id.questionnaire_question;
      TextView questionnaireQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireQuestion == null) {
        break missingId;
      }

      id = R.id.questionnaire_radio_free_text_et;
      EditText questionnaireRadioFreeTextEt = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRadioFreeTextEt == null) {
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

      id = R.id.type_radio_layout;
      ConstraintLayout typeRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new QuestionRadioFreetextBinding((ScrollView) rootView, layout, questionNextButton,
          questionRadioFreeTextSegmentedLayout, questionRadioFreeTextSelector, questionnaireQuestion,
          questionnaireRadioFreeTextEt, questionnaireRadioHintText, questionnaireRequiredText,
          questionniareTextLimitText, sendProgressBar, typeRadioLayout);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, giving a
    // message such as Missing required view with ID: <package>:id/question_next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
