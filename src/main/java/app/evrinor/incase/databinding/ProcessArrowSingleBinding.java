/*
 * Binds the process_arrow_single layout, whose only required child is one image view. inflate
 * passes the inflated root to bind, which looks that image up by ID and either wraps it together
 * with the root or throws naming the ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ProcessArrowSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProcessSingleItem;

  private ProcessArrowSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProcessSingleItem) {
    this.rootView = rootView;
    this.imageProcessSingleItem = imageProcessSingleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessArrowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessArrowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; only the addView below attaches it, and that step requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.process_arrow_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessArrowSingleBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; a missing image throws straight
    // from the if below.
    int id = R.id.image_process_single_item;
    ImageView imageProcessSingleItem = ViewBindings.findChildViewById(rootView, id);
    if (imageProcessSingleItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ProcessArrowSingleBinding((ConstraintLayout) rootView, imageProcessSingleItem);
  }
}
