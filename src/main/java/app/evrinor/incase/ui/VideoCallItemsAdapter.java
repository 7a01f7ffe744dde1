/*
 * Lists scheduled video calls as button rows, reusing the document-button layout and holder. Each
 * row shows the call's date and start time, a tap-to-join label and a call icon. Tapping a row
 * passes the call's id to the VideoCallListener, if one is set. Corner rounding depends on where
 * the row sits: the first row has rounded top corners, the last has rounded bottom corners, and a
 * single row has all corners rounded.
 */
package app.evrinor.incase.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.R;
import app.evrinor.incase.databinding.DocumentButtonListItemBinding;
import app.evrinor.incase.roommodel.VideoCall;
import app.evrinor.incase.videocall.VideoCallListener;

import java.util.List;

public class VideoCallItemsAdapter extends RecyclerView.Adapter<DocumentButtonsViewHolder> {

    private List<VideoCall> updateVideoCallList;
    private long updateId;
    private Context context;
    private VideoCallListener videoCallListener;

    public VideoCallItemsAdapter(List<VideoCall> updateVideoCallList, long updateId, Context context) {
        this.updateVideoCallList = updateVideoCallList;
        this.updateId = updateId;
        this.context = context;
    }

    @NonNull
    @Override
    public DocumentButtonsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DocumentButtonListItemBinding documentButtonListItemBinding = DocumentButtonListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DocumentButtonsViewHolder(documentButtonListItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentButtonsViewHolder holder, int position) {

        bindVideoCallHolder(holder, position);
    }

    /**
     * Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left corners.
     * For example, with one item, position 0 is also getItemCount()-1, so all eight values are 30.
     * Middle rows keep square corners.
     */
    private void setGradient(@NonNull DocumentButtonsViewHolder holder, int position, GradientDrawable gradientDrawable) {
        if (position == 0) {
            gradientDrawable.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 0, 0});
            if (position == getItemCount() - 1) {
                gradientDrawable.setCornerRadii(new float[]{30, 30, 30, 30, 30, 30, 30, 30});
            } else {
                gradientDrawable.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 0, 0});
            }
            holder.itemView.setBackground(gradientDrawable);
        } else if (position == getItemCount() - 1) {
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 30, 30, 30, 30});
            holder.itemView.setBackground(gradientDrawable);
        } else {
            holder.itemView.setBackground(gradientDrawable);
        }
    }

    private void bindVideoCallHolder(@NonNull DocumentButtonsViewHolder holder, int position) {
        int completedPosition = position;
        if (updateVideoCallList != null && !updateVideoCallList.isEmpty()) {
            completedPosition = position - updateVideoCallList.size();
        }

        if (updateVideoCallList != null) {
            // Position indexes the list directly; getItemCount equals the list size, so it stays
            // in range.
            VideoCall videoCall = updateVideoCallList.get(position);
            String message = "Scheduled at " + videoCall.getDate() + " " + videoCall.getStart_time();
            holder.filename.setText(message);
            GradientDrawable shapeDrawable = checkCompletedAt(holder, completedPosition);
            setGradient(holder, position, shapeDrawable);
            // The listener field is read at tap time, so a listener set after binding still
            // receives taps; with none set, a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (videoCallListener != null) {
                    videoCallListener.onJoinClick(updateVideoCallList.get(position).getId());
                }
            });
        }
    }

    /**
     * Builds a new rectangle in the action background colour on each bind, and resets the reused
     * holder to the join state. The completed icon is hidden with INVISIBLE, so it still takes up
     * its space.
     */
    private GradientDrawable checkCompletedAt(@NonNull DocumentButtonsViewHolder holder, int position) {
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setColor(holder.itemView.getContext().getColor(R.color.action_background));
        holder.actionTitle.setText(R.string.tap_to_join_text);
        holder.completedIcon.setVisibility(View.INVISIBLE);
        holder.icon.setImageResource(R.drawable.speaker_call);
        return shapeDrawable;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (updateVideoCallList == null) {
            return 0;
        } else {
            return updateVideoCallList.size();
        }
    }

    public void setUpdateVideoCallList(List<VideoCall> updateVideoCallList) {
        // Only swaps the list; the RecyclerView is not notified here.
        this.updateVideoCallList = updateVideoCallList;
    }

    public void setVideoCallListener(VideoCallListener videoCallListener) {
        this.videoCallListener = videoCallListener;
    }
}
