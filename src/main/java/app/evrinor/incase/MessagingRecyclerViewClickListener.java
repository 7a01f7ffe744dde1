package app.evrinor.incase;

import android.view.View;

/**
 * Told when a file attachment in a list is tapped, with the attachment's server id.
 */
public interface MessagingRecyclerViewClickListener {
    void onAttachmentClick(View view, long fileId);
}
