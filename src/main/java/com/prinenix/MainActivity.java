/*
 * Hosts three tab pages in a ViewPager fed by TabAdapter, with a TabLayout showing one icon per
 * page and an accordion page transition. The toolbar's refresh item calls the refresh method for
 * the current page. Each of those methods replaces what sits in that page's container with a
 * RefreshDebug and adds a new tab fragment on top. RefreshActivity restarts the activity with a
 * shared-element transition on mainLayout.
 */
package com.prinenix;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabAdapter tabAdapter;
    private Toolbar toolbar;
    RelativeLayout mainLayout;

    CharSequence refresh;

    private LiveTab liveTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setTitle("Cricket Fast");

        viewPager = findViewById(R.id.viewPager);
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);

        mainLayout = findViewById(R.id.mainLayout);

        tabLayout = findViewById(R.id.tabLayout);
        // Passing false for autoRefresh keeps the tabs, and the icons set next, from being rebuilt
        // when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager,false);
        // Needs TabAdapter to provide at least three pages, because getTabAt returns null for an
        // index that does not exist.
        tabLayout.getTabAt(0).setIcon(R.drawable.live);
        tabLayout.getTabAt(1).setIcon(R.drawable.recent);
        tabLayout.getTabAt(2).setIcon(R.drawable.upcoming);

        viewPager.setPageTransformer(true, new AccordionTransformer());

        // With three pages, a limit of 2 keeps both other pages alive, whichever page is shown.
        viewPager.setOffscreenPageLimit(2);




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.refresh:
                // At most one of these checks can match the current page, so at most one tab is
                // refreshed.
                if (viewPager.getCurrentItem() == 0){
                    refreshLive();
                }
                if (viewPager.getCurrentItem() == 1){
                    refreshRecent();
                }
                if (viewPager.getCurrentItem() == 2){
                    refreshUpcoming();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Restarts this activity with the intent that launched it. mainLayout is shared under the
     * transition name "mainOne" for the scene transition into the new instance.
     */
    public void RefreshActivity(){
        Intent intent = getIntent();
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<View, String>(mainLayout, "mainOne");
        finish();
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, pairs);
        startActivity(intent, options.toBundle());
    }

    /**
     * Replaces the fragments that earlier refreshes put in R.id.mainLayoutLive with a RefreshDebug
     * fragment, then adds a new LiveTab over it. R.id.mainLayoutLive must exist in the current
     * view hierarchy.
     */
    void refreshLive(){
        RefreshDebug refreshDebug = new RefreshDebug();
        FragmentTransaction fragmentTransactionRemove = getSupportFragmentManager().beginTransaction();
        fragmentTransactionRemove.replace(R.id.mainLayoutLive, refreshDebug);
        fragmentTransactionRemove.commit();


        LiveTab liveTab = new LiveTab();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainLayoutLive, liveTab);
        fragmentTransaction.commit();


    }

    /**
     * Same two-commit swap as refreshLive, for R.id.mainLayoutRecent and a new RecentTab.
     */
    void refreshRecent(){
            RefreshDebug refreshDebug = new RefreshDebug();
            FragmentTransaction fragmentTransactionRemove = getSupportFragmentManager().beginTransaction();
            fragmentTransactionRemove.replace(R.id.mainLayoutRecent, refreshDebug);
            fragmentTransactionRemove.commit();


            RecentTab recentTab = new RecentTab();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.mainLayoutRecent, recentTab);
            fragmentTransaction.commit();


        }


        /**
         * Same two-commit swap, for R.id.mainLayoutUpcoming and a new UpcomingTab.
         */
        void refreshUpcoming(){
        RefreshDebug refreshDebug = new RefreshDebug();
        FragmentTransaction fragmentTransactionRemove = getSupportFragmentManager().beginTransaction();
        fragmentTransactionRemove.replace(R.id.mainLayoutUpcoming, refreshDebug);
        fragmentTransactionRemove.commit();


        UpcomingTab upcomingTab = new UpcomingTab();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainLayoutUpcoming, upcomingTab);
        fragmentTransaction.commit();


    }






}
