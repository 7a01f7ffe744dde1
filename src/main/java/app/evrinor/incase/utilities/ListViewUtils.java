package app.evrinor.incase.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

    /**
     * Sets the list's height to the sum of its rows and dividers, so that a ListView inside a
     * ScrollView shows every row instead of scrolling in a small box. Call it after the adapter is
     * set; a list with no adapter is left alone.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the first layout the list has no width yet: rows are then measured against the
        // screen's width, so that long texts wrap as they will on screen.
        int availableWidth = listView.getWidth() > 0 ? listView.getWidth()
                : listView.getResources().getDisplayMetrics().widthPixels;
        int width = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
