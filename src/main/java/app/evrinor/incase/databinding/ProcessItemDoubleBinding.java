/*
 * Wraps the process_item_double layout, which holds a left and a right entry, each with a
 * clickable LinearLayout, an image, a stage image and a text, plus two Guidelines, and exposes
 * each of those views as a typed final field. Callers either inflate the layout through one of the
 * inflate overloads or hand an already inflated view to bind. Both routes end in bind, which looks
 * up all ten children by ID in a fixed order and only then calls the private constructor. If any
 * child is absent, bind throws before a binding exists, so a returned instance has every field
 * set.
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

public final class ProcessItemDoubleBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind, cast to ConstraintLayout; it is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonProcessItemDoubleLeft;

  @NonNull
  public final LinearLayout buttonProcessItemDoubleRight;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageProcessDoubleItemLeft;

  @NonNull
  public final ImageView imageProcessDoubleItemRight;

  @NonNull
  public final ImageView processStepImageStageLeft;

  @NonNull
  public final ImageView processStepImageStageRight;

  @NonNull
  public final TextView textProcessDoubleItemLeft;

  @NonNull
  public final TextView textProcessDoubleItemRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ProcessItemDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonProcessItemDoubleLeft,
      @NonNull LinearLayout buttonProcessItemDoubleRight, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull ImageView imageProcessDoubleItemLeft,
      @NonNull ImageView imageProcessDoubleItemRight,
      @NonNull ImageView processStepImageStageLeft, @NonNull ImageView processStepImageStageRight,
      @NonNull TextView textProcessDoubleItemLeft, @NonNull TextView textProcessDoubleItemRight) {
    this.rootView = rootView;
    this.buttonProcessItemDoubleLeft = buttonProcessItemDoubleLeft;
    this.buttonProcessItemDoubleRight = buttonProcessItemDoubleRight;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.imageProcessDoubleItemLeft = imageProcessDoubleItemLeft;
    this.imageProcessDoubleItemRight = imageProcessDoubleItemRight;
    this.processStepImageStageLeft = processStepImageStageLeft;
    this.processStepImageStageRight = processStepImageStageRight;
    this.textProcessDoubleItemLeft = textProcessDoubleItemLeft;
    this.textProcessDoubleItemRight = textProcessDoubleItemRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessItemDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessItemDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps the inflater from attaching the view; it is added below only when asked.
    View root = inflater.inflate(R.layout.process_item_double, parent, false);
    // When attachToParent is true, parent is used here and must be given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout missing a view fails with the same exception
    // as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ProcessItemDoubleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view
    // that was not found. The checks run in the order listed; for example, if both guideline and
    // guideline5 were missing, only guideline is reported.
    missingId: {
      id = R.id.button_process_item_double_left;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID.
      LinearLayout buttonProcessItemDoubleLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessItemDoubleLeft == null) {
        break missingId;
      }

      id = R.id.button_process_item_double_right;
      LinearLayout buttonProcessItemDoubleRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessItemDoubleRight == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_process_double_item_left;
      ImageView imageProcessDoubleItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessDoubleItemLeft == null) {
        break missingId;
      }

      id = R.id.image_process_double_item_right;
      ImageView imageProcessDoubleItemRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessDoubleItemRight == null) {
        break missingId;
      }

      id = R.id.process_step_image_stage_left;
      ImageView processStepImageStageLeft = ViewBindings.findChildViewById(rootView, id);
      if (processStepImageStageLeft == null) {
        break missingId;
      }

      id = R.id.process_step_image_stage_right;
      ImageView processStepImageStageRight = ViewBindings.findChildViewById(rootView, id);
      if (processStepImageStageRight == null) {
        break missingId;
      }

      id = R.id.text_process_double_item_left;
      TextView textProcessDoubleItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (textProcessDoubleItemLeft == null) {
        break missingId;
      }

      id = R.id.text_process_double_item_right;
      TextView textProcessDoubleItemRight = ViewBindings.findChildViewById(rootView, id);
      if (textProcessDoubleItemRight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ProcessItemDoubleBinding((ConstraintLayout) rootView, buttonProcessItemDoubleLeft,
          buttonProcessItemDoubleRight, guideline, guideline5, imageProcessDoubleItemLeft,
          imageProcessDoubleItemRight, processStepImageStageLeft, processStepImageStageRight,
          textProcessDoubleItemLeft, textProcessDoubleItemRight);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
