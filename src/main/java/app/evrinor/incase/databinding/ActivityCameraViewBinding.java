/*
 * Binds the camera-view layout, holding a ConstraintLayout root, an image view and a text view.
 * Both inflate overloads funnel into bind, which finds the two children by ID in a fixed order and
 * builds the binding only if both exist; otherwise it throws with the missing view's resource
 * name.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ActivityCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCapturedImage;

  @NonNull
  public final TextView textViewCameraDescription;

  private ActivityCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCapturedImage, @NonNull TextView textViewCameraDescription) {
    this.rootView = rootView;
    this.imageViewCapturedImage = imageViewCapturedImage;
    this.textViewCameraDescription = textViewCameraDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the same result as
    // letting the inflater attach it, but keeps bind working on the inflated root itself.
    View root = inflater.inflate(R.layout.activity_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up before the text view; if both are absent, only the image view's
    // ID is reported, because the first break ends the block.
    missingId: {
      id = R.id.image_view_captured_image;
      ImageView imageViewCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImage == null) {
        break missingId;
      }

      id = R.id.text_view_camera_description;
      TextView textViewCameraDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCameraDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here even after both lookups succeed.
      return new ActivityCameraViewBinding((ConstraintLayout) rootView, imageViewCapturedImage,
          textViewCameraDescription);
    }
    // Reachable only via break, with id still holding the ID of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
