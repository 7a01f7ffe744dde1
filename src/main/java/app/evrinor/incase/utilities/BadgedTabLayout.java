/*
 * Replaces each tab created from a ViewPager with a badged_tab view showing the same title, so
 * that setBadgeText can later fill that view's badge. Badges work only after setupWithViewPager
 * has run.
 */
package app.evrinor.incase.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.evrinor.incase.databinding.BadgedTabBinding;

/**
 * TabLayout whose tabs (layout badged_tab) carry a count badge next to the title.
 */
public class BadgedTabLayout extends TabLayout {

    public BadgedTabLayout(Context context) {
        super(context);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // The parent builds the tabs from the pager first; each tab then gets its own inflated
        // view.
        super.setupWithViewPager(viewPager);
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            BadgedTabBinding tabBinding = BadgedTabBinding.inflate(LayoutInflater.from(getContext()));
            tabBinding.textviewTabTitle.setText(tab.getText());
            tab.setCustomView(tabBinding.getRoot());
        }
    }

    /** Shows text in the badge of the tab at index; null or empty text hides the badge. */
    public void setBadgeText(int index, @Nullable String text) {
        Tab tab = getTabAt(index);
        // An index out of range, or a tab that was never given a custom view, is ignored.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        // bind looks up the badge inside the tab's existing view instead of inflating a new one.
        BadgedTabBinding tabBinding = BadgedTabBinding.bind(tab.getCustomView());
        tabBinding.textviewTabBadge.setText(text);
        tabBinding.textviewTabBadge.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
