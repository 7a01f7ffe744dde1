/*
 * Inflates R.layout.display_send_image_item, or binds an existing tree, and exposes its two
 * ImageViews next to the ConstraintLayout root. Either inflate overload passes its root to bind().
 * bind() checks both ids before calling the private constructor, so a created binding always has
 * both views.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class DisplaySendImageItemBinding implements ViewBinding {
  /**
   * Root given back by getRoot(). It is typed ConstraintLayout because bind() casts the root
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ImageView sendImage;

  /**
   * Only bind() calls this constructor, once neither view is null.
   */
  private DisplaySendImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeImage, @NonNull ImageView sendImage) {
    this.rootView = rootView;
    this.removeImage = removeImage;
    this.sendImage = sendImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaySendImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params, since the inflater is never asked to attach. A true
   * attachToParent relies on a non-null parent for addView.
   */
  @NonNull
  public static DisplaySendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.display_send_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaySendImageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break skips the return at the end of the block and falls through to the throw.
    missingId: {
      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.send_image;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both ImageViews are found.
      return new DisplaySendImageItemBinding((ConstraintLayout) rootView, removeImage, sendImage);
    }
    // The saved id becomes its package:type/entry resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
