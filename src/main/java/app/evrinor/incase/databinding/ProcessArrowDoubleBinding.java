/*
 * Binds the process_arrow_double layout, exposing a ConstraintLayout Guideline and a left and a
 * right arrow image. inflate produces the root and forwards it to bind, which finds the guideline
 * first and then the two images, in that order. Only when all three are found is the holder built;
 * otherwise the first missing ID is reported through a NullPointerException. The guideline is
 * required like the images, so a layout without it cannot be bound even though it draws nothing
 * itself.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ProcessArrowDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper with no visible content; it is held here
   * like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageProcessArrowDoubleLeft;

  @NonNull
  public final ImageView imageProcessArrowDoubleRight;

  private ProcessArrowDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imageProcessArrowDoubleLeft,
      @NonNull ImageView imageProcessArrowDoubleRight) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageProcessArrowDoubleLeft = imageProcessArrowDoubleLeft;
    this.imageProcessArrowDoubleRight = imageProcessArrowDoubleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessArrowDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessArrowDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; a true attachToParent leads to the single
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.process_arrow_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessArrowDoubleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checked in the order guideline, left image, right image, so a layout missing both the
    // guideline and the right image reports the guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_process_arrow_double_left;
      ImageView imageProcessArrowDoubleLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowDoubleLeft == null) {
        break missingId;
      }

      id = R.id.image_process_arrow_double_right;
      ImageView imageProcessArrowDoubleRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowDoubleRight == null) {
        break missingId;
      }

      // All three children were found; the root itself must be a ConstraintLayout for this cast.
      return new ProcessArrowDoubleBinding((ConstraintLayout) rootView, guideline,
          imageProcessArrowDoubleLeft, imageProcessArrowDoubleRight);
    }
    // Converts the failing ID to its resource name so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
