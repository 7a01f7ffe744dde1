/*
 * Holds the views of one update row, taken once from its view binding, so UpdatesViewAdapter can
 * set the title, summary, time, type icon and read-state border without looking the views up
 * again.
 */
package app.evrinor.incase.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.databinding.UpdatesListItemBinding;

public class UpdatesViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "UpdatesViewHolder";

    public TextView title;
    public TextView summary;
    public TextView createdAt;
    public ImageView itemIcon;
    /**
     * The left border image, which the adapter sets to the unread or read drawable.
     */
    public ImageView actioned;

    public UpdatesViewHolder(@NonNull UpdatesListItemBinding itemBinding) {
        super(itemBinding.getRoot());
        itemIcon = itemBinding.ivUpdateItemIcon;
        title = itemBinding.tvUpdatesListTitle;
        summary = itemBinding.tvUpdatesViewListSummary;
        createdAt = itemBinding.tvUpdatesViewListCreatedAt;
        actioned = itemBinding.actionedImageView;
    }

    public void messageSelected(UpdatesListItemBinding itemBinding) { }
}
