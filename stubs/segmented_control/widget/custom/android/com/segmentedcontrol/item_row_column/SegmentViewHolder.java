// Stand-in for the SegmentedControl library (not served by any registry): called members only.
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

import android.view.View;

/** One segment of a SegmentedControl: its data, its place and the view that shows it. */
public class SegmentViewHolder<D> {
    private final View sectionView;
    private final D segmentData;
    private final int absolutePosition;
    private boolean selected;

    public SegmentViewHolder(View sectionView, D segmentData, int absolutePosition) {
        this.sectionView = sectionView;
        this.segmentData = segmentData;
        this.absolutePosition = absolutePosition;
    }

    public View getSectionView() {
        return sectionView;
    }

    public D getSegmentData() {
        return segmentData;
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        sectionView.setSelected(selected);
    }
}
