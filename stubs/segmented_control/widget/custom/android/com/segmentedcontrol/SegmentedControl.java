// Stand-in for the SegmentedControl library (not served by any registry): a row of tappable
// segments of which at most one is selected, with the members the app calls.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectRequestListener;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentSelectedListener;

/**
 * Shows segments as one evenly weighted horizontal row of text views with fixed dp padding, fixed
 * colours and a fixed border, and passes the layout attributes only to LinearLayout. The
 * SegmentedControl library, by contrast, reads its own XML attributes for segment colours and for
 * segments per row, so those settings have no effect in this stub.
 */
public class SegmentedControl<D> extends LinearLayout {
    private static final int SELECTED_COLOUR = 0xFF1F3A5F;
    private static final int UNSELECTED_COLOUR = 0xFFF5F5F5;

    private final List<SegmentViewHolder<D>> segments = new ArrayList<>();
    private final List<OnSegmentClickListener<D>> clickListeners = new ArrayList<>();
    private final List<OnSegmentSelectedListener<D>> selectListeners = new ArrayList<>();
    private OnSegmentSelectRequestListener<D> selectRequestListener;
    private int lastSelectedAbsolutePosition = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addSegments(List<D> data) {
        for (D item : data) {
            addSegment(item);
        }
    }

    private void addSegment(D item) {
        TextView view = new TextView(getContext());
        int padding = dp(12);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(String.valueOf(item));
        view.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {Color.WHITE, Color.BLACK}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, box(SELECTED_COLOUR));
        background.addState(new int[] {}, box(UNSELECTED_COLOUR));
        view.setBackground(background);
        SegmentViewHolder<D> holder = new SegmentViewHolder<>(view, item, segments.size());
        view.setOnClickListener(v -> onSegmentTapped(holder));
        segments.add(holder);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private GradientDrawable box(int colour) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colour);
        drawable.setStroke(dp(1), SELECTED_COLOUR);
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void onSegmentTapped(SegmentViewHolder<D> holder) {
        for (OnSegmentClickListener<D> listener : new ArrayList<>(clickListeners)) {
            listener.onSegmentClick(holder);
        }
        if (selectRequestListener == null || selectRequestListener.onSegmentSelectRequest(holder)) {
            select(holder);
        }
    }

    private void select(SegmentViewHolder<D> holder) {
        boolean reselected = holder.getAbsolutePosition() == lastSelectedAbsolutePosition;
        if (!reselected && lastSelectedAbsolutePosition >= 0) {
            SegmentViewHolder<D> previous = segments.get(lastSelectedAbsolutePosition);
            previous.setSelected(false);
            notifySelect(previous, false, false);
        }
        holder.setSelected(true);
        lastSelectedAbsolutePosition = holder.getAbsolutePosition();
        notifySelect(holder, true, reselected);
    }

    private void notifySelect(SegmentViewHolder<D> holder, boolean isSelected, boolean isReselected) {
        for (OnSegmentSelectedListener<D> listener : new ArrayList<>(selectListeners)) {
            listener.onSegmentSelected(holder, isSelected, isReselected);
        }
    }

    public void removeAllSegments() {
        segments.clear();
        lastSelectedAbsolutePosition = -1;
        removeAllViews();
    }

    public int size() {
        return segments.size();
    }

    /** Selects the segment at the position as if chosen, without asking the request listener. */
    public void setSelectedSegment(int absolutePosition) {
        select(segments.get(absolutePosition));
    }

    public void clearSelection() {
        clearSelection(false);
    }

    /** Clears the selection; with notifyListeners the select listeners hear of the deselection. */
    public void clearSelection(boolean notifyListeners) {
        if (lastSelectedAbsolutePosition < 0) {
            return;
        }
        SegmentViewHolder<D> previous = segments.get(lastSelectedAbsolutePosition);
        previous.setSelected(false);
        lastSelectedAbsolutePosition = -1;
        if (notifyListeners) {
            notifySelect(previous, false, false);
        }
    }

    /** The selected segment's position, or -1 when none is selected. */
    public int getLastSelectedAbsolutePosition() {
        return lastSelectedAbsolutePosition;
    }

    public SegmentViewHolder<D> findSegmentByAbsolutePosition(int absolutePosition) {
        return segments.get(absolutePosition);
    }

    public void setOnSegmentSelectRequestListener(OnSegmentSelectRequestListener<D> listener) {
        selectRequestListener = listener;
    }

    public void addOnSegmentClickListener(OnSegmentClickListener<D> listener) {
        clickListeners.add(listener);
    }

    public void addOnSegmentSelectListener(OnSegmentSelectedListener<D> listener) {
        selectListeners.add(listener);
    }
}
