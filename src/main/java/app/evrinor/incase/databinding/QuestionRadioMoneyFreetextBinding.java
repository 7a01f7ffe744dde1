/*
 * Binds the question_radio_money_freetext layout, which holds fourteen named views, to typed final
 * fields. It adds two EditText inputs, a money row layout, a pound label and a counter text to the
 * selector-and-text set. The inflate overloads create the tree and pass it to bind. bind looks up
 * each id in order and builds the binding only if all fourteen are present. Otherwise it throws
 * with the name of the first absent id, so a caller never receives a partly filled binding.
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

public final class QuestionRadioMoneyFreetextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionPoundTv;

  /**
   * Separate from questionRadioMoneyFreeTextEt below; bind resolves each under its own id, and
   * both must exist for binding to succeed.
   */
  @NonNull
  public final EditText questionRadioMoneyFreeTextBalanceEt;

  @NonNull
  public final EditText questionRadioMoneyFreeTextEt;

  @NonNull
  public final LinearLayout questionRadioMoneyFreeTextMoneyLayout;

  @NonNull
  public final LinearLayout questionRadioMoneyFreeTextSegmentedLayout;

  @NonNull
  public final SegmentedControl questionRadioMoneyFreeTextSelector;

  /**
   * Bound from R.id.question_rmf_free_text_counter; the field name follows that id, so renaming
   * one without the other breaks the lookup.
   */
  @NonNull
  public final TextView questionRmfFreeTextCounter;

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
   * Two parameters are EditText, two are LinearLayout and several are TextView, so the argument
   * order at the call in bind must match this list. A swap there would compile and silently cross
   * the fields.
   */
  private QuestionRadioMoneyFreetextBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button questionNextButton,
      @NonNull TextView questionPoundTv,
      @NonNull EditText questionRadioMoneyFreeTextBalanceEt,
      @NonNull EditText questionRadioMoneyFreeTextEt,
      @NonNull LinearLayout questionRadioMoneyFreeTextMoneyLayout,
      @NonNull LinearLayout questionRadioMoneyFreeTextSegmentedLayout,
      @NonNull SegmentedControl questionRadioMoneyFreeTextSelector,
      @NonNull TextView questionRmfFreeTextCounter, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRadioHintText, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.questionNextButton = questionNextButton;
    this.questionPoundTv = questionPoundTv;
    this.questionRadioMoneyFreeTextBalanceEt = questionRadioMoneyFreeTextBalanceEt;
    this.questionRadioMoneyFreeTextEt = questionRadioMoneyFreeTextEt;
    this.questionRadioMoneyFreeTextMoneyLayout = questionRadioMoneyFreeTextMoneyLayout;
    this.questionRadioMoneyFreeTextSegmentedLayout = questionRadioMoneyFreeTextSegmentedLayout;
    this.questionRadioMoneyFreeTextSelector = questionRadioMoneyFreeTextSelector;
    this.questionRmfFreeTextCounter = questionRmfFreeTextCounter;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeRadioLayout = typeRadioLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Gives the ScrollView that bind was handed, which is the top of this layout rather than any
    // parent it was attached to.
    return rootView;
  }

  @NonNull
  public static QuestionRadioMoneyFreetextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioMoneyFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds manually below, so the returned root is the
    // layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.question_radio_money_freetext, parent, false);
    // A true attachToParent with a null parent fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a lookup then throws, the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static QuestionRadioMoneyFreetextBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the exception, carrying
    // the id assigned just before the failed lookup.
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

      // For example, if the pound label is absent but the layout and button exist, id holds
      // R.id.question_pound_tv when the block is left, and the message names that entry.
      id = R.id.question_pound_tv;
      TextView questionPoundTv = ViewBindings.findChildViewById(rootView, id);
      if (questionPoundTv == null) {
        break missingId;
      }

      id = R.id.question_radio_money_free_text_balance_et;
      EditText questionRadioMoneyFreeTextBalanceEt = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioMoneyFreeTextBalanceEt == null) {
        break missingId;
      }

      id = R.id.question_radio_money_free_text_et;
      EditText questionRadioMoneyFreeTextEt = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioMoneyFreeTextEt == null) {
        break missingId;
      }

      id = R.id.question_radio_money_free_text_money_layout;
      LinearLayout questionRadioMoneyFreeTextMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioMoneyFreeTextMoneyLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_money_free_text_segmented_layout;
      LinearLayout questionRadioMoneyFreeTextSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioMoneyFreeTextSegmentedLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_money_free_text_selector;
      SegmentedControl questionRadioMoneyFreeTextSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioMoneyFreeTextSelector == null) {
        break missingId;
      }

      id = R.id.question_rmf_free_text_counter;
      TextView questionRmfFreeTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionRmfFreeTextCounter == null) {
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

      // Reached only when all fourteen lookups succeeded; the ScrollView cast requires the
      // layout's root element to be that type.
      return new QuestionRadioMoneyFreetextBinding((ScrollView) rootView, layout, questionNextButton,
          questionPoundTv, questionRadioMoneyFreeTextBalanceEt, questionRadioMoneyFreeTextEt,
          questionRadioMoneyFreeTextMoneyLayout, questionRadioMoneyFreeTextSegmentedLayout,
          questionRadioMoneyFreeTextSelector, questionRmfFreeTextCounter, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // getResourceName yields package:id/entry, making the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id's name rather than returning null, so callers get
    // no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
