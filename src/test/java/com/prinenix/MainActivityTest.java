package com.prinenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        StandIns.until(() -> lists(activity) == 3);
        System.out.println(StandIns.texts(activity.getWindow().getDecorView()));
    }

    private static int lists(MainActivity activity) {
        int loaded = 0;
        for (int id : new int[] {R.id.mainLayoutLive, R.id.mainLayoutRecent, R.id.mainLayoutUpcoming}) {
            RecyclerView list = activity.findViewById(id).findViewById(R.id.listView);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                loaded++;
            }
        }
        return loaded;
    }
}
