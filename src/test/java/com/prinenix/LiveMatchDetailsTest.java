/*
 * Exercises the live-match screen under Robolectric for both sources: the id "custom" reads the
 * database file named by firebase.data and follows later rewrites of it, while numeric ids load
 * cricapi data and, with auto-refresh on, load it again on a timer. Tests edit the sample files,
 * open the screen with LiveAdapter's extras, wait through StandIns, then compare view texts, list
 * row counts, spoken lines, database listeners and Volley threads. Many expected figures are
 * worked from overs written as overs.balls, where six balls make an over and 120 balls make the
 * 20-over innings. Helpers at the end read private fields by reflection and rewrite data files in
 * place.
 */
package com.prinenix;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;
import com.google.firebase.database.FirebaseDatabase;

import cricapi.CricapiServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchDetailsTest {

    private static final String FIREBASE = "stubs/data/firebase.json";
    /**
     * Unedited samples; the chase-reload test reads CRICAPI directly to recover a match it
     * stripped from the working copy.
     */
    private static final String CRICAPI = "stubs/data/matches.json";

    @Before
    public void setUp() {
        StandIns.start();
        // Auto-refresh starts off, so only tests that set it to true see cricapi data loaded
        // again.
        ApiKey.setApiKey("cf-details-key-0001");
        ApiKey.setAutoRefreshForLiveMatches("false");
        // MediaPlayer.create(context, resId) plays "android.resource://<package>/<resId>".
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.prinenix/" + R.raw.ballchalu),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @Test
    public void customMatchShowsTheDatabaseAndFollowsItsFile() throws Exception {
        // An edit that changes nothing, made because rewrite later changes the file that
        // firebase.data names.
        StandIns.edit("firebase.data", FIREBASE, json -> { });
        MainActivity main = StandIns.launch().get();
        RecyclerView live = main.findViewById(R.id.mainLayoutLive).findViewById(R.id.listView);
        // The live list fills after launch, so the test waits for a card before reading it.
        StandIns.until(() -> live.getChildCount() > 0);
        View card = live.getChildAt(0);
        assertEquals("Lahore Qalandars", text(card, R.id.team1Tv));
        card.findViewById(R.id.cardView).performClick();
        LiveMatchDetails screen = StandIns.follow(main, LiveMatchDetails.class).get();
        StandIns.settle(1500);

        // 101 in 11.3 overs is 69 balls, leaving 51 of 120; the target 185 is 184 + 1, so 84 are
        // needed and RRR is 84 * 6 / 51 = 9.88. CRR 8.94 is 101 / 11.3 read as a decimal, RR 9.20
        // is 184 / 20, BallsTv 21 is 90 - 69 balls to the 15-over session and RunsTv 39 is 140 -
        // 101.
        assertTexts(screen, "Karachi Kings", R.id.team1Tv, "101/2", R.id.team1ScoreTv, "(11.3)", R.id.total1OversTv,
                "CRR: 8.94", R.id.runrate1Tv, "Lahore Qalandars", R.id.team2Tv, "184/5", R.id.team2ScoreTv,
                "(20.0)", R.id.total2OversTv, "RR: 9.20", R.id.runrate2Tv, "Target: 185", R.id.targetTv,
                "Karachi Kings needs 84 runs on 51 balls. RRR: 9.88", R.id.currentStatusTv, "Ball Start", R.id.liveTv,
                "55/1", R.id.sixOvers, "88/2", R.id.tenOvers, ".....", R.id.fifOvers, ".....", R.id.tweOvers,
                "Lahore Qalandars", R.id.FavTeam, "60", R.id.FavMin, "62", R.id.FavMax,
                "15 Overs", R.id.SessionOvers, "138", R.id.OverMin, "140", R.id.OverMax, "21", R.id.BallsTv,
                "39", R.id.RunsTv, "20 Overs", R.id.lambiOvers, "174", R.id.LambiMin, "176", R.id.LambiMax);
        assertRows(screen, 7, 5, 4, 5);
        List<String> batting = StandIns.texts(screen.findViewById(R.id.bat1Con));
        assertTrue(batting.containsAll(Arrays.asList("Fakhar Zaman", "c James Vince b Imad Wasim", "157")));
        assertTrue(StandIns.texts(screen.findViewById(R.id.bowl2Con)).containsAll(
                Arrays.asList("   To Karachi Kings", "Sikandar Raza", "1.3", "12.31")));
        // The spoken status spells out the required run rate in words where the view shows RRR.
        assertEquals(Arrays.asList("Karachi Kings needs 84 runs on 51 balls. Required run rate is: 9.88"),
                spoken(screen, "statSpeaker"));
        assertEquals(Arrays.asList("Ball Start"), spoken(screen, "liveSpeaker"));

        // Raising the chasing runs to 107 and changing the live status must update the open screen
        // without reopening it.
        rewrite("firebase.data", json -> json.getJSONObject("Live Match Details")
                .put("eteam2Runs", "107").put("sliveStatus", "Ball Chaloo"));
        StandIns.until(() -> "107/2".equals(text(screen, R.id.team1ScoreTv)));
        StandIns.settle(1000);
        // With 107 runs, 185 - 107 = 78 are needed, 78 * 6 / 51 = 9.18, and RunsTv is 140 - 107 =
        // 33.
        assertTexts(screen, "107/2", R.id.team1ScoreTv, "Ball Chaloo", R.id.liveTv,
                "Karachi Kings needs 78 runs on 51 balls. RRR: 9.18", R.id.currentStatusTv, "33", R.id.RunsTv);
        // The new status switches the player to the ballchalu sound, yet neither speaker adds a
        // line, so an update is not read out again.
        assertEquals(R.raw.ballchalu, shadowOf(screen.mp).getSourceResId());
        assertEquals(Arrays.asList("Ball Start"), spoken(screen, "liveSpeaker"));
        assertEquals(1, spoken(screen, "statSpeaker").size());
    }

    @Test
    public void customFirstInningsShowsOnlyTeamOneAndCarriesBallsIntoOvers() {
        // Marks the first innings as under way, hides both session cards, blanks efavMax and
        // leaves the second bowling node two bowlers: 3.4 and 2.5 overs, 22 + 17 = 39 balls.
        StandIns.edit("firebase.data", FIREBASE, json -> {
            json.getJSONObject("Live Match Details").put("cyetToBat", "true").put("cremoveSession", "true")
                    .put("cremoveLambi", "true").put("efavMax", "").put("eteam1Runs", "63")
                    .put("ssessionOvers", "10 Overs").put("esessionYes", "80");
            json.getJSONObject("Live Bowl 2").put("overs1", "3.4").put("overs2", "2.5")
                    .put("overs3", "").put("overs4", "").put("overs5", "");
        });
        LiveMatchDetails screen = open("custom", "Lahore Qalandars");
        StandIns.settle(1500);

        // 39 balls show as (6.3) and CRR 10.00 is 63 / 6.3; with a 10-over session BallsTv is 60 -
        // 39 = 21 and RunsTv 80 - 63 = 17; the blank favourite maximum shows as 0.
        assertTexts(screen, "Lahore Qalandars", R.id.team1Tv, "63/5", R.id.team1ScoreTv, "Yet to Bat", R.id.team2ScoreTv,
                "Lahore Qalandars chose to bat.", R.id.currentStatusTv, "(6.3)", R.id.total1OversTv,
                "CRR: 10.00", R.id.runrate1Tv, "58/1", R.id.sixOvers, "92/2", R.id.tenOvers, "139/3", R.id.fifOvers,
                "184/5", R.id.tweOvers, "0", R.id.FavMax, "21", R.id.BallsTv, "17", R.id.RunsTv);
        // In the first innings the second side's panels, the target, the second run rate and both
        // session cards are all GONE.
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

        // First innings from the numeric source: the second side shows Yet to Bat, FavTeam names
        // that side, and the status and title keep their trailing spaces.
        assertTexts(screen, "India", R.id.team1Tv, "120/3", R.id.team1ScoreTv, "(15.3)", R.id.total1OversTv,
                "CRR: 7.74", R.id.runrate1Tv, "Australia", R.id.team2Tv, "Yet to Bat", R.id.team2ScoreTv,
                "India chose to bat. ", R.id.currentStatusTv, "   India ", R.id.team1TitleTv, "Australia", R.id.FavTeam);
        // The odds are random, so only their band is checked; at these over counts it runs from 62
        // to 70.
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
        // Auto-refresh is turned on before opening, the only way this test gets timed loads.
        ApiKey.setAutoRefreshForLiveMatches("true");
        StandIns.edit("cricapi.data", CRICAPI, json -> { });
        LiveMatchDetails screen = open("2001002", "Pakistan");
        // 12.3 overs are 75 balls, so BallsTv 15, being 90 - 75, marks the chase as loaded.
        StandIns.until(() -> "15".equals(text(screen, R.id.BallsTv)));

        // Target 173 is 172 + 1 and RR 8.60 is 172 / 20; the status reads 173 - 96 = 77 runs in
        // 120 - 75 = 45 balls.
        assertTexts(screen, "Pakistan", R.id.team1Tv, "96/3", R.id.team1ScoreTv, "(12.3)", R.id.total1OversTv,
                "CRR: 7.80", R.id.runrate1Tv, "England", R.id.team2Tv, "172/6", R.id.team2ScoreTv,
                "(20.0)", R.id.total2OversTv, "RR: 8.60", R.id.runrate2Tv, "Target 173 ", R.id.targetTv,
                "Pakistan need 77 runs in 45 balls. RRR: 10.00", R.id.currentStatusTv, "England", R.id.FavTeam,
                "15 Overs", R.id.SessionOvers, "135", R.id.OverMin, "136", R.id.OverMax);
        assertOdds(screen, 62, 70);
        assertRows(screen, 8, 5, 5, 5);
        assertEquals(Arrays.asList("Pakistan need 77 runs in 45 balls. Required run rate is: 10.00"),
                spoken(screen, "statSpeaker"));

        // The chasing score in the score string rises to 104; the screen can show it only after
        // its next load.
        rewrite("cricapi.data", json -> json.getJSONArray("matches").getJSONObject(1).getJSONObject("score")
                .put("score", "England 172/6 v Pakistan 104/3 *"));
        // At 30 s the old score remains and by 45 s the new one shows, fitting one load at about
        // 40 s; the row counts stay the same, so a load replaces rows rather than adding them, and
        // the status is not spoken again.
        StandIns.settle(30000);
        assertEquals("96/3", text(screen, R.id.team1ScoreTv));
        StandIns.settle(15000);
        assertEquals("104/3", text(screen, R.id.team1ScoreTv));
        assertRows(screen, 8, 5, 5, 5);
        assertEquals(1, spoken(screen, "statSpeaker").size());
    }

    @Test
    public void cricapiOversCarrySixBallsIntoAnOver() {
        // Card 0's bowlers give 3.4 + 2.5 = 22 + 17 = 39 balls, shown as (6.3) for the side
        // batting first; card 1's give 4.5 + 3.4 = 29 + 22 = 51 balls, shown as (8.3) for the
        // chasing side.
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
    public void customChaseCountsOversAndRatesByBalls() {
        // Five bowlers total 16 + 16 + 16 + 18 + 10 = 76 balls, that is 12.4 overs.
        StandIns.edit("firebase.data", FIREBASE, json -> json.getJSONObject("Live Bowl 1")
                .put("overs1", "2.4").put("overs2", "2.4").put("overs3", "2.4").put("overs4", "3").put("overs5", "1.4"));
        LiveMatchDetails screen = open("custom", "Lahore Qalandars");
        StandIns.settle(1500);

        // 76 balls leave 90 - 76 = 14 to the session and 120 - 76 = 44 in all; 84 * 6 / 44 =
        // 11.45.
        assertTexts(screen, "(12.4)", R.id.total1OversTv, "14", R.id.BallsTv,
                "Karachi Kings needs 84 runs on 44 balls. RRR: 11.45", R.id.currentStatusTv);
        assertEquals(Arrays.asList("Karachi Kings needs 84 runs on 44 balls. Required run rate is: 11.45"),
                spoken(screen, "statSpeaker"));
    }

    @Test
    public void customEmptyRunsCountAsNought() throws Exception {
        // Empty first-innings runs count as 0: the total shows 0/5, CRR 0.00, and RunsTv is 140 -
        // 0.
        StandIns.edit("firebase.data", FIREBASE, json -> json.getJSONObject("Live Match Details")
                .put("cyetToBat", "true").put("eteam1Runs", ""));
        LiveMatchDetails screen = open("custom", "Lahore Qalandars");
        StandIns.settle(1500);
        assertTexts(screen, "0/5", R.id.team1ScoreTv, "CRR: 0.00", R.id.runrate1Tv, "140", R.id.RunsTv);

        // Switching to the chase with empty chasing runs: 185 - 0 = 185 needed, 185 * 6 / 51 =
        // 21.76.
        rewrite("firebase.data", json -> json.getJSONObject("Live Match Details")
                .put("cyetToBat", "false").put("eteam1Runs", "184").put("eteam2Runs", ""));
        StandIns.until(() -> "0/2".equals(text(screen, R.id.team1ScoreTv)));
        StandIns.settle(1000);
        assertTexts(screen, "CRR: 0.00", R.id.runrate1Tv, "140", R.id.RunsTv,
                "Karachi Kings needs 185 runs on 51 balls. RRR: 21.76", R.id.currentStatusTv);
    }

    @Test
    public void customListenersDoNotPileUpAndEndWithTheScreen() throws Exception {
        StandIns.edit("firebase.data", FIREBASE, json -> { });
        // The overs5 change to 1.4 moves the total from 11.3 to 11.4, which marks the rewrite as
        // seen.
        ActivityController<LiveMatchDetails> controller = controller("custom", "Lahore Qalandars");
        LiveMatchDetails screen = controller.get();
        StandIns.settle(1500);
        rewrite("firebase.data", json -> {
            json.getJSONObject("Live Match Details").put("eteam2Runs", "107");
            json.getJSONObject("Live Bowl 1").put("overs5", "1.4");
        });
        StandIns.until(() -> "(11.4)".equals(text(screen, R.id.total1OversTv)));
        StandIns.settle(1000);
        // After the rewrite the sorted paths must match one load's set, Live Match Details twice
        // included, rather than gaining a copy per update.
        assertEquals(Arrays.asList("Api Key", "Live Bat 1", "Live Bat 2", "Live Bowl 1", "Live Bowl 2",
                "Live Match Details", "Live Match Details", "Overs/2"), listeners());

        // After destroy only the Api Key listener may remain, a later rewrite must leave 107/2 on
        // screen, and both speakers must be shut down.
        controller.pause().stop().destroy();
        List<String> left = listeners();
        left.remove("Api Key");
        assertEquals(Arrays.asList(), left);
        rewrite("firebase.data", json -> json.getJSONObject("Live Match Details").put("eteam2Runs", "110"));
        StandIns.settle(1500);
        assertEquals("107/2", text(screen, R.id.team1ScoreTv));
        for (String speaker : new String[] {"statSpeaker", "liveSpeaker"}) {
            assertTrue(shadowOf((TextToSpeech) ReflectionHelpers.getField(screen, speaker)).isShutdown());
        }
    }

    @Test
    public void cricapiReloadsShareOneQueueThatEndsWithTheScreen() {
        ApiKey.setAutoRefreshForLiveMatches("true");
        ActivityController<LiveMatchDetails> controller = controller("2001002", "Pakistan");
        LiveMatchDetails screen = controller.get();
        StandIns.until(() -> "15".equals(text(screen, R.id.BallsTv)));
        // NetworkDispatcher threads are counted before and after 45 s of loads; an equal count
        // shows that every load reuses the one queue.
        long dispatchers = dispatchers();
        StandIns.settle(45000);
        assertEquals(dispatchers, dispatchers());

        controller.pause().stop().destroy();
        // hasMessagesOrCallbacks is not public, so reflection calls it; false means no load is
        // still scheduled after destroy.
        assertEquals(false, ReflectionHelpers.callInstanceMethod(screen.handler, "hasMessagesOrCallbacks"));
        // Stopping the queue must end its 4 network dispatchers, Volley's default pool size.
        StandIns.until(() -> dispatchers() == dispatchers - 4);
    }

    @Test
    public void cricapiFailedRequestEndsTheSpinnerAndSaysSo() {
        // With the server stopped the request fails; the toast must appear and the spinner must be
        // dismissed.
        CricapiServer.stop();
        LiveMatchDetails screen = open("2001001", "India");
        StandIns.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Reads the loading helper's private dialog, which exists only once startLoading has run.
        assertEquals(false, ((Dialog) ReflectionHelpers.getField(screen.pd, "dialog")).isShowing());
    }

    @Test
    public void cricapiEmptyStatusTakesTheTossAndGoesOn() {
        // An empty stat makes the status line fall back to the toss text, here with no trailing
        // space.
        StandIns.edit("cricapi.data", CRICAPI, json -> json.getJSONArray("matches").getJSONObject(0)
                .getJSONObject("score").put("stat", ""));
        LiveMatchDetails screen = open("2001001", "India");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());
        StandIns.settle(1000);

        assertTexts(screen, "India", R.id.team1Tv, "120/3", R.id.team1ScoreTv, "India chose to bat.", R.id.currentStatusTv,
                "Australia", R.id.FavTeam);
        assertOdds(screen, 62, 70);
    }

    @Test
    public void cricapiSideWithNoRunsYetCountsAsNought() {
        // The score string names both sides but carries no runs for either, and the screen must
        // still show the status and a total.
        StandIns.edit("cricapi.data", CRICAPI, json -> json.getJSONArray("matches").getJSONObject(0)
                .put("score", new JSONObject().put("stat", "India chose to bat.").put("score", "India v Australia")));
        LiveMatchDetails screen = open("2001001", "India");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());
        StandIns.settle(1000);

        assertTexts(screen, "India chose to bat.", R.id.currentStatusTv, "118/0", R.id.team1ScoreTv);
    }

    @Test
    public void cricapiThreePointOneOversFallInTheirBand() {
        StandIns.edit("cricapi.data", CRICAPI, json -> {
            // Overs 3 and 0.1 make 19 balls, shown as (3.1); BallsTv 17 fits 36 - 19, the balls
            // left to six overs, and the odds move to the 83 to 98 band.
            overs(json.getJSONArray("matches").getJSONObject(0).getJSONObject("summary").getJSONArray("bowling")
                    .getJSONObject(0), 3, 0.1);
            overs(json.getJSONArray("matches").getJSONObject(1).getJSONObject("summary").getJSONArray("bowling")
                    .getJSONObject(1), 3, 0.1);
        });
        LiveMatchDetails first = open("2001001", "India");
        StandIns.until(() -> !spoken(first, "statSpeaker").isEmpty());
        StandIns.settle(1000);
        assertTexts(first, "(3.1)", R.id.total1OversTv, "Australia", R.id.FavTeam, "17", R.id.BallsTv);
        assertOdds(first, 83, 98);

        LiveMatchDetails chase = open("2001002", "Pakistan");
        StandIns.until(() -> !spoken(chase, "statSpeaker").isEmpty());
        StandIns.settle(3000);
        assertTexts(chase, "(3.1)", R.id.total1OversTv, "England", R.id.FavTeam, "17", R.id.BallsTv);
        assertOdds(chase, 83, 98);
    }

    @Test
    public void cricapiOversAddBallByBall() {
        StandIns.edit("cricapi.data", CRICAPI, json -> {
            JSONArray matches = json.getJSONArray("matches");
            // Three spells of 2.4 are 3 * 16 = 48 balls, exactly 8.0 overs, and adding 1.4 makes
            // 58 balls, 9.4; a plain decimal sum would give 7.2 and 8.6.
            overs(matches.getJSONObject(0).getJSONObject("summary").getJSONArray("bowling").getJSONObject(0),
                    2.4, 2.4, 2.4);
            JSONArray bowling = matches.getJSONObject(1).getJSONObject("summary").getJSONArray("bowling");
            overs(bowling.getJSONObject(0), 2.4, 2.4, 2.4);
            overs(bowling.getJSONObject(1), 2.4, 2.4, 2.4, 1.4);
        });
        LiveMatchDetails first = open("2001001", "India");
        StandIns.until(() -> !spoken(first, "statSpeaker").isEmpty());
        assertEquals("(8.0)", text(first, R.id.total1OversTv));

        LiveMatchDetails chase = open("2001002", "Pakistan");
        StandIns.until(() -> !spoken(chase, "statSpeaker").isEmpty());
        assertTexts(chase, "(8.0)", R.id.total2OversTv, "(9.4)", R.id.total1OversTv);
    }

    @Test
    public void cricapiTitlesWithoutTargetStillFillTheCards() {
        // The second batting title loses its target part, yet titles and row counts must come out
        // unchanged.
        StandIns.edit("cricapi.data", CRICAPI, json -> json.getJSONArray("matches").getJSONObject(1)
                .getJSONObject("summary").getJSONArray("batting").getJSONObject(1)
                .put("title", "Pakistan INNINGS (20 overs maximum)"));
        LiveMatchDetails screen = open("2001002", "Pakistan");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());

        assertTexts(screen, "   England ", R.id.team1TitleTv, "   Pakistan ", R.id.team2TitleTv);
        assertRows(screen, 8, 5, 5, 5);
    }

    @Test
    public void cricapiReloadIntoTheChaseShowsItsCards() throws Exception {
        ApiKey.setAutoRefreshForLiveMatches("true");
        StandIns.edit("cricapi.data", CRICAPI, json -> {
            // Starts the second match in its first innings by removing the chase's batting and
            // bowling cards and its chasing score.
            JSONObject match = json.getJSONArray("matches").getJSONObject(1);
            match.put("score", new JSONObject().put("stat", "England chose to bat. CRR: 8.60")
                    .put("score", "England 172/6 * v Pakistan"));
            match.getJSONObject("summary").getJSONArray("batting").remove(1);
            match.getJSONObject("summary").getJSONArray("bowling").remove(1);
        });
        LiveMatchDetails screen = open("2001002", "Pakistan");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.bat2Con).getVisibility());

        // The unedited match comes from the sample file and replaces index 1 in the working copy,
        // so the next load sees the chase.
        JSONObject chase = new JSONObject(new String(Files.readAllBytes(Paths.get(CRICAPI)), UTF_8))
                .getJSONArray("matches").getJSONObject(1);
        rewrite("cricapi.data", json -> json.getJSONArray("matches").put(1, chase));
        StandIns.settle(45000);
        assertEquals("96/3", text(screen, R.id.team1ScoreTv));
        for (int shown : new int[] {R.id.bat2Con, R.id.bowl2Con, R.id.total2OversTv, R.id.runrate2Tv, R.id.targetTv}) {
            assertEquals(View.VISIBLE, screen.findViewById(shown).getVisibility());
        }
    }

    @Test
    public void cricapiUnmatchedNamesAddNoReloadToAutoRefresh() {
        ApiKey.setAutoRefreshForLiveMatches("true");
        // Short names in the score string match neither side.
        StandIns.edit("cricapi.data", CRICAPI, json -> json.getJSONArray("matches").getJSONObject(1)
                .getJSONObject("score").put("score", "ENG 172/6 v PAK 96/3 *"));
        LiveMatchDetails screen = open("2001002", "Pakistan");
        StandIns.until(() -> !spoken(screen, "statSpeaker").isEmpty());
        // Counts finished cricketScore requests over 30 s; 0 means no load was queued even with
        // auto-refresh on.
        AtomicInteger loads = new AtomicInteger();
        ((RequestQueue) ReflectionHelpers.getField(screen, "requestQueue")).addRequestFinishedListener(
                request -> loads.addAndGet(request.getUrl().contains("cricketScore") ? 1 : 0));
        StandIns.settle(30000);

        assertEquals(0, loads.get());
    }

    @Test
    public void headersCollapseAndExpandTheirPanels() {
        LiveMatchDetails screen = open("custom", "Lahore Qalandars");
        StandIns.settle(1500);
        // Each row lists: title, list, rech view, down arrow; one click hides the first two and
        // shows the arrow, a second click reverses that.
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
        // Three ways out: the up arrow, onBackPressed and a back key-down event; each must finish
        // the activity.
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
        return controller(matchId, tossWinner).get();
    }

    private static ActivityController<LiveMatchDetails> controller(String matchId, String tossWinner) {
        // matchType is Twenty20, the format behind the 120-ball figures worked out in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchDetails.class)
                .putExtra("match_id", matchId).putExtra("tossWinner", tossWinner).putExtra("matchType", "Twenty20")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(LiveMatchDetails.class, intent).setup();
    }

    /** The paths of the database listeners now registered, sorted. */
    private static List<String> listeners() {
        List<String> paths = new ArrayList<>();
        // Reads the database's private registrations list; each entry's path is an array of
        // segments, joined here with slashes.
        for (Object registration : (List<?>) ReflectionHelpers.getField(FirebaseDatabase.getInstance(), "registrations")) {
            paths.add(String.join("/", (String[]) ReflectionHelpers.getField(registration, "path")));
        }
        Collections.sort(paths);
        return paths;
    }

    /** Volley's network threads now running. */
    private static long dispatchers() {
        // Counts across every thread in the JVM, so dispatchers of any other live queue count as
        // well.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).count();
    }

    /** Rewrites the data file the property names in place, with a later modification time. */
    private static void rewrite(String property, StandIns.Editor editor) throws Exception {
        Path file = Paths.get(System.getProperty(property));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file), UTF_8));
        editor.edit(json);
        // Written indented by 2, then the modification time is pushed 2 s past the write, so it
        // moves forward even when two rewrites land in the same timestamp tick.
        Files.write(file, json.toString(2).getBytes(UTF_8));
        Files.setLastModifiedTime(file, FileTime.fromMillis(Files.getLastModifiedTime(file).toMillis() + 2000));
    }

    /** Keeps the first bowlers of a bowling card, with the given overs. */
    private static void overs(JSONObject card, double... overs) throws Exception {
        // Rebuilds scores from the first overs.length bowlers only, setting each one's O; later
        // bowlers are dropped, and a card with fewer bowlers than values throws.
        JSONArray scores = new JSONArray();
        for (int i = 0; i < overs.length; i++) {
            scores.put(card.getJSONArray("scores").getJSONObject(i).put("O", overs[i]));
        }
        card.put("scores", scores);
    }

    private static List<String> spoken(LiveMatchDetails screen, String speaker) {
        // Every line the named speaker has spoken, in order, empty before any.
        return shadowOf((TextToSpeech) ReflectionHelpers.getField(screen, speaker)).getSpokenTextList();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Looks up through the decor view, so any view in the window can be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Asserts pairs of expected text and view id. */
    private static void assertTexts(Activity screen, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs are expected text, then view id; an odd count throws at the last index.
            assertEquals(pairs[i], text(screen, (Integer) pairs[i + 1]));
        }
    }

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static void assertRows(Activity screen, int bat1, int bowl1, int bat2, int bowl2) {
        // Order is first batting, first bowling, second batting, second bowling.
        assertEquals(Arrays.asList(bat1, bowl1, bat2, bowl2), Arrays.asList(rows(screen, R.id.battinglist),
                rows(screen, R.id.bowlinglist), rows(screen, R.id.batting2list), rows(screen, R.id.bowling2list)));
    }

    /** The favourite's odds are random within a band: two numbers one apart. */
    private static void assertOdds(Activity screen, int low, int high) {
        int min = Integer.parseInt(text(screen, R.id.FavMin));
        // Only the minimum is checked against the band; the maximum must be exactly one more.
        assertTrue(min + " outside " + low + ".." + high, min >= low && min <= high);
        assertEquals(Integer.toString(min + 1), text(screen, R.id.FavMax));
    }
}
