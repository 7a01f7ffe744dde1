/*
 * Gives typed access to the activity_questionnaire_validation layout, whose only required child is
 * a ListView. inflate builds the layout and passes its root to bind. bind looks up the list and
 * throws with its resource name if it is absent, so every returned instance holds a non-null list.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityQuestionnaireValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor after bind has found it.
   */
  @NonNull
  public final ListView questionnaireValidationList;

  /**
   * Private, so bind is the only route to an instance.
   */
  private ActivityQuestionnaireValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView questionnaireValidationList) {
    this.rootView = rootView;
    this.questionnaireValidationList = questionnaireValidationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately below, so the call returns the root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_questionnaire_validation, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireValidationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.questionnaire_validation_list;
      // Null here means no view under rootView has this id; a view of the wrong class throws
      // ClassCastException instead.
      ListView questionnaireValidationList = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireValidationList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivityQuestionnaireValidationBinding((ConstraintLayout) rootView,
          questionnaireValidationList);
    }
    // Only one lookup exists, so id here is always R.id.questionnaire_validation_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
