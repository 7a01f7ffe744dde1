/*
 * Binds the case_selection_item layout, whose root is a ConstraintLayout. The root holds a badge
 * TextView, a LinearLayout for the case button, and TextViews for the case title and organisation
 * name. Both inflate overloads end in bind, which looks up the four children in that order. bind
 * then builds the binding, or throws NullPointerException naming the first child it could not
 * find.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

/**
 * Unlike the other bindings here, getRoot returns a ConstraintLayout, matching the cast in bind.
 */
public final class CaseSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final LinearLayout caseButtonLayout;

  @NonNull
  public final TextView caseSelectionCaseTitle;

  @NonNull
  public final TextView caseSelectionOrganisationName;

  private CaseSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeNumber, @NonNull LinearLayout caseButtonLayout,
      @NonNull TextView caseSelectionCaseTitle,
      @NonNull TextView caseSelectionOrganisationName) {
    this.rootView = rootView;
    this.badgeNumber = badgeNumber;
    this.caseButtonLayout = caseButtonLayout;
    this.caseSelectionCaseTitle = caseSelectionCaseTitle;
    this.caseSelectionOrganisationName = caseSelectionOrganisationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the inflater size the root from that parent
    // without adding it. With true, the view is added here, and parent must be non-null.
    View root = inflater.inflate(R.layout.case_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseSelectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups go badge, button layout, title, organisation name, and stop at the first one that is
    // missing. If the badge is missing, badge_number is reported whatever else is absent.
    missingId: {
      id = R.id.badge_number;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.case_button_layout;
      LinearLayout caseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseButtonLayout == null) {
        break missingId;
      }

      id = R.id.case_selection_case_title;
      TextView caseSelectionCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseSelectionCaseTitle == null) {
        break missingId;
      }

      id = R.id.case_selection_organisation_name;
      TextView caseSelectionOrganisationName = ViewBindings.findChildViewById(rootView, id);
      if (caseSelectionOrganisationName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with another root type fails with
      // ClassCastException here.
      return new CaseSelectionItemBinding((ConstraintLayout) rootView, badgeNumber,
          caseButtonLayout, caseSelectionCaseTitle, caseSelectionOrganisationName);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
