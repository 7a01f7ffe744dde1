/*
 * Gives typed access to the question_freetext_radio_money_freetext layout, which is a ScrollView
 * root with sixteen required children. Among those children are three EditText fields, a
 * SegmentedControl selector, two counter TextViews, a next button and a progress bar. inflate
 * creates the tree and passes its root to bind, and bind alone resolves the children by id and
 * calls the private constructor. Lookups stop at the first missing id and throw, so a caller gets
 * either a binding with every field set or an exception, never a binding with gaps.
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
 * Holds only final view references; nothing here reads or changes view state, which is left to the
 * code that uses the fields.
 */
public final class QuestionFreetextRadioMoneyFreetextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the view with id R.id.layout, so look for that id, not this field name, in the
   * layout file.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditText questionFreeTextRadioMoneyFreeTextBalanceEt;

  @NonNull
  public final EditText questionFreeTextRadioMoneyFreeTextBottomEt;

  @NonNull
  public final LinearLayout questionFreeTextRadioMoneyFreeTextMoneyLayout;

  /**
   * Typed as the SegmentedControl widget from the segmentedcontrol library, so the view under this
   * id must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SegmentedControl questionFreeTextRadioMoneyFreeTextRadioSelector;

  @NonNull
  public final LinearLayout questionFreeTextRadioMoneyFreeTextSegmentedLayout;

  @NonNull
  public final EditText questionFreeTextRadioMoneyFreeTextTopEt;

  @NonNull
  public final TextView questionFrmfFreeText2Counter;

  @NonNull
  public final TextView questionFrmfFreeTextCounter;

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
   * Private, with one parameter per field in the same order as the lookups in bind; adding a view
   * means extending the fields, this signature, the lookup block and the constructor call
   * together.
   */
  private QuestionFreetextRadioMoneyFreetextBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout2, @NonNull EditText questionFreeTextRadioMoneyFreeTextBalanceEt,
      @NonNull EditText questionFreeTextRadioMoneyFreeTextBottomEt,
      @NonNull LinearLayout questionFreeTextRadioMoneyFreeTextMoneyLayout,
      @NonNull SegmentedControl questionFreeTextRadioMoneyFreeTextRadioSelector,
      @NonNull LinearLayout questionFreeTextRadioMoneyFreeTextSegmentedLayout,
      @NonNull EditText questionFreeTextRadioMoneyFreeTextTopEt,
      @NonNull TextView questionFrmfFreeText2Counter, @NonNull TextView questionFrmfFreeTextCounter,
      @NonNull Button questionNextButton, @NonNull TextView questionPoundTv,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeRadioLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.questionFreeTextRadioMoneyFreeTextBalanceEt = questionFreeTextRadioMoneyFreeTextBalanceEt;
    this.questionFreeTextRadioMoneyFreeTextBottomEt = questionFreeTextRadioMoneyFreeTextBottomEt;
    this.questionFreeTextRadioMoneyFreeTextMoneyLayout = questionFreeTextRadioMoneyFreeTextMoneyLayout;
    this.questionFreeTextRadioMoneyFreeTextRadioSelector = questionFreeTextRadioMoneyFreeTextRadioSelector;
    this.questionFreeTextRadioMoneyFreeTextSegmentedLayout = questionFreeTextRadioMoneyFreeTextSegmentedLayout;
    this.questionFreeTextRadioMoneyFreeTextTopEt = questionFreeTextRadioMoneyFreeTextTopEt;
    this.questionFrmfFreeText2Counter = questionFrmfFreeText2Counter;
    this.questionFrmfFreeTextCounter = questionFrmfFreeTextCounter;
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
  public static QuestionFreetextRadioMoneyFreetextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFreetextRadioMoneyFreetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated ScrollView itself; with
    // attachment it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.question_freetext_radio_money_freetext, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the sixteen children in a fixed order and returns a binding only when all of them are
   * present.
   */
  @NonNull
  public static QuestionFreetextRadioMoneyFreetextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label exists only for these breaks; the block cannot be left normally because it ends in
    // a return.
    missingId: {
      // Lookups search below rootView, so ids this layout shares with other question layouts, such
      // as question_next_button, resolve to this tree's views.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_money_free_text_balance_et;
      EditText questionFreeTextRadioMoneyFreeTextBalanceEt = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioMoneyFreeTextBalanceEt == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_money_free_text_bottom_et;
      EditText questionFreeTextRadioMoneyFreeTextBottomEt = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioMoneyFreeTextBottomEt == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_money_free_text_money_layout;
      LinearLayout questionFreeTextRadioMoneyFreeTextMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioMoneyFreeTextMoneyLayout == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_money_free_text_radio_selector;
      // A null here means no child has this id; a child with the id but a different class is not
      // null, and it fails with ClassCastException at this assignment instead.
      SegmentedControl questionFreeTextRadioMoneyFreeTextRadioSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioMoneyFreeTextRadioSelector == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_money_free_text_segmented_layout;
      LinearLayout questionFreeTextRadioMoneyFreeTextSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioMoneyFreeTextSegmentedLayout == null) {
        break missingId;
      }

      id = R.id.question_free_text_radio_money_free_text_top_et;
      EditText questionFreeTextRadioMoneyFreeTextTopEt = ViewBindings.findChildViewById(rootView, id);
      if (questionFreeTextRadioMoneyFreeTextTopEt == null) {
        break missingId;
      }

      // Both counters are required; a layout that drops either one makes bind throw even if
      // everything else is present.
      id = R.id.question_frmf_free_text2_counter;
      TextView questionFrmfFreeText2Counter = ViewBindings.findChildViewById(rootView, id);
      if (questionFrmfFreeText2Counter == null) {
        break missingId;
      }

      id = R.id.question_frmf_free_text_counter;
      TextView questionFrmfFreeTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionFrmfFreeTextCounter == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      // Worked case: if question_pound_tv and send_progress_bar are both absent, the exception
      // names question_pound_tv, because it is checked first and the block is left right away.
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

      // All sixteen checks passed; the root is cast to ScrollView, which throws ClassCastException
      // if bind was given any other kind of view.
      return new QuestionFreetextRadioMoneyFreetextBinding((ScrollView) rootView, layout2,
          questionFreeTextRadioMoneyFreeTextBalanceEt, questionFreeTextRadioMoneyFreeTextBottomEt,
          questionFreeTextRadioMoneyFreeTextMoneyLayout,
          questionFreeTextRadioMoneyFreeTextRadioSelector,
          questionFreeTextRadioMoneyFreeTextSegmentedLayout,
          questionFreeTextRadioMoneyFreeTextTopEt, questionFrmfFreeText2Counter,
          questionFrmfFreeTextCounter, questionNextButton, questionPoundTv, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, sendProgressBar, typeRadioLayout);
    }
    // The message names the resource, such as "app.evrinor.incase:id/type_radio_layout", instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so the stack trace shows which id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
