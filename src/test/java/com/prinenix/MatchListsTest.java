/*
 * Robolectric tests of the lists in MainActivity's Live, Recent and Upcoming tabs: which feed
 * matches and custom cards show, in what order and format, what a card click starts, and how
 * pull-to-refresh and edits of the database file reload a tab. A test may first rewrite the match
 * feed or database file with StandIns.edit, then launch and poll with StandIns.until, because
 * lists, keys and scores arrive after launch. Cards are read back as text through rows, row and
 * card, which join each card's texts with " | ", and refreshed tabs are found by container id
 * through stacked. setUp resets the ApiKey values, and tearDown calls CricapiServer.start.
 */
package com.prinenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkDispatcher;

import cricapi.CricapiServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The live, recent and upcoming lists of MainActivity's tabs. A tall screen shows every card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MatchListsTest {

    /**
     * Millisecond spans used to place custom card times and feed dates relative to the current
     * time.
     */
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    @Before
    public void setUp() {
        StandIns.start();
        // ApiKey is set through static calls. Without this reset, values left by an earlier test,
        // such as the empty key of the error tests, would carry into the next one.
        ApiKey.setApiKey("YOUR_API_KEY");
        ApiKey.setmApiKey("YOUR_API_KEY");
        ApiKey.setAutoRefreshForLiveMatches("true");
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that change cricapi.port or edit the feed.
        CricapiServer.start();
    }

    @Test
    public void liveTabListsCustomCardFirstAndOpensDetails() {
        MainActivity activity = StandIns.launch().get();
        View live = activity.findViewById(R.id.mainLayoutLive);
        // Three rows: the custom live card plus the two feed matches that pass the live filter.
        // The custom card comes first and shows its stored texts unchanged.
        StandIns.until(() -> rows(live).size() == 3);
        assertEquals("Twenty20 | Lahore Qalandars | vs | Karachi Kings | Wednesday, 07:30 PM"
                + " | Toss Winner: Lahore Qalandars", rows(live).get(0));
        // Feed dates are shown in the device's zone, so only the card's other texts are compared.
        assertTrue(row(live, "India").matches("Twenty20 \\| India \\| vs \\| Australia \\| .* \\| Toss Winner: India"));

        // card returns the cardView of the first row whose team-1 text starts with the name given,
        // so the click reaches the card's own handler.
        card(live, "England").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveMatchDetails.class.getName(), intent.getComponent().getClassName());
        // The extras carry the feed match's id, toss winner and match type to the details screen.
        assertEquals("2001002", intent.getStringExtra("match_id"));
        assertEquals("Pakistan", intent.getStringExtra("tossWinner"));
        assertEquals("Twenty20", intent.getStringExtra("matchType"));
    }

    @Test
    public void liveTabKeepsOnlyUndecidedStartedTossedMatches() {
        long friday = 1800014400000L; // 2027-01-15 12:00 GMT; 15 January 1970 was a Thursday
        // The Stumps text names no winner, tie or no result, so India stays live. Its new start
        // tests that the weekday is taken from the full date.
        StandIns.edit("cricapi.data", "stubs/data/matches.json", json -> {
            match(json, "India", "Australia").getJSONObject("score").put("stat", "Day 2: Stumps - India lead by 40 runs");
            match(json, "India", "Australia").put("dateTimeGMT", gmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", friday));
        });
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Live Card").put("date", "Wednesday, 16 December 2026"));
        View live = StandIns.launch().get().findViewById(R.id.mainLayoutLive);
        StandIns.until(() -> rows(live).size() == 3);
        // Winner (South Africa), "Match tied" (West Indies), "No result" (Sri Lanka), "no toss"
        // (Zimbabwe) and not started matches are left out; the day-first custom date is read.
        assertEquals(new HashSet<>(Arrays.asList("Lahore Qalandars", "England", "India")), teams1(live));
        assertTrue(row(live, "Lahore").startsWith("Twenty20 | Lahore Qalandars | vs | Karachi Kings | Wednesday, 07:30 PM"));
        // SimpleDateFormat without a zone uses the JVM default, the same zone the feed date is
        // shown in, so the expected text follows the device.
        assertTrue(row(live, "India").startsWith("Test | India | vs | Australia | "
                + new SimpleDateFormat("EEEE, hh:mm a").format(new Date(friday)) + " | "));
    }

    @Test
    public void liveTabShowsNoLiveAndNoInternetPanels() {
        StandIns.edit("cricapi.data", "stubs/data/matches.json", json -> {
            // A tie for India and a no result for England take both out of the live list. With the
            // custom card switched off, no row is left and the noLive panel shows.
            match(json, "India", "Australia").getJSONObject("score").put("stat", "Match Tied (India won the super over)");
            match(json, "England").getJSONObject("score").put("stat", "No Result - rain");
        });
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Live Card").put("live", "false"));
        View live = StandIns.launch().get().findViewById(R.id.mainLayoutLive);
        StandIns.until(() -> live.findViewById(R.id.noLive).isShown());
        assertEquals(Arrays.asList("No live matches right now"), StandIns.texts(live));

        // With cricapi.port set to 1, the second launch gets no feed answer, and after the 3 s
        // settle every one of its three tabs shows only the no internet text.
        System.setProperty("cricapi.port", "1");
        MainActivity offline = StandIns.launch().get();
        StandIns.settle(3000);
        for (int id : new int[] {R.id.mainLayoutLive, R.id.mainLayoutRecent, R.id.mainLayoutUpcoming}) {
            assertEquals(Arrays.asList("No internet connection"), StandIns.texts(offline.findViewById(id)));
        }
    }

    @Test
    public void liveTabShowsScoresThatArriveAfterItsListIsBuilt() throws Exception {
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Live Card").put("live", "false"));
        // No animation runs the clock on while the test waits for the network.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        MainActivity activity = StandIns.launch().get();
        StandIns.until(() -> rows(activity.findViewById(R.id.mainLayoutLive)).size() == 2);
        // Lets the first launch finish all its requests, so that the refresh below is the only
        // source of new traffic.
        StandIns.settle(3000);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        // The fresh tab sends its match list request; the answer waits on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(500);
        // Index 1 is the tab that the refresh stacked in the live container. Its view is kept to
        // watch its list fill.
        View fresh = stacked(activity, R.id.mainLayoutLive).get(1).getView();
        // The score requests that the list sends go to a server that does not answer, past the
        // 2 s build; Volley sends them again after its timeout, and the stand-in answers.
        try (ServerSocket silent = new ServerSocket(0)) {
            String port = System.getProperty("cricapi.port");
            System.setProperty("cricapi.port", Integer.toString(silent.getLocalPort()));
            // Advancing the clock 2.1 s passes the list build while no score has come back, so
            // noLive shows. The port is then restored, so the resent score requests are answered
            // and the rows appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            assertTrue(fresh.findViewById(R.id.noLive).isShown());
            System.setProperty("cricapi.port", port);
            StandIns.until(() -> rows(fresh).size() == 2);
        }
        // Both feed matches show once their scores arrive; with the custom card off there are only
        // two rows.
        assertEquals(new HashSet<>(Arrays.asList("England", "India")), teams1(fresh));
        assertFalse(fresh.findViewById(R.id.noLive).isShown());
    }

    @Test
    public void liveTabLoadsOnceWhenItsViewIsMadeAgain() throws Exception {
        // An empty edit still gives this launch its own database file, which the test rewrites
        // below.
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> { });
        MainActivity activity = StandIns.launch().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        LiveTab tab = (LiveTab) manager.getFragments().stream().filter(f -> f instanceof LiveTab).findFirst().get();
        StandIns.until(() -> rows(tab.getView()).size() == 3);
        // Detach then attach destroys the tab's view and makes it again without removing the
        // fragment, so the same LiveTab builds a new view.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        StandIns.until(() -> rows(tab.getView()).size() == 3);
        // url still holds the key set in setUp, even though a launch later stores the database
        // keys in ApiKey, so the recreated view did not rebuild it.
        assertEquals("https://cricapi.com/api/matches?apikey=YOUR_API_KEY", ReflectionHelpers.getField(tab, "url"));

        // A change of the custom card reloads the list once, not once per view made.
        File data = new File(System.getProperty("firebase.data"));
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
        // Rewriting the file directly stands for a console edit. Row 0 changing to the new team
        // shows that the card listener fired.
        Files.write(data.toPath(), text.replace("Karachi Kings", "Quetta Gladiators").getBytes(StandardCharsets.UTF_8));
        StandIns.until(() -> rows(tab.getView()).get(0).contains("Quetta Gladiators"));
        StandIns.settle(3000);
        // Three rows after the extra 3 s settle: the reload did not add the rows twice.
        assertEquals(3, rows(tab.getView()).size());
    }

    @Test
    public void liveTabShowsTheErrorOfAListWithoutMatches() {
        // Without a key the API answers {"error": "apikey is required"}.
        ApiKey.setmApiKey("");
        View live = StandIns.launch().get().findViewById(R.id.mainLayoutLive);
        // The other tabs read the same key and show the same toast: wait for this tab's own end.
        StandIns.until(() -> ShadowToast.showedToast("No value for matches") && !live.findViewById(R.id.shimmer1).isShown());
        // Each of the three shimmer placeholders must be hidden once the error has been toasted.
        for (int id : new int[] {R.id.shimmer1, R.id.shimmer2, R.id.shimmer3}) {
            assertFalse(live.findViewById(id).isShown());
        }
    }

    @Test
    public void liveTabPullAgainReplacesTheTabsOfThePullBefore() {
        MainActivity activity = StandIns.launch().get();
        pull(activity.findViewById(R.id.mainLayoutLive));
        StandIns.until(() -> stacked(activity, R.id.mainLayoutLive).size() == 2);
        Fragment first = stacked(activity, R.id.mainLayoutLive).get(1);
        StandIns.until(() -> rows(first.getView()).size() == 3);
        // Pulling the stacked tab itself must replace it rather than stack a third fragment in the
        // container.
        pull(first.getView());
        StandIns.settle(100);
        List<Fragment> stacked = stacked(activity, R.id.mainLayoutLive);
        assertEquals(2, stacked.size());
        assertEquals(RefreshDebug.class, stacked.get(0).getClass());
        assertFalse(first.isAdded());
        StandIns.until(() -> rows(stacked.get(1).getView()).size() == 3);
    }

    @Test
    public void recentTabListsFinishedMatchesAndOpensDetails() {
        MainActivity activity = StandIns.launch().get();
        // Five rows: the custom recent card plus four feed matches. Only the first three are
        // compared in order, because tied and no-result rows are added later; those two are
        // checked by team.
        View recent = loadedRecent(activity, 5);
        assertEquals(Arrays.asList(
                "Twenty20 | Islamabad United | vs | Peshawar Zalmi | Sun, 13 Dec, 08:00 PM"
                        + " | Toss Winner: Peshawar Zalmi | Match Winner: Islamabad United",
                "ODI | South Africa | vs | New Zealand | Sat, 12 Dec, 01:30 PM"
                        + " | Toss Winner: South Africa | Match Winner: South Africa",
                "ODI | Zimbabwe | vs | Ireland | Tue, 08 Dec, 01:00 PM | No Toss | Match has Been Abandoned"),
                rows(recent).subList(0, 3));
        assertTrue(row(recent, "West Indies").endsWith("| Toss Winner: West Indies | Match Winner: Match is Tied"));
        assertTrue(row(recent, "Sri Lanka").endsWith("| Toss Winner: Afghanistan | Match Winner: No Result"));

        card(recent, "South Africa").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishedMatchDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("2002001", intent.getStringExtra("match_id"));
        assertEquals("South Africa", intent.getStringExtra("winnerTeam"));
        assertEquals("South Africa", intent.getStringExtra("tossWinner"));

        // An abandoned match toasts on click instead of starting an activity, so
        // getNextStartedActivity returns null.
        card(recent, "Zimbabwe").performClick();
        assertEquals("Match was not Played!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recentTabRules() {
        // "no result" in lower case counts as no result (it was misspelt "ro result").
        StandIns.edit("cricapi.data", "stubs/data/matches.json",
                json -> match(json, "Sri Lanka").getJSONObject("score").put("stat", "Rain: no result"));
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Recent Card").put("recent", "false"));
        // With the custom card off, four feed matches remain, and Sri Lanka's lower case text
        // still counts as no result.
        View recent = loadedRecent(StandIns.launch().get(), 4);
        assertEquals(new HashSet<>(Arrays.asList("South Africa", "Zimbabwe", "West Indies", "Sri Lanka")), teams1(recent));
        assertTrue(row(recent, "Sri Lanka").endsWith("| Match Winner: No Result"));
    }

    @Test
    public void recentTabWeekdaysOfOtherYearsAndLateOnlyCards() {
        // 12 December 2025 is a Friday (in 1970 it was a Saturday).
        StandIns.edit("cricapi.data", "stubs/data/matches.json",
                json -> match(json, "South Africa").put("dateTimeGMT", "2025-12-12T08:30:00.000Z"));
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Recent Card").put("date", "Friday, December 12, 2025"));
        View recent = loadedRecent(StandIns.launch().get(), 5);
        assertTrue(rows(recent).get(0).contains("| Fri, 12 Dec, 08:00 PM |"));
        assertTrue(row(recent, "South Africa").contains("| Fri, 12 Dec, 01:30 PM |"));

        // Only tied and no-result matches: both come after the empty list showed its panel.
        StandIns.edit("cricapi.data", "stubs/data/matches.json", json -> {
            // Without South Africa's winner_team and with Zimbabwe abandoned after a toss, both
            // leave the list, so only the tied and no-result matches remain.
            match(json, "South Africa").remove("winner_team");
            match(json, "Zimbabwe").put("toss_winner_team", "Zimbabwe").getJSONObject("score").put("stat", "Match abandoned");
        });
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Recent Card").put("recent", "false"));
        View late = loadedRecent(StandIns.launch().get(), 2);
        assertEquals(new HashSet<>(Arrays.asList("West Indies", "Sri Lanka")), teams1(late));
        // The noRecent panel shown for the empty list must be hidden again once the late rows
        // arrive.
        assertFalse(late.findViewById(R.id.noRecent).isShown());
    }

    @Test
    public void recentAndUpcomingRecreatedViewsKeepKeyAndOneListener() {
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> { });
        MainActivity activity = StandIns.launch().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Each row holds the tab class, the field read by reflection, its database card key and
        // the expected row count.
        Object[][] tabs = {{RecentTab.class, "url", "Recent Card", 5}, {UpcomingTab.class, "url", "Upcoming Card", 4}};
        for (Object[] tab : tabs) {
            Fragment page = null;
            for (Fragment fragment : manager.getFragments()) {
                // Keeps the last fragment of that class in getFragments order.
                page = fragment.getClass() == tab[0] ? fragment : page;
            }
            Fragment shown = page;
            StandIns.until(() -> rows(shown.getView()).size() == (int) tab[3]);
            // Detach and attach make the page's view again, so two listeners would be registered
            // if the old one were not removed.
            manager.beginTransaction().detach(page).commitNow();
            manager.beginTransaction().attach(page).commitNow();
            StandIns.until(() -> rows(shown.getView()).size() == (int) tab[3]);
            assertEquals("https://cricapi.com/api/matches?apikey=YOUR_API_KEY", ReflectionHelpers.getField(page, (String) tab[1]));
            // An edit of the card reaches the one listener of the view shown, which loads once.
            editFirebase(json -> json.getJSONObject((String) tab[2]).put("matchType", "T10"));
            StandIns.until(() -> rows(shown.getView()).get(0).startsWith("T10 |"));
            StandIns.settle(2000);
            // The 2 s settle gives a second listener time to act; the unchanged count shows that
            // only one loaded.
            assertEquals((int) tab[3], rows(shown.getView()).size());
        }
    }

    @Test
    public void recentAndUpcomingPullsReplaceEarlierRefreshesAndShareOneQueue() {
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> { });
        MainActivity activity = StandIns.launch().get();
        for (int id : new int[] {R.id.mainLayoutRecent, R.id.mainLayoutUpcoming}) {
            // Lets earlier requests finish, so the thread count below is a steady base.
            StandIns.settle(3000);
            // The number of NetworkDispatcher threads alive before the pull; the fresh tab should
            // add exactly four.
            long dispatchers = dispatchers();
            pull(activity.findViewById(id));
            Fragment first = loadedTop(activity, id);
            StandIns.settle(2000);
            // All the fresh tab's requests went through one queue, with Volley's four threads.
            assertEquals(dispatchers + 4, dispatchers());
            pull(first.getView());
            // Waits until the first refreshed tab has left the container, then waits for its
            // replacement to load.
            StandIns.until(() -> !stacked(activity, id).contains(first));
            loadedTop(activity, id);
            assertEquals(2, stacked(activity, id).size());
            // A card without its time reaches the two tabs left, each toasting; the replaced one,
            // with no context left, hears it no more.
            int toasts = ShadowToast.shownToastCount();
            // Removes the time from this tab's card. Two toasts are expected: one from the other
            // tab and one from the new refreshed tab.
            editFirebase(json -> json.getJSONObject(id == R.id.mainLayoutRecent ? "Recent Card" : "Upcoming Card").remove("time"));
            StandIns.until(() -> ShadowToast.shownToastCount() == toasts + 2);
            StandIns.settle(1000);
            // The extra second gives a stale listener time to toast; the unchanged count rules
            // that out.
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void recentAndUpcomingShowFeedErrors() {
        MainActivity activity = StandIns.launch().get();
        // Lets the launch's own loads finish, so their toasts are not counted below.
        StandIns.settle(3000);
        for (int id : new int[] {R.id.mainLayoutRecent, R.id.mainLayoutUpcoming}) {
            // The stand-in answers a request without a key with {"error": "apikey is required"}.
            ApiKey.setmApiKey("");
            int toasts = ShadowToast.shownToastCount();
            pull(activity.findViewById(id));
            StandIns.until(() -> ShadowToast.shownToastCount() == toasts + 1);
            assertEquals("No value for matches", ShadowToast.getTextOfLatestToast());
            // Index 1 of stacked is the refreshed tab; its shimmer must stop after the error.
            assertFalse(stacked(activity, id).get(1).getView().findViewById(R.id.shimmer1).isShown());
        }
    }

    @Test
    public void upcomingTabListsCustomCardThenForthcomingMatches() {
        View upcoming = StandIns.launch().get().findViewById(R.id.mainLayoutUpcoming);
        // Four rows: the custom upcoming card first, then three feed matches.
        StandIns.until(() -> rows(upcoming).size() == 4);
        List<String> rows = rows(upcoming);
        // Dates are shown five hours on from GMT; started matches and team-1 "TBA" are left out.
        String[] expected = {"Twenty20 | Quetta Gladiators | vs | Multan Sultans | Friday, 15 Jan, 2027 07:00 PM",
                "ODI | India | vs | England | Sunday, 10 Jan, 2027 01:00 PM",
                "Test | Australia | vs | South Africa | Wednesday, 27 Jan, 2027 04:30 AM",
                "Twenty20 | Pakistan | vs | New Zealand | Sunday, 14 Feb, 2027 07:00 PM"};
        for (int i = 0; i < 4; i++) {
            // quote makes the fixed text match literally, pipes and commas included. Only the form
            // of the countdown is checked, since its numbers move with the clock.
            assertTrue(rows.get(i), rows.get(i).matches(quote(expected[i])
                    + " \\| Starts in: \\d+ Days.* Minutes"));
        }
    }

    @Test
    public void upcomingCountdownsAndDayFirstCustomDate() {
        long now = System.currentTimeMillis();
        // custom is now, floored to the minute, plus 2 days 8 h 31 min, written as GMT. Read as
        // five hours ahead, the start is 2 days 3 h and 30 or 31 minutes away, depending on the
        // seconds past the minute.
        long custom = now / MINUTE * MINUTE + 2 * DAY + 8 * HOUR + 31 * MINUTE;
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> json.getJSONObject("Upcoming Card")
                .put("date", gmt("EEEE, dd MMMM yyyy", custom)).put("time", gmt("hh:mm a", custom)));
        StandIns.edit("cricapi.data", "stubs/data/matches.json", json -> match(json, "India", "England")
                .put("dateTimeGMT", gmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", now + DAY + 2 * HOUR + 30 * MINUTE + 30_000)));
        View upcoming = StandIns.launch().get().findViewById(R.id.mainLayoutUpcoming);
        StandIns.until(() -> rows(upcoming).size() == 4);
        // The custom card's stored time is five hours ahead of its start.
        String first = rows(upcoming).get(0);
        assertTrue(first, first.matches(quote("Twenty20 | Quetta Gladiators | vs | Multan Sultans | "
                + gmt("EEEE, dd MMM, yyyy hh:mm a", custom)) + " \\| Starts in: 2 Days, 3 Hours and \\d+ Minutes"));
        assertTrue(row(upcoming, "India").endsWith(" | Starts in: 1 Day, 2 Hours and 30 Minutes"));
    }

    @Test
    public void upcomingCustomCountdownUnderFiveHoursPastAWholeDay() {
        // custom is 1 day 2 h 31 min ahead. Because the part past a whole day, 2 h 31 min, is less
        // than the five-hour shift, the start falls under a day and the text has no Days part.
        long custom = System.currentTimeMillis() / MINUTE * MINUTE + DAY + 2 * HOUR + 31 * MINUTE;
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> json.getJSONObject("Upcoming Card")
                .put("date", gmt("EEEE, MMMM dd, yyyy", custom)).put("time", gmt("hh:mm a", custom)));
        View upcoming = StandIns.launch().get().findViewById(R.id.mainLayoutUpcoming);
        StandIns.until(() -> rows(upcoming).size() == 4);
        // Stored in Pakistan time, five hours ahead of GMT: the match starts in 21 hours.
        String first = rows(upcoming).get(0);
        assertTrue(first, first.matches(quote("Twenty20 | Quetta Gladiators | vs | Multan Sultans | "
                + gmt("EEEE, dd MMM, yyyy hh:mm a", custom)) + " \\| Starts in: 21 Hours and \\d+ Minutes"));
    }

    @Test
    public void pullToRefreshStacksFreshTabThatLoadsAgain() {
        MainActivity activity = StandIns.launch().get();
        // ids and types are parallel: each container must end with a RefreshDebug followed by a
        // tab of the same index's class.
        int[] ids = {R.id.mainLayoutLive, R.id.mainLayoutRecent, R.id.mainLayoutUpcoming};
        Class<?>[] types = {LiveTab.class, RecentTab.class, UpcomingTab.class};
        for (int i = 0; i < 3; i++) {
            int id = ids[i];
            // Each pull goes to a different container, so every container is checked from its
            // first refresh.
            pull(activity.findViewById(id));
            StandIns.until(() -> stacked(activity, id).size() == 2);
            List<Fragment> stacked = stacked(activity, id);
            assertEquals(RefreshDebug.class, stacked.get(0).getClass());
            assertEquals(types[i], stacked.get(1).getClass());
            RecyclerView list = stacked.get(1).getView().findViewById(R.id.listView);
            StandIns.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void apiKeysReachApiKeyAfterConnectivityCheck() {
        StandIns.launch();
        // Polls until the lists key read after launch reaches ApiKey. The details key and the
        // auto-refresh flag set in setUp must have been replaced as well.
        StandIns.until(() -> ApiKey.getmApiKey().equals("cf-lists-key-0001"));
        assertEquals("cf-details-key-0001", ApiKey.getApiKey());
        assertEquals("false", ApiKey.getAutoRefreshForLiveMatches());
    }

    @Test
    public void recentAndUpcomingFetchKeysOnlyWhenKeyHoldsRefresh() {
        MainActivity activity = StandIns.launch().get();
        StandIns.until(() -> ApiKey.getmApiKey().equals("cf-lists-key-0001"));
        for (int id : new int[] {R.id.mainLayoutRecent, R.id.mainLayoutUpcoming}) {
            // With Refresh-me held as the key, the pull fetches the key from the database
            // (fresh-key). A plain key is kept as it is.
            assertEquals("fresh-key", keyAfterPull(activity, id, "Refresh-me"));
            assertEquals("plain-key", keyAfterPull(activity, id, "plain-key"));
        }
    }

    /** Opens a fresh database file whose mKey is "fresh-key", then pulls the tab with mApiKey. */
    private static String keyAfterPull(MainActivity activity, int id, String mApiKey) {
        // Each call gets a fresh database file holding fresh-key, so the two calls per tab do not
        // see each other's result.
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Api Key").put("mKey", "fresh-key"));
        ApiKey.setmApiKey(mApiKey);
        List<Fragment> before = stacked(activity, id);
        pull(activity.findViewById(id));
        // before is read ahead of the pull. A fragment absent from it marks the new tab, even when
        // an earlier call left a tab in the same container.
        StandIns.until(() -> !before.containsAll(stacked(activity, id)));
        loadedTop(activity, id);
        // Gives any key fetch started by the tab time to land before ApiKey is read.
        StandIns.settle(1000);
        return ApiKey.getmApiKey();
    }

    /** The newest tab that a refresh put in the container, once its list has loaded. */
    private static Fragment loadedTop(MainActivity activity, int id) {
        // Size 2 means a RefreshDebug and a tab, so index 1 is the newest tab.
        StandIns.until(() -> stacked(activity, id).size() == 2);
        Fragment top = stacked(activity, id).get(1);
        RecyclerView list = top.getView().findViewById(R.id.listView);
        StandIns.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return top;
    }

    /** The live Volley network threads of the process. */
    private static long dispatchers() {
        // Counts every live thread of type NetworkDispatcher in the process, whichever queue
        // started it.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    /** Edits the database file in place, as an edit in the Firebase console would. */
    private static void editFirebase(StandIns.Editor editor) {
        try {
            File file = new File(System.getProperty("firebase.data"));
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            editor.edit(json);
            // toString(2) writes indented JSON. Any read, edit or write failure becomes an
            // AssertionError, so the test fails at the edit.
            Files.write(file.toPath(), json.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the tab's pull-to-refresh listener, as a user's pull past the spinner does. */
    private static void pull(View tab) {
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeRef);
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // with no touch events.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /**
     * Collects the fragments added to containerId in getFragments order, so a RefreshDebug
     * precedes the tab added with it.
     */
    private static List<Fragment> stacked(MainActivity activity, int containerId) {
        List<Fragment> stacked = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == containerId) {
                stacked.add(fragment);
            }
        }
        return stacked;
    }

    /**
     * Waits for the recent list to show the given number of matches; tied and no-result matches
     * are added after the adapter is attached.
     */
    private static View loadedRecent(MainActivity activity, int count) {
        View recent = activity.findViewById(R.id.mainLayoutRecent);
        StandIns.until(() -> rows(recent).size() == count);
        return recent;
    }

    /** The shown cards of a tab's list, each as its texts joined with " | ". */
    private static List<String> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        // getChildCount covers only cards that have been laid out, so a card past the bottom of
        // the screen would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" | ", StandIns.texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static HashSet<String> teams1(View tab) {
        HashSet<String> teams = new HashSet<>();
        for (String row : rows(tab)) {
            // Field 1 of a row is team-1, after the match type in field 0. split takes a regex, so
            // the pipe is escaped.
            teams.add(row.split(" \\| ")[1]);
        }
        return teams;
    }

    private static String row(View tab, String team1) {
        return String.join(" | ", StandIns.texts(card(tab, team1)));
    }

    private static View card(View tab, String team1) {
        RecyclerView list = tab.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Text 1 is the team-1 text. startsWith lets a prefix such as Lahore find Lahore
            // Qalandars.
            if (StandIns.texts(list.getChildAt(i)).get(1).startsWith(team1)) {
                return list.getChildAt(i).findViewById(R.id.cardView);
            }
        }
        // The message lists the rows shown, so a failed lookup shows what the list held.
        throw new AssertionError("no card for " + team1 + " in " + rows(tab));
    }

    private static JSONObject match(JSONObject json, String team1, String... team2) throws Exception {
        JSONArray matches = json.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject match = matches.getJSONObject(i);
            // With no team2 given, the first match with that team-1 is returned; otherwise team-2
            // must equal team2[0], and any further arguments are not read.
            if (match.getString("team-1").equals(team1)
                    && (team2.length == 0 || match.getString("team-2").equals(team2[0]))) {
                return match;
            }
        }
        throw new AssertionError("no match for " + team1);
    }

    private static String gmt(String pattern, long millis) {
        // Locale.US keeps weekday names, month names and AM/PM in English, and GMT makes the text
        // independent of the device zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    private static String quote(String text) {
        // Pattern.quote lets regex characters in the card text, such as pipes and dots, match as
        // plain text.
        return java.util.regex.Pattern.quote(text);
    }
}
