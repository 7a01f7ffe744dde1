/*
 * Gives typed, non-null handles to the views of the activity_view_document layout: a PDF viewer
 * from the barteksc pdfviewer library, a progress bar, save and share images, and a next button.
 * The constructor is private, so callers go through inflate, which builds the tree, or bind, which
 * takes an existing root. bind looks up each id below the root in order and builds the holder only
 * when every view is found; otherwise it throws with the first missing id.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityViewDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSingingViewDocNext;

  /**
   * A library view type; the layout must declare PDFView or a subclass under pdfview_document, or
   * bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final PDFView pdfviewDocument;

  /**
   * Only a handle; nothing here changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar pgViewDocument;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  private ActivityViewDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSingingViewDocNext, @NonNull PDFView pdfviewDocument,
      @NonNull ProgressBar pgViewDocument, @NonNull ImageView saveButton,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.btnSingingViewDocNext = btnSingingViewDocNext;
    this.pdfviewDocument = pdfviewDocument;
    this.pgViewDocument = pgViewDocument;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the layout root rather than the parent; attaching
    // by hand below gives the same tree.
    View root = inflater.inflate(R.layout.activity_view_document, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDocumentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The first id that fails ends the search; with both save_button and share_button absent, only
    // save_button is named.
    missingId: {
      id = R.id.btn_singing_view_doc_next;
      AppCompatButton btnSingingViewDocNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSingingViewDocNext == null) {
        break missingId;
      }

      id = R.id.pdfview_document;
      PDFView pdfviewDocument = ViewBindings.findChildViewById(rootView, id);
      if (pdfviewDocument == null) {
        break missingId;
      }

      id = R.id.pg_view_document;
      ProgressBar pgViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (pgViewDocument == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout top-level view and is reached only after all five
      // lookups succeed.
      return new ActivityViewDocumentBinding((ConstraintLayout) rootView, btnSingingViewDocNext,
          pdfviewDocument, pgViewDocument, saveButton, shareButton);
    }
    // id still holds the failed lookup; e.g. a missing progress bar gives "Missing required view
    // with ID: app.evrinor.incase:id/pg_view_document".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
