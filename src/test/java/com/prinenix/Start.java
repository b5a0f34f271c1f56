package com.prinenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cricapi.CricapiServer;
import cricapi.Route;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host would, for a run by hand (README): not part of the test suite.
 * It serves the stand-ins' data (-Dcricapi.data, -Dfirebase.data, defaults in stubs/data), opens
 * MainActivity from the manifest's launcher entry, lets the main looper and the network run
 * until the loads settle, prints the three tabs row by row and writes target/main.png.
 * -Dtap=TAB:ROW (tab live, recent or upcoming; row from 0) taps that card as a user would and
 * prints and writes the screen that opens; -Drefresh=true presses the toolbar's Refresh item.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start {

    private static final int[] TABS = {R.id.mainLayoutLive, R.id.mainLayoutRecent, R.id.mainLayoutUpcoming};
    private static final String[] NAMES = {"live", "recent", "upcoming"};

    @Test
    public void run() throws Exception {
        Route.install();
        CricapiServer.start();
        // Robolectric plays no media of its own: the host says how long each clip lasts.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity main = StandIns.launch().get();
        StandIns.settle(6000);
        if (Boolean.getBoolean("refresh")) {
            shadowOf(main).clickMenuItem(R.id.refresh);
            System.out.println("Pressed Refresh");
            StandIns.settle(6000);
        }
        for (int tab = 0; tab < TABS.length; tab++) {
            System.out.println("== " + NAMES[tab]);
            View page = page(main, tab);
            RecyclerView list = page.findViewById(R.id.listView);
            for (String text : StandIns.texts(page)) {
                if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                    System.out.println(text);
                }
            }
            for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getItemCount(); row++) {
                list.scrollToPosition(row);
                StandIns.settle(100);
                View card = list.findViewHolderForAdapterPosition(row).itemView;
                System.out.println(row + ": " + String.join(" | ", StandIns.texts(card)));
            }
            list.scrollToPosition(0);
        }
        StandIns.settle(100);
        png(main, "main");

        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            int tab = java.util.Arrays.asList(NAMES).indexOf(tap.split(":")[0]);
            int row = Integer.parseInt(tap.split(":")[1]);
            ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
            RecyclerView list = page(main, tab).findViewById(R.id.listView);
            list.scrollToPosition(row);
            StandIns.settle(100);
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardView).performClick();
            StandIns.settle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                System.out.println("Tapped " + tap + ": no screen opened; toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends AppCompatActivity> type =
                    (Class<? extends AppCompatActivity>) Class.forName(next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(type, next).setup().get();
            StandIns.settle(8000);
            System.out.println("== " + type.getSimpleName());
            for (String text : StandIns.texts(opened.getWindow().getDecorView())) {
                System.out.println(text);
            }
            png(opened, type.getSimpleName());
        }
    }

    /** The tab's page on top: the newest tab that Refresh stacked in its container, if any. */
    private static View page(MainActivity main, int tab) {
        View page = main.findViewById(TABS[tab]);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == TABS[tab] && !(fragment instanceof RefreshDebug)) {
                page = fragment.getView();
            }
        }
        return page;
    }

    private static void png(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
