/*
 * Binds the process_header_footer_layout, whose single required child is the title text view.
 * inflate forwards the inflated root to bind, which looks up the title by ID and returns a holder
 * pairing it with the root, or throws naming the missing ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ProcessHeaderFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processTitle;

  private ProcessHeaderFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processTitle) {
    this.rootView = rootView;
    this.processTitle = processTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessHeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view stays detached and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessHeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; parent only influences layout params, and addView
    // below needs it to be non-null.
    View root = inflater.inflate(R.layout.process_header_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessHeaderFooterLayoutBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so failure throws directly inside the if with that ID's
    // resource name.
    int id = R.id.process_title;
    TextView processTitle = ViewBindings.findChildViewById(rootView, id);
    if (processTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ProcessHeaderFooterLayoutBinding((ConstraintLayout) rootView, processTitle);
  }
}
