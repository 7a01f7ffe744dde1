/*
 * Inflates R.layout.content_face_detection, or binds an existing tree, and exposes six child
 * views, one of them a CameraView, next to the ConstraintLayout root. Each inflate overload hands
 * its root to bind(). bind() looks up every id, builds the object through the private constructor,
 * or throws if an id is absent. The fields are final and set only once, in that constructor.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.otaliastudios.cameraview.CameraView;

public final class ContentFaceDetectionBinding implements ViewBinding {
  /**
   * Root returned by getRoot(). bind() casts it to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout faceDetectionCameraContainer;

  @NonNull
  public final ImageView faceDetectionCameraImageView;

  @NonNull
  public final Button faceDetectionCameraToggleButton;

  @NonNull
  public final CameraView faceDetectionCameraView;

  @NonNull
  public final ImageView faceDetectionImageView;

  @NonNull
  public final ImageView faceOverlay;

  /**
   * Only bind() calls this constructor, after all six lookups have succeeded. The constructor
   * itself assigns without validating.
   */
  private ContentFaceDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout faceDetectionCameraContainer,
      @NonNull ImageView faceDetectionCameraImageView,
      @NonNull Button faceDetectionCameraToggleButton,
      @NonNull CameraView faceDetectionCameraView, @NonNull ImageView faceDetectionImageView,
      @NonNull ImageView faceOverlay) {
    this.rootView = rootView;
    this.faceDetectionCameraContainer = faceDetectionCameraContainer;
    this.faceDetectionCameraImageView = faceDetectionCameraImageView;
    this.faceDetectionCameraToggleButton = faceDetectionCameraToggleButton;
    this.faceDetectionCameraView = faceDetectionCameraView;
    this.faceDetectionImageView = faceDetectionImageView;
    this.faceOverlay = faceOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is therefore left without layout params until a
   * caller attaches it.
   */
  @NonNull
  public static ContentFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent serves only to build layout
    // params. Attaching happens below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFaceDetectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break anywhere in the block bypasses the return, so the code after the block runs only for
    // a missing view.
    missingId: {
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

      // findChildViewById is generic, and the CameraView type is inferred from this assignment. A
      // view with this id but of another class fails with ClassCastException here, not with the
      // missing-view message.
      id = R.id.face_detection_camera_view;
      CameraView faceDetectionCameraView = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionCameraView == null) {
        break missingId;
      }

      id = R.id.face_detection_image_view;
      ImageView faceDetectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionImageView == null) {
        break missingId;
      }

      id = R.id.face_overlay;
      ImageView faceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, once all six views are known to exist.
      return new ContentFaceDetectionBinding((ConstraintLayout) rootView,
          faceDetectionCameraContainer, faceDetectionCameraImageView,
          faceDetectionCameraToggleButton, faceDetectionCameraView, faceDetectionImageView,
          faceOverlay);
    }
    // Converts the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
