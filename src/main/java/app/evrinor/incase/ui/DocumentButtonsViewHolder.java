/*
 * Holds the views of one document-button row, looked up once from its generated view binding so
 * that binding code can set the file name, action title, icon and completed marker without
 * searching the view tree on each bind.
 */
package app.evrinor.incase.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.databinding.DocumentButtonListItemBinding;

public class DocumentButtonsViewHolder extends RecyclerView.ViewHolder{

    ConstraintLayout documentItem;
    public TextView actionTitle;
    public TextView filename;
    ImageView icon;
    public ImageView completedIcon;

    public DocumentButtonsViewHolder(@NonNull DocumentButtonListItemBinding binding) {
        super((binding.getRoot()));

        documentItem = binding.rvDocumentItem;
        icon = binding.ivDocumentListIcon;
        actionTitle = binding.tvDocumentListItemActionTitle;
        filename = binding.tvDocumentListItemFilename;
        completedIcon = binding.ivCompletedIcon;
    }
}
