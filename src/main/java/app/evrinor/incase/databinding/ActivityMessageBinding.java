/*
 * Binds the message-screen layout to typed, final references to its seventeen views under a
 * ConstraintLayout root. Callers either use one of the inflate overloads, which end in bind, or
 * pass an already inflated root straight to bind. bind looks up each required id in turn and
 * builds the binding only when every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find. Once built, the object holds no other state, and each field points at the same
 * view for the binding's lifetime.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;
import app.evrinor.incase.ui.CapitalisedTitleView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The layout's top view stays private and is exposed only through getRoot. bind casts the
   * inflated root to ConstraintLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is a RecyclerView, the same type as rvDocumentList and rvQuestionnairesList, so the three
   * are told apart only by the ids bind uses to find them.
   */
  @NonNull
  public final RecyclerView attachmentLayout;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final FrameLayout framelayoutBottomSheet;

  @NonNull
  public final ImageButton ibActionAttachMedia;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final AHBottomNavigation messageActivityBottomNav;

  @NonNull
  public final Toolbar messageToolbar;

  @NonNull
  public final RatingBar rbRateMessage;

  @NonNull
  public final LinearLayout replyLinearLayout;

  @NonNull
  public final RecyclerView rvDocumentList;

  @NonNull
  public final RecyclerView rvQuestionnairesList;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageSummary;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final CapitalisedTitleView tvToolbarTitleMessageType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores the references.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView attachmentLayout,
      @NonNull EditText etReply, @NonNull FrameLayout framelayoutBottomSheet,
      @NonNull ImageButton ibActionAttachMedia, @NonNull NestedScrollView mainContent,
      @NonNull AHBottomNavigation messageActivityBottomNav, @NonNull Toolbar messageToolbar,
      @NonNull RatingBar rbRateMessage, @NonNull LinearLayout replyLinearLayout,
      @NonNull RecyclerView rvDocumentList, @NonNull RecyclerView rvQuestionnairesList,
      @NonNull TextView sendButton, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageSummary, @NonNull TextView tvSenderName,
      @NonNull CapitalisedTitleView tvToolbarTitleMessageType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attachmentLayout = attachmentLayout;
    this.etReply = etReply;
    this.framelayoutBottomSheet = framelayoutBottomSheet;
    this.ibActionAttachMedia = ibActionAttachMedia;
    this.mainContent = mainContent;
    this.messageActivityBottomNav = messageActivityBottomNav;
    this.messageToolbar = messageToolbar;
    this.rbRateMessage = rbRateMessage;
    this.replyLinearLayout = replyLinearLayout;
    this.rvDocumentList = rvDocumentList;
    this.rvQuestionnairesList = rvQuestionnairesList;
    this.sendButton = sendButton;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageSummary = tvMessageSummary;
    this.tvSenderName = tvSenderName;
    this.tvToolbarTitleMessageType = tvToolbarTitleMessageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, already typed as ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If the inflater attached the view itself, it would return
    // the parent, and bind would then receive the parent instead of the layout root. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are absent only the earliest is
      // reported. For example, if both et_reply and send_button are gone, only et_reply is named.
      id = R.id.app_bar_layout;
      // findChildViewById returns null rather than throwing when no view beneath rootView has the
      // id. A view found with the id but of another type fails with ClassCastException at this
      // assignment, not with the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      RecyclerView attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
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

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.message_activity_bottom_nav;
      AHBottomNavigation messageActivityBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBottomNav == null) {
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

      id = R.id.rv_document_list;
      RecyclerView rvDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentList == null) {
        break missingId;
      }

      id = R.id.rv_questionnaires_list;
      RecyclerView rvQuestionnairesList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionnairesList == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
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
      CapitalisedTitleView tvToolbarTitleMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleMessageType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view, so every constructor argument is
      // non-null. The root cast runs last, after every id has been checked.
      return new ActivityMessageBinding((ConstraintLayout) rootView, appBarLayout,
          attachmentLayout, etReply, framelayoutBottomSheet, ibActionAttachMedia, mainContent,
          messageActivityBottomNav, messageToolbar, rbRateMessage, replyLinearLayout, rvDocumentList,
          rvQuestionnairesList, sendButton, tvMessageDate, tvMessageSummary, tvSenderName,
          tvToolbarTitleMessageType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // app.evrinor.incase:id/et_reply, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails at bind time, not later when some field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
