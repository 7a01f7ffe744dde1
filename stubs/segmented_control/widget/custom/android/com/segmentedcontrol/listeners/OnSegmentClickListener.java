// Stand-in for the SegmentedControl library (not served by any registry): called members only.
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

/** Told of every tap on a segment, whether or not the tap selects it. */
public interface OnSegmentClickListener<D> {
    void onSegmentClick(SegmentViewHolder<D> segmentViewHolder);
}
