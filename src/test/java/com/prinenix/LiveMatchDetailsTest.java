package com.prinenix;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchDetailsTest {

    private static final String FIREBASE = "stubs/data/firebase.json";
    private static final String CRICAPI = "stubs/data/matches.json";

    @Before
    public void setUp() {
        StandIns.start();
        ApiKey.setApiKey("cf-details-key-0001");
        ApiKey.setAutoRefreshForLiveMatches("false");
        // MediaPlayer.create(context, resId) plays "android.resource://<package>/<resId>".
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.prinenix/" + R.raw.ballchalu),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @Test
    public void customMatchShowsTheDatabaseAndFollowsItsFile() throws Exception {
        StandIns.edit("firebase.data", FIREBASE, json -> { });
        MainActivity main = StandIns.launch().get();
        RecyclerView live = main.findViewById(R.id.mainLayoutLive).findViewById(R.id.listView);
        StandIns.until(() -> live.getChildCount() > 0);
        View card = live.getChildAt(0);
        assertEquals("Lahore Qalandars", text(card, R.id.team1Tv));
        card.findViewById(R.id.cardView).performClick();
        LiveMatchDetails screen = StandIns.follow(main, LiveMatchDetails.class).get();
        StandIns.settle(1500);

        assertTexts(screen, "Karachi Kings", R.id.team1Tv, "101/2", R.id.team1ScoreTv, "(11.3)", R.id.total1OversTv,
                "CRR: 8.94", R.id.runrate1Tv, "Lahore Qalandars", R.id.team2Tv, "184/5", R.id.team2ScoreTv,
                "(20.0)", R.id.total2OversTv, "RR: 9.20", R.id.runrate2Tv, "Target: 185", R.id.targetTv,
                "Karachi Kings needs 84 runs on 51 balls. RRR: 9.66", R.id.currentStatusTv, "Ball Start", R.id.liveTv,
                "55/1", R.id.sixOvers, "88/2", R.id.tenOvers, ".....", R.id.fifOvers, ".....", R.id.tweOvers,
                "Lahore Qalandars", R.id.FavTeam, "60", R.id.FavMin, "62", R.id.FavMax,
                "15 Overs", R.id.SessionOvers, "138", R.id.OverMin, "140", R.id.OverMax, "21", R.id.BallsTv,
                "39", R.id.RunsTv, "20 Overs", R.id.lambiOvers, "174", R.id.LambiMin, "176", R.id.LambiMax);
        assertRows(screen, 7, 5, 4, 5);
        List<String> batting = StandIns.texts(screen.findViewById(R.id.bat1Con));
        assertTrue(batting.containsAll(Arrays.asList("Fakhar Zaman", "c James Vince b Imad Wasim", "157")));
        assertTrue(StandIns.texts(screen.findViewById(R.id.bowl2Con)).containsAll(
                Arrays.asList("   To Karachi Kings", "Sikandar Raza", "1.3", "12.31")));
        assertEquals(Arrays.asList("Karachi Kings needs 84 runs on 51 balls. Required run rate is: 9.66"),
                spoken(screen, "statSpeaker"));
        assertEquals(Arrays.asList("Ball Start"), spoken(screen, "liveSpeaker"));

        rewrite("firebase.data", json -> json.getJSONObject("Live Match Details")
                .put("eteam2Runs", "107").put("sliveStatus", "Ball Chaloo"));
        StandIns.until(() -> "107/2".equals(text(screen, R.id.team1ScoreTv)));
        StandIns.settle(1000);
        assertTexts(screen, "107/2", R.id.team1ScoreTv, "Ball Chaloo", R.id.liveTv,
                "Karachi Kings needs 78 runs on 51 balls. RRR: 8.97", R.id.currentStatusTv, "33", R.id.RunsTv);
        assertEquals(R.raw.ballchalu, shadowOf(screen.mp).getSourceResId());
        assertEquals(Arrays.asList("Ball Start"), spoken(screen, "liveSpeaker"));
        assertEquals(1, spoken(screen, "statSpeaker").size());
    }

    @Test
    public void customFirstInningsShowsOnlyTeamOneAndCarriesBallsIntoOvers() {
        StandIns.edit("firebase.data", FIREBASE, json -> {
            json.getJSONObject("Live Match Details").put("cyetToBat", "true").put("cremoveSession", "true")
                    .put("cremoveLambi", "true").put("efavMax", "").put("eteam1Runs", "63")
                    .put("ssessionOvers", "10 Overs").put("esessionYes", "80");
            json.getJSONObject("Live Bowl 2").put("overs1", "3.4").put("overs2", "2.5")
                    .put("overs3", "").put("overs4", "").put("overs5", "");
        });
        LiveMatchDetails screen = open("custom", "Lahore Qalandars");
        StandIns.settle(1500);

        assertTexts(screen, "Lahore Qalandars", R.id.team1Tv, "63/5", R.id.team1ScoreTv, "Yet to Bat", R.id.team2ScoreTv,
                "Lahore Qalandars chose to bat.", R.id.currentStatusTv, "(6.3)", R.id.total1OversTv,
                "CRR: 10.00", R.id.runrate1Tv, "58/1", R.id.sixOvers, "92/2", R.id.tenOvers, "139/3", R.id.fifOvers,
                "184/5", R.id.tweOvers, "0", R.id.FavMax, "21", R.id.BallsTv, "17", R.id.RunsTv);
        for (int hidden : new int[] {R.id.bat2Con, R.id.bowl2Con, R.id.targetTv, R.id.runrate2Tv,
                R.id.SessionCon, R.id.LambiCon}) {
            assertEquals(View.GONE, screen.findViewById(hidden).getVisibility());
        }
        assertEquals(2, rows(screen, R.id.bowlinglist));
        assertEquals(Arrays.asList("Lahore Qalandars has made 63 runs on the loss of 5 wickets"),
                spoken(screen, "statSpeaker"));
    }

    @Test
    public void cricapiFirstInningsShowsTheBattingSide() {
        LiveMatchDetails screen = open("2001001", "India");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());
        StandIns.settle(1000);

        assertTexts(screen, "India", R.id.team1Tv, "120/3", R.id.team1ScoreTv, "(15.3)", R.id.total1OversTv,
                "CRR: 7.74", R.id.runrate1Tv, "Australia", R.id.team2Tv, "Yet to Bat", R.id.team2ScoreTv,
                "India chose to bat. ", R.id.currentStatusTv, "   India ", R.id.team1TitleTv, "Australia", R.id.FavTeam);
        assertOdds(screen, 62, 70);
        for (int hidden : new int[] {R.id.bat2Con, R.id.bowl2Con, R.id.SessionCon, R.id.LambiCon}) {
            assertEquals(View.GONE, screen.findViewById(hidden).getVisibility());
        }
        assertEquals(5, rows(screen, R.id.battinglist));
        assertEquals(5, rows(screen, R.id.bowlinglist));
        assertEquals(Arrays.asList("India has made 120 runs on the loss of 3 wickets"), spoken(screen, "statSpeaker"));
    }

    @Test
    public void cricapiChaseShowsBothInningsAndReloadsEvery40Seconds() throws Exception {
        ApiKey.setAutoRefreshForLiveMatches("true");
        StandIns.edit("cricapi.data", CRICAPI, json -> { });
        LiveMatchDetails screen = open("2001002", "Pakistan");
        StandIns.until(() -> "15".equals(text(screen, R.id.BallsTv)));

        assertTexts(screen, "Pakistan", R.id.team1Tv, "96/3", R.id.team1ScoreTv, "(12.3)", R.id.total1OversTv,
                "CRR: 7.80", R.id.runrate1Tv, "England", R.id.team2Tv, "172/6", R.id.team2ScoreTv,
                "(20.0)", R.id.total2OversTv, "RR: 8.60", R.id.runrate2Tv, "Target 173 ", R.id.targetTv,
                "Pakistan need 77 runs in 45 balls. RRR: 10.00", R.id.currentStatusTv, "England", R.id.FavTeam,
                "15 Overs", R.id.SessionOvers, "135", R.id.OverMin, "136", R.id.OverMax);
        assertOdds(screen, 62, 70);
        assertRows(screen, 8, 5, 5, 5);
        assertEquals(Arrays.asList("Pakistan need 77 runs in 45 balls. Required run rate is: 10.00"),
                spoken(screen, "statSpeaker"));

        rewrite("cricapi.data", json -> json.getJSONArray("matches").getJSONObject(1).getJSONObject("score")
                .put("score", "England 172/6 v Pakistan 104/3 *"));
        StandIns.settle(30000);
        assertEquals("96/3", text(screen, R.id.team1ScoreTv));
        StandIns.settle(15000);
        assertEquals("104/3", text(screen, R.id.team1ScoreTv));
        assertRows(screen, 8, 5, 5, 5);
        assertEquals(1, spoken(screen, "statSpeaker").size());
    }

    @Test
    public void cricapiOversCarrySixBallsIntoAnOver() {
        StandIns.edit("cricapi.data", CRICAPI, json -> {
            JSONArray bowling = json.getJSONArray("matches").getJSONObject(1).getJSONObject("summary")
                    .getJSONArray("bowling");
            overs(bowling.getJSONObject(0), 3.4, 2.5);
            overs(bowling.getJSONObject(1), 4.5, 3.4);
        });
        LiveMatchDetails screen = open("2001002", "Pakistan");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());

        assertTexts(screen, "(6.3)", R.id.total2OversTv, "(8.3)", R.id.total1OversTv);
    }

    @Test
    public void headersCollapseAndExpandTheirPanels() {
        LiveMatchDetails screen = open("custom", "Lahore Qalandars");
        StandIns.settle(1500);
        int[][] panels = {{R.id.team1TitleTv, R.id.battinglist, R.id.rechbat1, R.id.down_arrow1},
                {R.id.team2TitleTv, R.id.batting2list, R.id.rechbat2, R.id.down_arrow2},
                {R.id.team1TitlebTv, R.id.bowlinglist, R.id.rechbowl1, R.id.down_arrow3},
                {R.id.team2TitlebTv, R.id.bowling2list, R.id.rechbowl2, R.id.down_arrow4}};
        for (int[] panel : panels) {
            screen.findViewById(panel[0]).performClick();
            StandIns.settle(400);
            for (int i = 1; i < 4; i++) {
                assertEquals(i == 3 ? View.VISIBLE : View.GONE, screen.findViewById(panel[i]).getVisibility());
            }
            screen.findViewById(panel[0]).performClick();
            StandIns.settle(400);
            for (int i = 1; i < 4; i++) {
                assertEquals(i == 3 ? View.GONE : View.VISIBLE, screen.findViewById(panel[i]).getVisibility());
            }
        }
    }

    @Test
    public void upBackAndTheBackKeyLeaveTheScreen() {
        LiveMatchDetails up = open("custom", "Lahore Qalandars");
        up.onSupportNavigateUp();
        LiveMatchDetails back = open("custom", "Lahore Qalandars");
        back.onBackPressed();
        LiveMatchDetails key = open("custom", "Lahore Qalandars");
        key.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        for (Activity screen : new Activity[] {up, back, key}) {
            assertTrue(screen.isFinishing());
        }
    }

    /** Opens the screen with the extras LiveAdapter puts for a Twenty20 match. */
    private static LiveMatchDetails open(String matchId, String tossWinner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchDetails.class)
                .putExtra("match_id", matchId).putExtra("tossWinner", tossWinner).putExtra("matchType", "Twenty20")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(LiveMatchDetails.class, intent).setup().get();
    }

    /** Rewrites the data file the property names in place, with a later modification time. */
    private static void rewrite(String property, StandIns.Editor editor) throws Exception {
        Path file = Paths.get(System.getProperty(property));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file), UTF_8));
        editor.edit(json);
        Files.write(file, json.toString(2).getBytes(UTF_8));
        Files.setLastModifiedTime(file, FileTime.fromMillis(Files.getLastModifiedTime(file).toMillis() + 2000));
    }

    /** Keeps the first bowlers of a bowling card, with the given overs. */
    private static void overs(JSONObject card, double... overs) throws Exception {
        JSONArray scores = new JSONArray();
        for (int i = 0; i < overs.length; i++) {
            scores.put(card.getJSONArray("scores").getJSONObject(i).put("O", overs[i]));
        }
        card.put("scores", scores);
    }

    private static List<String> spoken(LiveMatchDetails screen, String speaker) {
        return shadowOf((TextToSpeech) ReflectionHelpers.getField(screen, speaker)).getSpokenTextList();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Asserts pairs of expected text and view id. */
    private static void assertTexts(Activity screen, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], text(screen, (Integer) pairs[i + 1]));
        }
    }

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static void assertRows(Activity screen, int bat1, int bowl1, int bat2, int bowl2) {
        assertEquals(Arrays.asList(bat1, bowl1, bat2, bowl2), Arrays.asList(rows(screen, R.id.battinglist),
                rows(screen, R.id.bowlinglist), rows(screen, R.id.batting2list), rows(screen, R.id.bowling2list)));
    }

    /** The favourite's odds are random within a band: two numbers one apart. */
    private static void assertOdds(Activity screen, int low, int high) {
        int min = Integer.parseInt(text(screen, R.id.FavMin));
        assertTrue(min + " outside " + low + ".." + high, min >= low && min <= high);
        assertEquals(Integer.toString(min + 1), text(screen, R.id.FavMax));
    }
}
