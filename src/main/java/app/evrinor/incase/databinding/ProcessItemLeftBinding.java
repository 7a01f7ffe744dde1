/*
 * Wraps the process_item_left layout, giving typed final fields for its clickable LinearLayout,
 * Guideline, arrow image, item image, stage image and text. The inflate overloads create the view
 * tree and pass it to bind. bind finds the six children by ID in a fixed order and builds the
 * binding only when all are present; otherwise it throws with the name of the first missing ID.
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

public final class ProcessItemLeftBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonProcessItemLeft;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageProcessArrowRight;

  @NonNull
  public final ImageView imageProcessItemLeft;

  @NonNull
  public final ImageView imageProcessItemLeftStage;

  @NonNull
  public final TextView textProcessItemLeft;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * succeeded.
   */
  private ProcessItemLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonProcessItemLeft, @NonNull Guideline guideline,
      @NonNull ImageView imageProcessArrowRight, @NonNull ImageView imageProcessItemLeft,
      @NonNull ImageView imageProcessItemLeftStage, @NonNull TextView textProcessItemLeft) {
    this.rootView = rootView;
    this.buttonProcessItemLeft = buttonProcessItemLeft;
    this.guideline = guideline;
    this.imageProcessArrowRight = imageProcessArrowRight;
    this.imageProcessItemLeft = imageProcessItemLeft;
    this.imageProcessItemLeftStage = imageProcessItemLeftStage;
    this.textProcessItemLeft = textProcessItemLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-specific layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.process_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required child fails inside bind, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static ProcessItemLeftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // id always holds the ID currently being searched, so a break leaves it on the first missing
    // view. For example, if imageProcessArrowRight were absent, the message names
    // image_process_arrow_right even if later views are missing too.
    missingId: {
      id = R.id.button_process_item_left;
      LinearLayout buttonProcessItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessItemLeft == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_process_arrow_right;
      ImageView imageProcessArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessArrowRight == null) {
        break missingId;
      }

      id = R.id.image_process_item_left;
      ImageView imageProcessItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessItemLeft == null) {
        break missingId;
      }

      id = R.id.image_process_item_left_stage;
      ImageView imageProcessItemLeftStage = ViewBindings.findChildViewById(rootView, id);
      if (imageProcessItemLeftStage == null) {
        break missingId;
      }

      id = R.id.text_process_item_left;
      TextView textProcessItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (textProcessItemLeft == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ProcessItemLeftBinding((ConstraintLayout) rootView, buttonProcessItemLeft,
          guideline, imageProcessArrowRight, imageProcessItemLeft, imageProcessItemLeftStage,
          textProcessItemLeft);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
