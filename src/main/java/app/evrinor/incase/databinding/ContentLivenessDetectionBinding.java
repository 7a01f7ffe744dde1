/*
 * Inflates R.layout.content_liveness_detection, or binds an existing tree, and exposes six child
 * views, including a TextView named commandText, alongside the ConstraintLayout root. The inflate
 * overloads delegate to bind(). bind() resolves every id before constructing the object, so a
 * partly bound instance cannot exist. The fields never change after construction.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ContentLivenessDetectionBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is stored after bind() casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandText;

  @NonNull
  public final FrameLayout faceDetectionCameraContainer;

  @NonNull
  public final ImageView faceDetectionCameraImageView;

  @NonNull
  public final Button faceDetectionCameraToggleButton;

  @NonNull
  public final ImageView faceDetectionImageView;

  @NonNull
  public final ImageView faceOverlay;

  /**
   * Assigns the six views and the root with no checks. bind(), its only caller, has already ruled
   * out nulls.
   */
  private ContentLivenessDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commandText, @NonNull FrameLayout faceDetectionCameraContainer,
      @NonNull ImageView faceDetectionCameraImageView,
      @NonNull Button faceDetectionCameraToggleButton, @NonNull ImageView faceDetectionImageView,
      @NonNull ImageView faceOverlay) {
    this.rootView = rootView;
    this.commandText = commandText;
    this.faceDetectionCameraContainer = faceDetectionCameraContainer;
    this.faceDetectionCameraImageView = faceDetectionCameraImageView;
    this.faceDetectionCameraToggleButton = faceDetectionCameraToggleButton;
    this.faceDetectionImageView = faceDetectionImageView;
    this.faceOverlay = faceOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater leaves the root without layout params until it is
   * attached elsewhere.
   */
  @NonNull
  public static ContentLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, and the parent is used only for layout params.
    // Adding to the parent happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_liveness_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLivenessDetectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break from any lookup skips the constructor call and lands on the throw after the block.
    missingId: {
      // command_text is checked first. If it and any later id are both missing, the message names
      // command_text.
      id = R.id.command_text;
      TextView commandText = ViewBindings.findChildViewById(rootView, id);
      if (commandText == null) {
        break missingId;
      }

      id = R.id.face_detection_camera_container;
      FrameLayout faceDetectionCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionCameraContainer == null) {
        break missingId;
      }

      id = R.id.face_detection_camera_image_view;
      ImageView faceDetectionCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionCameraImageView == null) {
        break missingId;
      }

      id = R.id.face_detection_camera_toggle_button;
      Button faceDetectionCameraToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionCameraToggleButton == null) {
        break missingId;
      }

      id = R.id.face_detection_image_view;
      ImageView faceDetectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionImageView == null) {
        break missingId;
      }

      id = R.id.face_overlay;
      // The assigned type fixes the class expected for the id. A view here that is not an
      // ImageView throws ClassCastException instead.
      ImageView faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a non-ConstraintLayout root is
      // detected last.
      return new ContentLivenessDetectionBinding((ConstraintLayout) rootView, commandText,
          faceDetectionCameraContainer, faceDetectionCameraImageView,
          faceDetectionCameraToggleButton, faceDetectionImageView, faceOverlay);
    }
    // Turns the remembered id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
