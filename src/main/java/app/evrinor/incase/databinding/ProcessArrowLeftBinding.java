/*
 * Binds the process_arrow_left layout to a holder with two image views, one for the left side and
 * one for the right. Either inflate overload inflates the layout and passes the root to bind,
 * which looks up the left image and then the right image by ID. The holder is only created when
 * both are present; a missing one ends the call with a NullPointerException naming its ID. Nothing
 * beyond the root and these two references is stored.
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

public final class ProcessArrowLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names pair the layout name with a side, so this is the left-hand image of the left-arrow
   * layout.
   */
  @NonNull
  public final ImageView imageProcessArrowLeftLeft;

  @NonNull
  public final ImageView imageProcessArrowLeftRight;

  private ProcessArrowLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProcessArrowLeftLeft,
      @NonNull ImageView imageProcessArrowLeftRight) {
    this.rootView = rootView;
    this.imageProcessArrowLeftLeft = imageProcessArrowLeftLeft;
    this.imageProcessArrowLeftRight = imageProcessArrowLeftRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessArrowLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller has to add getRoot() to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessArrowLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so a view is never added twice when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.process_arrow_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessArrowLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If the left image is absent the right one is never searched for, and the error names
    // image_process_arrow_left_left.
    missingId: {
      id = R.id.image_process_arrow_left_left;
      ImageView imageProcessArrowLeftLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowLeftLeft == null) {
        break missingId;
      }

      id = R.id.image_process_arrow_left_right;
      ImageView imageProcessArrowLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowLeftRight == null) {
        break missingId;
      }

      // Both images exist here; the root must be a ConstraintLayout or the cast throws.
      return new ProcessArrowLeftBinding((ConstraintLayout) rootView, imageProcessArrowLeftLeft,
          imageProcessArrowLeftRight);
    }
    // The id variable still holds whichever lookup failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
