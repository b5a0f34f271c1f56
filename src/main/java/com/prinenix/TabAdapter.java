/*
 * Supplies three pages by position, each built new when asked for: 0 gives the live tab, 1 the
 * recent tab and anything else the upcoming tab, with titles picked by the same tests.
 */
package com.prinenix;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of MainActivity in the order live, recent, upcoming, each titled for the TabLayout.
 */
public class TabAdapter extends FragmentPagerAdapter {

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LiveTab();
        }
        if (position == 1) {
            return new RecentTab();
        }
        return new UpcomingTab();
    }

    @Override
    public int getCount() {
        // Keeps positions at 0 to 2; getItem and getPageTitle treat every other position as the
        // upcoming page.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Live";
        }
        if (position == 1) {
            return "Recent";
        }
        return "Upcoming";
    }
}
