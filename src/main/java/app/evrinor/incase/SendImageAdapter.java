package app.evrinor.incase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.databinding.DisplaySendImageItemBinding;

import java.util.List;

/**
 * The row of attachments waiting to be sent: a thumbnail for each picture, a document icon for
 * each document, and a cross that takes it off the list. The list it is given is the one that
 * getAttachmentsList returns, and so what the send uploads.
 */
public class SendImageAdapter extends RecyclerView.Adapter<SendImageAdapter.SendImageViewHolder> {
    private final List<AttachmentElement> attachmentList;
    private final RecyclerView recyclerView;

    /**
     * Lays the recycler view out as a horizontal row (layouts set no layout manager here).
     */
    public SendImageAdapter(Context context, List<AttachmentElement> attachmentList, RecyclerView recyclerView) {
        this.attachmentList = attachmentList;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @NonNull
    @Override
    public SendImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SendImageViewHolder(DisplaySendImageItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SendImageViewHolder holder, int position) {
        AttachmentElement element = attachmentList.get(position);
        if ("BITMAP".equals(element.getKind()) && element.getBitmap() != null) {
            holder.binding.sendImage.setImageBitmap(element.getBitmap());
        } else {
            holder.binding.sendImage.setImageResource(R.drawable.item_document);
        }
        holder.binding.removeImage.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                attachmentList.remove(index);
                notifyItemRemoved(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachmentList.size();
    }

    /** Adds the attachment at the end of the row and scrolls to it. */
    public void addAttachmentElement(AttachmentElement element) {
        attachmentList.add(element);
        notifyItemInserted(attachmentList.size() - 1);
        recyclerView.scrollToPosition(attachmentList.size() - 1);
    }

    public List<AttachmentElement> getAttachmentsList() {
        return attachmentList;
    }

    /** Empties the row, after a successful send. */
    public void clearAttachmentList() {
        attachmentList.clear();
        notifyDataSetChanged();
    }

    static class SendImageViewHolder extends RecyclerView.ViewHolder {
        final DisplaySendImageItemBinding binding;

        SendImageViewHolder(DisplaySendImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
