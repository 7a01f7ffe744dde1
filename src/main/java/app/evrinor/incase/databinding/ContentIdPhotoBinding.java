/*
 * Inflates R.layout.content_id_photo, or binds an existing tree, and keeps ten child views with
 * the ConstraintLayout root in final public fields. Control always flows from inflate into bind().
 * bind() checks each id in a fixed order and only then calls the private constructor. A missing id
 * ends in a NullPointerException that names the resource, so no instance ever holds a null field.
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

public final class ContentIdPhotoBinding implements ViewBinding {
  /**
   * Root handed back by getRoot(). It has the ConstraintLayout type because bind() casts the root
   * view before storing it.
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
  public final ImageView faceDetectionImageView;

  @NonNull
  public final TextView idPhotoInfo;

  @NonNull
  public final TextView idPhotoTitle;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final Button nonBiometricButton;

  /**
   * Declared as TextView, while its neighbour takePhotoButton is a Button. Since Button extends
   * TextView, the layout may use either class for this id, but only the TextView API is available
   * without a cast.
   */
  @NonNull
  public final TextView takeNewPhotoButton;

  @NonNull
  public final Button takePhotoButton;

  /**
   * Private, so bind() is the only way to create an instance, and every argument has already been
   * checked for null there.
   */
  private ContentIdPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout faceDetectionCameraContainer,
      @NonNull ImageView faceDetectionCameraImageView,
      @NonNull Button faceDetectionCameraToggleButton, @NonNull ImageView faceDetectionImageView,
      @NonNull TextView idPhotoInfo, @NonNull TextView idPhotoTitle,
      @NonNull ImageView imagePreview, @NonNull Button nonBiometricButton,
      @NonNull TextView takeNewPhotoButton, @NonNull Button takePhotoButton) {
    this.rootView = rootView;
    this.faceDetectionCameraContainer = faceDetectionCameraContainer;
    this.faceDetectionCameraImageView = faceDetectionCameraImageView;
    this.faceDetectionCameraToggleButton = faceDetectionCameraToggleButton;
    this.faceDetectionImageView = faceDetectionImageView;
    this.idPhotoInfo = idPhotoInfo;
    this.idPhotoTitle = idPhotoTitle;
    this.imagePreview = imagePreview;
    this.nonBiometricButton = nonBiometricButton;
    this.takeNewPhotoButton = takeNewPhotoButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no layout params until a caller adds the
   * root to a parent.
   */
  @NonNull
  public static ContentIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only shapes the root's layout params. When
   * attachToParent is true, the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ContentIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_id_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root whose descendants carry all ten ids. A tree missing any of them
   * cannot be bound.
   */
  @NonNull
  public static ContentIdPhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Falling off the end of this block is impossible, because the block ends in a return. Only a
    // break reaches the throw that follows.
    missingId: {
      // Checks run in this fixed sequence. With both id_photo_info and take_photo_button absent,
      // the error names id_photo_info, because it is checked first.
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

      id = R.id.id_photo_info;
      TextView idPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoInfo == null) {
        break missingId;
      }

      id = R.id.id_photo_title;
      TextView idPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoTitle == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.non_biometric_button;
      Button nonBiometricButton = ViewBindings.findChildViewById(rootView, id);
      if (nonBiometricButton == null) {
        break missingId;
      }

      id = R.id.take_new_photo_button;
      TextView takeNewPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takeNewPhotoButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      // Each lookup's generic type comes from the variable it is assigned to. A view with this id
      // that is not a Button throws ClassCastException rather than the missing-view error.
      Button takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root cast is deferred until every child is confirmed, so a missing child is always
      // reported before a wrong root type.
      return new ContentIdPhotoBinding((ConstraintLayout) rootView, faceDetectionCameraContainer,
          faceDetectionCameraImageView, faceDetectionCameraToggleButton, faceDetectionImageView,
          idPhotoInfo, idPhotoTitle, imagePreview, nonBiometricButton, takeNewPhotoButton,
          takePhotoButton);
    }
    // getResourceName() maps the saved id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
