package app.evrinor.incase.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.databinding.UpdatesListItemBinding;

public class TodosViewHolder extends RecyclerView.ViewHolder{
    public static final String TAG = "TodosViewHolder";

    public ImageView itemIcon, actioned;
    public TextView title;
    public TextView summary;
    public TextView createdAt;

    public TodosViewHolder(@NonNull UpdatesListItemBinding binding) {
        super(binding.getRoot());

        itemIcon = binding.ivUpdateItemIcon;
        title = binding.tvUpdatesListTitle;
        summary = binding.tvUpdatesViewListSummary;
        createdAt = binding.tvUpdatesViewListCreatedAt;
        actioned = binding.actionedImageView;

    }

}
