/*
 * Gives typed access to the question_freetext_radio_radio_money_freetext layout, which is a
 * ScrollView root with eighteen required children. Those children include two SegmentedControl
 * selectors, two segmented LinearLayouts, two free-text EditTexts, two counters, a balance
 * EditText and a money layout. inflate builds the tree and forwards its root to bind, and bind
 * checks each id in turn and is the only caller of the private constructor. The fields are final
 * and set once, so each inflated root needs its own binding. A missing id ends bind with an
 * exception rather than a partial binding.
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
 * All nineteen views, the root included, are fixed at construction; the class offers no setters
 * and no way to rebind.
 */
public final class QuestionFreetextRadioRadioMoneyFreetextBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so the root is read through the ViewBinding interface.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound to R.id.layout, not to an id named after this field; search the layout for that id when
   * tracing it.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditText questionFreeTextRadioRadioMoneyFreeTextBalanceEt;

  /**
   * This field and the Et2 field share a type and differ only by id, so swapping the two ids in
   * the layout would swap them here without any error.
   */
  @NonNull
  public final EditText questionFreeTextRadioRadioMoneyFreeTextEt;

  @NonNull
  public final EditText questionFreeTextRadioRadioMoneyFreeTextEt2;

  /**
   * The money layout, the balance EditText and the pound TextView are separate lookups; bind does
   * not check that one sits inside another.
   */
  @NonNull
  public final LinearLayout questionFreeTextRadioRadioMoneyFreeTextMoneyLayout;

  @NonNull
  public final LinearLayout questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout;

  @NonNull
  public final LinearLayout questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2;

  /**
   * Both selectors are the library's SegmentedControl type; the assignment in bind fails with
   * ClassCastException if either id refers to a view of another class.
   */
  @NonNull
  public final SegmentedControl questionFreeTextRadioRadioMoneyFreeTextSelector;

  @NonNull
  public final SegmentedControl questionFreeTextRadioRadioMoneyFreeTextSelector2;

  @NonNull
  public final TextView questionFrrmfFreeText2Counter;

  @NonNull
  public final TextView questionFrrmfFreeTextCounter;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionPoundTv;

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
   * Parameter order must match the argument order in bind's constructor call; many parameters
   * share a type, so a misordered pair would compile and quietly assign views to the wrong fields.
   */
  private QuestionFreetextRadioRadioMoneyFreetextBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout2,
      @NonNull EditText questionFreeTextRadioRadioMoneyFreeTextBalanceEt,
      @NonNull EditText questionFreeTextRadioRadioMoneyFreeTextEt,
      @NonNull EditText questionFreeTextRadioRadioMoneyFreeTextEt2,
      @NonNull LinearLayout questionFreeTextRadioRadioMoneyFreeTextMoneyLayout,
      @NonNull LinearLayout questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout,
      @NonNull LinearLayout questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2,
      @NonNull SegmentedControl questionFreeTextRadioRadioMoneyFreeTextSelector,
      @NonNull SegmentedControl questionFreeTextRadioRadioMoneyFreeTextSelector2,
      @NonNull TextView questionFrrmfFreeText2Counter,
      @NonNull TextView questionFrrmfFreeTextCounter, @NonNull Button questionNextButton,
      @NonNull TextView questionPoundTv, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRadioHintText, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.questionFreeTextRadioRadioMoneyFreeTextBalanceEt = questionFreeTextRadioRadioMoneyFreeTextBalanceEt;
    this.questionFreeTextRadioRadioMoneyFreeTextEt = questionFreeTextRadioRadioMoneyFreeTextEt;
    this.questionFreeTextRadioRadioMoneyFreeTextEt2 = questionFreeTextRadioRadioMoneyFreeTextEt2;
    this.questionFreeTextRadioRadioMoneyFreeTextMoneyLayout = questionFreeTextRadioRadioMoneyFreeTextMoneyLayout;
    this.questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout = questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout;
    this.questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2 = questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2;
    this.questionFreeTextRadioRadioMoneyFreeTextSelector = questionFreeTextRadioRadioMoneyFreeTextSelector;
    this.questionFreeTextRadioRadioMoneyFreeTextSelector2 = questionFreeTextRadioRadioMoneyFreeTextSelector2;
    this.questionFrrmfFreeText2Counter = questionFrrmfFreeText2Counter;
    this.questionFrrmfFreeTextCounter = questionFrrmfFreeTextCounter;
    this.questionNextButton = questionNextButton;
    this.questionPoundTv = questionPoundTv;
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
  public static QuestionFreetextRadioRadioMoneyFreetextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no container LayoutParams and is not attached; the caller
    // places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFreetextRadioRadioMoneyFreetextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root, which bind requires; with
    // attachment it would return the parent instead.
    View root = inflater.inflate(R.layout.question_freetext_radio_radio_money_freetext, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first absent child, so it returns either a binding with all eighteen views or
   * nothing at all.
   */
  @NonNull
  public static QuestionFreetextRadioRadioMoneyFreetextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break in this block lands just past it, where id is turned into a resource name for
    // the exception.
    missingId: {
      // Lookups run from rootView's children downward, so other layouts that use the same ids,
      // such as questionnaire_question, cannot supply a view here.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_radio_money_free_text_balance_et;
      EditText questionFreeTextRadioRadioMoneyFreeTextBalanceEt = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextBalanceEt == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_radio_money_free_text_et;
      EditText questionFreeTextRadioRadioMoneyFreeTextEt = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextEt == null) {
        break missingId;
      }

      // If both question_free_text_radio_radio_money_free_text_et2 and send_progress_bar are
      // missing, the message names the et2 id, because it is checked earlier.
      id = R.id.question_free_text_radio_radio_money_free_text_et2;
      EditText questionFreeTextRadioRadioMoneyFreeTextEt2 = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextEt2 == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_radio_money_free_text_money_layout;
      LinearLayout questionFreeTextRadioRadioMoneyFreeTextMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextMoneyLayout == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_radio_money_free_text_segmented_layout;
      LinearLayout questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_radio_money_free_text_segmented_layout2;
      LinearLayout questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2 == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_radio_money_free_text_selector;
      SegmentedControl questionFreeTextRadioRadioMoneyFreeTextSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextSelector == null) {
        break missingId;
      }

      // A view found under this id that is not a SegmentedControl throws ClassCastException at
      // this assignment, not the NullPointerException used for absent views.
      id = R.id.question_free_text_radio_radio_money_free_text_selector2;
      SegmentedControl questionFreeTextRadioRadioMoneyFreeTextSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioRadioMoneyFreeTextSelector2 == null) {
        break missingId;
      }

      // Both counter ids must exist; there is no fallback if the layout omits one.
      id = R.id.question_frrmf_free_text2_counter;
      TextView questionFrrmfFreeText2Counter = ViewBindings.findChildViewById(rootView, id);
      if (questionFrrmfFreeText2Counter == null) {
        break missingId;
      }

      id = R.id.question_frrmf_free_text_counter;
      TextView questionFrrmfFreeTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionFrrmfFreeTextCounter == null) {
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

      // Every lookup succeeded; the remaining failure point is the ScrollView cast, which throws
      // ClassCastException for any other root type.
      return new QuestionFreetextRadioRadioMoneyFreetextBinding((ScrollView) rootView, layout2,
          questionFreeTextRadioRadioMoneyFreeTextBalanceEt, questionFreeTextRadioRadioMoneyFreeTextEt,
          questionFreeTextRadioRadioMoneyFreeTextEt2, questionFreeTextRadioRadioMoneyFreeTextMoneyLayout,
          questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout,
          questionFreeTextRadioRadioMoneyFreeTextSegmentedLayout2,
          questionFreeTextRadioRadioMoneyFreeTextSelector, questionFreeTextRadioRadioMoneyFreeTextSelector2,
          questionFrrmfFreeText2Counter, questionFrrmfFreeTextCounter, questionNextButton,
          questionPoundTv, questionnaireQuestion, questionnaireRadioHintText,
          questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // The message names the resource, such as
    // "app.evrinor.incase:id/question_free_text_radio_radio_money_free_text_selector2", instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix; when no view is missing, this line is never
    // reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
