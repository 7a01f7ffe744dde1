/*
 * Wraps one inflated question_nfc_check layout with a ScrollView root and holds its fourteen child
 * views as final fields, including a SegmentedControl from an external widget library. Callers use
 * either inflate overload, which inflates and then hands the root to bind, or call bind directly
 * on a tree they already have. bind resolves each child by id in a fixed order, and the private
 * constructor runs only when every one was found. Otherwise it throws a NullPointerException
 * naming the first id that could not be found.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class QuestionNfcCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView biometricHintTv;

  @NonNull
  public final ImageView biometricPassportHintIv;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final Button questionNfcStartButton;

  @NonNull
  public final LinearLayout questionRadioFreeTextSegmentedLayout;

  @NonNull
  public final SegmentedControl questionRadioFreeTextSelector;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRadioHintText;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeNfcCheckLayout;

  @NonNull
  public final ConstraintLayout typeNfcHintLayout;

  @NonNull
  public final ConstraintLayout typeNfcMissingLayout;

  /**
   * Private and reached only through bind; parameters follow the lookup order there, and each was
   * checked non-null before this call.
   */
  private QuestionNfcCheckBinding(@NonNull ScrollView rootView, @NonNull TextView biometricHintTv,
      @NonNull ImageView biometricPassportHintIv, @NonNull ConstraintLayout layout2,
      @NonNull Button questionNextButton, @NonNull Button questionNfcStartButton,
      @NonNull LinearLayout questionRadioFreeTextSegmentedLayout,
      @NonNull SegmentedControl questionRadioFreeTextSelector,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRadioHintText,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeNfcCheckLayout, @NonNull ConstraintLayout typeNfcHintLayout,
      @NonNull ConstraintLayout typeNfcMissingLayout) {
    this.rootView = rootView;
    this.biometricHintTv = biometricHintTv;
    this.biometricPassportHintIv = biometricPassportHintIv;
    this.layout_2 = layout2;
    this.questionNextButton = questionNextButton;
    this.questionNfcStartButton = questionNfcStartButton;
    this.questionRadioFreeTextSegmentedLayout = questionRadioFreeTextSegmentedLayout;
    this.questionRadioFreeTextSelector = questionRadioFreeTextSelector;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRadioHintText = questionnaireRadioHintText;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeNfcCheckLayout = typeNfcCheckLayout;
    this.typeNfcHintLayout = typeNfcHintLayout;
    this.typeNfcMissingLayout = typeNfcMissingLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNfcCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNfcCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root and still
    // lets the parent supply layout params; with true, LayoutInflater would return the parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.question_nfc_check, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNfcCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling off the end of this block is impossible, because the last statement returns; only a
    // break reaches the throw below, carrying the id from the failed step.
    missingId: {
      // Because id is reassigned just before each lookup, only the first missing view is reported:
      // if biometric_hint_tv is present but biometric_passport_hint_iv and type_nfc_missing_layout
      // are both absent, the message names biometric_passport_hint_iv.
      id = R.id.biometric_hint_tv;
      TextView biometricHintTv = ViewBindings.findChildViewById(rootView, id);
      if (biometricHintTv == null) {
        break missingId;
      }

      id = R.id.biometric_passport_hint_iv;
      ImageView biometricPassportHintIv = ViewBindings.findChildViewById(rootView, id);
      if (biometricPassportHintIv == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.question_nfc_start_button;
      Button questionNfcStartButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNfcStartButton == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_segmented_layout;
      LinearLayout questionRadioFreeTextSegmentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextSegmentedLayout == null) {
        break missingId;
      }

      id = R.id.question_radio_free_text_selector;
      // findChildViewById searches only below rootView, so a selector placed outside this layout's
      // tree counts as missing.
      SegmentedControl questionRadioFreeTextSelector = ViewBindings.findChildViewById(rootView, id);
      if (questionRadioFreeTextSelector == null) {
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

      id = R.id.type_nfc_check_layout;
      ConstraintLayout typeNfcCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeNfcCheckLayout == null) {
        break missingId;
      }

      id = R.id.type_nfc_hint_layout;
      ConstraintLayout typeNfcHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeNfcHintLayout == null) {
        break missingId;
      }

      id = R.id.type_nfc_missing_layout;
      ConstraintLayout typeNfcMissingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeNfcMissingLayout == null) {
        break missingId;
      }

      // Casting rootView to ScrollView throws ClassCastException if the layout root has another
      // type, and this happens only after all fourteen lookups succeed.
      return new QuestionNfcCheckBinding((ScrollView) rootView, biometricHintTv,
          biometricPassportHintIv, layout2, questionNextButton, questionNfcStartButton,
          questionRadioFreeTextSegmentedLayout, questionRadioFreeTextSelector, questionnaireQuestion,
          questionnaireRadioHintText, questionnaireRequiredText, sendProgressBar,
          typeNfcCheckLayout, typeNfcHintLayout, typeNfcMissingLayout);
    }
    // Turns the failed int id into its full resource name so the exception text names the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
