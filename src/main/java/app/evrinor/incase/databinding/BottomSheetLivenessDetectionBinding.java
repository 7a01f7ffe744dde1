/*
 * Binds the bottom_sheet_liveness_detection layout: a LinearLayout root that is itself the
 * liveness_detection_bottom_sheet view, holding a FrameLayout start/stop button with its TextView
 * label and a Next Button. inflate creates the view tree and passes it to bind. bind looks up the
 * three children by ID, reuses the root for the sheet field and calls the private constructor. The
 * first child that cannot be found is reported through a NullPointerException carrying its
 * resource name.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class BottomSheetLivenessDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetStartStopButtonText;

  @NonNull
  public final FrameLayout livenessBottomSheetButton;

  /**
   * This field holds the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout livenessDetectionBottomSheet;

  @NonNull
  public final Button livenessDetectionBottomSheetNext;

  private BottomSheetLivenessDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetStartStopButtonText,
      @NonNull FrameLayout livenessBottomSheetButton,
      @NonNull LinearLayout livenessDetectionBottomSheet,
      @NonNull Button livenessDetectionBottomSheetNext) {
    this.rootView = rootView;
    this.bottomSheetStartStopButtonText = bottomSheetStartStopButtonText;
    this.livenessBottomSheetButton = livenessBottomSheetButton;
    this.livenessDetectionBottomSheet = livenessDetectionBottomSheet;
    this.livenessDetectionBottomSheetNext = livenessDetectionBottomSheetNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLivenessDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation, so parent must then be
    // non-null; with false the view is returned detached.
    View root = inflater.inflate(R.layout.bottom_sheet_liveness_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLivenessDetectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each missing child breaks out with id left at its ID, and the later lookups are skipped. If
    // bottom_sheet_start_stop_button_text is missing, that ID is reported even when the Next
    // button is missing too.
    missingId: {
      id = R.id.bottom_sheet_start_stop_button_text;
      TextView bottomSheetStartStopButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetStartStopButtonText == null) {
        break missingId;
      }

      id = R.id.liveness_bottom_sheet_button;
      FrameLayout livenessBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (livenessBottomSheetButton == null) {
        break missingId;
      }

      // No lookup is needed because the root carries this ID, and findChildViewById does not
      // consider the root itself; id keeps its previous value since nothing can fail here.
      LinearLayout livenessDetectionBottomSheet = (LinearLayout) rootView;

      id = R.id.liveness_detection_bottom_sheet_next;
      Button livenessDetectionBottomSheetNext = ViewBindings.findChildViewById(rootView, id);
      if (livenessDetectionBottomSheetNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for both the root field and the sheet field; a root of
      // another type throws ClassCastException.
      return new BottomSheetLivenessDetectionBinding((LinearLayout) rootView,
          bottomSheetStartStopButtonText, livenessBottomSheetButton, livenessDetectionBottomSheet,
          livenessDetectionBottomSheetNext);
    }
    // Only a break reaches this point, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
