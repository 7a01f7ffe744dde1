/*
 * Binds the question_radio_radio_money_freetext layout, whose sixteen named views include two
 * segmented selectors, each inside its own LinearLayout. It also binds two EditText inputs, a
 * money row, a pound label and a counter. Each inflate overload creates the view tree and passes
 * it to bind. bind looks up every id in a fixed order and constructs the binding only if all are
 * found. Otherwise it throws naming the first id that failed. The fields are final and set once,
 * so a binding keeps pointing at one tree for its lifetime.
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

/**
 * Instances exist only through bind or inflate; each field refers to a view inside the tree rooted
 * at getRoot.
 */
public final class QuestionRadioRadioMoneyFreetextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionPoundTv;

  @NonNull
  public final EditText questionRadioRadioMoneyFreeTextBalanceEt;

  @NonNull
  public final EditText questionRadioRadioMoneyFreeTextEt;

  @NonNull
  public final LinearLayout questionRadioRadioMoneyFreeTextMoneyLayout;

  @NonNull
  public final LinearLayout questionRadioRadioMoneyFreeTextSegmentedLayout;

  /**
   * Second segmented layout; kept apart from the first by the trailing 2 in both field and id,
   * which bind matches one to one.
   */
  @NonNull
  public final LinearLayout questionRadioRadioMoneyFreeTextSegmentedLayout2;

  @NonNull
  public final SegmentedControl questionRadioRadioMoneyFreeTextSelector;

  /**
   * Second selector, bound to R.id.question_radio_radio_money_free_text_selector2; both selectors
   * must be present for bind to succeed.
   */
  @NonNull
  public final SegmentedControl questionRadioRadioMoneyFreeTextSelector2;

  /**
   * Bound from R.id.question_rrmf_free_text_counter; field and id names must stay in step with the
   * layout.
   */
  @NonNull
  public final TextView questionRrmfFreeTextCounter;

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
   * There are two EditText, three LinearLayout, two SegmentedControl and five TextView parameters.
   * The argument order at the call in bind must therefore match this list exactly, since a
   * same-typed swap compiles and crosses two fields without warning.
   */
  private QuestionRadioRadioMoneyFreetextBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull TextView questionPoundTv,
      @NonNull EditText questionRadioRadioMoneyFreeTextBalanceEt,
      @NonNull EditText questionRadioRadioMoneyFreeTextEt,
      @NonNull LinearLayout questionRadioRadioMoneyFreeTextMoneyLayout,
      @NonNull LinearLayout questionRadioRadioMoneyFreeTextSegmentedLayout,
      @NonNull LinearLayout questionRadioRadioMoneyFreeTextSegmentedLayout2,
      @NonNull SegmentedControl questionRadioRadioMoneyFreeTextSelector,
      @NonNull SegmentedControl questionRadioRadioMoneyFreeTextSelector2,
      @NonNull TextView questionRrmfFreeTextCounter, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRadioHintText, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.questionNextButton = questionNextButton;
    this.questionPoundTv = questionPoundTv;
    this.questionRadioRadioMoneyFreeTextBalanceEt = questionRadioRadioMoneyFreeTextBalanceEt;
    this.questionRadioRadioMoneyFreeTextEt = questionRadioRadioMoneyFreeTextEt;
    this.questionRadioRadioMoneyFreeTextMoneyLayout = questionRadioRadioMoneyFreeTextMoneyLayout;
    this.questionRadioRadioMoneyFreeTextSegmentedLayout = questionRadioRadioMoneyFreeTextSegmentedLayout;
    this.questionRadioRadioMoneyFreeTextSegmentedLayout2 = questionRadioRadioMoneyFreeTextSegmentedLayout2;
    this.questionRadioRadioMoneyFreeTextSelector = questionRadioRadioMoneyFreeTextSelector;
    this.questionRadioRadioMoneyFreeTextSelector2 = questionRadioRadioMoneyFreeTextSelector2;
    this.questionRrmfFreeTextCounter = questionRrmfFreeTextCounter;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, not the parent the root may have been added to.
    return rootView;
  }

  @NonNull
  public static QuestionRadioRadioMoneyFreetextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioRadioMoneyFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root params suited to that parent while
    // leaving attachment to the explicit add below.
    View root = inflater.inflate(R.layout.question_radio_radio_money_freetext, parent, false);
    // When this flag is true, parent must be non-null, because it is used directly to add the
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent before binding, so a lookup failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static QuestionRadioRadioMoneyFreetextBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after an early exit it still identifies the view that
    // was not found.
    int id;
    // Every failed check leaves this block, skipping construction and falling through to the
    // exception below.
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

      id = R.id.question_pound_tv;
      TextView questionPoundTv = ViewBindings.findChildViewById(rootView, id);
      if (questionPoundTv == null) {
        break missingId;
      }

      id = R.id.question_radio_radio_money_free_text_balance_et;
      EditText questionRadioRadioMoneyFreeTextBalanceEt = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextBalanceEt == null) {
        break missingId;
      }

      id = R.id.question_radio_radio_money_free_text_et;
      EditText questionRadioRadioMoneyFreeTextEt = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextEt == null) {
        break missingId;
      }

      id = R.id.question_radio_radio_money_free_text_money_layout;
      LinearLayout questionRadioRadioMoneyFreeTextMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextMoneyLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_radio_money_free_text_segmented_layout;
      LinearLayout questionRadioRadioMoneyFreeTextSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextSegmentedLayout == null) {
        break missingId;
      }

      // Looked up after the first segmented layout. If the first is absent, this one is never
      // searched and only the first is reported.
      id = R.id.question_radio_radio_money_free_text_segmented_layout2;
      LinearLayout questionRadioRadioMoneyFreeTextSegmentedLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextSegmentedLayout2 == null) {
        break missingId;
      }

      id = R.id.question_radio_radio_money_free_text_selector;
      SegmentedControl questionRadioRadioMoneyFreeTextSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextSelector == null) {
        break missingId;
      }

      // For example, if only this second selector is absent, all earlier lookups succeed, id
      // equals R.id.question_radio_radio_money_free_text_selector2, and the message names that
      // entry.
      id = R.id.question_radio_radio_money_free_text_selector2;
      SegmentedControl questionRadioRadioMoneyFreeTextSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioRadioMoneyFreeTextSelector2 == null) {
        break missingId;
      }

      id = R.id.question_rrmf_free_text_counter;
      TextView questionRrmfFreeTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionRrmfFreeTextCounter == null) {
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

      // Reached only after all sixteen lookups returned views; the cast throws ClassCastException
      // unless the layout's root is a ScrollView.
      return new QuestionRadioRadioMoneyFreetextBinding((ScrollView) rootView, layout,
          questionNextButton, questionPoundTv, questionRadioRadioMoneyFreeTextBalanceEt,
          questionRadioRadioMoneyFreeTextEt, questionRadioRadioMoneyFreeTextMoneyLayout,
          questionRadioRadioMoneyFreeTextSegmentedLayout, questionRadioRadioMoneyFreeTextSegmentedLayout2,
          questionRadioRadioMoneyFreeTextSelector, questionRadioRadioMoneyFreeTextSelector2,
          questionRrmfFreeTextCounter, questionnaireQuestion, questionnaireRadioHintText,
          questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // getResourceName maps the integer id to package:id/entry so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
