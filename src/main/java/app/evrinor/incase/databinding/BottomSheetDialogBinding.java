/*
 * Holds typed references to the views of the bottom_sheet_dialog layout: a LinearLayout root plus
 * three LinearLayout buttons (camera, file, image), each paired with an ImageView. Both inflate
 * overloads end in bind, and callers can also pass an already inflated tree to bind directly. bind
 * resolves all six child IDs before the private constructor stores them. If any of them is absent
 * it throws NullPointerException naming that resource, so a returned binding never has a null
 * field.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final LinearLayout fileButton;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final LinearLayout imageButton;

  @NonNull
  public final ImageView imageButtonImage;

  private BottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraButton, @NonNull ImageView cameraImage,
      @NonNull LinearLayout fileButton, @NonNull ImageView fileImage,
      @NonNull LinearLayout imageButton, @NonNull ImageView imageButtonImage) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cameraImage = cameraImage;
    this.fileButton = fileButton;
    this.fileImage = fileImage;
    this.imageButton = imageButton;
    this.imageButtonImage = imageButtonImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes have no container
    // to build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added here instead, so the
    // returned root is the inflated layout and not the parent. A parent passed with attachToParent
    // false still supplies layout params without adding the view. attachToParent true needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the shared error path with id still set to the ID that failed. For example, if camera_button
    // is found but camera_image is not, the block exits with id equal to R.id.camera_image.
    missingId: {
      id = R.id.camera_button;
      LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.file_button;
      LinearLayout fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.file_image;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.image_button;
      LinearLayout imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.image_button_image;
      ImageView imageButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new BottomSheetDialogBinding((LinearLayout) rootView, cameraButton, cameraImage,
          fileButton, fileImage, imageButton, imageButtonImage);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
