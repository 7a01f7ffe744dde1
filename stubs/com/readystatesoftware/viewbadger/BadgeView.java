// Stand-in for viewbadger's BadgeView (not served by any registry): a small count label pinned to
// the top end corner of a target view, hidden until show().
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context, View target) {
        super(context);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE53935);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setVisibility(GONE);
        if (target != null && target.getParent() instanceof ViewGroup) {
            attachTo(target);
        }
    }

    /** Puts the target and the badge into one FrameLayout that takes the target's place. */
    private void attachTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
