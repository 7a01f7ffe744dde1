/*
 * Wraps the video_call_message_activity layout, exposing its root ConstraintLayout and nineteen
 * descendant views as final fields so callers can reach them without their own findViewById calls.
 * Either inflate overload produces the root view and passes it to bind. bind looks up each child
 * by ID under that root and passes them all to the private constructor in one step. If any lookup
 * fails, bind throws instead of returning a partly filled object, so every field of an existing
 * instance is non-null. Instances hold no other state, and their fields are final.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.CapitalisedTitleView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private, so instances come only from bind, which both inflate overloads end
 * in.
 */
public final class VideoCallMessageActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; it is private and read only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView attachmentLayout;

  @NonNull
  public final ConstraintLayout callButton;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final FrameLayout framelayoutBottomSheet;

  @NonNull
  public final ImageButton ibActionAttachMedia;

  @NonNull
  public final ImageView ivDocumentListIcon;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final Toolbar messageToolbar;

  @NonNull
  public final RatingBar rbRateMessage;

  @NonNull
  public final LinearLayout replyLinearLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final LinearLayoutCompat textpart;

  @NonNull
  public final TextView tvDocumentListItemActionTitle;

  @NonNull
  public final TextView tvDocumentListItemFilename;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageSummary;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final CapitalisedTitleView tvToolbarTitleMessageType;

  /**
   * Receives views that bind has already checked; it does no checks of its own, so it relies on
   * bind to reject nulls.
   */
  private VideoCallMessageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView attachmentLayout,
      @NonNull ConstraintLayout callButton, @NonNull EditText etReply,
      @NonNull FrameLayout framelayoutBottomSheet, @NonNull ImageButton ibActionAttachMedia,
      @NonNull ImageView ivDocumentListIcon, @NonNull NestedScrollView mainContent,
      @NonNull Toolbar messageToolbar, @NonNull RatingBar rbRateMessage,
      @NonNull LinearLayout replyLinearLayout, @NonNull TextView sendButton,
      @NonNull LinearLayoutCompat textpart, @NonNull TextView tvDocumentListItemActionTitle,
      @NonNull TextView tvDocumentListItemFilename, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageSummary, @NonNull TextView tvSenderName,
      @NonNull CapitalisedTitleView tvToolbarTitleMessageType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attachmentLayout = attachmentLayout;
    this.callButton = callButton;
    this.etReply = etReply;
    this.framelayoutBottomSheet = framelayoutBottomSheet;
    this.ibActionAttachMedia = ibActionAttachMedia;
    this.ivDocumentListIcon = ivDocumentListIcon;
    this.mainContent = mainContent;
    this.messageToolbar = messageToolbar;
    this.rbRateMessage = rbRateMessage;
    this.replyLinearLayout = replyLinearLayout;
    this.sendButton = sendButton;
    this.textpart = textpart;
    this.tvDocumentListItemActionTitle = tvDocumentListItemActionTitle;
    this.tvDocumentListItemFilename = tvDocumentListItemFilename;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageSummary = tvMessageSummary;
    this.tvSenderName = tvSenderName;
    this.tvToolbarTitleMessageType = tvToolbarTitleMessageType;
  }

  /**
   * Returns the same root object for the life of the binding; after an inflate call this is the
   * layout's top-level view, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller must place it itself.
   */
  @NonNull
  public static VideoCallMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater, which keeps inflate returning the layout's own
   * root rather than parent, while parent still supplies LayoutParams for the root's layout
   * attributes. The root is added by addView only when asked. Passing attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static VideoCallMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_call_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent. When several
   * are missing, only the first in this order is reported, from app_bar_layout first to
   * tv_toolbar_title_message_type last. rootView must be a ConstraintLayout; otherwise the cast in
   * the constructor call throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static VideoCallMessageActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path, without nested ifs or a flag.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the tree below rootView for the ID and gives null when nothing
      // matches. The result is cast to the variable's type, so a view of another class with this
      // ID fails with ClassCastException here rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      RecyclerView attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.call_button;
      ConstraintLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.framelayout_bottom_sheet;
      FrameLayout framelayoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.ib_action_attach_media;
      ImageButton ibActionAttachMedia = ViewBindings.findChildViewById(rootView, id);
      if (ibActionAttachMedia == null) {
        break missingId;
      }

      id = R.id.iv_document_list_icon;
      ImageView ivDocumentListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentListIcon == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.message_toolbar;
      Toolbar messageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageToolbar == null) {
        break missingId;
      }

      id = R.id.rb_rate_message;
      RatingBar rbRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbRateMessage == null) {
        break missingId;
      }

      id = R.id.reply_linear_layout;
      LinearLayout replyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLinearLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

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

      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_summary;
      TextView tvMessageSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSummary == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title_message_type;
      // CapitalisedTitleView is looked up the same way as the platform widgets; only the ID and
      // the cast to the variable's type matter.
      CapitalisedTitleView tvToolbarTitleMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleMessageType == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast happens here,
      // after the checks.
      return new VideoCallMessageActivityBinding((ConstraintLayout) rootView, appBarLayout,
          attachmentLayout, callButton, etReply, framelayoutBottomSheet, ibActionAttachMedia,
          ivDocumentListIcon, mainContent, messageToolbar, rbRateMessage, replyLinearLayout,
          sendButton, textpart, tvDocumentListItemActionTitle, tvDocumentListItemFilename,
          tvMessageDate, tvMessageSummary, tvSenderName, tvToolbarTitleMessageType);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "app.evrinor.incase:id/et_reply", so the message names the view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise. For example, if et_reply is absent, id still
    // holds R.id.et_reply, and the fifteen lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
