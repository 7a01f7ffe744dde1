/*
 * Binds the fragment_home_message layout to typed fields for a message screen. It covers a message
 * list with pull-to-refresh, an empty-state block, a reply box with attach and send controls, an
 * attachment list, a bottom sheet container and a toolbar. Callers inflate through either overload
 * or call bind on an existing view. bind resolves fifteen children by ID beneath the
 * ConstraintLayout root in a fixed order. The first child not found stops the lookups and raises a
 * NullPointerException naming it, so a returned instance always holds fifteen non-null views plus
 * the root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentHomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView despite the layout-like name. bind fails with ClassCastException if the
   * view under attachment_layout is of another type.
   */
  @NonNull
  public final RecyclerView attachmentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final TextView emptyViewText2;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final FrameLayout framelayoutBottomSheet;

  @NonNull
  public final RecyclerView homeMessageFragmentRecycleView;

  /**
   * Attach control beside the reply box. The lookup requires an ImageButton, not just any
   * clickable view.
   */
  @NonNull
  public final ImageButton ibActionAttachMedia;

  @NonNull
  public final LinearLayout mainAppbar;

  @NonNull
  public final TextView messageScreenTitle;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final LinearLayout replyLinearLayout;

  /**
   * Typed as TextView, not Button, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView sendButton;

  /**
   * Refresh container from an external library. The lookup requires this class or a subclass under
   * swipe_to_refresh_messages.
   */
  @NonNull
  public final SwipyRefreshLayout swipeToRefreshMessages;

  @NonNull
  public final Toolbar tbToolbar;

  private FragmentHomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyViewText, @NonNull TextView emptyViewText2, @NonNull EditText etReply,
      @NonNull FrameLayout framelayoutBottomSheet,
      @NonNull RecyclerView homeMessageFragmentRecycleView,
      @NonNull ImageButton ibActionAttachMedia, @NonNull LinearLayout mainAppbar,
      @NonNull TextView messageScreenTitle, @NonNull ImageView noDataImageView,
      @NonNull LinearLayout replyLinearLayout, @NonNull TextView sendButton,
      @NonNull SwipyRefreshLayout swipeToRefreshMessages, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyViewText = emptyViewText;
    this.emptyViewText2 = emptyViewText2;
    this.etReply = etReply;
    this.framelayoutBottomSheet = framelayoutBottomSheet;
    this.homeMessageFragmentRecycleView = homeMessageFragmentRecycleView;
    this.ibActionAttachMedia = ibActionAttachMedia;
    this.mainAppbar = mainAppbar;
    this.messageScreenTitle = messageScreenTitle;
    this.noDataImageView = noDataImageView;
    this.replyLinearLayout = replyLinearLayout;
    this.sendButton = sendButton;
    this.swipeToRefreshMessages = swipeToRefreshMessages;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent LayoutParams. Attach it yourself, or use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to the next step gives the root LayoutParams of the
    // parent's type. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical ID order, and id is reassigned before each one, so on a break it
    // holds the ID that returned null. If et_reply and send_button were both missing, the message
    // would name et_reply.
    missingId: {
      id = R.id.attachment_layout;
      RecyclerView attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.empty_view_text2;
      TextView emptyViewText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText2 == null) {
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

      id = R.id.home_message_fragment_recycle_view;
      RecyclerView homeMessageFragmentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageFragmentRecycleView == null) {
        break missingId;
      }

      id = R.id.ib_action_attach_media;
      ImageButton ibActionAttachMedia = ViewBindings.findChildViewById(rootView, id);
      if (ibActionAttachMedia == null) {
        break missingId;
      }

      // main_appbar and tb_toolbar reuse the IDs found in fragment_home. Each lookup searches only
      // under this binding's rootView, so a view from another layout is never picked up.
      id = R.id.main_appbar;
      LinearLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.message_screen_title;
      TextView messageScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageScreenTitle == null) {
        break missingId;
      }

      id = R.id.no_data_image_view;
      ImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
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

      id = R.id.swipe_to_refresh_messages;
      SwipyRefreshLayout swipeToRefreshMessages = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshMessages == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new FragmentHomeMessageBinding((ConstraintLayout) rootView, attachmentLayout,
          emptyLayout, emptyViewText, emptyViewText2, etReply, framelayoutBottomSheet,
          homeMessageFragmentRecycleView, ibActionAttachMedia, mainAppbar, messageScreenTitle,
          noDataImageView, replyLinearLayout, sendButton, swipeToRefreshMessages, tbToolbar);
    }
    // Resolves the failing numeric ID to its package:type/entry name, so the error points to the
    // layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
