/*
 * Binds the bottom_sheet_face_detection layout, whose LinearLayout root carries the
 * face_detection_bottom_sheet ID. Besides the root, it exposes a retry TextView, a FrameLayout
 * button holding an ImageView and a ProgressBar, a RecyclerView and a Next Button. inflate creates
 * the tree and delegates to bind. bind fetches six children by ID and reuses the root for the
 * seventh field, throwing NullPointerException with the first missing resource name if any lookup
 * fails.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class BottomSheetFaceDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetAgain;

  @NonNull
  public final ImageView bottomSheetButtonImage;

  @NonNull
  public final ProgressBar bottomSheetButtonProgress;

  @NonNull
  public final FrameLayout faceBottomSheetButton;

  @NonNull
  public final RecyclerView faceBottomSheetRecyclerView;

  /**
   * This field holds the same LinearLayout object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout faceDetectionBottomSheet;

  @NonNull
  public final Button faceDetectionBottomSheetNext;

  private BottomSheetFaceDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetAgain, @NonNull ImageView bottomSheetButtonImage,
      @NonNull ProgressBar bottomSheetButtonProgress, @NonNull FrameLayout faceBottomSheetButton,
      @NonNull RecyclerView faceBottomSheetRecyclerView,
      @NonNull LinearLayout faceDetectionBottomSheet,
      @NonNull Button faceDetectionBottomSheetNext) {
    this.rootView = rootView;
    this.bottomSheetAgain = bottomSheetAgain;
    this.bottomSheetButtonImage = bottomSheetButtonImage;
    this.bottomSheetButtonProgress = bottomSheetButtonProgress;
    this.faceBottomSheetButton = faceBottomSheetButton;
    this.faceBottomSheetRecyclerView = faceBottomSheetRecyclerView;
    this.faceDetectionBottomSheet = faceDetectionBottomSheet;
    this.faceDetectionBottomSheetNext = faceDetectionBottomSheetNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; with attachToParent true it is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFaceDetectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first missing view: the block is exited with id naming it, and the
    // constructor call is skipped. For example, a layout without bottom_sheet_button_progress is
    // reported by that ID even if later views are also missing.
    missingId: {
      id = R.id.bottom_sheet_again;
      TextView bottomSheetAgain = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAgain == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_button_image;
      ImageView bottomSheetButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_button_progress;
      ProgressBar bottomSheetButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonProgress == null) {
        break missingId;
      }

      id = R.id.face_bottom_sheet_button;
      FrameLayout faceBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (faceBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.face_bottom_sheet_recycler_view;
      RecyclerView faceBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faceBottomSheetRecyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, and the root itself
      // carries this ID, so the root is cast and reused instead of looked up. For the same reason
      // id is not updated, since this step cannot fail.
      LinearLayout faceDetectionBottomSheet = (LinearLayout) rootView;

      // The Next button is still required; when it is missing, the error path reports
      // face_detection_bottom_sheet_next.
      id = R.id.face_detection_bottom_sheet_next;
      Button faceDetectionBottomSheetNext = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionBottomSheetNext == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once earlier for
      // faceDetectionBottomSheet, so both fields point to one object. A non-LinearLayout root
      // fails with ClassCastException.
      return new BottomSheetFaceDetectionBinding((LinearLayout) rootView, bottomSheetAgain,
          bottomSheetButtonImage, bottomSheetButtonProgress, faceBottomSheetButton,
          faceBottomSheetRecyclerView, faceDetectionBottomSheet, faceDetectionBottomSheetNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
