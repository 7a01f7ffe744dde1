/*
 * Watches global layout passes on the first child of the activity's content frame. When the
 * visible window height changes, it sets that child's height to the visible height or back to the
 * full root height. The listener holds the only reference to the instance, so assistActivity keeps
 * nothing. A child must already exist, so it must run after setContentView.
 */
package app.evrinor.incase.utilities;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content view to the visible window area while the soft keyboard is shown.
 */
public class ContentResizer {

    public static void assistActivity(Activity activity) {
        new ContentResizer(activity);
    }

    private final View childOfContent;
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    private ContentResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChildContent);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void resizeChildContent() {
        int usableHeightNow = getViewHeight();
        // Skips passes where the height is unchanged, which also stops the requestLayout below
        // from triggering itself endlessly.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the root height counts as the keyboard. For a
            // 2000px root with 1200px visible, 800 exceeds 500, so the child gets 1200px.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int getViewHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

}
