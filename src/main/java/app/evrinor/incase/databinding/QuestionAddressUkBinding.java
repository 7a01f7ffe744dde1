/*
 * Wraps the question_address_uk layout, whose root is a ScrollView, and exposes typed final fields
 * for two ConstraintLayouts, four EditTexts, a Button, three TextViews and a ProgressBar. Callers
 * inflate through one of the inflate overloads or pass an inflated view to bind, and every path
 * ends in bind. bind looks up the eleven children by ID in a fixed order and calls the private
 * constructor only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID, so no partly filled binding is ever returned.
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

public final class QuestionAddressUkBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root is a ScrollView; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view found under R.id.layout; in bind the same view is held in a local named layout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditText questionAddressCityEt;

  @NonNull
  public final EditText questionAddressHouseNumberEt;

  @NonNull
  public final EditText questionAddressLocalityEt;

  @NonNull
  public final EditText questionAddressPostcodeEt;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireAddressHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeAddressLayout;

  /**
   * Private, so instances are built only by bind after all eleven lookups have returned non-null
   * views.
   */
  private QuestionAddressUkBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout_2, @NonNull EditText questionAddressCityEt,
      @NonNull EditText questionAddressHouseNumberEt,
      @NonNull EditText questionAddressLocalityEt, @NonNull EditText questionAddressPostcodeEt,
      @NonNull Button questionNextButton, @NonNull TextView questionnaireAddressHintText,
      @NonNull TextView questionnaireQuestion, @NonNull TextView questionnaireRequiredText,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeAddressLayout) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.questionAddressCityEt = questionAddressCityEt;
    this.questionAddressHouseNumberEt = questionAddressHouseNumberEt;
    this.questionAddressLocalityEt = questionAddressLocalityEt;
    this.questionAddressPostcodeEt = questionAddressPostcodeEt;
    this.questionNextButton = questionNextButton;
    this.questionnaireAddressHintText = questionnaireAddressHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeAddressLayout = typeAddressLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAddressUkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAddressUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can create layout params that suit it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.question_address_uk, parent, false);
    // When this is true, parent is dereferenced and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a missing view raises the same exception whether
    // the caller inflated or bound directly.
    return bind(root);
  }

  @NonNull
  public static QuestionAddressUkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID whose view
    // was missing.
    missingId: {
      // This is the first lookup, so if this view is missing its ID is reported, whatever the
      // state of the rest.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_address_city_et;
      EditText questionAddressCityEt = ViewBindings.findChildViewById(rootView, id);
      if (questionAddressCityEt == null) {
        break missingId;
      }

      id = R.id.question_address_house_number_et;
      EditText questionAddressHouseNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (questionAddressHouseNumberEt == null) {
        break missingId;
      }

      id = R.id.question_address_locality_et;
      EditText questionAddressLocalityEt = ViewBindings.findChildViewById(rootView, id);
      if (questionAddressLocalityEt == null) {
        break missingId;
      }

      id = R.id.question_address_postcode_et;
      EditText questionAddressPostcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (questionAddressPostcodeEt == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.questionnaire_address_hint_text;
      TextView questionnaireAddressHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireAddressHintText == null) {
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

      id = R.id.type_address_layout;
      ConstraintLayout typeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeAddressLayout == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; any other root type throws ClassCastException
      // even when every child was found.
      return new QuestionAddressUkBinding((ScrollView) rootView, layout, questionAddressCityEt,
          questionAddressHouseNumberEt, questionAddressLocalityEt, questionAddressPostcodeEt,
          questionNextButton, questionnaireAddressHintText, questionnaireQuestion,
          questionnaireRequiredText, sendProgressBar, typeAddressLayout);
    }
    // getResourceName turns id into its full resource name, making the exception message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
