/*
 * Binds the fragment_camera_mrz layout to typed fields: a RelativeLayout holding a camera preview,
 * an image, a divider view, a button and two status texts. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the six children by ID in a fixed order and
 * casts the root twice, once for the root field and once for fragmentDecoderLayout, so those two
 * fields refer to the same object. Any missing child ends in a NullPointerException carrying its
 * resource name.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import io.fotoapparat.view.CameraView;

public final class FragmentCameraMrzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraPreview;

  /**
   * Same instance as rootView. bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout fragmentDecoderLayout;

  @NonNull
  public final ImageView headImage;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button nfcVideoButton;

  @NonNull
  public final TextView statusViewBottom;

  @NonNull
  public final TextView statusViewTop;

  private FragmentCameraMrzBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraPreview, @NonNull RelativeLayout fragmentDecoderLayout,
      @NonNull ImageView headImage, @NonNull View line, @NonNull Button nfcVideoButton,
      @NonNull TextView statusViewBottom, @NonNull TextView statusViewTop) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.fragmentDecoderLayout = fragmentDecoderLayout;
    this.headImage = headImage;
    this.line = line;
    this.nfcVideoButton = nfcVideoButton;
    this.statusViewBottom = statusViewBottom;
    this.statusViewTop = statusViewTop;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraMrzBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that returns a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraMrzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here. Attaching happens on the next lines, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_mrz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraMrzBinding bind(@NonNull View rootView) {
    int id;
    // On failure, id holds the ID of the lookup that returned null. For example, if head_image is
    // absent, the camera preview check has passed, id has been set to head_image, and the message
    // names that entry.
    missingId: {
      id = R.id.camera_preview;
      CameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root of the wrong type therefore throws
      // ClassCastException even if later children are also missing.
      RelativeLayout fragmentDecoderLayout = (RelativeLayout) rootView;

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nfc_video_button;
      Button nfcVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcVideoButton == null) {
        break missingId;
      }

      id = R.id.status_view_bottom;
      TextView statusViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBottom == null) {
        break missingId;
      }

      id = R.id.status_view_top;
      TextView statusViewTop = ViewBindings.findChildViewById(rootView, id);
      if (statusViewTop == null) {
        break missingId;
      }

      return new FragmentCameraMrzBinding((RelativeLayout) rootView, cameraPreview,
          fragmentDecoderLayout, headImage, line, nfcVideoButton, statusViewBottom, statusViewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
