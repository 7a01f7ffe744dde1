/*
 * Holds the views of one other_attachment_item row: a delete control, an image, a file-name text
 * and the root LinearLayout. inflate inflates the layout and passes the root to bind; bind may
 * also be given a root the caller inflated. bind resolves the three children by ID in order and
 * throws on the first that is missing. The fourth field is not looked up at all but is the root
 * itself, so a caller can reach the row container through either getRoot or
 * messagingOtherAttachment.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class OtherAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though it acts as the delete control, so click handling is set on a
   * TextView.
   */
  @NonNull
  public final TextView attachmentDeleteButton;

  @NonNull
  public final ImageView fileAttachmentImage;

  @NonNull
  public final TextView fileNameTextView;

  /**
   * Refers to the very same object as rootView, because bind assigns it from the root rather than
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout messagingOtherAttachment;

  private OtherAttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentDeleteButton, @NonNull ImageView fileAttachmentImage,
      @NonNull TextView fileNameTextView, @NonNull LinearLayout messagingOtherAttachment) {
    this.rootView = rootView;
    this.attachmentDeleteButton = attachmentDeleteButton;
    this.fileAttachmentImage = fileAttachmentImage;
    this.fileNameTextView = fileNameTextView;
    this.messagingOtherAttachment = messagingOtherAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent, if given, only supplies layout params; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.other_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAttachmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Only three children are searched; if the delete button is missing, the file image and
    // file-name lookups do not run and the error names attachment_delete_button.
    missingId: {
      id = R.id.attachment_delete_button;
      TextView attachmentDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDeleteButton == null) {
        break missingId;
      }

      id = R.id.file_attachment_image;
      ImageView fileAttachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (fileAttachmentImage == null) {
        break missingId;
      }

      id = R.id.file_name_text_view;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      // The root view doubles as this field, so the root must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout messagingOtherAttachment = (LinearLayout) rootView;

      return new OtherAttachmentItemBinding((LinearLayout) rootView, attachmentDeleteButton,
          fileAttachmentImage, fileNameTextView, messagingOtherAttachment);
    }
    // Reports the missing child by its resource name, derived from the id value left by the last
    // lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
