/*
 * Exposes the views of the question_bank_details layout, with a ScrollView root, as typed non-null
 * fields. inflate builds the layout and hands its top view to bind, and bind can also be called on
 * a root inflated elsewhere. bind resolves each required view in turn; the first absent one ends
 * the lookups with an exception naming its id, so a binding only exists when all thirteen views
 * are present. The account number and the sort code are exposed as separate EditText fields, and
 * nothing here reads, joins or checks their text.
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

public final class QuestionBankDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given root to ScrollView, so a layout with another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the view whose id is layout. The field name differs from the id, and only the argument
   * position in bind and the constructor pairs them.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditText questionAccountNumberEt;

  @NonNull
  public final TextView questionAccountNumberText;

  @NonNull
  public final Button questionNextButton;

  /**
   * First of three separate sort code EditTexts, numbered 1 to 3. They share a type, so their
   * order in bind and in the constructor call must stay aligned or the fields would silently swap.
   */
  @NonNull
  public final EditText questionSortCode1Et;

  @NonNull
  public final EditText questionSortCode2Et;

  @NonNull
  public final EditText questionSortCode3Et;

  @NonNull
  public final TextView questionSortCodeText;

  @NonNull
  public final TextView questionnaireBankDetailsHintText;

  @NonNull
  public final TextView questionnaireQuestion;

  @NonNull
  public final TextView questionnaireRequiredText;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final ConstraintLayout typeBankDetailsLayout;

  private QuestionBankDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText questionAccountNumberEt,
      @NonNull TextView questionAccountNumberText, @NonNull Button questionNextButton,
      @NonNull EditText questionSortCode1Et, @NonNull EditText questionSortCode2Et,
      @NonNull EditText questionSortCode3Et, @NonNull TextView questionSortCodeText,
      @NonNull TextView questionnaireBankDetailsHintText, @NonNull TextView questionnaireQuestion,
      @NonNull TextView questionnaireRequiredText, @NonNull ProgressBar sendProgressBar,
      @NonNull ConstraintLayout typeBankDetailsLayout) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.questionAccountNumberEt = questionAccountNumberEt;
    this.questionAccountNumberText = questionAccountNumberText;
    this.questionNextButton = questionNextButton;
    this.questionSortCode1Et = questionSortCode1Et;
    this.questionSortCode2Et = questionSortCode2Et;
    this.questionSortCode3Et = questionSortCode3Et;
    this.questionSortCodeText = questionSortCodeText;
    this.questionnaireBankDetailsHintText = questionnaireBankDetailsHintText;
    this.questionnaireQuestion = questionnaireQuestion;
    this.questionnaireRequiredText = questionnaireRequiredText;
    this.sendProgressBar = sendProgressBar;
    this.typeBankDetailsLayout = typeBankDetailsLayout;
  }

  /**
   * Returns the ScrollView that was passed to bind; every field lies beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params
   * until the caller places it.
   */
  @NonNull
  public static QuestionBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static QuestionBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, but attach stays false so inflate returns the
    // layout's own top view, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.question_bank_details, parent, false);
    // When requested, attaching happens after inflation and appends the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a root with every view except question_sort_code_2_et passes the first four
   * lookups and throws on the fifth, naming that id.
   */
  @NonNull
  public static QuestionBankDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup first stores its id, so after a break id names the view that was missing, and
    // the statements after the block report it.
    missingId: {
      id = R.id.layout;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The cast to the declared type happens on assignment, so a view of another class throws
      // ClassCastException before the null check.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_account_number_et;
      EditText questionAccountNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (questionAccountNumberEt == null) {
        break missingId;
      }

      id = R.id.question_account_number_text;
      TextView questionAccountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (questionAccountNumberText == null) {
        break missingId;
      }

      id = R.id.question_next_button;
      Button questionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (questionNextButton == null) {
        break missingId;
      }

      id = R.id.question_sort_code_1_et;
      EditText questionSortCode1Et = ViewBindings.findChildViewById(rootView, id);
      if (questionSortCode1Et == null) {
        break missingId;
      }

      id = R.id.question_sort_code_2_et;
      EditText questionSortCode2Et = ViewBindings.findChildViewById(rootView, id);
      if (questionSortCode2Et == null) {
        break missingId;
      }

      id = R.id.question_sort_code_3_et;
      EditText questionSortCode3Et = ViewBindings.findChildViewById(rootView, id);
      if (questionSortCode3Et == null) {
        break missingId;
      }

      id = R.id.question_sort_code_text;
      TextView questionSortCodeText = ViewBindings.findChildViewById(rootView, id);
      if (questionSortCodeText == null) {
        break missingId;
      }

      id = R.id.questionnaire_bank_details_hint_text;
      TextView questionnaireBankDetailsHintText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireBankDetailsHintText == null) {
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

      id = R.id.type_bank_details_layout;
      ConstraintLayout typeBankDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeBankDetailsLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast rather than looked up
      // since it is the view bind was given.
      return new QuestionBankDetailsBinding((ScrollView) rootView, layout, questionAccountNumberEt,
          questionAccountNumberText, questionNextButton, questionSortCode1Et, questionSortCode2Et,
          questionSortCode3Et, questionSortCodeText, questionnaireBankDetailsHintText,
          questionnaireQuestion, questionnaireRequiredText, sendProgressBar, typeBankDetailsLayout);
    }
    // getResourceName gives the full package:type/entry form of the failed id and throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
