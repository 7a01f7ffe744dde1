// Stand-in for the SegmentedControl library (not served by any registry): called members only.
package segmented_control.widget.custom.android.com.segmentedcontrol.listeners;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

/** Asked before a tapped segment is selected; returning false keeps the current selection. */
public interface OnSegmentSelectRequestListener<D> {
    boolean onSegmentSelectRequest(SegmentViewHolder<D> segmentViewHolder);
}
