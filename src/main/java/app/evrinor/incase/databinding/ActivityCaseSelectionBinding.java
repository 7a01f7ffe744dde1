/*
 * Binds the case-selection layout: a RecyclerView for the list plus a title and a subtitle text
 * view under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves
 * the three IDs in order and returns a binding whose public final fields point straight at those
 * views. Any absent ID stops the lookups and throws, so a returned binding never holds a null
 * view.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityCaseSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCaseSelectionList;

  @NonNull
  public final TextView tvCaseSelectionStaticSubtitle;

  @NonNull
  public final TextView tvCaseSelectionStaticTitle;

  /**
   * Private constructor; bind is the only caller, so every field is set to a view already found
   * under rootView.
   */
  private ActivityCaseSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCaseSelectionList,
      @NonNull TextView tvCaseSelectionStaticSubtitle,
      @NonNull TextView tvCaseSelectionStaticTitle) {
    this.rootView = rootView;
    this.rvCaseSelectionList = rvCaseSelectionList;
    this.tvCaseSelectionStaticSubtitle = tvCaseSelectionStaticSubtitle;
    this.tvCaseSelectionStaticTitle = tvCaseSelectionStaticTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_case_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, then the subtitle, then the title; the id variable is updated
    // before each search so a failure can report which one was missing.
    missingId: {
      id = R.id.rv_case_selection_list;
      RecyclerView rvCaseSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseSelectionList == null) {
        break missingId;
      }

      id = R.id.tv_case_selection_static_subtitle;
      TextView tvCaseSelectionStaticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSelectionStaticSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_case_selection_static_title;
      TextView tvCaseSelectionStaticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseSelectionStaticTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; if it is not,
      // ClassCastException is thrown instead of the missing-view exception.
      return new ActivityCaseSelectionBinding((ConstraintLayout) rootView, rvCaseSelectionList,
          tvCaseSelectionStaticSubtitle, tvCaseSelectionStaticTitle);
    }
    // The label and the local variable are both called missingId; labels and variables live in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
