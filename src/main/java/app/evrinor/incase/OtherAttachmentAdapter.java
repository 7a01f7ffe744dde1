/*
 * Binds a list of OtherAttachmentItem rows to a RecyclerView: each row shows the file name, a
 * delete button shown only when both the adapter and the item allow it, and a tap that reports the
 * item's id. The list passed in is edited in place by clearing, appending and deleting, so the
 * caller's list reflects every change.
 */
package app.evrinor.incase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.databinding.OtherAttachmentItemBinding;

import java.util.List;

/**
 * Lists file attachments by name. A tap hands the attachment's id to the click listener; with
 * deletion allowed, the delete button removes the row.
 */
public class OtherAttachmentAdapter extends RecyclerView.Adapter<OtherAttachmentAdapter.ViewHolder> {
    private final Context context;
    private final List<OtherAttachmentItem> fileNameList;
    private final boolean canDelete;
    private final MessagingRecyclerViewClickListener clickListener;

    public OtherAttachmentAdapter(Context context, List<OtherAttachmentItem> fileNameList, boolean canDelete,
                                  MessagingRecyclerViewClickListener clickListener) {
        this.context = context;
        this.fileNameList = fileNameList;
        this.canDelete = canDelete;
        this.clickListener = clickListener;
    }

    public void clearFileNameList() {
        // Every row is gone, so a full refresh is announced.
        fileNameList.clear();
        notifyDataSetChanged();
    }

    public void addFileName(OtherAttachmentItem item) {
        fileNameList.add(item);
        // Only the new last row is announced, so the existing rows keep their views.
        notifyItemInserted(fileNameList.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OtherAttachmentItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OtherAttachmentItem item = fileNameList.get(position);
        holder.binding.fileNameTextView.setText(item.getFilename());
        // When canDelete is false, every delete button is hidden, whatever the items say.
        holder.binding.attachmentDeleteButton.setVisibility(canDelete && item.isDeletable() ? View.VISIBLE : View.GONE);
        holder.binding.attachmentDeleteButton.setOnClickListener(v -> {
            // The position is read at click time, not at bind, because earlier removals shift rows
            // without rebinding them; NO_POSITION means the row is already on its way out.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                fileNameList.remove(index);
                notifyItemRemoved(index);
            }
        });
        holder.binding.messagingOtherAttachment.setOnClickListener(v -> {
            // With a null listener, taps on rows do nothing.
            if (clickListener != null) {
                clickListener.onAttachmentClick(v, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileNameList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OtherAttachmentItemBinding binding;

        ViewHolder(OtherAttachmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
