// Stand-in for the SegmentedControl library (not served by any registry): called members only.
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import androidx.annotation.NonNull;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

/** Told when a segment is selected (isSelected true) or loses its selection (false). */
public interface OnSegmentSelectedListener<D> {
    void onSegmentSelected(@NonNull SegmentViewHolder<D> segmentViewHolder, boolean isSelected, boolean isReselected);
}
