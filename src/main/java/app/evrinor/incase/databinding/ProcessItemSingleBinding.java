/*
 * Wraps the process_item_single layout with typed final fields for one clickable LinearLayout,
 * guideline2, an item image, a stage image and a text. The inflate overloads build the view tree
 * and hand it to bind. bind finds the five children by ID in a fixed order and either returns a
 * fully filled binding or throws, naming the first ID it could not find.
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

public final class ProcessItemSingleBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonProcessItemSingle;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageProcessSingleItem;

  @NonNull
  public final ImageView processStepImageStage;

  @NonNull
  public final TextView textProcessSingleItem;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ProcessItemSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonProcessItemSingle, @NonNull Guideline guideline2,
      @NonNull ImageView imageProcessSingleItem, @NonNull ImageView processStepImageStage,
      @NonNull TextView textProcessSingleItem) {
    this.rootView = rootView;
    this.buttonProcessItemSingle = buttonProcessItemSingle;
    this.guideline2 = guideline2;
    this.imageProcessSingleItem = imageProcessSingleItem;
    this.processStepImageStage = processStepImageStage;
    this.textProcessSingleItem = textProcessSingleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.process_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessItemSingleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.button_process_item_single;
      LinearLayout buttonProcessItemSingle = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessItemSingle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_process_single_item;
      ImageView imageProcessSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessSingleItem == null) {
        break missingId;
      }

      id = R.id.process_step_image_stage;
      ImageView processStepImageStage = ViewBindings.findChildViewById(rootView, id);
      if (processStepImageStage == null) {
        break missingId;
      }

      id = R.id.text_process_single_item;
      TextView textProcessSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (textProcessSingleItem == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ProcessItemSingleBinding((ConstraintLayout) rootView, buttonProcessItemSingle,
          guideline2, imageProcessSingleItem, processStepImageStage, textProcessSingleItem);
    }
    // Converts the numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
