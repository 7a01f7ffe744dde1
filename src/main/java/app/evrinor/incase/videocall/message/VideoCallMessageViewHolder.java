/*
 * Holds the views of one message row in a video-call message list so binding code can fill them
 * without repeating lookups. The constructor resolves each child view once from the inflated row
 * by its layout ID and keeps it in a public field, and binding code then writes the sender name,
 * initials circle, sender image, title, body, date and attachments straight into those fields.
 */
package app.evrinor.incase.videocall.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.R;

import org.apmem.tools.layouts.FlowLayout;

public class VideoCallMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView nameTextViewCircle;
    public ImageView messageSenderImage;
    public TextView messageTitleTextView;
    public TextView messageBody;
    public TextView messageDate;
    public ImageView imageAttachmentImageView;
    public FlowLayout imageFlowLayout;
    public LinearLayout messageLayout;
    public RecyclerView otherAttachmentRecycleView;

    /**
     * Each findViewById returns null when the row lacks that ID, so the passed view must come from
     * a layout that defines all ten IDs.
     */
    public VideoCallMessageViewHolder(View itemView) {
        super(itemView);
        this.name = itemView.findViewById(R.id.messaging_name_tv);
        this.messageDate = itemView.findViewById(R.id.messaging_date);
        this.nameTextViewCircle = (TextView) itemView.findViewById(R.id.messaging_name_circle);
        this.messageSenderImage = (ImageView) itemView.findViewById(R.id.messaging_send_image);
        this.messageTitleTextView = (TextView) itemView.findViewById(R.id.messaging_message_title_tv);
        this.messageBody = (TextView) itemView.findViewById(R.id.messaging_message_body_tv);
        this.imageAttachmentImageView = itemView.findViewById(R.id.messaging_image_attachment);
        this.imageFlowLayout = itemView.findViewById(R.id.messaging_image_flow_layout);
        this.messageLayout = itemView.findViewById(R.id.message_layout);
        this.otherAttachmentRecycleView = itemView.findViewById(R.id.other_attachment_recycle_view);
    }
}
