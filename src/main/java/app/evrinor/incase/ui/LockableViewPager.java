/*
 * One flag is checked at all three touch entry points before the base ViewPager sees anything:
 * intercepting, handling, and answering whether it can scroll. setCurrentItem isn't overridden, so
 * code can still change pages while swiping is off.
 */
package app.evrinor.incase.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off. While locked, pages change only through
 * setCurrentItem.
 */
public class LockableViewPager extends ViewPager {
    private boolean swipeLocked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves the touch to the page's child views while locked.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Anyone asking whether this view can scroll sideways gets false while it is locked.
        return !swipeLocked && super.canScrollHorizontally(direction);
    }
}
