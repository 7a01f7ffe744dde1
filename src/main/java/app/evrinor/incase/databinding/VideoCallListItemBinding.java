/*
 * Wraps the video_call_list_item layout with a LinearLayout root. It exposes the same six public
 * fields, with the same IDs and lookup order, as the updates list row. inflate builds the tree and
 * passes it to bind, which finds five children by ID and throws on the first one missing.
 * rvMessageItem is the root itself rather than a looked-up child.
 */
package app.evrinor.incase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.evrinor.incase.R;

public final class VideoCallListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionedImageView;

  @NonNull
  public final AppCompatImageView ivUpdateItemIcon;

  /**
   * Only bind creates instances, and it passes the root here, so this field and getRoot always
   * refer to the same view.
   */
  @NonNull
  public final LinearLayout rvMessageItem;

  @NonNull
  public final TextView tvUpdatesListTitle;

  @NonNull
  public final TextView tvUpdatesViewListCreatedAt;

  @NonNull
  public final TextView tvUpdatesViewListSummary;

  private VideoCallListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionedImageView, @NonNull AppCompatImageView ivUpdateItemIcon,
      @NonNull LinearLayout rvMessageItem, @NonNull TextView tvUpdatesListTitle,
      @NonNull TextView tvUpdatesViewListCreatedAt, @NonNull TextView tvUpdatesViewListSummary) {
    this.rootView = rootView;
    this.actionedImageView = actionedImageView;
    this.ivUpdateItemIcon = ivUpdateItemIcon;
    this.rvMessageItem = rvMessageItem;
    this.tvUpdatesListTitle = tvUpdatesListTitle;
    this.tvUpdatesViewListCreatedAt = tvUpdatesViewListCreatedAt;
    this.tvUpdatesViewListSummary = tvUpdatesViewListSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. The inflater never attaches, so the
   * root is added to parent only through that call.
   */
  @NonNull
  public static VideoCallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_call_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCallListItemBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so after a break the message below names that
    // view.
    int id;
    missingId: {
      id = R.id.actioned_image_view;
      AppCompatImageView actionedImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionedImageView == null) {
        break missingId;
      }

      id = R.id.iv_update_item_icon;
      AppCompatImageView ivUpdateItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateItemIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the message item container
      LinearLayout rvMessageItem = (LinearLayout) rootView;

      // The root cast above sets no ID. A root of another type therefore fails there with a
      // ClassCastException, not with the missing-view message.
      id = R.id.tv_updates_list_title;
      TextView tvUpdatesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesListTitle == null) {
        break missingId;
      }

      id = R.id.tv_updates_view_list_created_at;
      TextView tvUpdatesViewListCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesViewListCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_updates_view_list_summary;
      TextView tvUpdatesViewListSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesViewListSummary == null) {
        break missingId;
      }

      // The root is passed as both rootView and rvMessageItem, and this is reached only after all
      // five children were found.
      return new VideoCallListItemBinding((LinearLayout) rootView, actionedImageView,
          ivUpdateItemIcon, rvMessageItem, tvUpdatesListTitle, tvUpdatesViewListCreatedAt,
          tvUpdatesViewListSummary);
    }
    // For example, if iv_update_item_icon is missing, only actioned_image_view was found, id
    // equals R.id.iv_update_item_icon, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
