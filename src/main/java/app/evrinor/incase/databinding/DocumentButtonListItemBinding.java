/*
 * Binds the views of the document_button_list_item layout to typed fields, so callers can reach
 * them without looking them up again. Either inflate overload builds the view hierarchy and passes
 * its root to bind. bind can also be called directly on a view that was already inflated. It looks
 * up each required child by ID, casts the root and fills an immutable holder. A missing child
 * stops it with a NullPointerException naming the resource, so no instance ever holds a null
 * field.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class DocumentButtonListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompletedIcon;

  @NonNull
  public final ImageView ivDocumentListIcon;

  @NonNull
  public final ConstraintLayout rvDocumentItem;

  @NonNull
  public final LinearLayoutCompat textpart;

  @NonNull
  public final TextView tvDocumentListItemActionTitle;

  @NonNull
  public final TextView tvDocumentListItemFilename;

  private DocumentButtonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompletedIcon, @NonNull ImageView ivDocumentListIcon,
      @NonNull ConstraintLayout rvDocumentItem, @NonNull LinearLayoutCompat textpart,
      @NonNull TextView tvDocumentListItemActionTitle,
      @NonNull TextView tvDocumentListItemFilename) {
    this.rootView = rootView;
    this.ivCompletedIcon = ivCompletedIcon;
    this.ivDocumentListIcon = ivDocumentListIcon;
    this.rvDocumentItem = rvDocumentItem;
    this.textpart = textpart;
    this.tvDocumentListItemActionTitle = tvDocumentListItemActionTitle;
    this.tvDocumentListItemFilename = tvDocumentListItemFilename;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the
    // parent's type without adding the view, so the returned View is the layout root itself. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.document_button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentButtonListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming exactly
    // the first missing view, in the order listed here.
    missingId: {
      id = R.id.iv_completed_icon;
      ImageView ivCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedIcon == null) {
        break missingId;
      }

      id = R.id.iv_document_list_icon;
      ImageView ivDocumentListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentListIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up among its children. A root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rvDocumentItem = (ConstraintLayout) rootView;

      id = R.id.textpart;
      LinearLayoutCompat textpart = ViewBindings.findChildViewById(rootView, id);
      if (textpart == null) {
        break missingId;
      }

      id = R.id.tv_document_list_item_action_title;
      TextView tvDocumentListItemActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentListItemActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_document_list_item_filename;
      TextView tvDocumentListItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentListItemFilename == null) {
        break missingId;
      }

      return new DocumentButtonListItemBinding((ConstraintLayout) rootView, ivCompletedIcon,
          ivDocumentListIcon, rvDocumentItem, textpart, tvDocumentListItemActionTitle,
          tvDocumentListItemFilename);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
