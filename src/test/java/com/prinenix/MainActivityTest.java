/*
 * Robolectric tests of MainActivity's three tab pages: the title and tab strip at launch, and what
 * the refresh menu item puts in the page shown. Each test launches through StandIns after setUp
 * has called StandIns.start. It then polls with StandIns.until rather than asserting at once,
 * because the lists fill only after launch. The helpers lists and inContainer read the activity's
 * views and FragmentManager by the three ids in CONTAINERS, so a refresh is checked by which
 * fragments sit in which container.
 */
package com.prinenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Container ids in tab order (Live, Recent, Upcoming). Index i pairs with ViewPager page i,
     * which the refresh tests rely on when they index it by page.
     */
    private static final int[] CONTAINERS = {R.id.mainLayoutLive, R.id.mainLayoutRecent, R.id.mainLayoutUpcoming};

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void opensOnThreeLoadedTabs() {
        MainActivity activity = StandIns.launch().get();
        assertEquals("Cricket Fast", activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Live", "Recent", "Upcoming"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // All three pages are built at launch, not only the one shown, so the test waits until
        // every container holds a list with at least one item.
        StandIns.until(() -> lists(activity) == 3);
    }

    @Test
    public void refreshReloadsTheTabShown() {
        MainActivity activity = StandIns.launch().get();
        StandIns.until(() -> lists(activity) == 3);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Class<?>[] tabs = {LiveTab.class, RecentTab.class, UpcomingTab.class};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // The refresh acts on the page set just above, so each pass of the loop checks a
            // different container.
            shadowOf(activity).clickMenuItem(R.id.refresh);
            StandIns.settle(100);
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // After a refresh the last two fragments in the manager are a RefreshDebug followed by
            // the new tab, so the newest is read from the end of the list.
            Fragment fresh = fragments.get(fragments.size() - 1);
            assertTrue(fragments.get(fragments.size() - 2) instanceof RefreshDebug);
            assertEquals(tabs[page], fresh.getClass());
            // The new tab's view must sit in the container of the page shown. For example, page 1
            // gives mainLayoutRecent.
            assertEquals(CONTAINERS[page], ((View) fresh.getView().getParent()).getId());
            RecyclerView list = fresh.getView().findViewById(R.id.listView);
            StandIns.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void refreshAgainReplacesTheTabsOfTheRefreshBefore() {
        MainActivity activity = StandIns.launch().get();
        StandIns.until(() -> lists(activity) == 3);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(activity).clickMenuItem(R.id.refresh);
            StandIns.settle(100);
            // In the container, index 0 is the RefreshDebug and index 1 is the tab this refresh
            // added.
            Fragment first = inContainer(activity, CONTAINERS[page]).get(1);
            RecyclerView firstList = first.getView().findViewById(R.id.listView);
            StandIns.until(() -> firstList.getAdapter() != null && firstList.getAdapter().getItemCount() > 0);
            shadowOf(activity).clickMenuItem(R.id.refresh);
            StandIns.settle(100);
            List<Fragment> fragments = inContainer(activity, CONTAINERS[page]);
            // Two rather than three: the second refresh removed the first refresh's tab instead of
            // stacking another on top of it.
            assertEquals(2, fragments.size());
            assertTrue(fragments.get(0) instanceof RefreshDebug);
            assertFalse(first.isAdded());
            RecyclerView list = fragments.get(1).getView().findViewById(R.id.listView);
            StandIns.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
        // The three ViewPager pages stay, each under its RefreshDebug and newest tab.
        assertEquals(9, activity.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Fragment.getId is the container id a fragment was added to. The order follows getFragments,
     * so a RefreshDebug comes before the tab added with it.
     */
    private static List<Fragment> inContainer(MainActivity activity, int id) {
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == id) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    /**
     * Counts the containers whose listView has an adapter with at least one item, giving 0 to 3.
     * StandIns.until polls this until it reaches 3.
     */
    private static int lists(MainActivity activity) {
        int loaded = 0;
        for (int id : CONTAINERS) {
            RecyclerView list = activity.findViewById(id).findViewById(R.id.listView);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                loaded++;
            }
        }
        return loaded;
    }
}
