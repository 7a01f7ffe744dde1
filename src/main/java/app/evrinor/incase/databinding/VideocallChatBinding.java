/*
 * Wraps the videocall_chat layout, whose root LinearLayout also serves as bottomSheet, and exposes
 * ten views found by ID beneath that root. Both inflate overloads lead into bind. bind builds the
 * binding only after every lookup succeeds; otherwise it throws with the missing ID's resource
 * name. rootView and bottomSheet refer to one object, so a change made through either is seen
 * through the other.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class VideocallChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind sets this to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView closeButton;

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

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final LinearLayout replyLinearLayout;

  @NonNull
  public final TextView sendButton;

  /**
   * The first two arguments are the same view; bind passes rootView once as the root and once,
   * already cast, as bottomSheet.
   */
  private VideocallChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView closeButton, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyViewText, @NonNull TextView emptyViewText2, @NonNull EditText etReply,
      @NonNull FrameLayout framelayoutBottomSheet, @NonNull RecyclerView homeMessageFragmentRecycleView,
      @NonNull ImageView noDataImageView, @NonNull LinearLayout replyLinearLayout,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.emptyLayout = emptyLayout;
    this.emptyViewText = emptyViewText;
    this.emptyViewText2 = emptyViewText2;
    this.etReply = etReply;
    this.framelayoutBottomSheet = framelayoutBottomSheet;
    this.homeMessageFragmentRecycleView = homeMessageFragmentRecycleView;
    this.noDataImageView = noDataImageView;
    this.replyLinearLayout = replyLinearLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideocallChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideocallChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the LinearLayout root, which bind needs for its
    // casts; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.videocall_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other fields, bottomSheet comes from casting rootView, so it can never be reported
   * missing. A root that is not a LinearLayout throws ClassCastException at that first cast,
   * before any ID lookup runs.
   */
  @NonNull
  public static VideocallChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // id is not yet assigned here, but it is set before every break, so the error path always
      // has a value to name.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // et_reply, framelayout_bottom_sheet, reply_linear_layout and send_button are also looked up
      // by the video call message binding. Each bind searches only under its own root, so sharing
      // these IDs across the two layouts does not make the lookups collide.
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
      // Only existence is checked here; the RecyclerView is returned without an adapter or layout
      // manager being set.
      RecyclerView homeMessageFragmentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (homeMessageFragmentRecycleView == null) {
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

      // Reached only with all ten children found; this second cast of rootView cannot fail,
      // because the same cast already succeeded at the start of the block.
      return new VideocallChatBinding((LinearLayout) rootView, bottomSheet, closeButton,
          emptyLayout, emptyViewText, emptyViewText2, etReply, framelayoutBottomSheet,
          homeMessageFragmentRecycleView, noDataImageView, replyLinearLayout, sendButton);
    }
    // id still holds the ID that was being looked up when the block was left, so the message names
    // the first missing view, for example "app.evrinor.incase:id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
