/*
 * Binds the message_item layout to typed final fields. Its ConstraintLayout root holds nested
 * linear layouts, several text and image views, a FlowLayout, an AutoResizeTextView and a
 * RecyclerView. inflate builds the view tree and hands its root to bind, which fetches eleven
 * children by ID once and stores them together with the root. The returned holder lets callers
 * reach every child without repeated lookups, and its fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.utilities.AutoResizeTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class MessageItemBinding implements ViewBinding {
  /**
   * Same object as the public constraintLayout field; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind sets it to the root itself, so it refers to the outer ConstraintLayout,
   * not a nested one.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout messageItemLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messagingDate;

  @NonNull
  public final ImageView messagingImageAttachment;

  @NonNull
  public final FlowLayout messagingImageFlowLayout;

  @NonNull
  public final TextView messagingMessageBodyTv;

  @NonNull
  public final TextView messagingMessageTitleTv;

  @NonNull
  public final TextView messagingNameCircle;

  @NonNull
  public final AutoResizeTextView messagingNameTv;

  @NonNull
  public final ImageView messagingSendImage;

  /**
   * Nothing here gives this list an adapter or layout manager; whatever uses the binding must set
   * those before the list can show items.
   */
  @NonNull
  public final RecyclerView otherAttachmentRecycleView;

  private MessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout messageItemLayout,
      @NonNull LinearLayout messageLayout, @NonNull TextView messagingDate,
      @NonNull ImageView messagingImageAttachment, @NonNull FlowLayout messagingImageFlowLayout,
      @NonNull TextView messagingMessageBodyTv, @NonNull TextView messagingMessageTitleTv,
      @NonNull TextView messagingNameCircle, @NonNull AutoResizeTextView messagingNameTv,
      @NonNull ImageView messagingSendImage, @NonNull RecyclerView otherAttachmentRecycleView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.messageItemLayout = messageItemLayout;
    this.messageLayout = messageLayout;
    this.messagingDate = messagingDate;
    this.messagingImageAttachment = messagingImageAttachment;
    this.messagingImageFlowLayout = messagingImageFlowLayout;
    this.messagingMessageBodyTv = messagingMessageBodyTv;
    this.messagingMessageTitleTv = messagingMessageTitleTv;
    this.messagingNameCircle = messagingNameCircle;
    this.messagingNameTv = messagingNameTv;
    this.messagingSendImage = messagingSendImage;
    this.otherAttachmentRecycleView = otherAttachmentRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here so the returned View is the item's root. A row inflated with a
    // parent keeps its XML layout params, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup and before id is set, so a root of another type fails
      // with ClassCastException rather than the missing-ID exception. No break can occur before id
      // is assigned.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The eleven lookups run in the order below and search the whole subtree under the root. The
      // first null breaks out with id still holding that ID, so later views are never searched.
      id = R.id.message_item_Layout;
      LinearLayout messageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messaging_date;
      TextView messagingDate = ViewBindings.findChildViewById(rootView, id);
      if (messagingDate == null) {
        break missingId;
      }

      id = R.id.messaging_image_attachment;
      ImageView messagingImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (messagingImageAttachment == null) {
        break missingId;
      }

      id = R.id.messaging_image_flow_layout;
      FlowLayout messagingImageFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagingImageFlowLayout == null) {
        break missingId;
      }

      id = R.id.messaging_message_body_tv;
      TextView messagingMessageBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (messagingMessageBodyTv == null) {
        break missingId;
      }

      id = R.id.messaging_message_title_tv;
      TextView messagingMessageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messagingMessageTitleTv == null) {
        break missingId;
      }

      id = R.id.messaging_name_circle;
      TextView messagingNameCircle = ViewBindings.findChildViewById(rootView, id);
      if (messagingNameCircle == null) {
        break missingId;
      }

      // Typed as the app's AutoResizeTextView. findChildViewById returns the declared type, so a
      // plain TextView under this ID would raise ClassCastException at this assignment.
      id = R.id.messaging_name_tv;
      AutoResizeTextView messagingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (messagingNameTv == null) {
        break missingId;
      }

      id = R.id.messaging_send_image;
      ImageView messagingSendImage = ViewBindings.findChildViewById(rootView, id);
      if (messagingSendImage == null) {
        break missingId;
      }

      id = R.id.other_attachment_recycle_view;
      RecyclerView otherAttachmentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (otherAttachmentRecycleView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as constraintLayout.
      return new MessageItemBinding((ConstraintLayout) rootView, constraintLayout, messageItemLayout,
          messageLayout, messagingDate, messagingImageAttachment, messagingImageFlowLayout,
          messagingMessageBodyTv, messagingMessageTitleTv, messagingNameCircle, messagingNameTv,
          messagingSendImage, otherAttachmentRecycleView);
    }
    // Example: if messaging_date is absent, id is R.id.messaging_date here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
