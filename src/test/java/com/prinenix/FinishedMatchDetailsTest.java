/*
 * Drives the finished-match screen under Robolectric and checks the texts, list row counts and
 * spoken result it ends with. Numeric match ids fetch from the cricapi server on the port in the
 * cricapi.port property, while the id "custom" reads the database file named by firebase.data.
 * Each test waits until the result speaker has spoken, and treats that as the sign that loading
 * has finished. Helpers open the screen either by clicking a card in the recent list or directly
 * with the intent extras, and some tests edit the data files before or after opening.
 */
package com.prinenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FinishedMatchDetailsTest {

    @Before
    public void setUp() {
        // Runs before every test; the offline test calls it again after clearing cricapi.port, and
        // its second case then expects a reachable server, so this restores that property.
        StandIns.start();
    }

    @Test
    public void cricapiWinByRunsFromRecentCard() {
        FinishedMatchDetails a = openFromRecent("South Africa");
        // The last spoken text stays null until the result is read out, so it serves as the
        // readiness signal here and in every test below.
        StandIns.until(() -> spoken(a) != null);
        // The first 8 texts of the main layout, in order: toss line, the two sides, both totals,
        // both over counts, then the first run rate, where 5.78 is 289 / 50.
        assertEquals(Arrays.asList("South Africa Won The Toss & Elected to Bat First!", "South Africa",
                "New Zealand", "289/7", "251/10", "(50.0)", "(46.3)", "Run Rate: 5.78"),
                StandIns.texts(a.findViewById(R.id.mainLayout)).subList(0, 8));
        // The target is the first total plus one, 289 + 1, and its text carries padding, hence
        // trim; the margin 38 is 289 - 251.
        assertEquals("Target 290", text(a, R.id.targetTv).trim());
        assertEquals("South Africa won by 38 runs", text(a, R.id.resultTv));
        assertEquals("Man of the Match: Quinton de Kock", text(a, R.id.manmatchTv));
        // A batting row reads name, dismissal, runs, balls, fours, sixes and strike rate, where
        // 93.88 is 92 * 100 / 98 to two places; the first innings list holds 9 rows and the second
        // 11.
        assertEquals(Arrays.asList("Quinton de Kock", "c Tom Latham b Trent Boult", "92", "98", "9", "2", "93.88"),
                row(a, R.id.battinglist, 9));
        assertEquals("Devon Conway", row(a, R.id.batting2list, 11).get(0));
        // A bowling row carries the extras line as its second text, then overs, maidens, runs,
        // wickets and economy, 52 / 10 giving 5.20.
        assertEquals(Arrays.asList("Trent Boult", "Extras: 2", "10", "1", "52", "2", "5.20"),
                row(a, R.id.bowlinglist, 5));
        assertEquals("Kagiso Rabada", row(a, R.id.bowling2list, 5).get(0));
        // Only the two ends of the speech are pinned, so text may come between the result and the
        // award line.
        assertTrue(spoken(a), spoken(a).startsWith("South Africa won by 38 runs"));
        assertTrue(spoken(a), spoken(a).endsWith("Man of the Match: Quinton de Kock"));
    }

    @Test
    public void customMatchFromRecentCard() {
        // Custom data is read from the database file rather than the server, and its layout
        // differs from the cricapi one in the ways checked below.
        FinishedMatchDetails a = openFromRecent("Islamabad United");
        StandIns.until(() -> spoken(a) != null);
        // The toss line breaks before "to", both run rates precede a target written with a colon,
        // 9.25 and 8.00 are 185 / 20 and 160 / 20, 186 is 185 + 1 and the margin 25 is 185 - 160.
        assertEquals(Arrays.asList("Peshawar Zalmi Won The Toss & Elected \n to Bowl First!", "Islamabad United",
                "Peshawar Zalmi", "185/5", "160/9", "(20.0)", "(20.0)", "Run Rate: 9.25", "Run Rate: 8.00",
                "Target: 186", "Islamabad United won by 25 runs", "Man of the Match: Shadab Khan"),
                StandIns.texts(a.findViewById(R.id.mainLayout)).subList(0, 12));
        // The custom strike rate shows as a whole number, 45 * 100 / 30 = 150, where the cricapi
        // row shows two decimals.
        assertEquals(Arrays.asList("Alex Hales", "c Mohammad Haris b Salman Irshad", "45", "30", "5", "1", "150"),
                row(a, R.id.battinglist, 7));
        assertEquals("Saim Ayub", row(a, R.id.batting2list, 11).get(0));
        assertEquals("Wahab Riaz", row(a, R.id.bowlinglist, 5).get(0));
        assertEquals("Naseem Shah", row(a, R.id.bowling2list, 5).get(0));
        // Custom speech is the whole text: the result, a full stop and a space, then the award
        // line.
        assertEquals("Islamabad United won by 25 runs. Man of the Match: Shadab Khan", spoken(a));
    }

    @Test
    public void tieAndWinningChaseGiveTheirTexts() {
        // Id 2002002 is a tie with no award; its speech joins the two lines with a single space
        // and no full stop.
        FinishedMatchDetails tie = open("2002002", "Match is Tied", "West Indies");
        StandIns.until(() -> spoken(tie) != null);
        assertEquals("Match tied", text(tie, R.id.resultTv));
        String toss = text(tie, R.id.tossWinnerTv);
        // Only the ends of the toss line are compared, leaving the spacing between side and phrase
        // free.
        assertTrue(toss, toss.startsWith("West Indies") && toss.endsWith("Won The Toss & Elected to Bat First!"));
        assertEquals("Man of the Match is Not Announced!", text(tie, R.id.manmatchTv));
        assertEquals("Match tied Man of the Match is Not Announced!", spoken(tie));

        // New Zealand chase 290 and win by 6 wickets; the score reply has no "score" string, so
        // the chasing total shown is the one worked out from the target.
        StandIns.edit("cricapi.data", "stubs/data/matches.json", json -> {
            JSONArray matches = json.getJSONArray("matches");
            JSONObject chase = null;
            // Finds the first entry with id 2002001 and copies it through its text form, so the
            // edits below leave that match intact; if no such entry exists the loop throws once it
            // runs past the array.
            for (int i = 0; chase == null; i++) {
                chase = matches.getJSONObject(i).getInt("unique_id") == 2002001
                        ? new JSONObject(matches.getJSONObject(i).toString()) : null;
            }
            // Winner and toss both go to the chasing side, which turns the toss line into Bowl
            // First.
            chase.put("unique_id", 2002005).put("toss_winner_team", "New Zealand").put("winner_team", "New Zealand")
                    .put("score", new JSONObject().put("stat", "New Zealand won by 6 wickets"));
            JSONArray bowlers = chase.getJSONObject("summary").getJSONArray("bowling").getJSONObject(1)
                    .getJSONArray("scores");
            // The second bowling card gets wickets 2 + 1 + 0 + 1 + 0 = 4 and its fifth bowler 7
            // overs, the others keeping theirs; 290/4 uses that sum, and the 46.0 overs shown
            // means the other four bowled 39.
            int[] wickets = {2, 1, 0, 1, 0};
            for (int i = 0; i < 5; i++) {
                bowlers.getJSONObject(i).put("W", wickets[i]).put("O", i == 4 ? 7 : bowlers.getJSONObject(i).get("O"));
            }
            // Appended as a new match, so 2002001 stays where it was.
            matches.put(chase);
        });
        FinishedMatchDetails chase = open("2002005", "New Zealand", "New Zealand");
        StandIns.until(() -> spoken(chase) != null);
        assertEquals("Target 290", text(chase, R.id.targetTv).trim());
        assertEquals("289/7", text(chase, R.id.team1ScoreTv));
        assertEquals("290/4", text(chase, R.id.team2ScoreTv));
        assertEquals("(46.0)", text(chase, R.id.total2OversTv));
        // 6.30 is 290 / 46 rounded; the chasing 290 equals the target, 289 + 1.
        assertEquals("Run Rate: 6.30", text(chase, R.id.runrate2Tv));
        assertEquals("New Zealand won by 6 wickets", text(chase, R.id.resultTv));
        assertEquals("New Zealand Won The Toss & Elected to Bowl First!", text(chase, R.id.tossWinnerTv));
    }

    @Test
    public void customMarginOfOneIsSingular() {
        // A margin of exactly 1 must drop the plural, and sdecision "bat" with the toss going to
        // the winner gives Bat First.
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> json.getJSONObject("Finished Match Details")
                .put("wonBy", "1").put("swicketsorRuns", "wickets").put("sdecision", "bat"));
        FinishedMatchDetails a = open("custom", "Peshawar Zalmi", "Peshawar Zalmi");
        StandIns.until(() -> spoken(a) != null);
        assertEquals("Peshawar Zalmi won by 1 wicket", text(a, R.id.resultTv));
        assertEquals("Peshawar Zalmi Won The Toss & Elected \n to Bat First!", text(a, R.id.tossWinnerTv));
    }

    @Test
    public void headersCollapseAndExpandPanelsAndUpLeaves() {
        FinishedMatchDetails a = open("custom", "Islamabad United", "Peshawar Zalmi");
        StandIns.until(() -> spoken(a) != null);
        // Each row lists, for one of the four panels: container, title, list, up arrow, down
        // arrow.
        int[][] panels = {
            {R.id.bat1Con, R.id.team1TitleTv, R.id.battinglist, R.id.up_arrow1, R.id.down_arrow1},
            {R.id.bat2Con, R.id.team2TitleTv, R.id.batting2list, R.id.up_arrow2, R.id.down_arrow2},
            {R.id.bowl1Con, R.id.team1TitlebTv, R.id.bowlinglist, R.id.up_arrow3, R.id.down_arrow3},
            {R.id.bowl2Con, R.id.team2TitlebTv, R.id.bowling2list, R.id.up_arrow4, R.id.down_arrow4}};
        for (int[] p : panels) {
            TextView title = a.findViewById(p[1]);
            // The clicks below go to the title's parent, the header row, not to the title itself.
            List<String> expanded = StandIns.texts(a.findViewById(p[0]));
            ((View) title.getParent()).performClick();
            // Gives the collapse time to complete before the views are read.
            StandIns.settle(400);
            // Collapsed, the container's only text is its title, the list is GONE and only the
            // down arrow shows.
            assertEquals(Arrays.asList(title.getText().toString()), StandIns.texts(a.findViewById(p[0])));
            assertEquals(View.GONE, a.findViewById(p[2]).getVisibility());
            assertTrue(a.findViewById(p[4]).isShown() && !a.findViewById(p[3]).isShown());
            ((View) title.getParent()).performClick();
            StandIns.settle(400);
            // A second click must bring back exactly the texts seen before collapsing, with the up
            // arrow showing again.
            assertEquals(expanded, StandIns.texts(a.findViewById(p[0])));
            assertTrue(a.findViewById(p[3]).isShown() && !a.findViewById(p[4]).isShown());
        }
        // The home menu item, which is the up arrow, must finish the activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cricapiFailuresAreToldAndSpoken() {
        // With no port set the request cannot reach the server; the spoken and toast texts differ
        // in capitalisation, so each is matched exactly.
        System.clearProperty("cricapi.port");
        FinishedMatchDetails offline = open("2002001", "South Africa", "South Africa");
        StandIns.until(() -> spoken(offline) != null);
        assertEquals("Please Check Your Internet Connection", spoken(offline));
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());

        StandIns.start();
        // 2009999 is absent from the data, which yields the apology instead of the connection
        // message.
        FinishedMatchDetails unknown = open("2009999", "South Africa", "South Africa");
        StandIns.until(() -> spoken(unknown) != null);
        assertEquals("We are Sorry, please check again after a short time!", spoken(unknown));
        assertEquals("We are Sorry, please check again after a Short Time!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "de")
    public void decimalCommaLocaleKeepsOversAndRunRates() {
        // Under a German locale the run rates take a decimal comma while the over counts keep
        // their dot, for both sources.
        FinishedMatchDetails api = open("2002001", "South Africa", "South Africa");
        StandIns.until(() -> spoken(api) != null);
        assertEquals(Arrays.asList("289/7", "251/10", "(50.0)", "(46.3)", "Run Rate: 5,78", "Run Rate: 5,42"),
                StandIns.texts(api.findViewById(R.id.mainLayout)).subList(3, 9));
        FinishedMatchDetails custom = open("custom", "Islamabad United", "Peshawar Zalmi");
        StandIns.until(() -> spoken(custom) != null);
        assertEquals(Arrays.asList("185/5", "160/9", "(20.0)", "(20.0)", "Run Rate: 9,25", "Run Rate: 8,00"),
                StandIns.texts(custom.findViewById(R.id.mainLayout)).subList(3, 9));
    }

    @Test
    public void lateScorecardStillEndsOnTheScoreFigures() throws Exception {
        // A server put before the stand-in holds the scorecard reply until the score reply is
        // well past.
        CountDownLatch scorecard = new CountDownLatch(1);
        String port = System.getProperty("cricapi.port");
        // Port 0 takes any free port, and the cached pool lets other requests pass while a
        // scorecard request waits on the latch.
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.setExecutor(Executors.newCachedThreadPool());
        front.createContext("/", exchange -> {
            try {
                if (exchange.getRequestURI().getPath().endsWith("fantasySummary")) {
                    scorecard.await();
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Forwards to the port read before the property is switched, so the front server never
            // calls itself.
            byte[] body = new URL("http://127.0.0.1:" + port + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        front.start();
        // From here the screen's requests go through the front server.
        System.setProperty("cricapi.port", Integer.toString(front.getAddress().getPort()));
        FinishedMatchDetails a = open("2002001", "South Africa", "South Africa");
        // Three seconds let the score reply land well before the held scorecard reply is released.
        StandIns.settle(3000);
        scorecard.countDown();
        StandIns.until(() -> spoken(a) != null);
        front.stop(0);
        // The figures must still be the score reply's after the late scorecard; 5.42 equals 251 /
        // 46.3 with the over count read as a decimal.
        assertEquals(Arrays.asList("289/7", "251/10", "(50.0)", "(46.3)", "Run Rate: 5.78", "Run Rate: 5.42"),
                StandIns.texts(a.findViewById(R.id.mainLayout)).subList(3, 9));
    }

    @Test
    public void bowlingFiguresStoredLateStillGiveRunRates() throws Exception {
        // The match node is stored first; the bowling figures follow once the screen has settled.
        StandIns.edit("firebase.data", "stubs/data/firebase.json", json -> {
            // Blanks overs1 to overs8 on both bowling nodes, so the screen first has no overs to
            // total.
            for (int i = 1; i <= 8; i++) {
                json.getJSONObject("Finished Bowl 1").put("overs" + i, "");
                json.getJSONObject("Finished Bowl 2").put("overs" + i, "");
            }
        });
        FinishedMatchDetails a = open("custom", "Islamabad United", "Peshawar Zalmi");
        StandIns.until(() -> spoken(a) != null);
        // Copying the unedited sample back restores the overs, and the asserted 20.0 overs and
        // rates show that the open screen picked them up.
        storeSample();
        StandIns.settle(1000);
        assertEquals(Arrays.asList("(20.0)", "(20.0)", "Run Rate: 9.25", "Run Rate: 8.00"),
                StandIns.texts(a.findViewById(R.id.mainLayout)).subList(5, 9));
    }

    @Test
    public void leavingStopsTheStoredMatchListeners() throws Exception {
        // A margin of 30 differs from the sample's 25, so the later restore would show if a
        // listener were still running.
        StandIns.edit("firebase.data", "stubs/data/firebase.json",
                json -> json.getJSONObject("Finished Match Details").put("wonBy", "30"));
        ActivityController<FinishedMatchDetails> c = controller("custom", "Islamabad United", "Peshawar Zalmi");
        StandIns.until(() -> spoken(c.get()) != null);
        // Drives the activity through pause, stop and destroy; after that no update may reach the
        // views.
        c.pause().stop().destroy();
        storeSample();
        StandIns.settle(1000);
        assertEquals("Islamabad United won by 30 runs", text(c.get(), R.id.resultTv));
    }

    /** Writes the sample data over the file the open database reads, as an edit in the console would. */
    private static void storeSample() throws Exception {
        // REPLACE_EXISTING is needed because the target file already exists; without it Files.copy
        // throws.
        Files.copy(Paths.get("stubs/data/firebase.json"), Paths.get(System.getProperty("firebase.data")),
                StandardCopyOption.REPLACE_EXISTING);
    }

    private static FinishedMatchDetails openFromRecent(String team1) {
        // Reaches the screen through the recent list, so the intent extras come from the list's
        // own card click rather than from the test.
        MainActivity main = StandIns.launch().get();
        RecyclerView list = main.findViewById(R.id.mainLayoutRecent).findViewById(R.id.listView);
        StandIns.until(() -> card(list, team1) != null);
        card(list, team1).performClick();
        return StandIns.follow(main, FinishedMatchDetails.class).get();
    }

    private static View card(RecyclerView list, String team1) {
        // Only laid-out children are searched; returns null when none contains the name, which the
        // wait in openFromRecent treats as not ready yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIns.texts(list.getChildAt(i)).contains(team1)) {
                return list.getChildAt(i).findViewById(R.id.cardView);
            }
        }
        return null;
    }

    /** Opens the screen with the extras RecentAdapter puts. */
    private static FinishedMatchDetails open(String matchId, String winnerTeam, String tossWinner) {
        return controller(matchId, winnerTeam, tossWinner).get();
    }

    private static ActivityController<FinishedMatchDetails> controller(String matchId, String winnerTeam,
            String tossWinner) {
        // NEW_TASK is set because the intent starts from the application context; setup() then
        // creates, starts and resumes the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinishedMatchDetails.class)
                .putExtra("match_id", matchId).putExtra("winnerTeam", winnerTeam)
                .putExtra("tossWinner", tossWinner).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(FinishedMatchDetails.class, intent).setup();
    }

    private static String spoken(FinishedMatchDetails a) {
        // resultSpeaker is private, so reflection reads it; the shadow gives the last text spoken,
        // or null before any.
        TextToSpeech tts = ReflectionHelpers.getField(a, "resultSpeaker");
        return shadowOf(tts).getLastSpokenText();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks the list's row count and returns the texts of its first row. */
    private static List<String> row(Activity a, int listId, int rows) {
        RecyclerView list = a.findViewById(listId);
        // The count comes from the adapter, but the texts come from the first laid-out child,
        // which is the first row while the list sits at its top.
        assertEquals(rows, list.getAdapter().getItemCount());
        return StandIns.texts(list.getChildAt(0));
    }
}
