/*
 * Wraps the views of the question_address_uk_split layout so callers reach each one through a
 * typed, non-null field instead of looking it up themselves. Both inflate overloads create the
 * layout and pass its top view to bind. bind can also be called directly on a root that was
 * inflated elsewhere. bind looks up every required view under that root and builds an instance
 * only when all of them are present; otherwise it throws, so no binding ever exists with a view
 * missing. All fields are final and set once by the private constructor, so each instance
 * describes one inflated tree.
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

public final class QuestionAddressUkSplitBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the root it is given to ScrollView, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view found under the id layout. The field name differs from the id, and only the
   * order of arguments in bind and the constructor ties the two together.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button manualButton;

  /**
   * This and the other four EditText fields (house number, locality, postcode, street) are exposed
   * as they are; nothing in this class reads, fills or checks their text.
   */
  @NonNull
  public final EditText questionAddressCityEt;

  @NonNull
  public final EditText questionAddressHouseNumberEt;

  @NonNull
  public final EditText questionAddressLocalityEt;

  @NonNull
  public final EditText questionAddressPostcodeEt;

  @NonNull
  public final EditText questionAddressStreetEt;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final TextView questionnaireAddressHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeAddressLayout;

  private QuestionAddressUkSplitBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull Button manualButton,
      @NonNull EditText questionAddressCityEt, @NonNull EditText questionAddressHouseNumberEt,
      @NonNull EditText questionAddressLocalityEt, @NonNull EditText questionAddressPostcodeEt,
      @NonNull EditText questionAddressStreetEt, @NonNull Button questionNextButton,
      @NonNull TextView questionnaireAddressHintText, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull Button searchButton,
      @NonNull ProgressBar sendProgressBar, @NonNull ConstraintLayout typeAddressLayout) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.manualButton = manualButton;
    this.questionAddressCityEt = questionAddressCityEt;
    this.questionAddressHouseNumberEt = questionAddressHouseNumberEt;
    this.questionAddressLocalityEt = questionAddressLocalityEt;
    this.questionAddressPostcodeEt = questionAddressPostcodeEt;
    this.questionAddressStreetEt = questionAddressStreetEt;
    this.questionNextButton = questionNextButton;
    this.questionnaireAddressHintText = questionnaireAddressHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.searchButton = searchButton;
    this.sendProgressBar = sendProgressBar;
    this.typeAddressLayout = typeAddressLayout;
  }

  /**
   * Returns the ScrollView that was passed to bind; every field is a descendant of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static QuestionAddressUkSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static QuestionAddressUkSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for it, but attach is always false,
    // because attaching here would make inflate return the parent instead of the layout's own top
    // view that bind needs.
    View root = inflater.inflate(R.layout.question_address_uk_split, parent, false);
    // When attaching is requested it is done by hand after inflation, so the root is added as the
    // last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated root of this layout. For example, a root without search_button passes
   * the first eleven checks and then throws with that view's resource name.
   */
  @NonNull
  public static QuestionAddressUkSplitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is assigned before its lookup, so when a break leaves the block, id still holds the
    // identifier that failed, and the code after the block uses it for the message.
    missingId: {
      id = R.id.layout;
      // ViewBindings.findChildViewById searches the root's descendants. Its generic result is cast
      // to the declared type on assignment, so an id placed on a view of a different class throws
      // ClassCastException here rather than yielding null.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.manual_button;
      Button manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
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

      id = R.id.question_address_street_et;
      EditText questionAddressStreetEt = ViewBindings.findChildViewById(rootView, id);
      if (questionAddressStreetEt == null) {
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

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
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

      // Reached only when all fourteen lookups succeeded. The root itself is cast rather than
      // looked up, since it is the view bind was given.
      return new QuestionAddressUkSplitBinding((ScrollView) rootView, layout, manualButton,
          questionAddressCityEt, questionAddressHouseNumberEt, questionAddressLocalityEt,
          questionAddressPostcodeEt, questionAddressStreetEt, questionNextButton,
          questionnaireAddressHintText, questionnaireQuestion, questionnaireRequiredText,
          searchButton, sendProgressBar, typeAddressLayout);
    }
    // getResourceName returns the full package:type/entry name for the id and throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
