/*
 * Drives a live cricket match screen: scores, run rates, target and required rate, four batting
 * and bowling lists, odds and session figures, spoken updates and a sound clip. A match_id of
 * "custom" feeds everything from Firebase value listeners on fixed nodes; any other id pulls a
 * score feed and a summary feed through one Volley queue, optionally every 40 s. Responses write
 * TextViews, and Runnables posted on the main-thread handler after 500 to 4500 ms parse those same
 * TextViews back, so the delays decide which result feeds which. onDestroy removes the listeners,
 * clears the handler, stops the queue and shuts both speakers.
 */
package com.prinenix;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

    /**
     * Every callback in this class runs on the main thread: Firebase and Volley deliver there, and
     * handler uses the main looper. That is why fields and views are shared between listeners,
     * responses and Runnables without locking, and why a slow callback also delays every posted
     * Runnable.
     */
    public class LiveMatchDetails extends AppCompatActivity{

        /**
         * Views bound in onCreate. Several also serve as state: TotalOvers1Tv and TotalOvers2Tv
         * hold bowling-derived overs as "(n.n)", total1Overs and total2Overs hold the overs that
         * run rates divide by, and calculatedScore holds a run total summed from bowlers' figures.
         * Later Runnables strip the brackets and parse this text, so changing its format breaks
         * those parses.
         */
        TextView mTeam1ScoreTv,mTeam2ScoreTv,mTargetTv,mStatsTv,mLiveTv,mTeam1Tv,mTeam2Tv,calculatedScore,FavTeam,FavMin,FavMax,OverMin,OverMax,LambiOvers,LambiMin,LambiMax,SessionOvers;
        /**
         * TsixOvers to TtwentyOvers show the score at each overs checkpoint of the custom match.
         * OddRuns and OddBalls show the runs and balls left to the current session mark and are
         * recomputed on every update.
         */
        TextView TfifteenOvers,TtwentyOvers,TtenOvers,TsixOvers,OddRuns,OddBalls,total1Overs,total2Overs,TotalOvers1Tv,TotalOvers2Tv;
        /**
         * runrate1 belongs to the top score row and is labelled "CRR:", runrate2 to the second row
         * and is labelled "RR:". runrate2 is hidden and shown together with the other
         * second-innings views.
         */
        TextView runrate1,runrate2;
        /**
         * Cards shown or hidden by the innings state: bat2Con and bowl2Con appear only once a
         * second innings exists, SessionCon and LambiCon follow the remove flags or the overs
         * bands, and OversScore appears once the first checkpoint has a value.
         */
        CardView SessionCon,LambiCon,OversScore,bowl1Con,bat1Con,bat2Con,bowl2Con,totalSummary;
        /**
         * Arrow pairs for the four collapsible lists, numbered 1 to 4 for first batting, second
         * batting, first bowling and second bowling. After each toggle one arrow of the pair is
         * visible: up while the list is open, down while it is closed.
         */
        ImageView uparrow1,uparrow2,uparrow3,uparrow4,downarrow1,downarrow2,downarrow3,downarrow4;
        /**
         * Column labels of the batting cards. hidebat1 and showbat1 toggle hide1 to hide5 for the
         * first card; hidebat2 and showbat2 toggle hide6 to hide10 for the second.
         */
        TextView hide1,hide2,hide3,hide4,hide5,hide6,hide7,hide8,hide9,hide10;
        /**
         * hideb1 to hideb10 are the bowling cards' column labels, split five and five like the
         * batting ones. rechbat1, rechbat2, rechbowl1 and rechbowl2 also act as open flags:
         * showlist1 and its siblings treat a shown flag view as an open list and hide it on
         * collapse. MatchType shows the match type extra and is read back as input by the delayed
         * odds code.
         */
        TextView hideb1,hideb2,hideb3,hideb4,hideb5,hideb6,hideb7,hideb8,hideb9,hideb10,MatchType,rechbat1,rechbowl1,rechbat2,rechbowl2;
        /**
         * Speaks the raw live status text of the custom match, cutting off whatever it was saying,
         * on every match update whose status does not contain "Chaloo".
         */
        private TextToSpeech liveSpeaker;
        /**
         * Speaks summary sentences such as the score line, the chase line and "Over". Most of its
         * calls are guarded by counter being 0, so those lines are heard on the first pass only.
         */
        private TextToSpeech statSpeaker;
        /**
         * Read once, when the activity object is built. onCreate appends it to both URLs, so the
         * requests keep this value even after setApis stores a newer key in ApiKey.
         */
        private String APIKEY = ApiKey.getApiKey();
        /**
         * Delay in milliseconds before loadCompleteData's main Runnables run. The summary request
         * is sent right after posting them, and they read the overs, titles and calculatedScore
         * that its response writes, so they see fresh values only if it has answered within this
         * time.
         */
        private int delayMillis = 2000;
        /**
         * Starts at 0 and only grows: each delayed update on the custom path and each 40 s refresh
         * adds 1. Speech guarded by counter == 0 therefore happens on the first pass only. A new
         * activity instance starts again at 0.
         */
        private int counter = 0;
        /**
         * The activity itself, kept as a Context for MediaPlayer.create inside the listener, where
         * this would refer to the listener object.
         */
        Context context = this;
        /**
         * Formats overs with one decimal, e.g. 8 as "8.0" and 7.3 as "7.3"; a value held as
         * 7.299999 also rounds to "7.3".
         */
        DecimalFormat df = new DecimalFormat("0.0");
        /**
         * Formats required run rates with two decimals, e.g. 60 / 7.5 as "8.00".
         */
        DecimalFormat rf = new DecimalFormat("0.00");
        /**
         * Read once at construction. loadCompleteData reposts itself every 40 s only when this
         * equals "true"; a Refresh value that setApis stores later does not change this field.
         */
        String autoRefresh = ApiKey.getAutoRefreshForLiveMatches();

        /**
         * RecyclerViews for the four cards: bat1 and bowl1 are the first cards, bat2 and bowl2 the
         * second. Which innings goes into which card depends on the path that fills them.
         */
        private RecyclerView mRecyclerViewbat1,mRecyclerViewbowl1,mRecyclerViewbat2,mRecyclerViewbowl2;
        /**
         * Each update creates a new adapter over the same model list and sets it on the view, so
         * the whole list is redrawn.
         */
        private RecyclerView.Adapter mAdapterbat1,mAdapterbowl1,mAdapterbat2,mAdapterbowl2;

        /**
         * Row lists behind the four adapters. The database listeners clear their list and rebuild
         * it on every change, while the JSON loaders only append, so the 40 s refresh clears the
         * lists before reloading. modelList and modelbList hold the first batting and bowling
         * cards, model2List and modelb2List the second.
         */
        private List<BattingModel> modelList;
        private List<Batting2Model> model2List;
        private List<BowlingModel> modelbList;
        private List<Bowling2Model> modelb2List;
        /**
         * Nodes of the custom match: Live Bat 1 and 2 for the batting cards, Live Bowl 1 and 2 for
         * the bowling cards, and Overs with children "1" and "2" for each innings' checkpoint
         * scores. They stay null on the score feed path.
         */
        DatabaseReference team1Batting,team2Batting,team1Bowling,team2Bowling,OversReference;
        // Kept so that each listener can be removed: the checkpoint one on the next match update,
        // loaddetails' one on its next call, and all of them in onDestroy.
        ValueEventListener matchListener,bat1Listener,bat2Listener,bowl1Listener,bowl2Listener,oversListener,detailsListener;
        /**
         * The Overs child whose listener is current: "1" while the first innings is on, "2" during
         * the chase. It is replaced together with oversListener on each match update.
         */
        DatabaseReference oversChild;

        /**
         * Toss winner from the intent. It is only used to build a "chose to bat" or "chose to
         * field" status when the score feed returns an empty stat.
         */
        String tossWinner;

        /**
         * Per-position slots for the summary's bowling rows: team1overN holds the overs of the row
         * at index N - 1. The loaders write the slot for each row they reach and then total all
         * ten, so rows past the tenth are not counted. The slots are fields, so values from an
         * earlier response remain until a later row overwrites them.
         */
        private float team1over1,team1over2,team1over3,team1over4,team1over5,team1over6,team1over7,team1over8,team1over9,team1over10;
        /**
         * Wickets per bowler position, filled alongside the overs slots.
         */
        private int team1Wic1,team1Wic2,team1Wic3,team1Wic4,team1Wic5,team1Wic6,team1Wic7,team1Wic8,team1Wic9,team1Wic10;
        /**
         * The "R" value of each bowling row at indexes 0 to 10, summed into calculatedScore by
         * onlyoneteambatting.
         */
        private int team1bat1,team1bat2,team1bat3,team1bat4,team1bat5,team1bat6,team1bat7,team1bat8,team1bat9,team1bat10,team1bat11;

        /**
         * Slots for the summary's second bowling array, written only by otherteamisbatting; there
         * the team2batN values total into calculatedScore.
         */
        private float team2over1,team2over2,team2over3,team2over4,team2over5,team2over6,team2over7,team2over8,team2over9,team2over10;
        private int team2Wic1,team2Wic2,team2Wic3,team2Wic4,team2Wic5,team2Wic6,team2Wic7,team2Wic8,team2Wic9,team2Wic10;
        private int team2bat1,team2bat2,team2bat3,team2bat4,team2bat5,team2bat6,team2bat7,team2bat8,team2bat9,team2bat10,team2bat11;

        /**
         * Player for the "Chaloo" clip. A new one is created for each matching update and released
         * by its own completion listener, so this field may refer to a player that has already
         * been released.
         */
        MediaPlayer mp;
        /**
         * dbReference is the Live Match Details node, set only on the custom path, which is how
         * onDestroy tells the two paths apart. dReference is the Api Key node set by setApis.
         */
        DatabaseReference dbReference,dReference;
        /**
         * Card titles. Besides showing names they are read back: loadCompleteData's Runnables
         * compare mTeam1Title and mTeam2Title with the score text to work out which team is
         * batting now.
         */
        TextView mTeam1Title,mTeam2Title,mTeam1bTitle,mTeam2bTitle;


        //calling variables
        private String urlScore = "https://cricapi.com/api/cricketScore?apikey=";
        /**
         * Both URLs are completed in onCreate with the key and the match id. The append works
         * because onCreate runs once per activity instance; a second append would repeat the
         * query.
         */
        private String urlComplete = "https://cricapi.com/api/fantasySummary?apikey=";

        private Toolbar toolbar;
        /**
         * Favourite-team card. It is hidden, together with SessionCon, when the required run rate
         * cannot be parsed from the status.
         */
        CardView favTeamCon;

        /**
         * Main-looper handler for all delayed score work. onDestroy clears every callback on it,
         * which also ends the 40 s refresh chain; the collapse animations in showlist1 and its
         * siblings post on separate handlers.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * The one queue for all of this screen's requests, made in onCreate and stopped in
         * onDestroy.
         */
        RequestQueue requestQueue;
        /**
         * Loading indicator started in onCreate. It is dismissed by the first database update, the
         * first score response or any error callback, and again by several delayed Runnables.
         */
        final loading pd = new loading(this);

    /**
     * Binds the views, reads the match_id, matchType and tossWinner extras, completes the URLs and
     * starts the Api Key listener, then sets up both speakers. A match_id of "custom" registers
     * five database listeners, which drive the screen from then on; any other id starts the score
     * feed through loadCompleteData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_match_detail);
        toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Live Match Details");
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // Required: equals is called on it below, so a missing extra throws NullPointerException
        // before any listener or request is started.
        String match_id = intent.getStringExtra("match_id");
        String matchType = intent.getStringExtra("matchType");
        // Copied to a field because loadCompleteData needs it long after onCreate returns.
        tossWinner = intent.getStringExtra("tossWinner");
        urlScore += APIKEY + "&unique_id=" + match_id;
        urlComplete += APIKEY + "&unique_id=" + match_id;
        // One queue for the score and summary requests; it has to exist before loadCompleteData
        // runs below, since requests are added to it straight away.
        requestQueue = Volley.newRequestQueue(this);
        favTeamCon = findViewById(R.id.favTeamTV);
        // Starts the Api Key listener early, so ApiKey is updated while this screen is open; the
        // URLs above are already built and keep the key they got.
        setApis();
        TsixOvers = findViewById(R.id.sixOvers);
        TtenOvers = findViewById(R.id.tenOvers);
        TfifteenOvers = findViewById(R.id.fifOvers);
        TtwentyOvers = findViewById(R.id.tweOvers);
        hide1 = findViewById(R.id.textView4);
        hide2 = findViewById(R.id.textView5);
        hide3 = findViewById(R.id.textView8);
        hide4 = findViewById(R.id.textView9);
        hide5 = findViewById(R.id.textView16);
        hide6 = findViewById(R.id.textView17);
        hide7 = findViewById(R.id.textView18);
        hide8 = findViewById(R.id.textView19);
        hide9 = findViewById(R.id.textView20);
        hide10 = findViewById(R.id.textView21);
        hideb1 = findViewById(R.id.textView22);
        hideb2 = findViewById(R.id.textView23);
        hideb3 = findViewById(R.id.textView24);
        hideb4 = findViewById(R.id.textView25);
        hideb5 = findViewById(R.id.textView26);
        hideb6 = findViewById(R.id.textView32);
        hideb7 = findViewById(R.id.textView33);
        hideb8 = findViewById(R.id.textView34);
        hideb9 = findViewById(R.id.textView35);
        hideb10 = findViewById(R.id.textView36);
        mTeam1Tv = findViewById(R.id.team1Tv);
        mTeam2Tv = findViewById(R.id.team2Tv);
        mTeam1ScoreTv = findViewById(R.id.team1ScoreTv);
        mTeam2ScoreTv = findViewById(R.id.team2ScoreTv);
        mLiveTv = findViewById(R.id.liveTv);
        mTargetTv = findViewById(R.id.targetTv);
        mStatsTv = findViewById(R.id.currentStatusTv);
        total2Overs = findViewById(R.id.total2OversTv);
        total1Overs = findViewById(R.id.total1OversTv);
        runrate1 = findViewById(R.id.runrate1Tv);
        runrate2 = findViewById(R.id.runrate2Tv);
        MatchType = findViewById(R.id.team1titleTv);
        calculatedScore = findViewById(R.id.team2titleTv);
        TotalOvers1Tv = findViewById(R.id.TotalOvers1Tv);
        TotalOvers2Tv = findViewById(R.id.TotalOvers2Tv);
        mTeam1Title = findViewById(R.id.team1TitleTv);
        mTeam2Title = findViewById(R.id.team2TitleTv);
        mRecyclerViewbat1 = findViewById(R.id.battinglist);
        mRecyclerViewbat2 = findViewById(R.id.batting2list);
        // setHasFixedSize states that adapter content changes do not alter the RecyclerView's own
        // size. Each list gets a vertical LinearLayoutManager built from the application context.
        mRecyclerViewbat1.setHasFixedSize(true);
        mRecyclerViewbat1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Lists are created before any listener or request can add rows to them.
        modelList = new ArrayList<>();
        mRecyclerViewbat2.setHasFixedSize(true);
        mRecyclerViewbat2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        model2List = new ArrayList<>();
        rechbat1 = findViewById(R.id.rechbat1);
        rechbat2 = findViewById(R.id.rechbat2);
        mTeam1bTitle = findViewById(R.id.team1TitlebTv);
        mTeam2bTitle = findViewById(R.id.team2TitlebTv);
        mRecyclerViewbowl1 = findViewById(R.id.bowlinglist);
        mRecyclerViewbowl2 = findViewById(R.id.bowling2list);
        mRecyclerViewbowl1.setHasFixedSize(true);
        mRecyclerViewbowl1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modelbList = new ArrayList<>();
        mRecyclerViewbowl2.setHasFixedSize(true);
        mRecyclerViewbowl2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modelb2List = new ArrayList<>();
        rechbowl1 = findViewById(R.id.rechbowl1);
        rechbowl2 = findViewById(R.id.rechbowl2);
        bat1Con = findViewById(R.id.bat1Con);
        bat2Con = findViewById(R.id.bat2Con);
        bowl1Con = findViewById(R.id.bowl1Con);
        bowl2Con = findViewById(R.id.bowl2Con);
        OversScore = findViewById(R.id.OversScore);
        uparrow1 = findViewById(R.id.up_arrow1);
        uparrow2 = findViewById(R.id.up_arrow2);
        uparrow3 = findViewById(R.id.up_arrow3);
        uparrow4 = findViewById(R.id.up_arrow4);
        downarrow1 = findViewById(R.id.down_arrow1);
        downarrow2 = findViewById(R.id.down_arrow2);
        downarrow3 = findViewById(R.id.down_arrow3);
        downarrow4 = findViewById(R.id.down_arrow4);
        FavTeam = findViewById(R.id.FavTeam);
        FavMin = findViewById(R.id.FavMin);
        FavMax = findViewById(R.id.FavMax);
        SessionOvers = findViewById(R.id.SessionOvers);
        OverMin = findViewById(R.id.OverMin);
        OverMax = findViewById(R.id.OverMax);
        OddBalls = findViewById(R.id.BallsTv);
        OddRuns = findViewById(R.id.RunsTv);
        LambiOvers = findViewById(R.id.lambiOvers);
        LambiMin = findViewById(R.id.LambiMin);
        LambiMax = findViewById(R.id.LambiMax);
        LambiCon = findViewById(R.id.LambiCon);
        SessionCon = findViewById(R.id.SessionCon);

        // The matchType extra goes into a view rather than a field; the odds Runnables later read
        // it back and branch on whether it contains "Twenty".
        MatchType.setText(matchType);

        // Initialisation is asynchronous: onInit runs later, and only a SUCCESS status applies the
        // UK locale, normal pitch and a 0.8 speech rate. A failed init leaves the engine's
        // defaults.
        statSpeaker = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    statSpeaker.setLanguage(Locale.UK);
                    statSpeaker.setPitch(1f);
                    statSpeaker.setSpeechRate(0.80f);
                }
            }
        });

        // Same setup with the generic English locale; this engine speaks the raw live status, the
        // other the summary lines.
        liveSpeaker = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    liveSpeaker.setLanguage(Locale.ENGLISH);
                    liveSpeaker.setPitch(1f);
                    liveSpeaker.setSpeechRate(0.80f);
                }
            }
        });

        // Shown until the first data arrives: on the custom path the first match update dismisses
        // it, on the feed path the first response or error does.
        pd.startLoading();
        // Called once; it only changes a flag on each list, so it does not matter that no adapter
        // is set yet.
        stopScrollInRecycler();

        // Both paths share the views but not their data sources: "custom" is driven entirely by
        // database listeners that fire on every change, anything else by timed requests.
        if (match_id.equals("custom")) {
            // Shown until the first match update applies cremoveLambi.
            LambiCon.setVisibility(View.VISIBLE);
            // The node names are fixed, so every custom match reads the same nodes.
            dbReference = FirebaseDatabase.getInstance().getReference().child("Live Match Details");
            OversReference = FirebaseDatabase.getInstance().getReference().child("Overs");
            team1Batting = FirebaseDatabase.getInstance().getReference().child("Live Bat 1");
            team2Batting = FirebaseDatabase.getInstance().getReference().child("Live Bat 2");
            team1Bowling = FirebaseDatabase.getInstance().getReference().child("Live Bowl 1");
            team2Bowling = FirebaseDatabase.getInstance().getReference().child("Live Bowl 2");
            // Fires once with the current data and again on each change. Each child is read with
            // getValue().toString(), so a missing child throws NullPointerException; the catch at
            // the end turns that into a toast and skips the rest of this update.
            matchListener = dbReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        // Dismissed first, so the indicator goes away even when a field below is
                        // missing.
                        pd.dismissLoading();
                        // Flags arrive as strings and are compared with "true"; any other text,
                        // including "True", counts as false.
                        final String cremoveLambi = dataSnapshot.child("cremoveLambi").getValue().toString();
                        final String cremoveSession = dataSnapshot.child("cremoveSession").getValue().toString();
                        // cyetToBat "true" means only eteam1 has batted; it selects between the
                        // first-innings layout and the chase layout below.
                        final String cyetToBat = dataSnapshot.child("cyetToBat").getValue().toString();
                        // These values are shown as text; empty ones are replaced with "0" further
                        // down.
                        final String efavMax = dataSnapshot.child("efavMax").getValue().toString();
                        final String efavMin = dataSnapshot.child("efavMin").getValue().toString();
                        final String elambiNo = dataSnapshot.child("elambiNo").getValue().toString();
                        final String elambiYes = dataSnapshot.child("elambiYes").getValue().toString();
                        final String esessionNo = dataSnapshot.child("esessionNo").getValue().toString();
                        final String esessionYes = dataSnapshot.child("esessionYes").getValue().toString();
                        final String eteam1 = dataSnapshot.child("eteam1").getValue().toString();
                        final String eteam2 = dataSnapshot.child("eteam2").getValue().toString();
                        // An empty runs field, as before an innings' first run, is read as "0", so
                        // the delayed runnables below can parse it.
                        final String eteam1Runs = dataSnapshot.child("eteam1Runs").getValue().toString().replaceAll("^$", "0");
                        final String eteam1Wickets = dataSnapshot.child("eteam1Wickets").getValue().toString();
                        final String eteam2Runs = dataSnapshot.child("eteam2Runs").getValue().toString().replaceAll("^$", "0");
                        final String eteam2Wickets = dataSnapshot.child("eteam2Wickets").getValue().toString();
                        // sdecision completes the toss line "<team> chose to <decision>." in the
                        // first-innings layout.
                        final String sdecision = dataSnapshot.child("sdecision").getValue().toString();
                        // slambiOvers is shown on the Lambi card and also sets the innings length
                        // for the chase: containing "50" means 300 balls, anything else 120.
                        final String slambiOvers = dataSnapshot.child("slambiOvers").getValue().toString();
                        final String sfavTeam = dataSnapshot.child("sfavTeam").getValue().toString();
                        // sliveStatus is shown as it is and then either played as the clip or
                        // spoken.
                        final String sliveStatus = dataSnapshot.child("sliveStatus").getValue().toString();
                        // ssessionOvers is shown on the session card and picks the session length
                        // in balls for the odd-balls count.
                        final String ssessionOvers = dataSnapshot.child("ssessionOvers").getValue().toString();
                        // The previous update's checkpoint listener goes before the next is added.
                        if (oversListener != null) {
                            oversChild.removeEventListener(oversListener);
                        }
                        // First-innings layout: eteam1 is in the top row with its score, the
                        // second row reads "Yet to Bat", and the second cards, the second run rate
                        // and the target are hidden.
                        if (cyetToBat.equals("true")) {
                            bat2Con.setVisibility(View.GONE);
                            bowl2Con.setVisibility(View.GONE);
                            total2Overs.setVisibility(View.GONE);
                            runrate2.setVisibility(View.GONE);
                            mTargetTv.setVisibility(View.GONE);
                            rechbat1.setVisibility(View.VISIBLE);
                            rechbowl1.setVisibility(View.VISIBLE);
                            mRecyclerViewbat1.setVisibility(View.VISIBLE);
                            mRecyclerViewbowl1.setVisibility(View.VISIBLE);
                            mTeam2ScoreTv.setText("Yet to Bat");
                            mTeam1ScoreTv.setText(eteam1Runs + "/" + eteam1Wickets);
                            mStatsTv.setPadding(0, 20, 0, 20);
                            mStatsTv.setText(eteam1 + " chose to " + sdecision + ".");
                            mTeam1Tv.setText(eteam1);
                            mTeam2Tv.setText(eteam2);
                            // Checkpoints of the first innings. A new listener is registered on
                            // every match update after the old one was removed above, so only one
                            // checkpoint listener is live at a time.
                            oversChild = OversReference.child("1");
                            oversListener = oversChild.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // Each checkpoint holds a score text, or "/" while the innings
                                    // has not reached it.
                                    final String six = snapshot.child("sixOvers").getValue().toString();
                                    final String ten = snapshot.child("tenOvers").getValue().toString();
                                    final String fifteen = snapshot.child("fifteenOvers").getValue().toString();
                                    final String twenty = snapshot.child("twentyOvers").getValue().toString();
                                    // With the six-over checkpoint still "/", nothing changes, so
                                    // the card keeps whatever visibility it had; later checkpoints
                                    // that are "/" keep their previous text.
                                    if (six.equals("/")) {
                                    } else {
                                        OversScore.setVisibility(View.VISIBLE);
                                        TsixOvers.setText(six);
                                        if (!ten.equals("/"))
                                            TtenOvers.setText(ten);
                                        if (!fifteen.equals("/"))
                                            TfifteenOvers.setText(fifteen);
                                        if (!twenty.equals("/"))
                                            TtwentyOvers.setText(twenty);
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                            // Runs 500 ms later so that the Live Bowl 2 listener may already have
                            // written TotalOvers1Tv, which is copied into total1Overs here. The
                            // rate divides by the overs value as written: 80 runs at "(12.3)"
                            // gives 80 / 12.3 = 6.50.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    total1Overs.setText(TotalOvers1Tv.getText().toString());
                                    float TOver1 = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", ""));
                                    float runRate = Float.parseFloat(eteam1Runs) / TOver1;
                                    String rr = String.format("%.2f", runRate);
                                    runrate1.setText("CRR: " + rr);
                                    // Spoken on the first pass only; counter is bumped every time,
                                    // so later updates of this layout stay silent.
                                    if (counter == 0)
                                        statSpeaker.speak(mTeam1Tv.getText().toString() + " has made " + eteam1Runs + " runs on the loss of " + eteam1Wickets + " wickets", TextToSpeech.QUEUE_FLUSH, null);
                                    counter++;
                                }
                            }, 500);
                        } else {
                            // Chase layout: the rows swap, so the top row shows eteam2 and its
                            // score and the second row eteam1, and all cards and the target become
                            // visible.
                            bat2Con.setVisibility(View.VISIBLE);
                            bowl2Con.setVisibility(View.VISIBLE);
                            total2Overs.setVisibility(View.VISIBLE);
                            runrate2.setVisibility(View.VISIBLE);
                            mTargetTv.setVisibility(View.VISIBLE);
                            rechbat1.setVisibility(View.VISIBLE);
                            rechbat2.setVisibility(View.VISIBLE);
                            rechbowl1.setVisibility(View.VISIBLE);
                            rechbowl2.setVisibility(View.VISIBLE);
                            mRecyclerViewbat1.setVisibility(View.VISIBLE);
                            mRecyclerViewbat2.setVisibility(View.VISIBLE);
                            mRecyclerViewbowl1.setVisibility(View.VISIBLE);
                            mRecyclerViewbowl2.setVisibility(View.VISIBLE);
                            mTeam2ScoreTv.setText(eteam1Runs + "/" + eteam1Wickets);
                            mTeam1ScoreTv.setText(eteam2Runs + "/" + eteam2Wickets);
                            mTeam1Tv.setText(eteam2);
                            mTeam2Tv.setText(eteam1);
                            // Checkpoints of the second innings. Here a "/" six-over checkpoint
                            // hides the card, and each later "/" checkpoint is shown as ".....".
                            oversChild = OversReference.child("2");
                            oversListener = oversChild.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    final String six = snapshot.child("sixOvers").getValue().toString();
                                    final String ten = snapshot.child("tenOvers").getValue().toString();
                                    final String fifteen = snapshot.child("fifteenOvers").getValue().toString();
                                    final String twenty = snapshot.child("twentyOvers").getValue().toString();
                                    TsixOvers.setText(six);
                                    if (six.equals("/")) {
                                        OversScore.setVisibility(View.GONE);
                                    } else {
                                        OversScore.setVisibility(View.VISIBLE);
                                        if (ten.equals("/")) {
                                            TtenOvers.setText(".....");
                                        } else {
                                            TtenOvers.setText(ten);
                                        }
                                        if (fifteen.equals("/")) {
                                            TfifteenOvers.setText(".....");
                                        } else {
                                            TfifteenOvers.setText(fifteen);
                                        }
                                        if (twenty.equals("/")) {
                                            TtwentyOvers.setText(".....");
                                        } else {
                                            TtwentyOvers.setText(twenty);
                                        }
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                            // Target is the first side's total plus one, e.g. 180 gives "Target:
                            // 181". eteam1Runs is "0" when empty, so the parse fails only on
                            // non-numeric text, which the catch below handles.
                            final int target = Integer.parseInt(eteam1Runs) + 1;
                            mTargetTv.setText("Target: " + Integer.toString(target));
                            // After 500 ms, total1Overs takes TotalOvers2Tv, written by the Live
                            // Bowl 1 listener, and total2Overs takes TotalOvers1Tv. The chasing
                            // side's rate divides eteam2Runs by total1Overs, and the first side's
                            // rate divides eteam1Runs by total2Overs.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    total1Overs.setText(TotalOvers2Tv.getText().toString());
                                    total2Overs.setText(TotalOvers1Tv.getText().toString());
                                    float TOver1 = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", ""));
                                    float runRate1 = Float.parseFloat(eteam2Runs) / TOver1;
                                    String rr1 = String.format("%.2f", runRate1);
                                    runrate1.setText("CRR: " + rr1);
                                    float TOver2 = Float.parseFloat(total2Overs.getText().toString().replace("(", "").replace(")", ""));
                                    float runRate2 = Float.parseFloat(eteam1Runs) / TOver2;
                                    String rr2 = String.format("%.2f", runRate2);
                                    runrate2.setText("RR: " + rr2);
                                    int TOBalls = (int) TOver1;
                                    // This converts overs notation into balls bowled: whole overs
                                    // times 6, plus the ball digit, rounded as a float holds 12.4
                                    // as 12.3999... For example, 12.5 overs gives 12 * 6 + 5 = 77
                                    // balls.
                                    TOBalls = TOBalls * 6 + Math.round((TOver1 - TOBalls) * 10);
                                    int requireRuns, balls;
                                    double runRate;
                                    // A lambi-overs value containing "50" is treated as a 50-over
                                    // innings (300 balls). Anything else is treated as 20 overs
                                    // (120 balls). For example, a target of 181, a score of 100
                                    // and 12.5 overs in a 20-over game gives 120 - 77 = 43 balls,
                                    // 81 runs needed, and an RRR of 81 / (43 / 6) = 11.30.
                                    if (slambiOvers.contains("50")) {
                                        balls = 300 - TOBalls;
                                        requireRuns = target - Integer.parseInt(eteam2Runs);
                                        double minOvers = balls / 6.0;
                                        runRate = requireRuns / minOvers;
                                    } else {
                                        balls = 120 - TOBalls;
                                        requireRuns = target - Integer.parseInt(eteam2Runs);
                                        double minOvers = balls / 6.0;
                                        runRate = requireRuns / minOvers;
                                    }
                                    // Padding is set per layout because the same view holds either
                                    // the short toss line or the longer chase line.
                                    mStatsTv.setPadding(30, 0, 30, 0);
                                    // The chase line reads "<team> needs R runs on B balls. RRR:
                                    // x.xx"; the call below replaces "RRR" with words before
                                    // speaking it.
                                    mStatsTv.setText(eteam2 + " needs " + Integer.toString(requireRuns) + " runs on " + Integer.toString(balls) + " balls. RRR: " + rf.format(runRate));
                                    if (counter == 0)
                                        statSpeaker.speak(mStatsTv.getText().toString().replace("RRR", "Required run rate is"), TextToSpeech.QUEUE_FLUSH, null);
                                    counter++;
                                }
                            }, 500);
                        }

                        // Session and Lambi cards follow their remove flags on every update,
                        // whichever innings layout was applied.
                        if (cremoveSession.equals("true")) {
                            SessionCon.setVisibility(View.GONE);
                        } else {
                            SessionCon.setVisibility(View.VISIBLE);
                        }

                        if (cremoveLambi.equals("true")) {
                            LambiCon.setVisibility(View.GONE);
                        } else {
                            LambiCon.setVisibility(View.VISIBLE);
                        }

                        // Titles always follow the database names: eteam1 heads the first cards
                        // and eteam2 the second, in both innings, and the bowling titles read "To
                        // <team>".
                        mTeam1Title.setText("   " + eteam1);
                        mTeam2Title.setText("   " + eteam2);
                        mTeam1bTitle.setText("   To " + eteam1);
                        mTeam2bTitle.setText("   To " + eteam2);
                        // Empty odds and session values are shown as "0". Copies are needed
                        // because the originals are final; sessionYes is also parsed in the
                        // odd-runs Runnable, where "0" keeps the parse working.
                        String favMax = efavMax;
                        if (favMax.equals("")) {
                            favMax = "0";
                        }
                        String favMin = efavMin;
                        if (favMin.equals("")) {
                            favMin = "0";
                        }
                        String sessionNo = esessionNo;
                        if (sessionNo.equals("")) {
                            sessionNo = "0";
                        }
                        String sessionYes = esessionYes;
                        if (sessionYes.equals("")) {
                            sessionYes = "0";
                        }
                        String lambiNo = elambiNo;
                        if (lambiNo.equals("")) {
                            lambiNo = "0";
                        }
                        String lambiYes = elambiYes;
                        if (lambiYes.equals("")) {
                            lambiYes = "0";
                        }
                        FavMax.setText(favMax);
                        FavMin.setText(favMin);
                        FavTeam.setText(sfavTeam);
                        SessionOvers.setText(ssessionOvers);
                        OverMin.setText(sessionNo);
                        OverMax.setText(sessionYes);
                        LambiOvers.setText(slambiOvers);
                        LambiMax.setText(lambiYes);
                        LambiMin.setText(lambiNo);
                        // The status is then read back from the view and drives both the padding
                        // and the choice between clip and speech.
                        mLiveTv.setText(sliveStatus);
                        final String status = mLiveTv.getText().toString();
                        // A status containing "ending" gets side padding, any other status
                        // vertical padding.
                        if (status.contains("ending")) {
                            mLiveTv.setPadding(20, 0, 20, 0);
                        } else {
                            mLiveTv.setPadding(0, 25, 0, 25);
                        }

                        // A status containing "Chaloo" plays the bundled clip on a new MediaPlayer
                        // each time an update carries it; any other status is spoken by
                        // liveSpeaker, cutting off earlier speech. MediaPlayer.create returns null
                        // when the clip cannot be prepared, and start then throws into the catch
                        // below.
                        if (status.contains("Chaloo")) {
                            mp = MediaPlayer.create(context, R.raw.ballchalu);
                            mp.start();
                            // Releasing on completion frees the player's resources once the clip
                            // has played to its end.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer player) {
                                    player.release();
                                }
                            });
                        } else {
                            liveSpeaker.speak(status, TextToSpeech.QUEUE_FLUSH, null);
                        }

                        // This copy exists because the delayed Runnable below can only capture
                        // effectively final locals, and sessionYes was reassigned above.
                        final String finalyes = sessionYes;
                        // runs of the side that is batting now
                        final String batTeamRuns = cyetToBat.equals("true") ? eteam1Runs : eteam2Runs;
                        // Posted after the innings Runnable with the same 500 ms delay. The
                        // handler runs messages with equal times in posting order, so total1Overs
                        // has already been updated when this reads it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // total1Overs holds the batting side's overs in both layouts,
                                // because each layout fills it from the bowling total of the side
                                // now fielding.
                                float overs = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", ""));
                                int completedBalls;
                                int temp = (int) overs;
                                completedBalls = temp * 6 + Math.round((overs - temp) * 10);
                                int oddBalls;
                                // The session length comes from the first of these numbers found
                                // in ssessionOvers, tested in this order; e.g. "10 Overs" at 7.2
                                // overs gives 60 - 44 = 16 balls. A text matching none of them
                                // falls back to 300 balls.
                                if (ssessionOvers.contains("6")) {
                                    oddBalls = 36 - completedBalls;
                                } else if (ssessionOvers.contains("10")) {
                                    oddBalls = 60 - completedBalls;
                                } else if (ssessionOvers.contains("15")) {
                                    oddBalls = 90 - completedBalls;
                                } else if (ssessionOvers.contains("20")) {
                                    oddBalls = 120 - completedBalls;
                                } else if (ssessionOvers.contains("30")) {
                                    oddBalls = 180 - completedBalls;
                                } else if (ssessionOvers.contains("40")) {
                                    oddBalls = 240 - completedBalls;
                                } else {
                                    oddBalls = 300 - completedBalls;
                                }

                                OddBalls.setText(Integer.toString(oddBalls));

                                // Odd runs are the session's yes value minus the batting side's
                                // runs, e.g. 75 - 58 = 17. Both strings are "0" when empty, so
                                // only non-numeric text fails here.
                                int oddRuns = Integer.parseInt(finalyes) - Integer.parseInt(batTeamRuns);
                                OddRuns.setText(Integer.toString(oddRuns));
                            }
                        }, 500);

                    } catch (Exception e) {
                        // Any failure above ends this update with the exception's message as a
                        // toast; views already set keep their new values.
                        Toast.makeText(LiveMatchDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
            // This try covers only registering the listeners; their onDataChange bodies run later,
            // outside it.
            try {
                // Live Bat 1 fills the first batting card. The list is cleared and rebuilt from
                // all eleven slots on every change, and every slot's fields are read whether the
                // slot is used or not.
                bat1Listener = team1Batting.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        modelList.clear();
                        dataLoaded();
                        final String name1 = snapshot1.child("batsman1Name").getValue().toString();
                        final String name2 = snapshot1.child("batsman2Name").getValue().toString();
                        final String name3 = snapshot1.child("batsman3Name").getValue().toString();
                        final String name4 = snapshot1.child("batsman4Name").getValue().toString();
                        final String name5 = snapshot1.child("batsman5Name").getValue().toString();
                        final String name6 = snapshot1.child("batsman6Name").getValue().toString();
                        final String name7 = snapshot1.child("batsman7Name").getValue().toString();
                        final String name8 = snapshot1.child("batsman8Name").getValue().toString();
                        final String name9 = snapshot1.child("batsman9Name").getValue().toString();
                        final String name10 = snapshot1.child("batsman10Name").getValue().toString();
                        final String name11 = snapshot1.child("batsman11Name").getValue().toString();
                        final String runs1 = snapshot1.child("batsman1Runs").getValue().toString();
                        final String runs2 = snapshot1.child("batsman2Runs").getValue().toString();
                        final String runs3 = snapshot1.child("batsman3Runs").getValue().toString();
                        final String runs4 = snapshot1.child("batsman4Runs").getValue().toString();
                        final String runs5 = snapshot1.child("batsman5Runs").getValue().toString();
                        final String runs6 = snapshot1.child("batsman6Runs").getValue().toString();
                        final String runs7 = snapshot1.child("batsman7Runs").getValue().toString();
                        final String runs8 = snapshot1.child("batsman8Runs").getValue().toString();
                        final String runs9 = snapshot1.child("batsman9Runs").getValue().toString();
                        final String runs10 = snapshot1.child("batsman10Runs").getValue().toString();
                        final String runs11 = snapshot1.child("batsman11Runs").getValue().toString();
                        final String balls1 = snapshot1.child("batsman1Balls").getValue().toString();
                        final String balls2 = snapshot1.child("batsman2Balls").getValue().toString();
                        final String balls3 = snapshot1.child("batsman3Balls").getValue().toString();
                        final String balls4 = snapshot1.child("batsman4Balls").getValue().toString();
                        final String balls5 = snapshot1.child("batsman5Balls").getValue().toString();
                        final String balls6 = snapshot1.child("batsman6Balls").getValue().toString();
                        final String balls7 = snapshot1.child("batsman7Balls").getValue().toString();
                        final String balls8 = snapshot1.child("batsman8Balls").getValue().toString();
                        final String balls9 = snapshot1.child("batsman9Balls").getValue().toString();
                        final String balls10 = snapshot1.child("batsman10Balls").getValue().toString();
                        final String balls11 = snapshot1.child("batsman11Balls").getValue().toString();
                        final String dismiss1 = snapshot1.child("dismiss1").getValue().toString();
                        final String dismiss2 = snapshot1.child("dismiss2").getValue().toString();
                        final String dismiss3 = snapshot1.child("dismiss3").getValue().toString();
                        final String dismiss4 = snapshot1.child("dismiss4").getValue().toString();
                        final String dismiss5 = snapshot1.child("dismiss5").getValue().toString();
                        final String dismiss6 = snapshot1.child("dismiss6").getValue().toString();
                        final String dismiss7 = snapshot1.child("dismiss7").getValue().toString();
                        final String dismiss8 = snapshot1.child("dismiss8").getValue().toString();
                        final String dismiss9 = snapshot1.child("dismiss9").getValue().toString();
                        final String dismiss10 = snapshot1.child("dismiss10").getValue().toString();
                        final String dismiss11 = snapshot1.child("dismiss11").getValue().toString();
                        final String fours1 = snapshot1.child("fours1").getValue().toString();
                        final String fours2 = snapshot1.child("fours2").getValue().toString();
                        final String fours3 = snapshot1.child("fours3").getValue().toString();
                        final String fours4 = snapshot1.child("fours4").getValue().toString();
                        final String fours5 = snapshot1.child("fours5").getValue().toString();
                        final String fours6 = snapshot1.child("fours6").getValue().toString();
                        final String fours7 = snapshot1.child("fours7").getValue().toString();
                        final String fours8 = snapshot1.child("fours8").getValue().toString();
                        final String fours9 = snapshot1.child("fours9").getValue().toString();
                        final String fours10 = snapshot1.child("fours10").getValue().toString();
                        final String fours11 = snapshot1.child("fours11").getValue().toString();
                        final String sixes1 = snapshot1.child("sixes1").getValue().toString();
                        final String sixes2 = snapshot1.child("sixes2").getValue().toString();
                        final String sixes3 = snapshot1.child("sixes3").getValue().toString();
                        final String sixes4 = snapshot1.child("sixes4").getValue().toString();
                        final String sixes5 = snapshot1.child("sixes5").getValue().toString();
                        final String sixes6 = snapshot1.child("sixes6").getValue().toString();
                        final String sixes7 = snapshot1.child("sixes7").getValue().toString();
                        final String sixes8 = snapshot1.child("sixes8").getValue().toString();
                        final String sixes9 = snapshot1.child("sixes9").getValue().toString();
                        final String sixes10 = snapshot1.child("sixes10").getValue().toString();
                        final String sixes11 = snapshot1.child("sixes11").getValue().toString();
                        // A slot with empty runs is taken as a batsman who has not come in and is
                        // left out. The strike rate is integer runs * 100 / balls, e.g. 37 off 25
                        // gives 148; zero or non-numeric balls throw, and the catch leaves "NaN".
                        if (!runs1.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs1) * 100) / Integer.parseInt(balls1));
                            } catch (Exception e) {
                            }
                            // Argument order is name, dismissal, runs, balls, fours, sixes, strike
                            // rate, the same order the summary loaders use.
                            BattingModel model = new BattingModel(name1, dismiss1, runs1, balls1, fours1, sixes1, strike);
                            modelList.add(model);
                        }
                        if (!runs2.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs2) * 100) / Integer.parseInt(balls2));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name2, dismiss2, runs2, balls2, fours2, sixes2, strike);
                            modelList.add(model);
                        }
                        if (!runs3.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs3) * 100) / Integer.parseInt(balls3));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name3, dismiss3, runs3, balls3, fours3, sixes3, strike);
                            modelList.add(model);
                        }
                        if (!runs4.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs4) * 100) / Integer.parseInt(balls4));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name4, dismiss4, runs4, balls4, fours4, sixes4, strike);
                            modelList.add(model);
                        }
                        if (!runs5.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs5) * 100) / Integer.parseInt(balls5));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name5, dismiss5, runs5, balls5, fours5, sixes5, strike);
                            modelList.add(model);
                        }
                        if (!runs6.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs6) * 100) / Integer.parseInt(balls6));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name6, dismiss6, runs6, balls6, fours6, sixes6, strike);
                            modelList.add(model);
                        }
                        if (!runs7.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs7) * 100) / Integer.parseInt(balls7));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name7, dismiss7, runs7, balls7, fours7, sixes7, strike);
                            modelList.add(model);
                        }
                        if (!runs8.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs8) * 100) / Integer.parseInt(balls8));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name8, dismiss8, runs8, balls8, fours8, sixes8, strike);
                            modelList.add(model);
                        }
                        if (!runs9.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs9) * 100) / Integer.parseInt(balls9));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name9, dismiss9, runs9, balls9, fours9, sixes9, strike);
                            modelList.add(model);
                        }
                        if (!runs10.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs10) * 100) / Integer.parseInt(balls10));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name10, dismiss10, runs10, balls10, fours10, sixes10, strike);
                            modelList.add(model);
                        }
                        if (!runs11.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs11) * 100) / Integer.parseInt(balls11));
                            } catch (Exception e) {
                            }
                            BattingModel model = new BattingModel(name11, dismiss11, runs11, balls11, fours11, sixes11, strike);
                            modelList.add(model);
                        }
                        // A new adapter is set on each update, so the card redraws in full.
                        mAdapterbat1 = new BattingAdapter(modelList, getApplicationContext());
                        mRecyclerViewbat1.setAdapter(mAdapterbat1);
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });

                // Live Bat 2 fills the second batting card with the same slot rules as Live Bat 1.
                bat2Listener = team2Batting.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        model2List.clear();
                        final String name1 = snapshot1.child("batsman1Name").getValue().toString();
                        final String name2 = snapshot1.child("batsman2Name").getValue().toString();
                        final String name3 = snapshot1.child("batsman3Name").getValue().toString();
                        final String name4 = snapshot1.child("batsman4Name").getValue().toString();
                        final String name5 = snapshot1.child("batsman5Name").getValue().toString();
                        final String name6 = snapshot1.child("batsman6Name").getValue().toString();
                        final String name7 = snapshot1.child("batsman7Name").getValue().toString();
                        final String name8 = snapshot1.child("batsman8Name").getValue().toString();
                        final String name9 = snapshot1.child("batsman9Name").getValue().toString();
                        final String name10 = snapshot1.child("batsman10Name").getValue().toString();
                        final String name11 = snapshot1.child("batsman11Name").getValue().toString();
                        final String runs1 = snapshot1.child("batsman1Runs").getValue().toString();
                        final String runs2 = snapshot1.child("batsman2Runs").getValue().toString();
                        final String runs3 = snapshot1.child("batsman3Runs").getValue().toString();
                        final String runs4 = snapshot1.child("batsman4Runs").getValue().toString();
                        final String runs5 = snapshot1.child("batsman5Runs").getValue().toString();
                        final String runs6 = snapshot1.child("batsman6Runs").getValue().toString();
                        final String runs7 = snapshot1.child("batsman7Runs").getValue().toString();
                        final String runs8 = snapshot1.child("batsman8Runs").getValue().toString();
                        final String runs9 = snapshot1.child("batsman9Runs").getValue().toString();
                        final String runs10 = snapshot1.child("batsman10Runs").getValue().toString();
                        final String runs11 = snapshot1.child("batsman11Runs").getValue().toString();
                        final String balls1 = snapshot1.child("batsman1Balls").getValue().toString();
                        final String balls2 = snapshot1.child("batsman2Balls").getValue().toString();
                        final String balls3 = snapshot1.child("batsman3Balls").getValue().toString();
                        final String balls4 = snapshot1.child("batsman4Balls").getValue().toString();
                        final String balls5 = snapshot1.child("batsman5Balls").getValue().toString();
                        final String balls6 = snapshot1.child("batsman6Balls").getValue().toString();
                        final String balls7 = snapshot1.child("batsman7Balls").getValue().toString();
                        final String balls8 = snapshot1.child("batsman8Balls").getValue().toString();
                        final String balls9 = snapshot1.child("batsman9Balls").getValue().toString();
                        final String balls10 = snapshot1.child("batsman10Balls").getValue().toString();
                        final String balls11 = snapshot1.child("batsman11Balls").getValue().toString();
                        final String dismiss1 = snapshot1.child("dismiss1").getValue().toString();
                        final String dismiss2 = snapshot1.child("dismiss2").getValue().toString();
                        final String dismiss3 = snapshot1.child("dismiss3").getValue().toString();
                        final String dismiss4 = snapshot1.child("dismiss4").getValue().toString();
                        final String dismiss5 = snapshot1.child("dismiss5").getValue().toString();
                        final String dismiss6 = snapshot1.child("dismiss6").getValue().toString();
                        final String dismiss7 = snapshot1.child("dismiss7").getValue().toString();
                        final String dismiss8 = snapshot1.child("dismiss8").getValue().toString();
                        final String dismiss9 = snapshot1.child("dismiss9").getValue().toString();
                        final String dismiss10 = snapshot1.child("dismiss10").getValue().toString();
                        final String dismiss11 = snapshot1.child("dismiss11").getValue().toString();
                        final String fours1 = snapshot1.child("fours1").getValue().toString();
                        final String fours2 = snapshot1.child("fours2").getValue().toString();
                        final String fours3 = snapshot1.child("fours3").getValue().toString();
                        final String fours4 = snapshot1.child("fours4").getValue().toString();
                        final String fours5 = snapshot1.child("fours5").getValue().toString();
                        final String fours6 = snapshot1.child("fours6").getValue().toString();
                        final String fours7 = snapshot1.child("fours7").getValue().toString();
                        final String fours8 = snapshot1.child("fours8").getValue().toString();
                        final String fours9 = snapshot1.child("fours9").getValue().toString();
                        final String fours10 = snapshot1.child("fours10").getValue().toString();
                        final String fours11 = snapshot1.child("fours11").getValue().toString();
                        final String sixes1 = snapshot1.child("sixes1").getValue().toString();
                        final String sixes2 = snapshot1.child("sixes2").getValue().toString();
                        final String sixes3 = snapshot1.child("sixes3").getValue().toString();
                        final String sixes4 = snapshot1.child("sixes4").getValue().toString();
                        final String sixes5 = snapshot1.child("sixes5").getValue().toString();
                        final String sixes6 = snapshot1.child("sixes6").getValue().toString();
                        final String sixes7 = snapshot1.child("sixes7").getValue().toString();
                        final String sixes8 = snapshot1.child("sixes8").getValue().toString();
                        final String sixes9 = snapshot1.child("sixes9").getValue().toString();
                        final String sixes10 = snapshot1.child("sixes10").getValue().toString();
                        final String sixes11 = snapshot1.child("sixes11").getValue().toString();
                        if (!runs1.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs1) * 100) / Integer.parseInt(balls1));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name1, dismiss1, runs1, balls1, fours1, sixes1, strike);
                            model2List.add(model);
                        }
                        if (!runs2.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs2) * 100) / Integer.parseInt(balls2));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name2, dismiss2, runs2, balls2, fours2, sixes2, strike);
                            model2List.add(model);
                        }
                        if (!runs3.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs3) * 100) / Integer.parseInt(balls3));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name3, dismiss3, runs3, balls3, fours3, sixes3, strike);
                            model2List.add(model);
                        }
                        if (!runs4.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs4) * 100) / Integer.parseInt(balls4));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name4, dismiss4, runs4, balls4, fours4, sixes4, strike);
                            model2List.add(model);
                        }
                        if (!runs5.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs5) * 100) / Integer.parseInt(balls5));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name5, dismiss5, runs5, balls5, fours5, sixes5, strike);
                            model2List.add(model);
                        }
                        if (!runs6.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs6) * 100) / Integer.parseInt(balls6));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name6, dismiss6, runs6, balls6, fours6, sixes6, strike);
                            model2List.add(model);
                        }
                        if (!runs7.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs7) * 100) / Integer.parseInt(balls7));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name7, dismiss7, runs7, balls7, fours7, sixes7, strike);
                            model2List.add(model);
                        }
                        if (!runs8.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs8) * 100) / Integer.parseInt(balls8));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name8, dismiss8, runs8, balls8, fours8, sixes8, strike);
                            model2List.add(model);
                        }
                        if (!runs9.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs9) * 100) / Integer.parseInt(balls9));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name9, dismiss9, runs9, balls9, fours9, sixes9, strike);
                            model2List.add(model);
                        }
                        if (!runs10.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs10) * 100) / Integer.parseInt(balls10));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name10, dismiss10, runs10, balls10, fours10, sixes10, strike);
                            model2List.add(model);
                        }
                        if (!runs11.equals("")) {
                            String strike = "NaN";
                            try {
                                strike = Integer.toString((Integer.parseInt(runs11) * 100) / Integer.parseInt(balls11));
                            } catch (Exception e) {
                            }
                            Batting2Model model = new Batting2Model(name11, dismiss11, runs11, balls11, fours11, sixes11, strike);
                            model2List.add(model);
                        }
                        mAdapterbat2 = new Batting2Adapter(model2List, getApplicationContext());
                        mRecyclerViewbat2.setAdapter(mAdapterbat2);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });

                // Live Bowl 1 fills the second bowling card, modelb2List, and writes its overs
                // total to TotalOvers2Tv, which the chase layout uses as the chasing side's overs.
                bowl1Listener = team1Bowling.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        modelb2List.clear();
                        // Each bowling update calls loaddetails, which swaps in a fresh listener
                        // on Live Match Details. A newly added value listener is called with the
                        // current data, so every bowling change also leads to a redraw of the
                        // scores with the new overs after the usual 500 ms.
                        loaddetails();
                        final String name1 = snapshot1.child("name1").getValue().toString();
                        final String name2 = snapshot1.child("name2").getValue().toString();
                        final String name3 = snapshot1.child("name3").getValue().toString();
                        final String name4 = snapshot1.child("name4").getValue().toString();
                        final String name5 = snapshot1.child("name5").getValue().toString();
                        final String name6 = snapshot1.child("name6").getValue().toString();
                        final String name7 = snapshot1.child("name7").getValue().toString();
                        final String name8 = snapshot1.child("name8").getValue().toString();
                        // Overs are not final because an empty value is replaced with "0" below,
                        // so that slot adds nothing to the total.
                        String overs1 = snapshot1.child("overs1").getValue().toString();
                        String overs2 = snapshot1.child("overs2").getValue().toString();
                        String overs3 = snapshot1.child("overs3").getValue().toString();
                        String overs4 = snapshot1.child("overs4").getValue().toString();
                        String overs5 = snapshot1.child("overs5").getValue().toString();
                        String overs6 = snapshot1.child("overs6").getValue().toString();
                        String overs7 = snapshot1.child("overs7").getValue().toString();
                        String overs8 = snapshot1.child("overs8").getValue().toString();
                        final String runs1 = snapshot1.child("runs1").getValue().toString();
                        final String runs2 = snapshot1.child("runs2").getValue().toString();
                        final String runs3 = snapshot1.child("runs3").getValue().toString();
                        final String runs4 = snapshot1.child("runs4").getValue().toString();
                        final String runs5 = snapshot1.child("runs5").getValue().toString();
                        final String runs6 = snapshot1.child("runs6").getValue().toString();
                        final String runs7 = snapshot1.child("runs7").getValue().toString();
                        final String runs8 = snapshot1.child("runs8").getValue().toString();
                        final String wickets1 = snapshot1.child("wickets1").getValue().toString();
                        final String wickets2 = snapshot1.child("wickets2").getValue().toString();
                        final String wickets3 = snapshot1.child("wickets3").getValue().toString();
                        final String wickets4 = snapshot1.child("wickets4").getValue().toString();
                        final String wickets5 = snapshot1.child("wickets5").getValue().toString();
                        final String wickets6 = snapshot1.child("wickets6").getValue().toString();
                        final String wickets7 = snapshot1.child("wickets7").getValue().toString();
                        final String wickets8 = snapshot1.child("wickets8").getValue().toString();
                        final String maiden1 = snapshot1.child("maiden1").getValue().toString();
                        final String maiden2 = snapshot1.child("maiden2").getValue().toString();
                        final String maiden3 = snapshot1.child("maiden3").getValue().toString();
                        final String maiden4 = snapshot1.child("maiden4").getValue().toString();
                        final String maiden5 = snapshot1.child("maiden5").getValue().toString();
                        final String maiden6 = snapshot1.child("maiden6").getValue().toString();
                        final String maiden7 = snapshot1.child("maiden7").getValue().toString();
                        final String maiden8 = snapshot1.child("maiden8").getValue().toString();
                        final String noBalls1 = snapshot1.child("noBalls1").getValue().toString();
                        final String noBalls2 = snapshot1.child("noBalls2").getValue().toString();
                        final String noBalls3 = snapshot1.child("noBalls3").getValue().toString();
                        final String noBalls4 = snapshot1.child("noBalls4").getValue().toString();
                        final String noBalls5 = snapshot1.child("noBalls5").getValue().toString();
                        final String noBalls6 = snapshot1.child("noBalls6").getValue().toString();
                        final String noBalls7 = snapshot1.child("noBalls7").getValue().toString();
                        final String noBalls8 = snapshot1.child("noBalls8").getValue().toString();
                        final String wides1 = snapshot1.child("wides1").getValue().toString();
                        final String wides2 = snapshot1.child("wides2").getValue().toString();
                        final String wides3 = snapshot1.child("wides3").getValue().toString();
                        final String wides4 = snapshot1.child("wides4").getValue().toString();
                        final String wides5 = snapshot1.child("wides5").getValue().toString();
                        final String wides6 = snapshot1.child("wides6").getValue().toString();
                        final String wides7 = snapshot1.child("wides7").getValue().toString();
                        final String wides8 = snapshot1.child("wides8").getValue().toString();
                        // An empty overs slot means the bowler has not bowled: no row is added and
                        // "0" goes into the total. Economy is runs / overs as written, rounded to
                        // two places, e.g. 30 runs in 4 overs gives 7.5; the extras column adds
                        // no-balls and wides, e.g. 2 + 3 = 5.
                        if (overs1.equals("")) {
                            overs1 = "0";
                        } else {
                            final String economy1 = Double.toString(Math.round((Double.parseDouble(runs1) / Double.parseDouble(overs1)) * 100.0) / 100.0);
                            final String Noballs1 = Integer.toString(Integer.parseInt(noBalls1) + Integer.parseInt(wides1));
                            Bowling2Model model = new Bowling2Model(name1, overs1, runs1, wickets1, economy1, maiden1, Noballs1);
                            modelb2List.add(model);
                        }
                        if (overs2.equals("")) {
                            overs2 = "0";
                        } else {
                            final String economy2 = Double.toString(Math.round((Double.parseDouble(runs2) / Double.parseDouble(overs2)) * 100.0) / 100.0);
                            final String Noballs2 = Integer.toString(Integer.parseInt(noBalls2) + Integer.parseInt(wides2));
                            Bowling2Model model = new Bowling2Model(name2, overs2, runs2, wickets2, economy2, maiden2, Noballs2);
                            modelb2List.add(model);
                        }
                        if (overs3.equals("")) {
                            overs3 = "0";
                        } else {
                            final String economy3 = Double.toString(Math.round((Double.parseDouble(runs3) / Double.parseDouble(overs3)) * 100.0) / 100.0);
                            final String Noballs3 = Integer.toString(Integer.parseInt(noBalls3) + Integer.parseInt(wides3));
                            Bowling2Model model = new Bowling2Model(name3, overs3, runs3, wickets3, economy3, maiden3, Noballs3);
                            modelb2List.add(model);
                        }
                        if (overs4.equals("")) {
                            overs4 = "0";
                        } else {
                            final String economy4 = Double.toString(Math.round((Double.parseDouble(runs4) / Double.parseDouble(overs4)) * 100.0) / 100.0);
                            final String Noballs4 = Integer.toString(Integer.parseInt(noBalls4) + Integer.parseInt(wides4));
                            Bowling2Model model = new Bowling2Model(name4, overs4, runs4, wickets4, economy4, maiden4, Noballs4);
                            modelb2List.add(model);
                        }
                        if (overs5.equals("")) {
                            overs5 = "0";
                        } else {
                            final String economy5 = Double.toString(Math.round((Double.parseDouble(runs5) / Double.parseDouble(overs5)) * 100.0) / 100.0);
                            final String Noballs5 = Integer.toString(Integer.parseInt(noBalls5) + Integer.parseInt(wides5));
                            Bowling2Model model = new Bowling2Model(name5, overs5, runs5, wickets5, economy5, maiden5, Noballs5);
                            modelb2List.add(model);
                        }
                        if (overs6.equals("")) {
                            overs6 = "0";
                        } else {
                            final String economy6 = Double.toString(Math.round((Double.parseDouble(runs6) / Double.parseDouble(overs6)) * 100.0) / 100.0);
                            final String Noballs6 = Integer.toString(Integer.parseInt(noBalls6) + Integer.parseInt(wides6));
                            Bowling2Model model = new Bowling2Model(name6, overs6, runs6, wickets6, economy6, maiden6, Noballs6);
                            modelb2List.add(model);
                        }
                        if (overs7.equals("")) {
                            overs7 = "0";
                        } else {
                            final String economy7 = Double.toString(Math.round((Double.parseDouble(runs7) / Double.parseDouble(overs7)) * 100.0) / 100.0);
                            final String Noballs7 = Integer.toString(Integer.parseInt(noBalls7) + Integer.parseInt(wides7));
                            Bowling2Model model = new Bowling2Model(name7, overs7, runs7, wickets7, economy7, maiden7, Noballs7);
                            modelb2List.add(model);
                        }
                        if (overs8.equals("")) {
                            overs8 = "0";
                        } else {
                            final String economy8 = Double.toString(Math.round((Double.parseDouble(runs8) / Double.parseDouble(overs8)) * 100.0) / 100.0);
                            final String Noballs8 = Integer.toString(Integer.parseInt(noBalls8) + Integer.parseInt(wides8));
                            Bowling2Model model = new Bowling2Model(name8, overs8, runs8, wickets8, economy8, maiden8, Noballs8);
                            modelb2List.add(model);
                        }
                        // Every slot now holds a number text, since empty ones were set to "0"
                        // above.
                        final double num1 = Double.parseDouble(overs1);
                        final double num2 = Double.parseDouble(overs2);
                        final double num3 = Double.parseDouble(overs3);
                        final double num4 = Double.parseDouble(overs4);
                        final double num5 = Double.parseDouble(overs5);
                        final double num6 = Double.parseDouble(overs6);
                        final double num7 = Double.parseDouble(overs7);
                        final double num8 = Double.parseDouble(overs8);
                        // The overs figures use cricket notation, where the digit after the point
                        // counts balls (0 to 5), not tenths. addOvers adds them ball by ball, so
                        // 4.3 + 3.4 gives 8.1, which means 8 overs and 1 ball, and the steps below
                        // find no six balls left to carry.
                        double sum = addOvers(num1, num2, num3, num4, num5, num6, num7, num8);
                        // n1 is the whole overs and n2 the ball digit as a fraction, e.g. 8.1
                        // splits into 8 and about 0.1.
                        int n1 = (int) sum;
                        double n2 = sum - n1;
                        int n3 = (int) (n2 / 0.60);
                        double n4 = n2 % 0.60;
                        n4 = n1 + n3 + n4;
                        String n5;
                        // With no carry, n4 comes out the same as the sum, give or take
                        // floating-point rounding. For example, 7.3 stays "7.3", because both
                        // values format the same with df.
                        if (n4 > sum) {
                            n5 = df.format(n4);
                        } else {
                            n5 = df.format(sum);
                        }
                        // Stored with brackets, e.g. "(8.1)"; every reader strips "(" and ")"
                        // before parsing.
                        TotalOvers2Tv.setText("(" + n5 + ")");
                        mAdapterbowl2 = new Bowling2Adapter(modelb2List, getApplicationContext());
                        mRecyclerViewbowl2.setAdapter(mAdapterbowl2);
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

                // Live Bowl 2 mirrors Live Bowl 1 but fills the first bowling card, modelbList,
                // and writes TotalOvers1Tv, which the first-innings layout uses as the batting
                // side's overs.
                bowl2Listener = team2Bowling.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        modelbList.clear();
                        // Also calls loaddetails, so the two bowling listeners replace the details
                        // listener in turn, and only the last one registered stays.
                        loaddetails();
                        final String name1 = snapshot1.child("name1").getValue().toString();
                        final String name2 = snapshot1.child("name2").getValue().toString();
                        final String name3 = snapshot1.child("name3").getValue().toString();
                        final String name4 = snapshot1.child("name4").getValue().toString();
                        final String name5 = snapshot1.child("name5").getValue().toString();
                        final String name6 = snapshot1.child("name6").getValue().toString();
                        final String name7 = snapshot1.child("name7").getValue().toString();
                        final String name8 = snapshot1.child("name8").getValue().toString();
                        String overs1 = snapshot1.child("overs1").getValue().toString();
                        String overs2 = snapshot1.child("overs2").getValue().toString();
                        String overs3 = snapshot1.child("overs3").getValue().toString();
                        String overs4 = snapshot1.child("overs4").getValue().toString();
                        String overs5 = snapshot1.child("overs5").getValue().toString();
                        String overs6 = snapshot1.child("overs6").getValue().toString();
                        String overs7 = snapshot1.child("overs7").getValue().toString();
                        String overs8 = snapshot1.child("overs8").getValue().toString();
                        final String runs1 = snapshot1.child("runs1").getValue().toString();
                        final String runs2 = snapshot1.child("runs2").getValue().toString();
                        final String runs3 = snapshot1.child("runs3").getValue().toString();
                        final String runs4 = snapshot1.child("runs4").getValue().toString();
                        final String runs5 = snapshot1.child("runs5").getValue().toString();
                        final String runs6 = snapshot1.child("runs6").getValue().toString();
                        final String runs7 = snapshot1.child("runs7").getValue().toString();
                        final String runs8 = snapshot1.child("runs8").getValue().toString();
                        final String wickets1 = snapshot1.child("wickets1").getValue().toString();
                        final String wickets2 = snapshot1.child("wickets2").getValue().toString();
                        final String wickets3 = snapshot1.child("wickets3").getValue().toString();
                        final String wickets4 = snapshot1.child("wickets4").getValue().toString();
                        final String wickets5 = snapshot1.child("wickets5").getValue().toString();
                        final String wickets6 = snapshot1.child("wickets6").getValue().toString();
                        final String wickets7 = snapshot1.child("wickets7").getValue().toString();
                        final String wickets8 = snapshot1.child("wickets8").getValue().toString();
                        final String maiden1 = snapshot1.child("maiden1").getValue().toString();
                        final String maiden2 = snapshot1.child("maiden2").getValue().toString();
                        final String maiden3 = snapshot1.child("maiden3").getValue().toString();
                        final String maiden4 = snapshot1.child("maiden4").getValue().toString();
                        final String maiden5 = snapshot1.child("maiden5").getValue().toString();
                        final String maiden6 = snapshot1.child("maiden6").getValue().toString();
                        final String maiden7 = snapshot1.child("maiden7").getValue().toString();
                        final String maiden8 = snapshot1.child("maiden8").getValue().toString();
                        final String noBalls1 = snapshot1.child("noBalls1").getValue().toString();
                        final String noBalls2 = snapshot1.child("noBalls2").getValue().toString();
                        final String noBalls3 = snapshot1.child("noBalls3").getValue().toString();
                        final String noBalls4 = snapshot1.child("noBalls4").getValue().toString();
                        final String noBalls5 = snapshot1.child("noBalls5").getValue().toString();
                        final String noBalls6 = snapshot1.child("noBalls6").getValue().toString();
                        final String noBalls7 = snapshot1.child("noBalls7").getValue().toString();
                        final String noBalls8 = snapshot1.child("noBalls8").getValue().toString();
                        final String wides1 = snapshot1.child("wides1").getValue().toString();
                        final String wides2 = snapshot1.child("wides2").getValue().toString();
                        final String wides3 = snapshot1.child("wides3").getValue().toString();
                        final String wides4 = snapshot1.child("wides4").getValue().toString();
                        final String wides5 = snapshot1.child("wides5").getValue().toString();
                        final String wides6 = snapshot1.child("wides6").getValue().toString();
                        final String wides7 = snapshot1.child("wides7").getValue().toString();
                        final String wides8 = snapshot1.child("wides8").getValue().toString();
                        // Same empty-slot, economy and extras rules as Live Bowl 1; e.g. 0
                        // no-balls and 1 wide give 1 in the extras column.
                        if (overs1.equals("")) {
                            overs1 = "0";
                        } else {
                            final String economy1 = Double.toString(Math.round((Double.parseDouble(runs1) / Double.parseDouble(overs1)) * 100.0) / 100.0);
                            final String Noballs1 = Integer.toString(Integer.parseInt(noBalls1) + Integer.parseInt(wides1));
                            BowlingModel model = new BowlingModel(name1, overs1, runs1, wickets1, economy1, maiden1, Noballs1);
                            modelbList.add(model);
                        }
                        if (overs2.equals("")) {
                            overs2 = "0";
                        } else {
                            final String economy2 = Double.toString(Math.round((Double.parseDouble(runs2) / Double.parseDouble(overs2)) * 100.0) / 100.0);
                            final String Noballs2 = Integer.toString(Integer.parseInt(noBalls2) + Integer.parseInt(wides2));
                            BowlingModel model = new BowlingModel(name2, overs2, runs2, wickets2, economy2, maiden2, Noballs2);
                            modelbList.add(model);
                        }
                        if (overs3.equals("")) {
                            overs3 = "0";
                        } else {
                            final String economy3 = Double.toString(Math.round((Double.parseDouble(runs3) / Double.parseDouble(overs3)) * 100.0) / 100.0);
                            final String Noballs3 = Integer.toString(Integer.parseInt(noBalls3) + Integer.parseInt(wides3));
                            BowlingModel model = new BowlingModel(name3, overs3, runs3, wickets3, economy3, maiden3, Noballs3);
                            modelbList.add(model);
                        }
                        if (overs4.equals("")) {
                            overs4 = "0";
                        } else {
                            final String economy4 = Double.toString(Math.round((Double.parseDouble(runs4) / Double.parseDouble(overs4)) * 100.0) / 100.0);
                            final String Noballs4 = Integer.toString(Integer.parseInt(noBalls4) + Integer.parseInt(wides4));
                            BowlingModel model = new BowlingModel(name4, overs4, runs4, wickets4, economy4, maiden4, Noballs4);
                            modelbList.add(model);
                        }
                        if (overs5.equals("")) {
                            overs5 = "0";
                        } else {
                            final String economy5 = Double.toString(Math.round((Double.parseDouble(runs5) / Double.parseDouble(overs5)) * 100.0) / 100.0);
                            final String Noballs5 = Integer.toString(Integer.parseInt(noBalls5) + Integer.parseInt(wides5));
                            BowlingModel model = new BowlingModel(name5, overs5, runs5, wickets5, economy5, maiden5, Noballs5);
                            modelbList.add(model);
                        }
                        if (overs6.equals("")) {
                            overs6 = "0";
                        } else {
                            final String economy6 = Double.toString(Math.round((Double.parseDouble(runs6) / Double.parseDouble(overs6)) * 100.0) / 100.0);
                            final String Noballs6 = Integer.toString(Integer.parseInt(noBalls6) + Integer.parseInt(wides6));
                            BowlingModel model = new BowlingModel(name6, overs6, runs6, wickets6, economy6, maiden6, Noballs6);
                            modelbList.add(model);
                        }
                        if (overs7.equals("")) {
                            overs7 = "0";
                        } else {
                            final String economy7 = Double.toString(Math.round((Double.parseDouble(runs7) / Double.parseDouble(overs7)) * 100.0) / 100.0);
                            final String Noballs7 = Integer.toString(Integer.parseInt(noBalls7) + Integer.parseInt(wides7));
                            BowlingModel model = new BowlingModel(name7, overs7, runs7, wickets7, economy7, maiden7, Noballs7);
                            modelbList.add(model);
                        }
                        if (overs8.equals("")) {
                            overs8 = "0";
                        } else {
                            final String economy8 = Double.toString(Math.round((Double.parseDouble(runs8) / Double.parseDouble(overs8)) * 100.0) / 100.0);
                            final String Noballs8 = Integer.toString(Integer.parseInt(noBalls8) + Integer.parseInt(wides8));
                            BowlingModel model = new BowlingModel(name8, overs8, runs8, wickets8, economy8, maiden8, Noballs8);
                            modelbList.add(model);
                        }
                        final double num1 = Double.parseDouble(overs1);
                        final double num2 = Double.parseDouble(overs2);
                        final double num3 = Double.parseDouble(overs3);
                        final double num4 = Double.parseDouble(overs4);
                        final double num5 = Double.parseDouble(overs5);
                        final double num6 = Double.parseDouble(overs6);
                        final double num7 = Double.parseDouble(overs7);
                        final double num8 = Double.parseDouble(overs8);
                        // The same carry check as in Live Bowl 1; bowlers on 4.3 and 3.4 give the
                        // text "(8.1)".
                        double sum = addOvers(num1, num2, num3, num4, num5, num6, num7, num8);
                        int n1 = (int) sum;
                        double n2 = sum - n1;
                        int n3 = (int) (n2 / 0.60);
                        double n4 = n2 % 0.60;
                        n4 = n1 + n3 + n4;
                        String n5;
                        if (n4 > sum) {
                            n5 = df.format(n4);
                        } else {
                            n5 = df.format(sum);
                        }
                        TotalOvers1Tv.setText("(" + n5 + ")");
                        mAdapterbowl1 = new BowlingAdapter(modelbList, getApplicationContext());
                        mRecyclerViewbowl1.setAdapter(mAdapterbowl1);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            } catch(Exception e){
                // Only failures while registering the listeners reach this toast.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The score feed path: no database listeners are added, so dbReference stays null.
            loadCompleteData();
        }
    }

    /**
     * The listener stays registered until the next call or onDestroy, so onDataChange runs on
     * every change to the node and posts fresh runnables each time.
     */
    public void loaddetails(){
        // Removing the previous listener first keeps at most one details listener, however many
        // bowling updates call this.
        if (detailsListener != null) {
            dbReference.removeEventListener(detailsListener);
        }
        detailsListener = dbReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Dismissed on every update, as in the match listener.
                pd.dismissLoading();
                // Reads the same fields as the match listener, but leaves the checkpoints, the
                // clip, the status padding and liveSpeaker to that listener.
                String cremoveLambi = snapshot.child("cremoveLambi").getValue().toString();
                final String cremoveSession = snapshot.child("cremoveSession").getValue().toString();
                String cyetToBat = snapshot.child("cyetToBat").getValue().toString();
                String efavMax = snapshot.child("efavMax").getValue().toString();
                String efavMin = snapshot.child("efavMin").getValue().toString();
                String elambiNo = snapshot.child("elambiNo").getValue().toString();
                String elambiYes = snapshot.child("elambiYes").getValue().toString();
                String esessionNo = snapshot.child("esessionNo").getValue().toString();
                String esessionYes = snapshot.child("esessionYes").getValue().toString();
                final String eteam1 = snapshot.child("eteam1").getValue().toString();
                final String eteam2 = snapshot.child("eteam2").getValue().toString();
                // an empty runs field is read as "0", as in onCreate's listener
                String eteam1Runs = snapshot.child("eteam1Runs").getValue().toString().replaceAll("^$", "0");
                final String eteam1Wickets = snapshot.child("eteam1Wickets").getValue().toString();
                final String eteam2Runs = snapshot.child("eteam2Runs").getValue().toString().replaceAll("^$", "0");
                String eteam2Wickets = snapshot.child("eteam2Wickets").getValue().toString();
                String sdecision = snapshot.child("sdecision").getValue().toString();
                final String slambiOvers = snapshot.child("slambiOvers").getValue().toString();
                String sfavTeam = snapshot.child("sfavTeam").getValue().toString();
                String sliveStatus = snapshot.child("sliveStatus").getValue().toString();
                final String ssessionOvers = snapshot.child("ssessionOvers").getValue().toString();


                // Same first-innings layout as the match listener.
                if(cyetToBat.equals("true")){
                    bat2Con.setVisibility(View.GONE);
                    bowl2Con.setVisibility(View.GONE);
                    total2Overs.setVisibility(View.GONE);
                    runrate2.setVisibility(View.GONE);
                    mTargetTv.setVisibility(View.GONE);

                    rechbat1.setVisibility(View.VISIBLE);
                    rechbowl1.setVisibility(View.VISIBLE);
                    mRecyclerViewbat1.setVisibility(View.VISIBLE);
                    mRecyclerViewbowl1.setVisibility(View.VISIBLE);
                    mTeam2ScoreTv.setText("Yet to Bat");
                    mTeam1ScoreTv.setText(eteam1Runs+"/"+eteam1Wickets);
                    mStatsTv.setPadding(0,20,0,20);
                    mStatsTv.setText(eteam1+" chose to "+sdecision+".");
                    mTeam1Tv.setText(eteam1);
                    mTeam2Tv.setText(eteam2);
                    // eteam1Runs is reassigned in the chase branch, so the Runnable captures this
                    // final copy.
                    final String finaleteam1Runs = eteam1Runs;
                    // The overs are copied from TotalOvers1Tv 500 ms later, as in the match
                    // listener.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            total1Overs.setText(TotalOvers1Tv.getText().toString());
                            String tempovers = total1Overs.getText().toString().replace("(", "").replace(")", "");
                            float float_overs = Float.parseFloat(tempovers);
                            // Before the first ball the overs are 0 and the run rate is 0.
                            float crr = float_overs == 0 ? 0 : Float.parseFloat(finaleteam1Runs) / float_overs;
                            String temp_crr = String.format("%.2f", crr);
                            runrate1.setText("CRR: "+temp_crr);
                            if(counter==0) {
                                statSpeaker.speak(mTeam1Tv.getText().toString()+" has made "+ finaleteam1Runs + " runs on the loss of "+eteam1Wickets+" wickets", TextToSpeech.QUEUE_FLUSH, null);
                            }
                            counter++;
                        }
                    }, 500);
                }
                else{
                    bat2Con.setVisibility(View.VISIBLE);
                    bowl2Con.setVisibility(View.VISIBLE);
                    total2Overs.setVisibility(View.VISIBLE);
                    runrate2.setVisibility(View.VISIBLE);
                    mTargetTv.setVisibility(View.VISIBLE);

                    rechbat1.setVisibility(View.VISIBLE);
                    rechbat2.setVisibility(View.VISIBLE);
                    rechbowl1.setVisibility(View.VISIBLE);
                    rechbowl2.setVisibility(View.VISIBLE);
                    mRecyclerViewbat1.setVisibility(View.VISIBLE);
                    mRecyclerViewbat2.setVisibility(View.VISIBLE);
                    mRecyclerViewbowl1.setVisibility(View.VISIBLE);
                    mRecyclerViewbowl2.setVisibility(View.VISIBLE);
                    mTeam2ScoreTv.setText(eteam1Runs+"/"+eteam1Wickets);
                    mTeam1ScoreTv.setText(eteam2Runs+"/"+eteam2Wickets);
                    mTeam1Tv.setText(eteam2);
                    mTeam2Tv.setText(eteam1);
                    // Computed before eteam1Runs is reassigned at the end of this branch, so it is
                    // the first side's total plus one.
                    int target = Integer.parseInt(eteam1Runs) + 1;
                    mTargetTv.setText("Target: "+Integer.toString(target));
                    final String finaleteam1Runs1 = eteam1Runs;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same cross-over of the overs texts as the match listener: the
                            // chasing side takes TotalOvers2Tv, the first side TotalOvers1Tv.
                            total1Overs.setText(TotalOvers2Tv.getText().toString());
                            total2Overs.setText(TotalOvers1Tv.getText().toString());
                            String tempovers = total1Overs.getText().toString().replace("(", "").replace(")", "");
                            float float_overs = Float.parseFloat(tempovers);
                            // Zero overs give a CRR of 0, as in the first-innings Runnable.
                            float crr = float_overs == 0 ? 0 : Float.parseFloat(eteam2Runs) / float_overs;
                            String temp_crr = String.format("%.2f", crr);
                            runrate1.setText("CRR: "+temp_crr);
                            tempovers = total2Overs.getText().toString().replace("(", "").replace(")", "");
                            float float_overs2 = Float.parseFloat(tempovers);
                            float rr = Float.parseFloat(finaleteam1Runs1) / float_overs2;
                            String temp_rr = String.format("%.2f", rr);
                            runrate2.setText("RR: "+temp_rr);
                            // For a target of 181 and a score of 120, needed_runs is 61; it turns
                            // negative once the chase passes the target.
                            int needed_runs = target - Integer.parseInt(eteam2Runs);
                            // overs are written as whole overs plus balls after the decimal point
                            int completed_balls = (int)float_overs * 6 + Math.round((float_overs - (int)float_overs) * 10.0F);
                            // remaining_balls counts down from the innings length, 300 balls when
                            // slambiOvers contains "50" and 120 otherwise.
                            int remaining_balls = 0;
                            double inningsOvers = 0;
                            double trr = 0;
                            if(slambiOvers.contains("50")){
                                remaining_balls = 300 - completed_balls;
                                inningsOvers = 50.00;
                            }
                            else{
                                remaining_balls = 120 - completed_balls;
                                inningsOvers = 20.00;
                            }
                            // Divides by the overs left, counted from the balls, for example 60
                            // needed at 12.3 overs of 20 leaves 45 balls and gives 60 / 7.5 = 8.00.
                            trr = needed_runs/(inningsOvers-completed_balls/6.0);
                            mStatsTv.setPadding(30,0,30,0);
                            // Builds the same chase line as the match listener, so the spoken form
                            // also expands "RRR".
                            mStatsTv.setText(eteam2+" needs "+ Integer.toString(needed_runs)+" runs on "+ Integer.toString(remaining_balls)+" balls. RRR: "+rf.format(trr));
                            if(counter==0) {
                                statSpeaker.speak(mStatsTv.getText().toString().replace("RRR","Required run rate is"), TextToSpeech.QUEUE_FLUSH, null);
                            }
                            counter++;
                        }
                    }, 500);
                    // From here on eteam1Runs holds the chasing side's runs, so batTeamRuns below
                    // means the side batting now in either branch.
                    eteam1Runs = eteam2Runs;
                }
                // Remove flags apply as in the match listener.
                if(cremoveSession.equals("true")){
                    SessionCon.setVisibility(View.GONE);
                }
                else{
                    SessionCon.setVisibility(View.VISIBLE);
                }

                if(cremoveLambi.equals("true")){
                    LambiCon.setVisibility(View.GONE);
                }
                else{
                    LambiCon.setVisibility(View.VISIBLE);
                }
                mTeam1Title.setText("   "+eteam1);
                mTeam2Title.setText("   "+eteam2);
                mTeam1bTitle.setText("   To "+eteam1);
                mTeam2bTitle.setText("   To "+eteam2);

                // Empty odds and session values become "0" for display and for the odd-runs parse.
                if(efavMax.equals("")){
                    efavMax = "0";
                }
                if(efavMin.equals("")){
                    efavMin = "0";
                }
                if(esessionNo.equals("")){
                    esessionNo = "0";
                }
                if(esessionYes.equals("")){
                    esessionYes = "0";
                }

                if(elambiNo.equals("")){
                    elambiNo = "0";
                }
                if(elambiYes.equals("")){
                    elambiYes = "0";
                }

                FavMax.setText(efavMax);
                FavMin.setText(efavMin);
                FavTeam.setText(sfavTeam);
                SessionOvers.setText(ssessionOvers);
                OverMin.setText(esessionNo);
                OverMax.setText(esessionYes);
                LambiOvers.setText(slambiOvers);
                LambiMax.setText(elambiYes);
                LambiMin.setText(elambiNo);

                // The status text is shown without padding changes or speech; the match listener
                // handles those.
                mLiveTv.setText(sliveStatus);
                // Captured for the odd-runs Runnable: the batting side's runs and the session's
                // yes value.
                final String batTeamRuns = eteam1Runs;
                final String finalyes = esessionYes;
                // Runs after the innings Runnable posted above with the same delay, so total1Overs
                // is current.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String tempovers = total1Overs.getText().toString().replace("(", "").replace(")", "");
                        float float_overs = Float.parseFloat(tempovers);
                        int completed_balls = (int)float_overs * 6 + Math.round((float_overs - (int)float_overs) * 10.0F);
                        // odd_balls starts at 300 and is replaced when a session number matches,
                        // e.g. "20 Overs" at 15.0 overs gives 120 - 90 = 30.
                        int odd_balls = 300 - completed_balls;
                        if(ssessionOvers.contains("6")){
                            odd_balls = 36 - completed_balls;
                        }
                        else if(ssessionOvers.contains("10")){
                            odd_balls = 60 - completed_balls;
                        }
                        else if(ssessionOvers.contains("15")){
                            odd_balls = 90 - completed_balls;
                        }
                        else if(ssessionOvers.contains("20")){
                            odd_balls = 120 - completed_balls;
                        }
                        else if(ssessionOvers.contains("30")) {
                            odd_balls = 180 - completed_balls;
                        }
                        else if(ssessionOvers.contains("40")){
                            odd_balls = 240 - completed_balls;
                        }
                        OddBalls.setText(Integer.toString(odd_balls));
                        // Same subtraction as the match listener, e.g. a yes value of 140 and 118
                        // runs give 22.
                        int odd_runs = Integer.parseInt(finalyes) - Integer.parseInt(batTeamRuns);
                        OddRuns.setText(Integer.toString(odd_runs));
                    }
                }, 500);

            }

            // Called when the read is refused or fails; no further updates come from this listener
            // after that, and the toast names a connection problem whatever the cause.
            @Override
            public void onCancelled(DatabaseError error) {
                pd.dismissLoading();
                Toast.makeText(LiveMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests the score feed and fills the screen from the response. Parsing happens in
     * onResponse on the main thread. Most view work is then deferred through handler in two steps,
     * delayMillis and then a further 2500 ms, so it reads the overs, title and calculatedScore
     * texts at that later moment. Each successful response may schedule the next call 40 s later,
     * so this method is re-entered by its own refresh chain; only the first call sees counter at
     * 0.
     */
    public void loadCompleteData() {


            // Builds a GET for the score feed. The listener runs on the main thread, where all
            // view updates below happen.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlScore,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed as soon as any response arrives, even one that then fails
                            // to parse.
                            pd.dismissLoading();
                            try {
                                //getting the whole json object from the response
                                JSONObject obj = new JSONObject(response);
                                // getString throws JSONException when a key is missing; the outer
                                // catch turns it into a toast, and nothing else in this response
                                // runs, including the posting of the next refresh.
                                String stat = obj.getString("stat");
                                final String APIscore = obj.getString("score");
                                final String mteam1 = obj.getString("team-1");
                                final String mteam2 = obj.getString("team-2");
                                // One-element arrays let the Runnables below store results in
                                // locals that must be final to be captured.
                                final String[] mteam1Score = new String[1];
                                final String[] mteam1Wickets = new String[1];
                                final String[] mteam2Score = new String[1];
                                final String[] mteam2Wickets = new String[1];



                                //CHECK TOSS INFO
                                if(stat.isEmpty()) {
                                    // Splits the score text at " v ". indexOf("") is 0, so the
                                    // left part runs from the start; digits, "/" and "*" are
                                    // removed to leave the name. For "Alpha 145/3 v Beta", team1
                                    // is "Alpha" and team2 is "Beta".
                                    String team1 = APIscore.substring(APIscore.indexOf("")+0,APIscore.indexOf(" v ")+1).trim().replaceAll("\\d","").replace("/", "").replace("*", "").trim();
                                    String team2 = APIscore.substring(APIscore.indexOf(" v ")+2).trim().replaceAll("\\d","").replace("/", "").replace("*", "").trim();
                                    // Only the digits are kept, e.g. "1453" from "145/3"; they are
                                    // used just to tell whether a side has a score yet.
                                    String team1score = APIscore.substring(APIscore.indexOf("")+0,APIscore.indexOf(" v ")).replaceAll("[^0-9]", "");
                                    String team2score = APIscore.substring(APIscore.indexOf(" v ")+1).replaceAll("[^0-9]", "");
                                    // A status is built only when exactly one side has a score;
                                    // with both or neither, stat stays empty.
                                    if((team1score.matches(".*\\d.*") && !team2score.matches(".*\\d.*")) || (team2score.matches(".*\\d.*") && !team1score.matches(".*\\d.*")))
                                    {
                                        if(team1score.matches(".*\\d.*") && !team2score.matches(".*\\d.*"))
                                        {
                                            // The side with a score batted first. If the toss
                                            // winner's name contains that side's name it chose to
                                            // bat, otherwise to field; e.g. toss winner "Alpha"
                                            // with "Alpha 145/3 v Beta" gives "Alpha chose to
                                            // bat.".
                                            if(tossWinner.contains(team1))
                                            {
                                                stat = tossWinner + " chose to bat.";
                                            }
                                            else
                                            {
                                                stat = tossWinner + " chose to field.";
                                            }

                                        }
                                        else
                                        {
                                            if(tossWinner.contains(team2))
                                            {
                                                stat = tossWinner + " chose to bat.";
                                            }
                                            else
                                            {
                                                stat = tossWinner + " chose to field.";
                                            }
                                        }

                                    }
                                }

                                // Statuses of up to 35 characters get vertical padding, longer
                                // ones side padding.
                                if(stat.length()<=35)
                                {
                                    mStatsTv.setPadding(0, 10, 0, 10);
                                }
                                else
                                {
                                    mStatsTv.setPadding(20, 0, 20, 0);
                                }

                                //LOAD STATS
                                if(stat.contains("CRR")) {
                                    // Splits a status ending in "CRR: 7.20" into the text before
                                    // "CRR" for the status view and everything from "CRR:" on for
                                    // runrate1, so any text after the rate goes there too.
                                    String stat1 = stat.substring(stat.indexOf("") + 0, stat.indexOf("CRR"));
                                    String crr = stat.substring(stat.indexOf("CRR:") + 0);
                                    runrate1.setText(crr);
                                    mStatsTv.setText(stat1);
                                }
                                else
                                {
                                    mStatsTv.setText(stat);
                                }

                                // A status without "chose" takes the two-innings path, which loads
                                // both innings from the summary; a toss status, whether from the
                                // feed or built above, takes the single-innings path in the else
                                // branch.
                                if(!stat.contains("chose")) {

                                    // Kept for the 2500 ms Runnable, which parses the required
                                    // rate out of it.
                                    final String result = stat;

                                    // Runs delayMillis after the response, so the overs, titles
                                    // and calculatedScore texts it uses are read when it runs, not
                                    // when it is posted. An exception thrown in here is not caught
                                    // by the try around onResponse, because the Runnable runs
                                    // later on its own.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            //SHOW CARDVIEWS FEATURE
                                            // A first-innings load before this one hid these.
                                            bat2Con.setVisibility(View.VISIBLE);
                                            bowl2Con.setVisibility(View.VISIBLE);
                                            total2Overs.setVisibility(View.VISIBLE);
                                            runrate2.setVisibility(View.VISIBLE);
                                            mTargetTv.setVisibility(View.VISIBLE);
                                            rechbat1.setVisibility(View.VISIBLE);
                                            rechbat2.setVisibility(View.VISIBLE);
                                            rechbowl1.setVisibility(View.VISIBLE);
                                            rechbowl2.setVisibility(View.VISIBLE);

                                            mRecyclerViewbat1.setVisibility(View.VISIBLE);
                                            mRecyclerViewbat2.setVisibility(View.VISIBLE);
                                            mRecyclerViewbowl1.setVisibility(View.VISIBLE);
                                            mRecyclerViewbowl2.setVisibility(View.VISIBLE);


                                            //DIVIDE SCORE FOR BOTH TEAMS
                                            String team1score = APIscore.substring(APIscore.indexOf("") + 0, APIscore.indexOf(" v "));
                                            if (team1score.contains("/")) {
                                                mteam1Score[0] = APIscore.substring(APIscore.indexOf(" ") + 1, APIscore.indexOf("/"));
                                                mteam1Wickets[0] = APIscore.substring(APIscore.indexOf("/") + 1, APIscore.indexOf(" v "));
                                            } else {
                                                mteam1Score[0] = team1score;
                                                mteam1Wickets[0] = "0";
                                            }
                                            // The right part starts at "v", so its first space
                                            // skips "v " and the same slicing applies, e.g. "v
                                            // Beta 120/4" gives "120" and "4".
                                            String team2score = APIscore.substring(APIscore.indexOf(" v ") + 1);
                                            if (team2score.contains("/")) {
                                                mteam2Score[0] = team2score.substring(team2score.indexOf(" ") + 1, team2score.indexOf("/"));
                                                mteam2Wickets[0] = team2score.substring(team2score.indexOf("/") + 1);
                                            } else {
                                                mteam2Score[0] = team2score;
                                                mteam2Wickets[0] = "0";
                                            }

                                            //SEPERATE TEAM NAME AND OVERS FROM SCORE STATS
                                            String team1 = APIscore.substring(APIscore.indexOf("") + 0, APIscore.indexOf(" v ") + 1).trim();
                                            // These overs were written by otherteamisbatting,
                                            // total1Overs from the first bowling array and
                                            // total2Overs from the second, if its response has
                                            // arrived by now.
                                            String t1over = total1Overs.getText().toString();
                                            String t2over = total2Overs.getText().toString();
                                            // Titles come from the summary's innings titles, first
                                            // innings then second, trimmed of their padding
                                            // spaces.
                                            final String t1name = mTeam1Title.getText().toString().trim();
                                            final String t2name = mTeam2Title.getText().toString().trim();
                                            // Cleaned to digits; an empty score becomes "0", while
                                            // empty wickets stay empty.
                                            final String team1Score = mteam1Score[0].replaceAll("[^0-9]", "").replaceAll("^$", "0");
                                            final String team1Wickets = mteam1Wickets[0].replaceAll("[^0-9]", "");
                                            String team2Score = mteam2Score[0].replaceAll("[^0-9]", "").replaceAll("^$", "0");
                                            String team2Wickets = mteam2Wickets[0].replaceAll("[^0-9]", "");


                                            //SHOW OVERS NAME AND SCORE IN MAIN SCORE CARD VIEW
                                            mTeam2Tv.setText(t1name);
                                            total2Overs.setText(t1over);
                                            mTeam1Tv.setText(t2name);
                                            total1Overs.setText(t2over);


                                            //SHOW SCORE IN SCORE CARD VIEW BASED ON DATABASE
                                            String currentTotal2 = total2Overs.getText().toString().replace("(", "").replace(")", "");
                                            float currentTotalOvers2 = Float.parseFloat(currentTotal2);
                                            String currentTotal = total1Overs.getText().toString().replace("(", "").replace(")", "");
                                            final float currentTotalOvers = Float.parseFloat(currentTotal);
                                            // A double, as the bands below compare it with double
                                            // literals: 3.1 read as a float is just below 3.1 and
                                            // fits no band.
                                            final double currentOvers = Double.parseDouble(currentTotal);
                                            final String team1RunRate;
                                            // When the score text's left part names the
                                            // first-innings title team, the right side is batting
                                            // now and goes in the top row. Its runs are the larger
                                            // of the feed score and calculatedScore, e.g. 98
                                            // against 101 shows 101; both rates divide runs by the
                                            // overs as written.
                                            if (team1.contains(t1name)) {
                                                int current1 = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                if (Integer.parseInt(team2Score.trim()) >= current1) {
                                                    current1 = Integer.parseInt(team2Score.trim());
                                                    mTeam1ScoreTv.setText(team2Score + "/" + team2Wickets);
                                                } else {
                                                    current1 = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                    mTeam1ScoreTv.setText(calculatedScore.getText().toString().trim() + "/" + team2Wickets);
                                                }
                                                mTeam2ScoreTv.setText(team1Score + "/" + team1Wickets);
                                                // The second row's rate divides the first side's
                                                // score by its overs, e.g. 180 / 20.0 gives "RR:
                                                // 9.00".
                                                double currentRR2 = Float.parseFloat(team1Score) / currentTotalOvers2;
                                                String crr2 = String.format("%.2f", currentRR2);
                                                double currentRR1 = current1 / currentTotalOvers;
                                                String crr1 = String.format("%.2f", currentRR1);
                                                team1RunRate = crr1;

                                                runrate2.setText("RR: " + crr2);
                                                runrate1.setText("CRR: " + crr1);

                                            } else if (team1.contains(t2name)) {
                                                int current1 = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                if (Integer.parseInt(team1Score.trim()) >= current1) {
                                                    current1 = Integer.parseInt(team1Score.trim());
                                                    mTeam1ScoreTv.setText(team1Score + "/" + team1Wickets);
                                                } else {
                                                    current1 = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                    mTeam1ScoreTv.setText(calculatedScore.getText().toString().trim() + "/" + team1Wickets);
                                                }
                                                mTeam2ScoreTv.setText(team2Score + "/" + team2Wickets);
                                                double currentRR2 = Float.parseFloat(team2Score) / currentTotalOvers2;
                                                String crr2 = String.format("%.2f", currentRR2);
                                                double currentRR1 = current1 / currentTotalOvers;
                                                String crr1 = String.format("%.2f", currentRR1);
                                                team1RunRate = crr1;

                                                runrate2.setText("RR: " + crr2);
                                                runrate1.setText("CRR: " + crr1);


                                            } else {

                                                // With auto-refresh on, the 40 s reload already
                                                // posted loads again; a second one would double it.
                                                if (!autoRefresh.equals("true")) {
                                                    loadCompleteData();
                                                }
                                                // With neither title matched, the later Runnable is
                                                // still given a rate it can parse.
                                                team1RunRate = "1.00";
                                            }


                                            //SET MATCH TYP
                                            String matchType = MatchType.getText().toString();
                                            // Any innings past 20 overs is treated as a one-day
                                            // match, e.g. at 23.4 overs; otherwise the intent's
                                            // type stands.
                                            if (currentOvers > 20) {
                                                matchType = "ODI";
                                            }

                                            final String finalMatchType = matchType;
                                            // Runs 2500 ms after this Runnable, 4500 ms after the
                                            // response, and reads the score row and titles as they
                                            // are then.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {


                                                    //CALCULATE REQUIRED RUN RATE
                                                    String requiredRate = result.substring(result.indexOf("RRR:") + 1).trim().replace("RR:", "").trim();
                                                    //CHECK IF FLOAT IS A NUMBER
                                                    float rr;
                                                    try {
                                                        rr = Float.parseFloat(requiredRate);
                                                    } catch (Exception e) {
                                                        // A rate of -1 sends every comparison down the "at
                                                        // least rr" branches, and the session and favourite
                                                        // cards are hidden.
                                                        rr = -1;
                                                        SessionCon.setVisibility(View.GONE);
                                                        favTeamCon.setVisibility(View.GONE);
                                                    }

                                                    //CHECK CURRENT TEAM1 RUN RATE
                                                    float currentRR1 = Float.parseFloat(team1RunRate.trim());
                                                    //CALCULATE TARGET
                                                    String targ = mTeam1ScoreTv.getText().toString();
                                                    // targ2 is not used further, but its substring
                                                    // throws when the score text has no "/".
                                                    String targ2 = targ.substring(targ.indexOf("") + 0, targ.indexOf("/") + 0).trim();
                                                    // The larger of calculatedScore and the left side's
                                                    // feed score, e.g. 96 and 101 give 101; it is
                                                    // subtracted from the session line for odd runs.
                                                    int target = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                    int livescore = Integer.parseInt(team1Score.trim());
                                                    if (livescore > target) {
                                                        target = livescore;
                                                    }
                                                    //CHECK FOR LOOSING WICKETS
                                                    int wickets = Integer.parseInt(team1Wickets);
                                                    Random randomm = new Random();

                                                    //IF MATCHTYPE = T20
                                                    if (finalMatchType.contains("Twenty")) {

                                                        //FAVORITE
                                                        int max;
                                                        int min;
                                                        // Picks a band by overs and, within it, a favourite
                                                        // and a percentage range from the rate comparison
                                                        // and the wicket count. E.g. 5.2 overs, CRR 8.4
                                                        // against RRR 7.9 and no wickets gives t2name with
                                                        // 70 to 80. The final else in each band covers a
                                                        // lower rate with two or more wickets; 0.0 overs fit
                                                        // no band and take the last table.
                                                        if (currentOvers >= 0.1 && currentOvers <= 3) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 3.1 && currentOvers <= 6) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 80;
                                                                min = 70;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 6.1 && currentOvers <= 10) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 90;
                                                                min = 85;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 80;
                                                                min = 70;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 10.1 && currentOvers <= 13) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 95;
                                                                min = 90;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 80;
                                                                min = 75;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 85;
                                                                min = 75;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 13.1 && currentOvers <= 17) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 99;
                                                                min = 95;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 55;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 85;
                                                                min = 75;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 99;
                                                                min = 97;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 95;
                                                                min = 85;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 90;
                                                                min = 85;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 20;
                                                                min = 10;
                                                            }
                                                        }

                                                        // nextInt(bound) returns 0 to bound - 1, so favPercent
                                                        // lies in min..max-1, e.g. 65..74 for a 65-75 band.
                                                        // Every table entry above has max greater than min,
                                                        // which keeps the bound positive as nextInt
                                                        // requires.
                                                        int favPercent = randomm.nextInt(max - min) + min;
                                                        int favOdds;
                                                        if (FavTeam.getText().toString().contains(t2name)) {
                                                            // Integer division: a favPercent of 70 gives 5000 / 70
                                                            // = 71. When the other team is favourite, the
                                                            // complement is used, so favPercent 25 gives 5000 / 75 =
                                                            // 66. favPercent here is never below 10 nor above 98, so
                                                            // neither divisor can be zero.
                                                            favOdds = 5000 / favPercent;
                                                        } else {
                                                            favOdds = 5000 / (100 - favPercent);
                                                        }
                                                        // FavMin and FavMax show the odds and one more, e.g.
                                                        // 71 and 72.
                                                        FavMin.setText(Integer.toString(favOdds));
                                                        FavMax.setText(Integer.toString(favOdds + 1));

                                                        //SESSION
                                                        int sessionscore = 0;
                                                        // Session mark by overs: up to 5 overs the 6-over
                                                        // mark, 5.1 to 9 the 10-over mark, above 9.1 up to
                                                        // 14 the 15-over mark; anything else hides the card
                                                        // and leaves sessionscore at 0.
                                                        if (currentOvers >= 0.1 && currentOvers <= 5) {
                                                            SessionOvers.setText("6 Overs");
                                                            // Projects the mark from the current rate plus a
                                                            // margin, truncated: CRR 7.5 gives 6 * (int) 9.8 =
                                                            // 54, and a Lambi pair of 54 * 4 + 13 = 229 and 230.
                                                            sessionscore = 6 * (int) (currentRR1 + 2.3);
                                                            LambiMin.setText(Integer.toString(sessionscore * 2 * 2 + 13));
                                                            LambiMax.setText(Integer.toString(sessionscore * 2 * 2 + 14));
                                                        } else if (currentOvers >= 5.1 && currentOvers <= 9) {
                                                            SessionOvers.setText("10 Overs");
                                                            // CRR 7.5 gives 10 * (int) 9.6 = 90 and a Lambi pair
                                                            // of 203 and 204.
                                                            sessionscore = 10 * (int) (currentRR1 + 2.1);
                                                            LambiMin.setText(Integer.toString(sessionscore * 2 + 23));
                                                            LambiMax.setText(Integer.toString(sessionscore * 2 + 24));
                                                        } else if (currentOvers > 9.1 && currentOvers <= 14) {
                                                            SessionOvers.setText("15 Overs");
                                                            // No Lambi figures are written from this band on, so
                                                            // they keep their last values.
                                                            sessionscore = 15 * (int) (currentRR1 + 1.7);
                                                        } else {
                                                            SessionCon.setVisibility(View.GONE);
                                                        }


                                                        //OVER RUNS
                                                        OverMin.setText(Integer.toString(sessionscore));
                                                        OverMax.setText(Integer.toString(sessionscore + 1));
                                                        int ballsBowled = 6 * (int) currentOvers + (int) Math.round((currentOvers - (int) currentOvers) * 10);
                                                        int ballsLeft;
                                                        // Balls left to the mark named in SessionOvers,
                                                        // tested for "6" and then "10", anything else 90;
                                                        // e.g. the 10-over mark at 7.2 overs leaves 60 - 44
                                                        // = 16. When the card was hidden above, the previous
                                                        // mark text still decides.
                                                        if (SessionOvers.getText().toString().contains("6")) {
                                                            ballsLeft = 36 - ballsBowled;
                                                        } else if (SessionOvers.getText().toString().contains("10")) {
                                                            ballsLeft = 60 - ballsBowled;
                                                        } else {
                                                            ballsLeft = 90 - ballsBowled;
                                                        }

                                                        OddBalls.setText(Integer.toString(ballsLeft));
                                                        // Odd runs are the projection plus one minus target,
                                                        // e.g. 91 - 60 = 31.
                                                        OddRuns.setText(Integer.toString(sessionscore + 1 - target));
                                                    }
                                                    else //IF MATCHTYPE != T20
                                                    {

                                                        //FAVORITE
                                                        int max;
                                                        int min;
                                                        // One-day bands: up to 10, 10.1 to 20, 20.1 to 30,
                                                        // 30.1 to 35, 35.1 to 45 and beyond, each split six
                                                        // ways as in the T20 table. E.g. 25.3 overs, CRR 5.1
                                                        // below RRR 6.0 with no wickets gives t2name with 70
                                                        // to 80.
                                                        if (currentOvers >= 0.1 && currentOvers <= 10) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 10.1 && currentOvers <= 20) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 80;
                                                                min = 70;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t1name);
                                                                max = 50;
                                                                min = 40;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 20.1 && currentOvers <= 30) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 90;
                                                                min = 85;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 80;
                                                                min = 70;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 30.1 && currentOvers <= 35) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 95;
                                                                min = 90;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 80;
                                                                min = 75;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 85;
                                                                min = 75;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (currentOvers >= 35.1 && currentOvers <= 45) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 99;
                                                                min = 95;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 70;
                                                                min = 60;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 55;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 85;
                                                                min = 75;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 99;
                                                                min = 97;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 60;
                                                                min = 50;
                                                            } else if (currentRR1 >= rr && wickets == 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 95;
                                                                min = 85;
                                                            } else if (currentRR1 >= rr && wickets > 1) {
                                                                FavTeam.setText(t2name);
                                                                max = 90;
                                                                min = 85;
                                                            } else {
                                                                FavTeam.setText(t1name);
                                                                max = 20;
                                                                min = 10;
                                                            }
                                                        }

                                                        // Same draw as the T20 table; e.g. favPercent 88
                                                        // with t1name favourite gives 5000 / 12 = 416.
                                                        int favPercent = randomm.nextInt(max - min) + min;
                                                        int favOdds;
                                                        if (FavTeam.getText().toString().contains(t2name)) {
                                                            favOdds = 5000 / favPercent;
                                                        } else {
                                                            favOdds = 5000 / (100 - favPercent);
                                                        }
                                                        FavMin.setText(Integer.toString(favOdds));
                                                        FavMax.setText(Integer.toString(favOdds + 1));

                                                        //SESSION
                                                        LambiCon.setVisibility(View.GONE);
                                                        int sessionscore = 0;
                                                        // Session marks at 10, 20, 30 and 40 overs, with
                                                        // smaller margins for later marks: CRR 5.2 at 24.0
                                                        // overs gives 30 * (int) 6.5 = 180.
                                                        if (currentOvers >= 0.1 && currentOvers <= 9) {
                                                            SessionOvers.setText("10 Overs");
                                                            sessionscore = 10 * (int) (currentRR1 + 2.3);
                                                        } else if (currentOvers >= 9.1 && currentOvers <= 19) {
                                                            SessionOvers.setText("20 Overs");
                                                            sessionscore = 20 * (int) (currentRR1 + 1.7);
                                                        } else if (currentOvers > 19.1 && currentOvers <= 29) {
                                                            SessionOvers.setText("30 Overs");
                                                            sessionscore = 30 * (int) (currentRR1 + 1.3);
                                                        } else if (currentOvers > 29.1 && currentOvers <= 40) {
                                                            SessionOvers.setText("40 Overs");
                                                            sessionscore = 40 * (int) (currentRR1 + 1.1);
                                                        } else {
                                                            SessionCon.setVisibility(View.GONE);
                                                        }

                                                        //OVER RUNS
                                                        OverMin.setText(Integer.toString(sessionscore));
                                                        OverMax.setText(Integer.toString(sessionscore + 1));
                                                        int ballsBowled = 6 * (int) currentOvers + (int) Math.round((currentOvers - (int) currentOvers) * 10);
                                                        int ballsLeft;
                                                        // Balls left to the named mark; a hidden card keeps
                                                        // the last mark text, and anything other than 10, 20
                                                        // or 30 counts as 40 overs, 240 balls.
                                                        if (SessionOvers.getText().toString().contains("10")) {
                                                            ballsLeft = 60 - ballsBowled;
                                                        } else if (SessionOvers.getText().toString().contains("20")) {
                                                            ballsLeft = 120 - ballsBowled;
                                                        } else if (SessionOvers.getText().toString().contains("30")) {
                                                            ballsLeft = 180 - ballsBowled;
                                                        } else {
                                                            ballsLeft = 240 - ballsBowled;
                                                        }

                                                        OddBalls.setText(Integer.toString(ballsLeft));
                                                        OddRuns.setText(Integer.toString(sessionscore + 1 - target));
                                                        // Dismissed again here, once the odds have been
                                                        // written.
                                                        pd.dismissLoading();
                                                    }
                                                }
                                            }, 2500);


                                            // Spoken when this Runnable runs, 2000 ms after the
                                            // response, so it speaks the status text set from the
                                            // response; "RRR" is expanded first.
                                            if(counter==0) {
                                                statSpeaker.speak(mStatsTv.getText().toString().replace("RRR", "Required run rate is"), TextToSpeech.QUEUE_FLUSH, null);
                                            }

                                            // An overs text containing ".0", e.g. "(12.0)", marks
                                            // a completed over: the live view says "Over", and it
                                            // is spoken on every pass, not only the first. Any
                                            // other text clears the view.
                                            if(total1Overs.getText().toString().contains(".0"))
                                            {
                                                mLiveTv.setText("Over");
                                                statSpeaker.speak("Over", TextToSpeech.QUEUE_FLUSH, null);
                                            }

                                            if(!total1Overs.getText().toString().contains(".0"))
                                            {
                                                mLiveTv.setText("");
                                            }

                                        }
                                    }, delayMillis);


                                    // Fires the summary request after the Runnable is posted; its
                                    // response fills both cards, the overs texts, the titles and
                                    // calculatedScore, which the Runnable reads.
                                    otherteamisbatting();

                                    //AUTO REFRESH
                                    if(autoRefresh.equals("true")) {
                                        // Schedules the next load 40 s after this response. All
                                        // four lists are cleared first because the summary loader
                                        // only appends. Each load posts the next, so the chain
                                        // ends at the first failed or unparsable response or at
                                        // onDestroy.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                modelb2List.clear();
                                                model2List .clear();
                                                modelList.clear();
                                                modelbList .clear();
                                                loadCompleteData();
                                                counter++;

                                            }
                                        }, 40000);
                                    }


                                }
                                else {

                                    dataLoaded();
                                    bat2Con.setVisibility(View.GONE);
                                    bowl2Con.setVisibility(View.GONE);
                                    rechbat1.setVisibility(View.VISIBLE);
                                    rechbowl1.setVisibility(View.VISIBLE);
                                    mRecyclerViewbat1.setVisibility(View.VISIBLE);
                                    mRecyclerViewbowl1.setVisibility(View.VISIBLE);

                                    // Takes the status from "CRR:" onward, e.g. "CRR: 5.40". A
                                    // status without it, such as the one built from the toss
                                    // winner above, leaves it empty, and the rate is then worked
                                    // out from the score and overs.
                                    final String finalCurrentRR = stat.contains("CRR:") ? stat.substring(stat.indexOf("CRR:") + 0) : "";

                                    // Closes the indicator 2 s after the response, whatever the
                                    // score Runnable does.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pd.dismissLoading();
                                        }
                                    }, 2000);

                                    // This try covers only the parsing done now; the Runnables
                                    // posted below run later, outside it.
                                    try {


                                        // Same name split as the toss check: t1 and t2 keep their
                                        // scores, team1 and team2 are names only.
                                        final String t1 = APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v ")+1).trim();
                                        final String t2 = APIscore.substring(APIscore.indexOf(" v ")+2).trim();
                                        final String team1 = t1.replaceAll("\\d","").replace("/", "").replace("*", "").trim();
                                        final String team2 = t2.replaceAll("\\d","").replace("/", "").replace("*", "").trim();


                                        // Decides which side is batting: a left part with "/" or
                                        // any digit is the batting side and goes on top; otherwise
                                        // the right part is parsed and the rows swap. E.g. "Alpha
                                        // v Beta 62/2" gives 62 for 2 with Beta on top.
                                        if (APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v ")).contains("/")) {
                                            mteam1Score[0] = APIscore.substring(APIscore.indexOf(" ") + 1, APIscore.indexOf("/"));
                                            mteam1Wickets[0] = APIscore.substring(APIscore.indexOf("/") + 1, APIscore.indexOf(" v "));
                                            mTeam1Tv.setText(team1);
                                            mTeam2Tv.setText(team2);
                                        } else if(APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v ")).matches(".*\\d.*")) {
                                            mteam1Score[0] = APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v "));
                                            mteam1Wickets[0] = "0";
                                            mTeam1Tv.setText(team1);
                                            mTeam2Tv.setText(team2);
                                        }else
                                        {
                                            String rightPart = APIscore.substring(APIscore.indexOf(" v ") + 1);
                                            if (rightPart.contains("/")) {
                                                mteam1Score[0] = rightPart.substring(rightPart.indexOf(" ") + 1, rightPart.indexOf("/"));
                                                mteam1Wickets[0] = rightPart.substring(rightPart.indexOf("/") + 1);
                                            } else {
                                                mteam1Score[0] = rightPart;
                                                mteam1Wickets[0] = "0";
                                            }
                                            mTeam1Tv.setText(team2);
                                            mTeam2Tv.setText(team1);
                                        }

                                        // Cleaned like the two-innings path; an empty score
                                        // becomes "0".
                                        final String team1Score = mteam1Score[0].replaceAll("[^0-9]", "").replaceAll("^$", "0");
                                        final String team1Wickets = mteam1Wickets[0].replaceAll("[^0-9]", "");


                                        // After delayMillis, shows the larger of the feed score
                                        // and calculatedScore, which onlyoneteambatting sums from
                                        // the bowlers' "R" values.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // calculatedScore must hold a number by now; its
                                                // text is parsed as is.
                                                int score = Integer.parseInt(calculatedScore.getText().toString().trim());

                                                if(Integer.parseInt(team1Score.trim())>=score)
                                                {
                                                    mTeam1ScoreTv.setText(team1Score + "/" + team1Wickets);
                                                    // Speaks the score one second later, on the first
                                                    // pass only.
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(counter==0) {
                                                                statSpeaker.speak(mTeam1Tv.getText().toString() + " has made " + team1Score + " runs on the loss of " + team1Wickets + " wickets", TextToSpeech.QUEUE_FLUSH, null);
                                                            }
                                                        }
                                                    }, 1000);
                                                }

                                                else
                                                {
                                                    mTeam1ScoreTv.setText(calculatedScore.getText().toString().trim() + "/" + team1Wickets);
                                                    // In this case the run rate is also recomputed from
                                                    // calculatedScore and the overs, e.g. 101 / 15.2
                                                    // gives "CRR: 6.64".
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(counter==0) {
                                                                statSpeaker.speak(mTeam1Tv.getText().toString() + " has made " + calculatedScore.getText().toString().trim() + " runs on the loss of " + team1Wickets + " wickets", TextToSpeech.QUEUE_FLUSH, null);
                                                            }
                                                            String livetot1 = total1Overs.getText().toString().replace("(", "").replace(")", "").trim();

                                                            float livecrr = Float.parseFloat(calculatedScore.getText().toString().trim()) / Float.parseFloat(livetot1);
                                                            String crr2 = String.format("%.2f", livecrr);
                                                            runrate1.setText("CRR: " + crr2);

                                                        }
                                                    }, 1000);
                                                }

                                                // Dismissed once the score row is set.
                                                pd.dismissLoading();
                                            }
                                        }, delayMillis);


                                        // Posted directly on the response, so it runs 500 ms after
                                        // the score Runnable.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(total1Overs.getText().toString().contains(".0"))
                                                {
                                                    mLiveTv.setText("Over");
                                                    statSpeaker.speak("Over", TextToSpeech.QUEUE_FLUSH, null);
                                                }

                                                if(!total1Overs.getText().toString().contains(".0"))
                                                {
                                                    mLiveTv.setText("");
                                                }


                                                // Uses the feed's CRR when the status carried one,
                                                // e.g. "CRR: 5.40" gives 5.4; otherwise runs over
                                                // overs as written, e.g. 54 / 10.0 = 5.4.
                                                float currentRR1 = finalCurrentRR.isEmpty() ? Integer.parseInt(team1Score) / Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", "").trim()) : Float.parseFloat(finalCurrentRR.replace("CRR:", ""));

                                                int livescore = Integer.parseInt(team1Score);

                                                //CHECK FOR LOOSING WICKETS
                                                int wickets = Integer.parseInt(team1Wickets);
                                                String firstbatteam;
                                                String secondbatteam;
                                                Random randomm = new Random();
                                                // Overs of the batting side, written into
                                                // total1Overs by onlyoneteambatting.
                                                double currentTotalOvers = Double.parseDouble(total1Overs.getText().toString().replace("(", "").replace(")", "").trim());
                                                String matchType = MatchType.getText().toString();

                                                //DECIDE BATTING TEAM
                                                if (mTeam1Title.getText().toString().contains(mteam1)) {
                                                    firstbatteam = mteam2;
                                                    secondbatteam = mteam1;
                                                } else {
                                                    firstbatteam = mteam1;
                                                    secondbatteam = mteam2;
                                                }

                                                //IF MATCHTYPE = T20
                                                if (matchType.contains("Twenty")) {

                                                    //FAVORITE
                                                    int max;
                                                    int min;
                                                    // Same band layout as the two-innings T20 table, but
                                                    // the rate is compared with a fixed figure per band
                                                    // (7, 7.5, 8, 8, then 9 for no wickets and 8
                                                    // otherwise in the last two) instead of a required
                                                    // rate. E.g. 4.2 overs, CRR 8.1 and no wickets give
                                                    // secondbatteam with 70 to 80.
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 3) {
                                                        if (currentRR1 >= 7 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 75;
                                                            min = 65;
                                                        } else if (currentRR1 < 7 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 65;
                                                            min = 55;
                                                        } else if (currentRR1 < 7 && wickets == 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else if (currentRR1 >= 7 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else if (currentRR1 >= 7 && wickets > 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 3.1 && currentTotalOvers <= 6) {
                                                        if (currentRR1 >= 7.5 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 80;
                                                            min = 70;
                                                        } else if (currentRR1 < 7.5 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else if (currentRR1 < 7.5 && wickets == 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else if (currentRR1 >= 7.5 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 65;
                                                            min = 55;
                                                        } else if (currentRR1 >= 7.5 && wickets > 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 6.1 && currentTotalOvers <= 10) {
                                                        if (currentRR1 >= 8 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 90;
                                                            min = 85;
                                                        } else if (currentRR1 < 8 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 80;
                                                            min = 70;
                                                        } else if (currentRR1 < 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else if (currentRR1 >= 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 75;
                                                            min = 65;
                                                        } else if (currentRR1 >= 8 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 10.1 && currentTotalOvers <= 13) {
                                                        if (currentRR1 >= 8 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 95;
                                                            min = 90;
                                                        } else if (currentRR1 < 8 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 80;
                                                            min = 75;
                                                        } else if (currentRR1 < 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else if (currentRR1 >= 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 85;
                                                            min = 75;
                                                        } else if (currentRR1 >= 8 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 13.1 && currentTotalOvers <= 17) {
                                                        if (currentRR1 >= 9 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 99;
                                                            min = 95;
                                                        } else if (currentRR1 < 9 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else if (currentRR1 < 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 55;
                                                        } else if (currentRR1 >= 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 85;
                                                            min = 75;
                                                        } else if (currentRR1 >= 8 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 75;
                                                            min = 65;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else {
                                                        if (currentRR1 >= 9 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 99;
                                                            min = 97;
                                                        } else if (currentRR1 < 9 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 65;
                                                            min = 55;
                                                        } else if (currentRR1 < 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else if (currentRR1 >= 8 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 95;
                                                            min = 85;
                                                        } else if (currentRR1 >= 8 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 90;
                                                            min = 85;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 20;
                                                            min = 10;
                                                        }
                                                    }

                                                    // Draw and odds as in the other tables, keyed on
                                                    // secondbatteam, e.g. favPercent 62 gives 5000 / 62
                                                    // = 80.
                                                    int favPercent = randomm.nextInt(max - min) + min;
                                                    int favOdds;
                                                    if (FavTeam.getText().toString().contains(secondbatteam)) {
                                                        favOdds = 5000 / favPercent;
                                                    } else {
                                                        favOdds = 5000 / (100 - favPercent);
                                                    }
                                                    FavMin.setText(Integer.toString(favOdds));
                                                    FavMax.setText(Integer.toString(favOdds + 1));

                                                    // The Lambi card shows up to 9 overs and is hidden
                                                    // after that.
                                                    if (currentTotalOvers > 9) {
                                                        LambiCon.setVisibility(View.GONE);
                                                    } else {
                                                        LambiCon.setVisibility(View.VISIBLE);
                                                    }
                                                    //SESSION
                                                    int sessionscore;
                                                    // Session projections as in the two-innings table,
                                                    // with their own Lambi factors: CRR 8.1 gives 6 *
                                                    // (int) 10.4 = 60 and a Lambi pair of 60 * 3 + 23 =
                                                    // 203 and 204.
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 5) {
                                                        SessionOvers.setText("6 Overs");
                                                        sessionscore = 6 * (int) (currentRR1 + 2.3);
                                                        LambiMin.setText(Integer.toString(sessionscore * 3 + 23));
                                                        LambiMax.setText(Integer.toString(sessionscore * 3 + 24));
                                                    } else if (currentTotalOvers >= 5.1 && currentTotalOvers <= 9) {
                                                        SessionOvers.setText("10 Overs");
                                                        // CRR 6.0 gives 10 * (int) 7.9 = 70 and a Lambi pair
                                                        // of 143 and 144.
                                                        sessionscore = 10 * (int) (currentRR1 + 1.9);
                                                        LambiMin.setText(Integer.toString(sessionscore * 2 + 3));
                                                        LambiMax.setText(Integer.toString(sessionscore * 2 + 4));
                                                    } else if (currentTotalOvers > 9.1 && currentTotalOvers <= 14) {
                                                        SessionOvers.setText("15 Overs");
                                                        sessionscore = 15 * (int) (currentRR1 + 1.7);
                                                    } else {
                                                        SessionCon.setVisibility(View.GONE);
                                                        sessionscore = 0;
                                                    }


                                                    //OVER RUNS
                                                    int ballsBowled = 6 * (int) currentTotalOvers + (int) Math.round((currentTotalOvers - (int) currentTotalOvers) * 10);
                                                    int ballsLeft;
                                                    if (SessionOvers.getText().toString().contains("6")) {
                                                        ballsLeft = 36 - ballsBowled;
                                                    } else if (SessionOvers.getText().toString().contains("10")) {
                                                        ballsLeft = 60 - ballsBowled;
                                                    } else {
                                                        ballsLeft = 90 - ballsBowled;
                                                    }

                                                    OddBalls.setText(Integer.toString(ballsLeft));
                                                    // Odd runs use the feed score here, e.g. 61 - 40 =
                                                    // 21.
                                                    OddRuns.setText(Integer.toString(sessionscore + 1 - livescore));
                                                    OverMax.setText(Integer.toString(sessionscore + 1));
                                                    OverMin.setText(Integer.toString(sessionscore));


                                                }
                                                else //IF MATCHTYPE != T20
                                                {


                                                    //FAVORITE
                                                    int max;
                                                    int min;
                                                    // One-day table with fixed rate figures of 4, 4.5,
                                                    // 5, 6, 7 and 7 per band. E.g. 12.4 overs, CRR 4.8
                                                    // and one wicket give secondbatteam with 55 to 65.
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 10) {
                                                        if (currentRR1 >= 4 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 75;
                                                            min = 65;
                                                        } else if (currentRR1 < 4 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 65;
                                                            min = 55;
                                                        } else if (currentRR1 < 4 && wickets == 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else if (currentRR1 >= 4 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else if (currentRR1 >= 4 && wickets > 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 10.1 && currentTotalOvers <= 20) {
                                                        if (currentRR1 >= 4.5 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 80;
                                                            min = 70;
                                                        } else if (currentRR1 < 4.5 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else if (currentRR1 < 4.5 && wickets == 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else if (currentRR1 >= 4.5 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 65;
                                                            min = 55;
                                                        } else if (currentRR1 >= 4.5 && wickets > 1) {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 50;
                                                            min = 40;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 20.1 && currentTotalOvers <= 30) {
                                                        if (currentRR1 >= 5 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 90;
                                                            min = 85;
                                                        } else if (currentRR1 < 5 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 80;
                                                            min = 70;
                                                        } else if (currentRR1 < 5 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else if (currentRR1 >= 5 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 75;
                                                            min = 65;
                                                        } else if (currentRR1 >= 5 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 30.1 && currentTotalOvers <= 35) {
                                                        if (currentRR1 >= 6 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 95;
                                                            min = 90;
                                                        } else if (currentRR1 < 6 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 80;
                                                            min = 75;
                                                        } else if (currentRR1 < 6 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else if (currentRR1 >= 6 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 85;
                                                            min = 75;
                                                        } else if (currentRR1 >= 6 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else if (currentTotalOvers >= 35.1 && currentTotalOvers <= 45) {
                                                        if (currentRR1 >= 7 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 99;
                                                            min = 95;
                                                        } else if (currentRR1 < 7 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 70;
                                                            min = 60;
                                                        } else if (currentRR1 < 7 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 55;
                                                        } else if (currentRR1 >= 7 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 85;
                                                            min = 75;
                                                        } else if (currentRR1 >= 7 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 75;
                                                            min = 65;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 30;
                                                            min = 20;
                                                        }
                                                    } else {
                                                        if (currentRR1 >= 7 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 99;
                                                            min = 97;
                                                        } else if (currentRR1 < 7 && wickets == 0) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 65;
                                                            min = 55;
                                                        } else if (currentRR1 < 7 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 60;
                                                            min = 50;
                                                        } else if (currentRR1 >= 7 && wickets == 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 95;
                                                            min = 85;
                                                        } else if (currentRR1 >= 7 && wickets > 1) {
                                                            FavTeam.setText(secondbatteam);
                                                            max = 90;
                                                            min = 85;
                                                        } else {
                                                            FavTeam.setText(firstbatteam);
                                                            max = 20;
                                                            min = 10;
                                                        }
                                                    }

                                                    // E.g. favPercent 25 with firstbatteam favourite
                                                    // gives 5000 / 75 = 66.
                                                    int favPercent = randomm.nextInt(max - min) + min;
                                                    int favOdds;
                                                    if (FavTeam.getText().toString().contains(secondbatteam)) {
                                                        favOdds = 5000 / favPercent;
                                                    } else {
                                                        favOdds = 5000 / (100 - favPercent);
                                                    }
                                                    FavMin.setText(Integer.toString(favOdds));
                                                    FavMax.setText(Integer.toString(favOdds + 1));

                                                    //SESSION
                                                    LambiCon.setVisibility(View.GONE);
                                                    int sessionscore;
                                                    // Session marks and margins match the two-innings
                                                    // one-day table, e.g. CRR 4.8 at 15.3 overs gives 20
                                                    // * (int) 6.5 = 120.
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 9) {
                                                        SessionOvers.setText("10 Overs");
                                                        sessionscore = 10 * (int) (currentRR1 + 2.3);
                                                    } else if (currentTotalOvers >= 9.1 && currentTotalOvers <= 19) {
                                                        SessionOvers.setText("20 Overs");
                                                        sessionscore = 20 * (int) (currentRR1 + 1.7);
                                                    } else if (currentTotalOvers > 19.1 && currentTotalOvers <= 29) {
                                                        SessionOvers.setText("30 Overs");
                                                        sessionscore = 30 * (int) (currentRR1 + 1.3);
                                                    } else if (currentTotalOvers > 29.1 && currentTotalOvers <= 40) {
                                                        SessionOvers.setText("40 Overs");
                                                        sessionscore = 40 * (int) (currentRR1 + 1.1);
                                                    } else {
                                                        SessionCon.setVisibility(View.GONE);
                                                        sessionscore = 0;
                                                    }

                                                    //OVER RUNS
                                                    int ballsBowled = 6 * (int) currentTotalOvers + (int) Math.round((currentTotalOvers - (int) currentTotalOvers) * 10);
                                                    int ballsLeft;
                                                    if (SessionOvers.getText().toString().contains("10")) {
                                                        ballsLeft = 60 - ballsBowled;
                                                    } else if (SessionOvers.getText().toString().contains("20")) {
                                                        ballsLeft = 120 - ballsBowled;
                                                    } else if (SessionOvers.getText().toString().contains("30")) {
                                                        ballsLeft = 180 - ballsBowled;
                                                    } else {
                                                        ballsLeft = 240 - ballsBowled;
                                                    }

                                                    OddBalls.setText(Integer.toString(ballsLeft));
                                                    OddRuns.setText(Integer.toString(sessionscore + 1 - livescore));
                                                    OverMax.setText(Integer.toString(sessionscore + 1));
                                                    OverMin.setText(Integer.toString(sessionscore));


                                                }

                                            }
                                        }, 2500);

                                        // Fetches the summary for the first cards, calculatedScore
                                        // and total1Overs, which the Runnables above read after
                                        // their delays.
                                        onlyoneteambatting();

                                        // Single-innings layout: the second row reads "Yet to
                                        // Bat", and its overs, its rate and the target are hidden.
                                        mTeam2ScoreTv.setText("Yet to Bat");
                                        total2Overs.setVisibility(View.GONE);
                                        runrate2.setVisibility(View.GONE);
                                        mTargetTv.setVisibility(View.GONE);

                                        // Only the first-card lists are cleared, since this path
                                        // fills no others.
                                        if(autoRefresh.equals("true")) {

                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    modelList.clear();
                                                    modelbList.clear();
                                                    loadCompleteData();
                                                    counter++;
                                                }
                                            }, 40000);
                                        }


                                    } catch (Exception e) {
                                        Toast.makeText(LiveMatchDetails.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } catch (Exception e) {
                                Toast.makeText(LiveMatchDetails.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                            }



                        }
                    },
                    new Response.ErrorListener() {
                        // A failed request ends the loading indicator and says so. No refresh is
                        // posted: auto-refresh is only scheduled from onResponse, so the 40 s
                        // chain ends at the first failed request.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismissLoading();
                            Toast.makeText(LiveMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    });

            //adding the string request to request queue
            requestQueue.add(stringRequest);


    }

    /**
     * The toolbar's up arrow goes through onBackPressed, and a fade transition is set for the
     * exit.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        finish();
        finish();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onBackPressed() {
        // Default back handling closes the screen; onDestroy then releases the listeners, the
        // queue and the speakers.
        super.onBackPressed();
        finish();
        finish();
    }
    //Overriding back button at phone level
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes the activity before the default key handling runs.
        if (( keyCode == KeyEvent.KEYCODE_BACK ))
        {
            finish();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Only the custom match registers database listeners. The checkpoint and loaddetails
        // ones exist once the first updates have come.
        if (dbReference != null) {
            dbReference.removeEventListener(matchListener);
            team1Batting.removeEventListener(bat1Listener);
            team2Batting.removeEventListener(bat2Listener);
            team1Bowling.removeEventListener(bowl1Listener);
            team2Bowling.removeEventListener(bowl2Listener);
            if (oversListener != null) {
                oversChild.removeEventListener(oversListener);
            }
            if (detailsListener != null) {
                dbReference.removeEventListener(detailsListener);
            }
        }
        // The Api Key listener is registered on both paths, so it is removed whenever it exists.
        if (apiListener != null) {
            dReference.removeEventListener(apiListener);
        }
        // Drops every pending Runnable on the handler, including the 40 s refresh, so none runs
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // Stops the queue's dispatching, so no further requests start from it.
        requestQueue.stop();
        // Frees both speech engines; these objects cannot speak again afterwards.
        statSpeaker.shutdown();
        liveSpeaker.shutdown();
        super.onDestroy();
    }


    /**
     * Fetches the summary once for the single-innings path. It fills the first batting card from
     * batting[0] and the first bowling card from bowling[0], and totals the bowlers' overs into
     * total1Overs and their "R" values into calculatedScore. Batting and bowling parse in separate
     * tries, so a failure in one still lets the other run.
     */
    public void onlyoneteambatting(){


        //For Batsmen and Bowlers
        final StringRequest stringRequest=new StringRequest(Request.Method.GET, urlComplete ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //For Batting
                        try{
                            JSONObject j = new JSONObject(response);
                            //Section to access batting details
                            JSONObject data= j.getJSONObject("data");
                            JSONArray battingArray = data.getJSONArray("batting");

                            // Only the first innings entry is read on this path.
                            JSONObject team1Obj = battingArray.getJSONObject(0);

                            //Section to access the team name from the innings title
                            String team1Title = team1Obj.getString("title");
                            // The team name is the title text before "INNINGS", e.g. "Alpha
                            // INNINGS" gives "Alpha ". Without "INNINGS", indexOf is -1 and
                            // substring throws, ending the batting part with a toast.
                            int indexTeam1 =team1Title.indexOf("INNINGS");
                            String team1Name = team1Title.substring(0,indexTeam1);
                            mTeam1Title.setText("   "+ team1Name);
                            mTeam1bTitle.setText("   To "+ team1Name);





                            JSONArray scoresArray = team1Obj.getJSONArray("scores");


                            //Section to access each batsman statistics
                            for (int i=0;i<scoresArray.length();i++){

                                // getString returns numbers as text, so the figures go into the
                                // model as strings, and the feed's own strike rate is used.
                                String batsmanName=scoresArray.getJSONObject(i).getString("batsman");
                                String runs=scoresArray.getJSONObject(i).getString("R");
                                String balls=scoresArray.getJSONObject(i).getString("B");
                                String fours=scoresArray.getJSONObject(i).getString("4s");
                                String sixes=scoresArray.getJSONObject(i).getString("6s");
                                String dismissal=scoresArray.getJSONObject(i).getString("dismissal-info");
                                String strikerate=scoresArray.getJSONObject(i).getString("SR");





                                BattingModel bm=new BattingModel(
                                        batsmanName,
                                        dismissal,
                                        runs,
                                        balls,
                                        fours,
                                        sixes,
                                        strikerate
                                      );


                                //Adding all the information for the summary of the batsmen in a model array where it can be accessed in the adapter class
                                modelList.add(bm);
                                //Sending all the batting details info for each batsmen to adapter
                                mAdapterbat1 = new BattingAdapter(modelList,getApplicationContext());
                                //To push each model to display in model list
                                mRecyclerViewbat1.setAdapter(mAdapterbat1);


                            }

                        }catch (Exception e){
                            Toast.makeText(LiveMatchDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }



                        //For Bowling
                        try{
                            JSONObject j = new JSONObject(response);
                            //Section to access bowling details
                            JSONObject data= j.getJSONObject("data");
                            JSONArray bowlingArray = data.getJSONArray("bowling");
                            JSONObject team1bObj = bowlingArray.getJSONObject(0);
                            String team1bName = team1bObj.getString("title");

                            JSONArray bscoresArray = team1bObj.getJSONArray("scores");


                            //Section to access each bowler statistics
                            for (int i=0;i<bscoresArray.length();i++){

                                String bowlerName= bscoresArray.getJSONObject(i).getString("bowler");
                                String btotalruns= bscoresArray.getJSONObject(i).getString("R");
                                String bwickets= bscoresArray.getJSONObject(i).getString("W");
                                String bovers= bscoresArray.getJSONObject(i).getString("O");
                                String beconomy= bscoresArray.getJSONObject(i).getString("Econ");
                                String bnoballs= bscoresArray.getJSONObject(i).getString("NB");
                                String bwides= bscoresArray.getJSONObject(i).getString("WD");
                                String bmaidens= bscoresArray.getJSONObject(i).getString("M");
                                // The extras column is no-balls plus wides; non-numeric values
                                // throw and end the bowling part.
                                String bextras= Integer.toString(Integer.parseInt(bnoballs)+Integer.parseInt(bwides));






                                BowlingModel b=new BowlingModel(
                                        bowlerName,
                                        bovers,
                                        btotalruns,
                                        bwickets,
                                        beconomy,
                                        bmaidens,
                                        bextras
                                );


                                //Adding all the information for the bowling summary of the bowlers in a model array where it can be accessed in the adapter class
                                modelbList.add(b);
                                //Sending all the bowling details info for each bowler to adapter
                                mAdapterbowl1 = new BowlingAdapter(modelbList,getApplicationContext());
                                //To push each model to display in model list
                                mRecyclerViewbowl1.setAdapter(mAdapterbowl1);



                                //Total Overs section
                                //Total overs for team1
                                float floatovers=Float.parseFloat(bovers);

                                // Slots follow the row index, so row 0 goes to team1over1; rows
                                // from index 10 on are listed but not counted in the overs.
                                if(i == 0){ team1over1=floatovers; }
                                if(i == 1){ team1over2=floatovers; }
                                if(i == 2){ team1over3=floatovers; }
                                if(i == 3){ team1over4=floatovers; }
                                if(i == 4){ team1over5=floatovers; }
                                if(i == 5){ team1over6=floatovers; }
                                if(i == 6){ team1over7=floatovers; }
                                if(i == 7){ team1over8=floatovers; }
                                if(i == 8){ team1over9=floatovers; }
                                if(i == 9){ team1over10=floatovers; }


                                //Carry every six balls of the fractional part into a whole over
                                float teamOvers=addOvers(team1over1,team1over2,team1over3,team1over4,team1over5,team1over6,team1over7,team1over8,team1over9,team1over10);
                                int wholeOvers=(int)teamOvers;
                                double ballPart=teamOvers-wholeOvers;
                                double carriedPart=(int)(ballPart/.6)+(ballPart%(.6));
                                double built=wholeOvers+carriedPart;
                                String overs;
                                // addOvers has carried the balls already, so built equals the sum and the
                                // float is shown: 6.3 stays "6.3".
                                if (built>teamOvers) {
                                    overs = df.format(built);
                                }else {
                                    overs = Float.toString(teamOvers);
                                }

                                //Total wickets for team1
                                int wickets=Integer.parseInt(bwickets);
                                if(i == 0){ team1Wic1=wickets; }
                                if(i == 1){ team1Wic2=wickets; }
                                if(i == 2){ team1Wic3=wickets; }
                                if(i == 3){ team1Wic4=wickets; }
                                if(i == 4){ team1Wic5=wickets; }
                                if(i == 5){ team1Wic6=wickets; }
                                if(i == 6){ team1Wic7=wickets; }
                                if(i == 7){ team1Wic8=wickets; }
                                if(i == 8){ team1Wic9=wickets; }
                                if(i == 9){ team1Wic10=wickets; }

                                String team1Wickets= Integer.toString(team1Wic1+team1Wic2+team1Wic3+team1Wic4+team1Wic5+team1Wic6+team1Wic7+team1Wic8+team1Wic9+team1Wic10);


                                //Total runs for team1
                                int runs=Integer.parseInt(btotalruns);
                                // Runs slots cover rows 0 to 10, one more than the overs and
                                // wickets slots.
                                if(i == 0){ team1bat1=runs; }
                                if(i == 1){ team1bat2=runs; }
                                if(i == 2){ team1bat3=runs; }
                                if(i == 3){ team1bat4=runs; }
                                if(i == 4){ team1bat5=runs; }
                                if(i == 5){ team1bat6=runs; }
                                if(i == 6){ team1bat7=runs; }
                                if(i == 7){ team1bat8=runs; }
                                if(i == 8){ team1bat9=runs; }
                                if(i == 9){ team1bat10=runs; }
                                if(i == 10){ team1bat11=runs; }


                                String team1Runs= Integer.toString(team1bat1+team1bat2+team1bat3+team1bat4+team1bat5+team1bat6+team1bat7+team1bat8+team1bat9+team1bat10+team1bat11);



                                // Written after every row, so the last write holds the full total,
                                // e.g. bowlers at 30, 25 and 41 give "96", and overs of 4, 4 and
                                // 3.2 give "(11.2)".
                                calculatedScore.setText(team1Runs);
                                total1Overs.setText("("+overs+")");

                            }}catch (Exception e){
                            Toast.makeText(LiveMatchDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }



                    }
                }
                ,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LiveMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

        );

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the match summary once and fills both innings: target, team titles, batting and
     * bowling lists, overs, and the second bowling list's run total. A parse error ends its part
     * with a toast of its message; a failed request shows the connection message.
     */
    public void otherteamisbatting() {


            StringRequest stringRequest1 = new StringRequest(Request.Method.GET, urlComplete, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray battingArray = data.getJSONArray("batting");
                        // Both innings must be present. getJSONObject(1) throws when the array has
                        // one entry, and the catch below drops the whole batting part.
                        JSONObject battingobj1 = battingArray.getJSONObject(0);
                        JSONObject battingobj2 = battingArray.getJSONObject(1);
                        String battingstatus1 = battingobj1.getString("title");

                        String battingstatus2 = battingobj2.getString("title");
                        // The target comes from whichever title mentions "target". The slice
                        // starts one past its "t", so "(target 181 runs)" yields "arget 181 " and
                        // the view reads "Target 181 ".
                        if (battingstatus1.contains("target")) {
                            int inx = battingstatus1.indexOf("target");
                            int endInx = battingstatus1.indexOf("runs");


                            String target = battingstatus1.substring(inx + 1, endInx);
                            mTargetTv.setText("T" + target);

                        } else if (battingstatus2.contains("target")) {
                            // With neither title holding "target", as in a first innings, the
                            // target label is left as it is.
                            int inx = battingstatus2.indexOf("target");
                            int endInx = battingstatus2.indexOf("runs");

                            String target = battingstatus2.substring(inx + 1, endInx);
                            mTargetTv.setText("T" + target);
                        }

                        // Names are the title text before "INNINGS", e.g. "Alpha INNINGS" gives
                        // "Alpha "; the first entry titles the first cards.
                        int indx1 = battingstatus1.indexOf("INNINGS");
                        int indx2 = battingstatus2.indexOf("INNINGS");
                        String team1Name = battingstatus1.substring(0, indx1);
                        String team2Name = battingstatus2.substring(0, indx2);
                        mTeam1Title.setText("   "+team1Name);
                        mTeam2Title.setText("   "+team2Name);
                        mTeam1bTitle.setText("   To " + team1Name);
                        mTeam2bTitle.setText("   To " + team2Name);
                        JSONArray jsonArrayteam1 =  battingobj1.getJSONArray("scores");
                        JSONArray jsonArrayteam2 =  battingobj2.getJSONArray("scores");

                        // Innings 0 fills the first batting card and innings 1 the second; rows
                        // are appended to lists that the 40 s refresh clears beforehand.
                        for (int i = 0; i < jsonArrayteam1.length(); i++) {
                            String nameBat = jsonArrayteam1.getJSONObject(i).getString("batsman");
                            String runs = jsonArrayteam1.getJSONObject(i).getString("R");
                            String balls = jsonArrayteam1.getJSONObject(i).getString("B");
                            String fours = jsonArrayteam1.getJSONObject(i).getString("4s");
                            String six = jsonArrayteam1.getJSONObject(i).getString("6s");
                            String status = jsonArrayteam1.getJSONObject(i).getString("dismissal-info");
                            String strikeRate = jsonArrayteam1.getJSONObject(i).getString("SR");


                            BattingModel model = new BattingModel(nameBat, status, runs, balls, fours, six, strikeRate);
                            modelList.add(model);

                            // The adapter is replaced after each appended row, so the card shows
                            // every row parsed so far.
                            mAdapterbat1 = new BattingAdapter(modelList, getApplicationContext());
                            mRecyclerViewbat1.setAdapter(mAdapterbat1);


                        }
                        for (int i = 0; i < jsonArrayteam2.length(); i++) {
                            String nameBat = jsonArrayteam2.getJSONObject(i).getString("batsman");
                            String runs = jsonArrayteam2.getJSONObject(i).getString("R");
                            String balls = jsonArrayteam2.getJSONObject(i).getString("B");
                            String fours = jsonArrayteam2.getJSONObject(i).getString("4s");
                            String six = jsonArrayteam2.getJSONObject(i).getString("6s");
                            String status = jsonArrayteam2.getJSONObject(i).getString("dismissal-info");
                            String strikeRate = jsonArrayteam2.getJSONObject(i).getString("SR");

                            Batting2Model model = new Batting2Model(nameBat, status, runs, balls, fours, six, strikeRate);
                            model2List.add(model);

                            mAdapterbat2 = new Batting2Adapter(model2List, getApplicationContext());
                            mRecyclerViewbat2.setAdapter(mAdapterbat2);


                        }
                    } catch (Exception e) {
                        Toast.makeText(LiveMatchDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Bowling is parsed in its own try, so a batting failure above does not stop
                    // it; it also needs two entries.
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray bowlingArray = data.getJSONArray("bowling");
                        JSONObject bowlobj1 = bowlingArray.getJSONObject(0);
                        JSONObject bowlobj2 = bowlingArray.getJSONObject(1);
                        bowlobj1.getString("title");
                        bowlobj2.getString("title");
                        JSONArray jsonArrayteam1 =  bowlobj1.getJSONArray("scores");
                        JSONArray jsonArrayteam2 =  bowlobj2.getJSONArray("scores");
                        // Bowling array 0 fills the first bowling card and the team1 slots, and
                        // its overs total goes to total1Overs.
                        for (int i = 0; i < jsonArrayteam1.length(); i++) {
                            String nameBowl = jsonArrayteam1.getJSONObject(i).getString("bowler");
                            String runs = jsonArrayteam1.getJSONObject(i).getString("R");
                            String wickets = jsonArrayteam1.getJSONObject(i).getString("W");
                            String overs = jsonArrayteam1.getJSONObject(i).getString("O");
                            String eco = jsonArrayteam1.getJSONObject(i).getString("Econ");
                            String nb = jsonArrayteam1.getJSONObject(i).getString("NB");
                            String wd = jsonArrayteam1.getJSONObject(i).getString("WD");
                            String maiden = jsonArrayteam1.getJSONObject(i).getString("M");
                            String extras = Integer.toString(Integer.parseInt(nb) + Integer.parseInt(wd));

                            BowlingModel model1 = new BowlingModel(nameBowl, overs, runs, wickets, eco, maiden, extras);
                            modelbList.add(model1);

                            mAdapterbowl1 = new BowlingAdapter(modelbList, getApplicationContext());
                            mRecyclerViewbowl1.setAdapter(mAdapterbowl1);
                            // The overs text must be a number; an unparsable value ends the
                            // bowling part with a toast.
                            float floatovers = Float.parseFloat(overs);

                            if (i == 0) {
                                team1over1 = floatovers;

                            }
                            if (i == 1) {
                                team1over2 = floatovers;

                            }
                            if (i == 2) {
                                team1over3 = floatovers;

                            }
                            if (i == 3) {
                                team1over4 = floatovers;

                            }
                            if (i == 4) {
                                team1over5 = floatovers;

                            }
                            if (i == 5) {
                                team1over6 = floatovers;

                            }
                            if (i == 6) {
                                team1over7 = floatovers;

                            }
                            if (i == 7) {
                                team1over8 = floatovers;

                            }
                            if (i == 8) {
                                team1over9 = floatovers;

                            }
                            if (i == 9) {
                                team1over10 = floatovers;

                            }




                            // The ten slots are totalled again on every row by adding them one at
                            // a time, so the pass for the last row gives the full total.
                            float bowlerOvers[] = {team1over1, team1over2, team1over3, team1over4, team1over5, team1over6, team1over7, team1over8, team1over9, team1over10};
                            float teamOvers = 0;
                            for (int j = 0; j < bowlerOvers.length; j++) {
                                teamOvers = addOvers(teamOvers, bowlerOvers[j]);

                            }
                            // addOvers adds ball by ball, so bowlers on 3.4 and 2.5 give 6.3 and
                            // three on 2.4 give 8.0. carriedOvers is then 0 and the sum is shown.
                            int wholeOvers = (int) teamOvers;

                            float ballPart = teamOvers - wholeOvers;

                            // A ball part of six or more counts as extra whole overs
                            int carriedOvers = (int)(ballPart / 0.6);

                            String convtext;
                            if (carriedOvers == 1 || carriedOvers == 2) {
                            convtext = df.format(wholeOvers + carriedOvers + ballPart % 0.6);}
                            else{
                                convtext = Float.toString(teamOvers);
                            }

                            int intWickets = Integer.parseInt(wickets);
                            if (i == 0) {
                                team1Wic1 = intWickets;

                            }
                            if (i == 1) {
                                team1Wic2 = intWickets;

                            }
                            if (i == 2) {
                                team1Wic3 = intWickets;

                            }
                            if (i == 3) {
                                team1Wic4 = intWickets;

                            }
                            if (i == 4) {
                                team1Wic5 = intWickets;

                            }
                            if (i == 5) {
                                team1Wic6 = intWickets;

                            }
                            if (i == 6) {
                                team1Wic7 = intWickets;

                            }
                            if (i == 7) {
                                team1Wic8 = intWickets;

                            }
                            if (i == 8) {
                                team1Wic9 = intWickets;

                            }
                            if (i == 9) {
                                team1Wic10 = intWickets;

                            }

                            Integer.toString(team1Wic1 + team1Wic2 + team1Wic3 + team1Wic4 + team1Wic5 + team1Wic6 + team1Wic7 + team1Wic8 + team1Wic9 + team1Wic10);

                            int intRuns = Integer.parseInt(runs);

                            if (i == 0) {
                                team1bat1 = intRuns;

                            }
                            if (i == 1) {
                                team1bat2 = intRuns;

                            }
                            if (i == 2) {
                                team1bat3 = intRuns;

                            }
                            if (i == 3) {
                                team1bat4 = intRuns;

                            }
                            if (i == 4) {
                                team1bat5 = intRuns;

                            }
                            if (i == 5) {
                                team1bat6 = intRuns;

                            }
                            if (i == 6) {
                                team1bat7 = intRuns;

                            }
                            if (i == 7) {
                                team1bat8 = intRuns;

                            }
                            if (i == 8) {
                                team1bat9 = intRuns;

                            }
                            if (i == 9) {
                                team1bat10 = intRuns;

                            }
                            if (i == 10) {
                                team1bat11 = intRuns;

                            }

                            Integer.toString(team1bat1 + team1bat2 + team1bat3 + team1bat4 + team1bat5 + team1bat6 + team1bat7 + team1bat8 + team1bat9 + team1bat10 + team1bat11);


                            // Written on every row; the last write is the total.
                            total1Overs.setText("(" + convtext + ")");

                        }
                        // Bowling array 1 fills the second bowling card; its runs add up to
                        // calculatedScore and its overs to total2Overs.
                        for (int i = 0; i < jsonArrayteam2.length(); i++) {
                            String nameBowl = jsonArrayteam2.getJSONObject(i).getString("bowler");
                            String runs = jsonArrayteam2.getJSONObject(i).getString("R");
                            String wickets = jsonArrayteam2.getJSONObject(i).getString("W");
                            String overs = jsonArrayteam2.getJSONObject(i).getString("O");
                            String eco = jsonArrayteam2.getJSONObject(i).getString("Econ");
                            String nb = jsonArrayteam2.getJSONObject(i).getString("NB");
                            String wd = jsonArrayteam2.getJSONObject(i).getString("WD");
                            String maiden = jsonArrayteam2.getJSONObject(i).getString("M");
                            String extras = Integer.toString(Integer.parseInt(nb) + Integer.parseInt(wd));


                            Bowling2Model model2 = new Bowling2Model(nameBowl, overs, runs, wickets, eco, maiden, extras);
                            modelb2List.add(model2);


                            mAdapterbowl2 = new Bowling2Adapter(modelb2List, getApplicationContext());
                            mRecyclerViewbowl2.setAdapter(mAdapterbowl2);


                            int intRuns = Integer.parseInt(runs);

                            if (i == 0) {
                                team2bat1 = intRuns;

                            }
                            if (i == 1) {
                                team2bat2 = intRuns;

                            }
                            if (i == 2) {
                                team2bat3 = intRuns;

                            }
                            if (i == 3) {
                                team2bat4 = intRuns;

                            }
                            if (i == 4) {
                                team2bat5 = intRuns;

                            }
                            if (i == 5) {
                                team2bat6 = intRuns;

                            }
                            if (i == 6) {
                                team2bat7 = intRuns;

                            }
                            if (i == 7) {
                                team2bat8 = intRuns;

                            }
                            if (i == 8) {
                                team2bat9 = intRuns;

                            }
                            if (i == 9) {
                                team2bat10 = intRuns;

                            }
                            if (i == 10) {
                                team2bat11 = intRuns;

                            }

                            String team2Runs = Integer.toString(team2bat1 + team2bat2 + team2bat3 + team2bat4 + team2bat5 + team2bat6 + team2bat7 + team2bat8 + team2bat9 + team2bat10 + team2bat11);
                            // The last write wins, e.g. bowlers at 22, 35 and 40 leave "97" for
                            // the delayed Runnable to compare with the feed score.
                            calculatedScore.setText(team2Runs);

                            // Overs are parsed after the runs slot is written, so a bad overs
                            // value still leaves that run total in calculatedScore.
                            float floatovers = Float.parseFloat(overs);

                            if (i == 0) {
                                team2over1 = floatovers;

                            }
                            if (i == 1) {
                                team2over2 = floatovers;

                            }
                            if (i == 2) {
                                team2over3 = floatovers;

                            }
                            if (i == 3) {
                                team2over4 = floatovers;

                            }
                            if (i == 4) {
                                team2over5 = floatovers;

                            }
                            if (i == 5) {
                                team2over6 = floatovers;

                            }
                            if (i == 6) {
                                team2over7 = floatovers;

                            }
                            if (i == 7) {
                                team2over8 = floatovers;

                            }
                            if (i == 8) {
                                team2over9 = floatovers;

                            }
                            if (i == 9) {
                                team2over10 = floatovers;

                            }

                            float totaltwoover = addOvers(team2over1, team2over2, team2over3, team2over4, team2over5, team2over6, team2over7, team2over8, team2over9, team2over10);
                            // Overs use ball notation, so the fractional part counts balls out of
                            // six. addOvers adds them ball by ball: bowlers on 3.4 and 2.5 give
                            // 6.3, so the part is under 0.6 and the carry term is zero.
                            int wholeOvers = (int) totaltwoover;
                            double ballPart = totaltwoover - wholeOvers;
                            // Carry ball parts of six or more into whole overs
                            double built = wholeOvers + ((int)(ballPart / 0.6) + (ballPart % 0.6));
                            String finalovers;
                            // built exceeds the sum only when a carry happened. Otherwise the
                            // float sum is shown through Float.toString, not through df.
                            if (built > totaltwoover) {
                                 finalovers = df.format(built);

                            } else {
                                finalovers = Float.toString(totaltwoover);

                            }
                            int intWickets = Integer.parseInt(wickets);

                            if (i == 0) {
                                team2Wic1 = intWickets;

                            }
                            if (i == 1) {
                                team2Wic2 = intWickets;

                            }
                            if (i == 2) {
                                team2Wic3 = intWickets;

                            }
                            if (i == 3) {
                                team2Wic4 = intWickets;

                            }
                            if (i == 4) {
                                team2Wic5 = intWickets;

                            }
                            if (i == 5) {
                                team2Wic6 = intWickets;

                            }
                            if (i == 6) {
                                team2Wic7 = intWickets;

                            }
                            if (i == 7) {
                                team2Wic8 = intWickets;

                            }
                            if (i == 8) {
                                team2Wic9 = intWickets;

                            }
                            if (i == 9) {
                                team2Wic10 = intWickets;

                            }

                            Integer.toString(team2Wic1 + team2Wic2 + team2Wic3 + team2Wic4 + team2Wic5 + team2Wic6 + team2Wic7 + team2Wic8 + team2Wic9 + team2Wic10);

                            // Written per row, as for the first array.
                            total2Overs.setText("(" + finalovers + ")");


                        }

                    } catch (Exception e) {
                        Toast.makeText(LiveMatchDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(LiveMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();

                }
            });


            requestQueue.add(stringRequest1);

    }

    /**
     * Toggles the first batting list. A list counts as open when both it and rechbat1 are shown;
     * closing slides it down by its height and hides the column labels, opening slides it up and
     * shows them, and the arrows swap either way.
     */
    public void showlist1(View view) {
        // isShown is true only when the view and all its ancestors are visible, so a list inside a
        // hidden card counts as closed and a tap opens it.
        if (mRecyclerViewbat1.isShown() && rechbat1.isShown()) {
            // The animation moves the list down by its full height, ending just below where it
            // sits.
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbat1.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbat1.startAnimation(bring_down);
            // The list is set to GONE only after 300 ms, the same as the animation duration, so it
            // stays laid out while it slides down. setFillAfter holds it at the end offset until
            // then. If one duration changes without the other, the panel disappears early or
            // lingers. A tap that expands the panel again within those 300 ms shows rechbat1, and
            // the list then stays visible.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rechbat1.getVisibility() == View.GONE) {
                        mRecyclerViewbat1.setVisibility(View.GONE);
                    }
                }
            }, 300);
            hidebat1();
            rechbat1.setVisibility(View.GONE);
            downarrow1.setVisibility(View.VISIBLE);
            uparrow1.setVisibility(View.GONE);

        }
        else {
            // The start offset comes from the list's current height, mirroring the collapse. Before
            // first layout that height is 0, so the list appears without moving.
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbat1.getHeight(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbat1.startAnimation(bring_up);
            mRecyclerViewbat1.setVisibility(View.VISIBLE);
            rechbat1.setVisibility(View.VISIBLE);
            downarrow1.setVisibility(View.GONE);
            uparrow1.setVisibility(View.VISIBLE);
            showbat1();
        }
    }
    /**
     * Same toggle for the second batting list, with rechbat2, hide6 to hide10 and the second arrow
     * pair.
     */
    public void showlist2(View view) {
        if (mRecyclerViewbat2.isShown() && rechbat2.isShown()) {
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbat2.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbat2.startAnimation(bring_down);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rechbat2.getVisibility() == View.GONE) {
                        mRecyclerViewbat2.setVisibility(View.GONE);
                    }
                }
            }, 300);
            hidebat2();
            rechbat2.setVisibility(View.GONE);
            downarrow2.setVisibility(View.VISIBLE);
            uparrow2.setVisibility(View.GONE);
        }
        else {
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbat2.getHeight(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbat2.startAnimation(bring_up);
            mRecyclerViewbat2.setVisibility(View.VISIBLE);
            rechbat2.setVisibility(View.VISIBLE);
            downarrow2.setVisibility(View.GONE);
            uparrow2.setVisibility(View.VISIBLE);
            showbat2();
        }
    }
    /**
     * Same toggle for the first bowling list, with rechbowl1, hideb1 to hideb5 and the third arrow
     * pair.
     */
    public void showlistb1(View view) {
        if (mRecyclerViewbowl1.isShown() && rechbowl1.isShown()) {
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbowl1.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbowl1.startAnimation(bring_down);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rechbowl1.getVisibility() == View.GONE) {
                        mRecyclerViewbowl1.setVisibility(View.GONE);
                    }
                }
            }, 300);
            rechbowl1.setVisibility(View.GONE);
            downarrow3.setVisibility(View.VISIBLE);
            uparrow3.setVisibility(View.GONE);
            hidebowl1();
        }
        else {
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbowl1.getHeight(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbowl1.startAnimation(bring_up);
            mRecyclerViewbowl1.setVisibility(View.VISIBLE);
            rechbowl1.setVisibility(View.VISIBLE);
            downarrow3.setVisibility(View.GONE);
            uparrow3.setVisibility(View.VISIBLE);
            showbowl1();
        }
    }
    /**
     * Same toggle for the second bowling list, with rechbowl2, hideb6 to hideb10 and the fourth
     * arrow pair.
     */
    public void showlistb2(View view) {
        if (mRecyclerViewbowl2.isShown() && rechbowl2.isShown()) {
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbowl2.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbowl2.startAnimation(bring_down);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rechbowl2.getVisibility() == View.GONE) {
                        mRecyclerViewbowl2.setVisibility(View.GONE);
                    }
                }
            }, 300);
            hidebowl2();
            rechbowl2.setVisibility(View.GONE);
            downarrow4.setVisibility(View.VISIBLE);
            uparrow4.setVisibility(View.GONE);
        }
        else {
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbowl2.getHeight(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbowl2.startAnimation(bring_up);
            mRecyclerViewbowl2.setVisibility(View.VISIBLE);
            rechbowl2.setVisibility(View.VISIBLE);
            downarrow4.setVisibility(View.GONE);
            uparrow4.setVisibility(View.VISIBLE);
            showbowl2();
        }
    }

    /**
     * Turns off nested scrolling on all four lists, so they do not take part in nested scrolling
     * with an enclosing scrolling parent.
     */
    public void stopScrollInRecycler() {
        mRecyclerViewbat1.setNestedScrollingEnabled(false);
        mRecyclerViewbat2.setNestedScrollingEnabled(false);
        mRecyclerViewbowl1.setNestedScrollingEnabled(false);
        mRecyclerViewbowl2.setNestedScrollingEnabled(false);
    }
    /**
     * Hides the first batting card's five column labels; showbat1 shows them again.
     */
    public void hidebat1() {
        hide1.setVisibility(View.GONE);
        hide2.setVisibility(View.GONE);
        hide3.setVisibility(View.GONE);
        hide4.setVisibility(View.GONE);
        hide5.setVisibility(View.GONE);
    }
    /**
     * Hides the second batting card's column labels; showbat2 reverses it.
     */
    public void hidebat2() {
        hide6.setVisibility(View.GONE);
        hide7.setVisibility(View.GONE);
        hide8.setVisibility(View.GONE);
        hide9.setVisibility(View.GONE);
        hide10.setVisibility(View.GONE);
    }
    /**
     * Hides the first bowling card's column labels; showbowl1 reverses it.
     */
    public void hidebowl1() {
        hideb1.setVisibility(View.GONE);
        hideb2.setVisibility(View.GONE);
        hideb3.setVisibility(View.GONE);
        hideb4.setVisibility(View.GONE);
        hideb5.setVisibility(View.GONE);
    }

    /**
     * Hides the second bowling card's column labels; showbowl2 reverses it.
     */
    public void hidebowl2() {
       hideb6.setVisibility(View.GONE);
       hideb7.setVisibility(View.GONE);
       hideb8.setVisibility(View.GONE);
       hideb9.setVisibility(View.GONE);
       hideb10.setVisibility(View.GONE);
    }

    /**
     * Shows the labels that hidebat1 hides, when the list is expanded.
     */
    public void showbat1() {
        hide1.setVisibility(View.VISIBLE);
        hide2.setVisibility(View.VISIBLE);
        hide3.setVisibility(View.VISIBLE);
        hide4.setVisibility(View.VISIBLE);
        hide5.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the labels that hidebat2 hides.
     */
    public void showbat2() {
        hide6.setVisibility(View.VISIBLE);
        hide7.setVisibility(View.VISIBLE);
        hide8.setVisibility(View.VISIBLE);
        hide9.setVisibility(View.VISIBLE);
        hide10.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the labels that hidebowl1 hides.
     */
    public void showbowl1() {
        hideb1.setVisibility(View.VISIBLE);
        hideb2.setVisibility(View.VISIBLE);
        hideb3.setVisibility(View.VISIBLE);
        hideb4.setVisibility(View.VISIBLE);
        hideb5.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the labels that hidebowl2 hides.
     */
    public void showbowl2() {
        hideb6.setVisibility(View.VISIBLE);
        hideb7.setVisibility(View.VISIBLE);
        hideb8.setVisibility(View.VISIBLE);
        hideb9.setVisibility(View.VISIBLE);
        hideb10.setVisibility(View.VISIBLE);
    }
    /**
     * Kept so that setApis can replace it and onDestroy can remove it.
     */
    ValueEventListener apiListener;
    /**
     * Listens to the Api Key node and copies its Key, Refresh and mKey children into ApiKey; the
     * callback writes ApiKey and nothing else on this screen.
     */
    public void setApis(){
        // addValueEventListener delivers the current data and then every later change, so ApiKey
        // is rewritten whenever this node changes, not just once. A listener from an earlier call
        // is removed first, and the last one in onDestroy.
        if (apiListener != null) {
            dReference.removeEventListener(apiListener);
        }
        // Assigned before the listener is added, so the removals in this method and in onDestroy
        // target this same node.
        dReference = FirebaseDatabase.getInstance().getReference().child("Api Key");
        apiListener = dReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each value is stored as text; the Refresh value is later compared with "true".
                String key = dataSnapshot.child("Key").getValue().toString();
                ApiKey.setApiKey(key);
                String refresh = dataSnapshot.child("Refresh").getValue().toString();
                ApiKey.setAutoRefreshForLiveMatches(refresh);
                String mKey = dataSnapshot.child("mKey").getValue().toString();
                ApiKey.setmApiKey(mKey);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    public void dataLoaded() {
    }

    /**
     * Adds overs in ball notation, where the digit after the point counts balls (0 to 5) and six
     * balls make an over: 3.4 + 2.5 gives 6.3, and 2.4 + 2.4 + 2.4 gives 8.0.
     */
    private float addOvers(double... overs) {
        int balls = 0;
        for (double over : overs) {
            // Converts one figure to balls: whole overs times 6 plus the digit after the point,
            // rounded because 3.4 is held as 3.3999…; e.g. 3.4 gives 18 + 4 = 22. A digit of 6 or
            // more is added as that many balls, so it carries into the next over.
            balls += (int) over * 6 + Math.round((over - (int) over) * 10);
        }
        // Integer division gives the whole overs and the remainder the ball digit as tenths, e.g.
        // 39 balls give 6 + 3 / 10f = 6.3. With no arguments the result is 0.0, and the float
        // result is the nearest float, e.g. 6.3f.
        return balls / 6 + balls % 6 / 10f;
    }
    }
