/*
 * Binds the item_face_detection layout, a LinearLayout holding two TextViews, to typed fields.
 * Callers get an instance from inflate, which inflates and then calls bind, or from bind on an
 * existing root. Either way each child is looked up once and kept in a final field.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class ItemFaceDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final, but the views they point to stay mutable, so text can be set on them
   * directly.
   */
  @NonNull
  public final TextView itemFaceDetectionTextView1;

  @NonNull
  public final TextView itemFaceDetectionTextView2;

  private ItemFaceDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFaceDetectionTextView1, @NonNull TextView itemFaceDetectionTextView2) {
    this.rootView = rootView;
    this.itemFaceDetectionTextView1 = itemFaceDetectionTextView1;
    this.itemFaceDetectionTextView2 = itemFaceDetectionTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent, the layout params the root declares in XML are dropped. Passing a parent
    // with attachToParent false keeps them without adding the view, leaving the caller to add the
    // row itself.
    View root = inflater.inflate(R.layout.item_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceDetectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run text_view1 then text_view2, and id always holds the one being searched, so the
    // exception names the first one missing.
    missingId: {
      id = R.id.item_face_detection_text_view1;
      TextView itemFaceDetectionTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemFaceDetectionTextView1 == null) {
        break missingId;
      }

      id = R.id.item_face_detection_text_view2;
      TextView itemFaceDetectionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemFaceDetectionTextView2 == null) {
        break missingId;
      }

      return new ItemFaceDetectionBinding((LinearLayout) rootView, itemFaceDetectionTextView1,
          itemFaceDetectionTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
