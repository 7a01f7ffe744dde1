/*
 * Wraps one inflated question_name layout, whose root is a ScrollView, and holds its twelve child
 * views as final fields so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, and bind can also be called on its own for a tree inflated elsewhere. bind looks up
 * every child by id in a fixed order and builds the object only once all of them are found, so an
 * instance never holds a missing view. A missing id ends in a NullPointerException that names that
 * resource.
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

public final class QuestionNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditText questionLastNameEt;

  @NonNull
  public final EditText questionMiddleNameEt;

  @NonNull
  public final EditText questionNameEt;

  @NonNull
  public final EditText questionNameTitleEt;

  @NonNull
  public final Button questionNextButton;

  @NonNull
  public final LinearLayout questionTitleNameLayout;

  @NonNull
  public final TextView questionnaireNameHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeNameLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the parameters follow the same order as the lookups there.
   */
  private QuestionNameBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layout2,
      @NonNull EditText questionLastNameEt, @NonNull EditText questionMiddleNameEt,
      @NonNull EditText questionNameEt, @NonNull EditText questionNameTitleEt,
      @NonNull Button questionNextButton, @NonNull LinearLayout questionTitleNameLayout,
      @NonNull TextView questionnaireNameHintText, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeNameLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.questionLastNameEt = questionLastNameEt;
    this.questionMiddleNameEt = questionMiddleNameEt;
    this.questionNameEt = questionNameEt;
    this.questionNameTitleEt = questionNameTitleEt;
    this.questionNextButton = questionNextButton;
    this.questionTitleNameLayout = questionTitleNameLayout;
    this.questionnaireNameHintText = questionnaireNameHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeNameLayout = typeNameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the parent only supplies layout params; attaching
    // separately below makes sure bind gets the layout's own root, because LayoutInflater returns
    // the parent instead when it attaches.
    View root = inflater.inflate(R.layout.question_name, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful bind returns from inside this block; every break skips construction and falls
    // through to the throw below, with id still set to the failed lookup.
    missingId: {
      // id is set before each lookup, so the order of these steps decides which id is reported
      // when several are missing: with the first three views present and both question_name_et and
      // type_name_layout absent, the break happens at question_name_et and that is the id named.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.question_last_name_et;
      EditText questionLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (questionLastNameEt == null) {
        break missingId;
      }

      id = R.id.question_middle_name_et;
      EditText questionMiddleNameEt = ViewBindings.findChildViewById(rootView, id);
      if (questionMiddleNameEt == null) {
        break missingId;
      }

      id = R.id.question_name_et;
      EditText questionNameEt = ViewBindings.findChildViewById(rootView, id);
      if (questionNameEt == null) {
        break missingId;
      }

      id = R.id.question_name_title_et;
      EditText questionNameTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (questionNameTitleEt == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.question_title_name_layout;
      LinearLayout questionTitleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleNameLayout == null) {
        break missingId;
      }

      id = R.id.questionnaire_name_hint_text;
      TextView questionnaireNameHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireNameHintText == null) {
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

      id = R.id.type_name_layout;
      ConstraintLayout typeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeNameLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root type fails here with
      // ClassCastException, after every lookup has already succeeded.
      return new QuestionNameBinding((ScrollView) rootView, layout2, questionLastNameEt,
          questionMiddleNameEt, questionNameEt, questionNameTitleEt, questionNextButton,
          questionTitleNameLayout, questionnaireNameHintText, questionnaireQuestion,
          questionnaireRequiredText, sendProgressBar, typeNameLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
