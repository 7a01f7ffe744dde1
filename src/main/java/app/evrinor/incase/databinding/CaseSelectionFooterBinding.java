/*
 * Binds the case_selection_footer layout: a LinearLayout root with a single process_title
 * TextView. inflate creates the tree and passes it to bind, which finds the TextView and stores it
 * with the root. If process_title is absent, bind throws NullPointerException with its resource
 * name.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class CaseSelectionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView processTitle;

  private CaseSelectionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView processTitle) {
    this.rootView = rootView;
    this.processTitle = processTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseSelectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.case_selection_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseSelectionFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // With one required view the labeled block has one exit: a missing process_title leads
    // straight to the error path with id set to its ID.
    missingId: {
      id = R.id.process_title;
      TextView processTitle = ViewBindings.findChildViewById(rootView, id);
      if (processTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CaseSelectionFooterBinding((LinearLayout) rootView, processTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
