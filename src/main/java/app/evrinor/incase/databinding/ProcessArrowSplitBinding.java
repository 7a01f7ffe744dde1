/*
 * Binds the process_arrow_split layout, exposing its left and right image views as typed fields.
 * Both inflate overloads inflate the layout and send the root to bind; bind can also be used on an
 * existing root. bind finds the left image, then the right image, and constructs the holder only
 * when both lookups succeed. Otherwise the first missing image stops it with a
 * NullPointerException that names that image's ID.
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

public final class ProcessArrowSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Left image of the split layout, resolved from image_process_arrow_split_left beneath the root.
   */
  @NonNull
  public final ImageView imageProcessArrowSplitLeft;

  @NonNull
  public final ImageView imageProcessArrowSplitRight;

  private ProcessArrowSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProcessArrowSplitLeft,
      @NonNull ImageView imageProcessArrowSplitRight) {
    this.rootView = rootView;
    this.imageProcessArrowSplitLeft = imageProcessArrowSplitLeft;
    this.imageProcessArrowSplitRight = imageProcessArrowSplitRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessArrowSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; layout params come only from the root element once the caller adds
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessArrowSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here in every case, so attachToParent true leads to exactly one addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.process_arrow_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessArrowSplitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If the left image is missing, the search ends there and image_process_arrow_split_left is
    // the ID reported.
    missingId: {
      id = R.id.image_process_arrow_split_left;
      ImageView imageProcessArrowSplitLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowSplitLeft == null) {
        break missingId;
      }

      id = R.id.image_process_arrow_split_right;
      ImageView imageProcessArrowSplitRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowSplitRight == null) {
        break missingId;
      }

      // Both images were found; the cast requires the layout root to be a ConstraintLayout.
      return new ProcessArrowSplitBinding((ConstraintLayout) rootView, imageProcessArrowSplitLeft,
          imageProcessArrowSplitRight);
    }
    // Builds the error text from the resource name of the ID held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
