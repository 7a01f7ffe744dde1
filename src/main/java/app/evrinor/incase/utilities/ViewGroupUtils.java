package app.evrinor.incase.utilities;

import android.view.View;
import android.view.ViewGroup;

public class ViewGroupUtils {

    /**
     * Puts newView at currentView's place in its parent. newView keeps its own layout params, or
     * takes currentView's when it has none. Nothing happens when currentView has no parent (it was
     * already replaced, or its row was recycled).
     */
    public static void replaceView(View currentView, View newView) {
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        parent.removeView(currentView);
        if (newView.getParent() != null) {
            ((ViewGroup) newView.getParent()).removeView(newView);
        }
        if (newView.getLayoutParams() != null) {
            parent.addView(newView, index, newView.getLayoutParams());
        } else {
            parent.addView(newView, index, currentView.getLayoutParams());
        }
    }
}
