/*
 * Keeps two parallel lists, fragments and titles, filled together by addFragment so that index i
 * of one matches index i of the other; the pager reads its pages and tab titles from them by
 * position.
 */
package app.evrinor.incase;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager, each a fragment with its tab title, in the order they were added.
 */
public class SectionsPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public SectionsPageAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the other pages the pager keeps stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        // The count follows fragmentList, which always has the same size as titleList.
        return fragmentList.size();
    }
}
