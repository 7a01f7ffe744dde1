/*
 * Wraps the process_item_right layout, exposing typed final fields for its clickable LinearLayout,
 * two Guidelines (guideline and guideline11), arrow image, item image, stage image and text. Both
 * inflate overloads build the view tree and delegate to bind, which looks up the seven children by
 * ID in a fixed order. It calls the private constructor only after every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ProcessItemRightBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonProcessItemRight;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView imageProcessArrowLeft;

  @NonNull
  public final ImageView imageProcessItemRight;

  @NonNull
  public final ImageView imageProcessItemRightStage;

  @NonNull
  public final TextView textProcessItemRight;

  /**
   * Private, so each instance comes from bind with all seven children already found.
   */
  private ProcessItemRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonProcessItemRight, @NonNull Guideline guideline,
      @NonNull Guideline guideline11, @NonNull ImageView imageProcessArrowLeft,
      @NonNull ImageView imageProcessItemRight, @NonNull ImageView imageProcessItemRightStage,
      @NonNull TextView textProcessItemRight) {
    this.rootView = rootView;
    this.buttonProcessItemRight = buttonProcessItemRight;
    this.guideline = guideline;
    this.guideline11 = guideline11;
    this.imageProcessArrowLeft = imageProcessArrowLeft;
    this.imageProcessItemRight = imageProcessItemRight;
    this.imageProcessItemRightStage = imageProcessItemRightStage;
    this.textProcessItemRight = textProcessItemRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-specific layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.process_item_right, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessItemRightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Each step writes its ID into id before the lookup, so a break carries the first missing ID
    // out of the block to the error below.
    missingId: {
      id = R.id.button_process_item_right;
      LinearLayout buttonProcessItemRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessItemRight == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline11;
      // guideline11 is checked after guideline, so when both are missing only guideline is
      // reported.
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.image_process_arrow_left;
      ImageView imageProcessArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowLeft == null) {
        break missingId;
      }

      id = R.id.image_process_item_right;
      ImageView imageProcessItemRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessItemRight == null) {
        break missingId;
      }

      id = R.id.image_process_item_right_stage;
      ImageView imageProcessItemRightStage = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessItemRightStage == null) {
        break missingId;
      }

      id = R.id.text_process_item_right;
      TextView textProcessItemRight = ViewBindings.findChildViewById(rootView, id);
      if (textProcessItemRight == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all children were found.
      return new ProcessItemRightBinding((ConstraintLayout) rootView, buttonProcessItemRight,
          guideline, guideline11, imageProcessArrowLeft, imageProcessItemRight,
          imageProcessItemRightStage, textProcessItemRight);
    }
    // getResourceName gives the full resource name of id so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
