package com.prinenix;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This screen shows live details for one match. A "custom" match is driven entirely by realtime
 * database listeners: the match header, checkpoint overs, two batting cards, two bowling cards,
 * and session and lambi rates. It also derives run rates, the chase target and the session
 * remainders, and announces changes by speech or a sound clip.
 */
public class LiveMatchDetails extends AppCompatActivity {

    private String APIKEY = ApiKey.getApiKey();
    private Toolbar toolbar;
    private String urlScore = "https://cricapi.com/api/cricketScore?apikey=";
    private String urlComplete = "https://cricapi.com/api/fantasySummary?apikey=";
    /**
     * This counts delayed score refreshes. Only the first one, while it is still 0, is spoken
     * aloud.
     */
    private int counter = 0;
    private List<BattingModel> modelList;
    private List<Batting2Model> model2List;
    private List<Bowling2Model> modelb2List;
    private List<BowlingModel> modelbList;
    private RecyclerView mRecyclerViewbat1, mRecyclerViewbat2, mRecyclerViewbowl1, mRecyclerViewbowl2;
    private RecyclerView.Adapter mAdapterbat1, mAdapterbat2, mAdapterbowl1, mAdapterbowl2;

    TextView mTeam1Title, mTeam2Title, mTeam1bTitle, mTeam2bTitle;
    TextView rechbat1, rechbat2, rechbowl1, rechbowl2, mStatsTv, mLiveTv, mTargetTv, total1Overs, total2Overs, runrate1, runrate2, mTeam2ScoreTv, mTeam1ScoreTv, mTeam1Tv, mTeam2Tv;
    TextView TotalOvers1Tv, TotalOvers2Tv, MatchType, calculatedScore;
    TextView TsixOvers, TtenOvers, TfifteenOvers, TtwentyOvers;
    TextView FavTeam, FavMin, FavMax, SessionOvers, OverMin, OverMax, OddRuns, OddBalls, LambiOvers, LambiMin, LambiMax;
    TextView hide1, hide2, hide3, hide4, hide5, hide6, hide7, hide8, hide9, hide10, hideb1, hideb2, hideb3, hideb4, hideb5, hideb6, hideb7, hideb8, hideb9, hideb10;
    ImageView uparrow1, uparrow2, uparrow3, uparrow4, downarrow1, downarrow2, downarrow3, downarrow4;
    CardView bat1Con, bat2Con, bowl1Con, bowl2Con, SessionCon, LambiCon, OversScore, favTeamCon;
    Context context = this;
    /**
     * df formats overs totals to one decimal, and rf formats the required run rate to two.
     */
    DecimalFormat df = new DecimalFormat("0.0");
    DecimalFormat rf = new DecimalFormat("0.00");
    /**
     * This handler is bound to the main looper, so the delayed runnables can update views
     * directly.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    MediaPlayer mp;
    final loading pd = new loading(this);
    DatabaseReference dbReference, OversReference, team1Batting, team2Batting, team1Bowling, team2Bowling;
    private TextToSpeech statSpeaker, liveSpeaker;
    String tossWinner;

    /**
     * This reads match_id, matchType and tossWinner from the launching intent, binds all views,
     * sets up speech, then chooses the data source by match_id.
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
        String match_id = intent.getStringExtra("match_id");
        String matchType = intent.getStringExtra("matchType");
        tossWinner = intent.getStringExtra("tossWinner");
        // The field values are URL prefixes, completed here with the key and the match id.
        // Appending again on the same instance would duplicate the query.
        urlScore += APIKEY + "&unique_id=" + match_id;
        urlComplete += APIKEY + "&unique_id=" + match_id;
        favTeamCon = findViewById(R.id.favTeamTV);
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
        mRecyclerViewbat1.setHasFixedSize(true);
        mRecyclerViewbat1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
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

        MatchType.setText(matchType);

        // Text-to-speech initialises asynchronously. Language, pitch and rate are set only once
        // the engine reports SUCCESS. statSpeaker reads scores, and liveSpeaker reads the live
        // status line.
        statSpeaker = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    statSpeaker.setLanguage(Locale.UK);
                    statSpeaker.setPitch((float) 1);
                    statSpeaker.setSpeechRate((float) 0.80);
                }
            }
        });

        liveSpeaker = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    liveSpeaker.setLanguage(Locale.ENGLISH);
                    liveSpeaker.setPitch((float) 1);
                    liveSpeaker.setSpeechRate((float) 0.80);
                }
            }
        });

        pd.startLoading();
        stopScrollInRecycler();

        // A match_id of "custom" reads the hand-entered match from the realtime database. Any
        // other id goes through loadCompleteData. The intent must carry match_id, or this call
        // throws.
        if (match_id.equals("custom")) {
            LambiCon.setVisibility(View.VISIBLE);
            dbReference = FirebaseDatabase.getInstance().getReference().child("Live Match Details");
            OversReference = FirebaseDatabase.getInstance().getReference().child("Overs");
            team1Batting = FirebaseDatabase.getInstance().getReference().child("Live Bat 1");
            team2Batting = FirebaseDatabase.getInstance().getReference().child("Live Bat 2");
            team1Bowling = FirebaseDatabase.getInstance().getReference().child("Live Bowl 1");
            team2Bowling = FirebaseDatabase.getInstance().getReference().child("Live Bowl 2");
            dbReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        // The loading indicator is dismissed before any parsing. A malformed
                        // snapshot still clears it, and its error is shown by the toast in the
                        // catch.
                        pd.dismissLoading();
                        // getValue() returns null for a child absent from the node, and toString()
                        // then throws. The catch below turns this into a toast, so every field
                        // listed here must exist in "Live Match Details" for the screen to update.
                        final String cremoveLambi = dataSnapshot.child("cremoveLambi").getValue().toString();
                        final String cremoveSession = dataSnapshot.child("cremoveSession").getValue().toString();
                        final String cyetToBat = dataSnapshot.child("cyetToBat").getValue().toString();
                        final String efavMax = dataSnapshot.child("efavMax").getValue().toString();
                        final String efavMin = dataSnapshot.child("efavMin").getValue().toString();
                        final String elambiNo = dataSnapshot.child("elambiNo").getValue().toString();
                        final String elambiYes = dataSnapshot.child("elambiYes").getValue().toString();
                        final String esessionNo = dataSnapshot.child("esessionNo").getValue().toString();
                        final String esessionYes = dataSnapshot.child("esessionYes").getValue().toString();
                        final String eteam1 = dataSnapshot.child("eteam1").getValue().toString();
                        final String eteam2 = dataSnapshot.child("eteam2").getValue().toString();
                        final String eteam1Runs = dataSnapshot.child("eteam1Runs").getValue().toString();
                        final String eteam1Wickets = dataSnapshot.child("eteam1Wickets").getValue().toString();
                        final String eteam2Runs = dataSnapshot.child("eteam2Runs").getValue().toString();
                        final String eteam2Wickets = dataSnapshot.child("eteam2Wickets").getValue().toString();
                        final String sdecision = dataSnapshot.child("sdecision").getValue().toString();
                        final String slambiOvers = dataSnapshot.child("slambiOvers").getValue().toString();
                        final String sfavTeam = dataSnapshot.child("sfavTeam").getValue().toString();
                        final String sliveStatus = dataSnapshot.child("sliveStatus").getValue().toString();
                        final String ssessionOvers = dataSnapshot.child("ssessionOvers").getValue().toString();
                        // cyetToBat "true" means the first innings is in progress. Only team 1's
                        // batting and the bowling against it are shown, and the target and
                        // second-innings views stay hidden.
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
                            // The first-innings status line shows the toss decision with vertical
                            // padding. The second innings swaps this for horizontal padding and
                            // the chase summary.
                            mStatsTv.setPadding(0, 20, 0, 20);
                            mStatsTv.setText(eteam1 + " chose to " + sdecision + ".");
                            mTeam1Tv.setText(eteam1);
                            mTeam2Tv.setText(eteam2);
                            // First-innings checkpoint scores come from child "1" of the Overs
                            // node. "/" marks a checkpoint not yet reached. Here a "/" leaves the
                            // card and the label unchanged rather than blanking them.
                            OversReference.child("1").addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    final String six = snapshot.child("sixOvers").getValue().toString();
                                    final String ten = snapshot.child("tenOvers").getValue().toString();
                                    final String fifteen = snapshot.child("fifteenOvers").getValue().toString();
                                    final String twenty = snapshot.child("twentyOvers").getValue().toString();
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
                            // The overs label is read half a second later, not immediately.
                            // TotalOvers1Tv and TotalOvers2Tv are written by the bowling
                            // listeners, and this lets an update arriving alongside them land
                            // first. Whatever text the label holds when the runnable fires is what
                            // gets parsed.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This runs after onDataChange has returned, so a parse
                                    // failure here is not caught by the listener's try/catch.
                                    total1Overs.setText(TotalOvers1Tv.getText().toString());
                                    float TOver1 = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", ""));
                                    // The run rate is runs divided by the overs figure as a plain
                                    // decimal. For example, 120 runs at 20.0 gives 6.00. At 0
                                    // overs, float division yields Infinity (or NaN for 0 runs)
                                    // rather than throwing.
                                    float runRate = Float.parseFloat(eteam1Runs) / TOver1;
                                    String rr = Float.toString(runRate);
                                    rr = String.format("%.2f", runRate);
                                    runrate1.setText("CRR: " + rr);
                                    // counter is shared by both innings branches and only ever
                                    // grows. So only the first delayed update after the screen
                                    // opens is spoken, and later updates refresh the text
                                    // silently.
                                    if (counter == 0)
                                        statSpeaker.speak(mTeam1Tv.getText().toString() + " has made " + eteam1Runs + " runs on the loss of " + eteam1Wickets + " wickets", TextToSpeech.QUEUE_FLUSH, null);
                                    counter++;
                                }
                            }, 500);
                        } else {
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
                            // Second innings: the rows are swapped, so the top row (team1 views)
                            // shows eteam2, the side now batting, and the lower row shows eteam1's
                            // finished total.
                            mTeam2ScoreTv.setText(eteam1Runs + "/" + eteam1Wickets);
                            mTeam1ScoreTv.setText(eteam2Runs + "/" + eteam2Wickets);
                            mTeam1Tv.setText(eteam2);
                            mTeam2Tv.setText(eteam1);
                            // Second-innings checkpoints come from child "2". A "/" at six overs
                            // hides the whole card, and a "/" at any later checkpoint shows
                            // "....." in its place.
                            OversReference.child("2").addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    final String six = snapshot.child("sixOvers").getValue().toString();
                                    final String ten = snapshot.child("tenOvers").getValue().toString();
                                    final String fifteen = snapshot.child("fifteenOvers").getValue().toString();
                                    final String twenty = snapshot.child("twentyOvers").getValue().toString();
                                    // The six-over label is set before the "/" test, so it may
                                    // briefly hold "/" while the card is hidden.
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
                            // The target is one more than the first innings total. For example,
                            // 180 all out gives a target of 181.
                            final int target = Integer.parseInt(eteam1Runs) + 1;
                            mTargetTv.setText("Target: " + Integer.toString(target));
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // In the second innings, the "1" slots on screen show the
                                    // chasing side. So total1Overs takes the overs bowled at team
                                    // 2 (TotalOvers2Tv), and total2Overs takes team 1's completed
                                    // innings.
                                    total1Overs.setText(TotalOvers2Tv.getText().toString());
                                    total2Overs.setText(TotalOvers1Tv.getText().toString());
                                    float TOver1 = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", ""));
                                    float runRate1 = Float.parseFloat(eteam2Runs) / TOver1;
                                    String rr1 = Float.toString(runRate1);
                                    rr1 = String.format("%.2f", runRate1);
                                    runrate1.setText("CRR: " + rr1);
                                    float TOver2 = Float.parseFloat(total2Overs.getText().toString().replace("(", "").replace(")", ""));
                                    float runRate2 = Float.parseFloat(eteam1Runs) / TOver2;
                                    String rr2 = Float.toString(runRate2);
                                    rr2 = String.format("%.2f", runRate2);
                                    runrate2.setText("RR: " + rr2);
                                    float totalOvers = TOver1;
                                    int TOBalls = (int) totalOvers;
                                    // This converts overs notation into balls bowled: whole overs
                                    // times 6, plus the ball digit. For example, 12.5 overs gives
                                    // 12 * 6 + 5 = 77 balls.
                                    TOBalls = TOBalls * 6 + (int) ((totalOvers - TOBalls) * 10);
                                    int requireRuns, balls;
                                    double runRate;
                                    // A lambi-overs value containing "50" is treated as a 50-over
                                    // innings (300 balls). Anything else is treated as 20 overs
                                    // (120 balls). For example, a target of 181, a score of 100
                                    // and 12.5 overs in a 20-over game gives 120 - 77 = 43 balls,
                                    // 81 runs needed, and an RRR of 81 / 7.5 = 10.80.
                                    if (slambiOvers.contains("50")) {
                                        balls = 300 - TOBalls;
                                        requireRuns = target - Integer.parseInt(eteam2Runs);
                                        double minOvers = 50.0 - TOver1;
                                        runRate = (double) requireRuns / minOvers;
                                    } else {
                                        balls = 120 - TOBalls;
                                        requireRuns = target - Integer.parseInt(eteam2Runs);
                                        double minOvers = 20.0 - TOver1;
                                        runRate = (double) requireRuns / minOvers;
                                    }
                                    // This status line states runs needed, balls left and the
                                    // required rate, with the rate formatted to two decimals by
                                    // rf.
                                    mStatsTv.setPadding(30, 0, 30, 0);
                                    mStatsTv.setText(eteam2 + " needs " + Integer.toString(requireRuns) + " runs on " + Integer.toString(balls) + " balls. RRR: " + rf.format(runRate));
                                    // The spoken form expands the "RRR" abbreviation, so speech
                                    // reads "Required run rate is" while the label stays short.
                                    if (counter == 0)
                                        statSpeaker.speak(mStatsTv.getText().toString().replace("RRR", "Required run rate is"), TextToSpeech.QUEUE_FLUSH, null);
                                    counter++;
                                }
                            }, 500);
                        }

                        // The session card shows unless cremoveSession is exactly "true". Any
                        // other text, including "True", keeps it visible.
                        if (cremoveSession.equals("true")) {
                            SessionCon.setVisibility(View.GONE);
                        } else {
                            SessionCon.setVisibility(View.VISIBLE);
                        }

                        // The lambi card follows the same exact "true" rule. It was made visible
                        // above only so the custom path starts with it shown.
                        if (cremoveLambi.equals("true")) {
                            LambiCon.setVisibility(View.GONE);
                        } else {
                            LambiCon.setVisibility(View.VISIBLE);
                        }

                        // The leading spaces indent the team names inside their card headers. The
                        // bowling headers are prefixed with "To".
                        mTeam1Title.setText("   " + eteam1);
                        mTeam2Title.setText("   " + eteam2);
                        mTeam1bTitle.setText("   To " + eteam1);
                        mTeam2bTitle.setText("   To " + eteam2);
                        // An empty rate field is shown as "0" instead of blank. For the session
                        // "yes" value this also keeps the later Integer.parseInt from failing on
                        // an empty string.
                        String River = efavMax;
                        if (River.equals("")) {
                            River = "0";
                        }
                        String Kin = efavMin;
                        if (Kin.equals("")) {
                            Kin = "0";
                        }
                        String Rangaon = esessionNo;
                        if (Rangaon.equals("")) {
                            Rangaon = "0";
                        }
                        String Session = esessionYes;
                        if (Session.equals("")) {
                            Session = "0";
                        }
                        String Dange = elambiNo;
                        if (Dange.equals("")) {
                            Dange = "0";
                        }
                        String Thanda = elambiYes;
                        if (Thanda.equals("")) {
                            Thanda = "0";
                        }
                        // Each value is reassigned by the empty-string defaults above, so it is
                        // copied into a final local before use. Only finalSession is captured
                        // later, by the session runnable.
                        String finalRiver = River;
                        String finalKin = Kin;
                        String finalRangaon = Rangaon;
                        String finalSession = Session;
                        String finalDange = Dange;
                        String finalThanda = Thanda;
                        FavMax.setText(finalRiver);
                        FavMin.setText(finalKin);
                        FavTeam.setText(sfavTeam);
                        SessionOvers.setText(ssessionOvers);
                        OverMin.setText(finalRangaon);
                        OverMax.setText(finalSession);
                        LambiOvers.setText(slambiOvers);
                        LambiMax.setText(finalThanda);
                        LambiMin.setText(finalDange);
                        mLiveTv.setText(sliveStatus);
                        final String status = mLiveTv.getText().toString();
                        // Statuses containing "ending" get horizontal padding, and all others get
                        // vertical padding.
                        if (status.contains("ending")) {
                            mLiveTv.setPadding(20, 0, 20, 0);
                        } else {
                            mLiveTv.setPadding(0, 25, 0, 25);
                        }

                        // A status containing "Chaloo" plays the bundled clip instead of speaking.
                        // Each player is released in its own completion callback once the clip
                        // ends.
                        if (status.contains("Chaloo")) {
                            mp = MediaPlayer.create(context, R.raw.ballchalu);
                            mp.start();
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                        } else {
                            // QUEUE_FLUSH drops any status still being spoken, so a fast run of
                            // updates only voices the newest one.
                            liveSpeaker.speak(status, TextToSpeech.QUEUE_FLUSH, null);
                        }

                        // These copies exist because the delayed Runnable below can only capture
                        // effectively final locals, and Session was reassigned above.
                        final String finalyes = finalSession;
                        // runs of the side that is batting now
                        final String batTeamRuns = cyetToBat.equals("true") ? eteam1Runs : eteam2Runs;
                        // This is a half-second delay for the same reason as the run-rate
                        // runnables: it reads total1Overs, which those runnables and the bowling
                        // listeners set.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // total1Overs always holds the overs of the side batting now, in
                                // either branch. So the session balls are counted against that
                                // innings.
                                float overs = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", ""));
                                int INNBALLS;
                                int temp = (int) overs;
                                // Same overs-to-balls conversion as the chase figures. For
                                // example, 5.5 overs gives 35 balls, so a "10" over session leaves
                                // 60 - 35 = 25 balls.
                                INNBALLS = temp * 6 + (int) ((overs - temp) * 10);
                                int BALLSLEAST;
                                // The checks run in this order and the first substring match wins.
                                // A session label containing "6" anywhere maps to 36 balls before
                                // "10", "15" and the others are tested, and any label matching
                                // none of them falls back to 300 balls.
                                if (ssessionOvers.contains("6")) {
                                    BALLSLEAST = 36;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                } else if (ssessionOvers.contains("10")) {
                                    BALLSLEAST = 60;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                } else if (ssessionOvers.contains("15")) {
                                    BALLSLEAST = 90;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                } else if (ssessionOvers.contains("20")) {
                                    BALLSLEAST = 120;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                } else if (ssessionOvers.contains("30")) {
                                    BALLSLEAST = 180;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                } else if (ssessionOvers.contains("40")) {
                                    BALLSLEAST = 240;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                } else {
                                    BALLSLEAST = 300;
                                    BALLSLEAST = BALLSLEAST - INNBALLS;
                                }

                                OddBalls.setText(Integer.toString(BALLSLEAST));

                                // This is the session "yes" line (already defaulted to "0" when
                                // empty) minus the current side's runs. For example, 80 - 62 gives
                                // 18. The result turns negative once the side has passed the line.
                                int target = Integer.parseInt(finalyes);
                                int current = Integer.parseInt(batTeamRuns);
                                int RUNSLEFT = target - current;
                                OddRuns.setText(Integer.toString(RUNSLEFT));
                            }
                        }, 500);

                    } catch (Exception e) {
                        // This toast is the only report of a malformed match snapshot. The views
                        // keep whatever the last good update set.
                        Toast.makeText(LiveMatchDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
            try {
                // This try only covers registering the listeners. onDataChange runs later, on a
                // callback, so exceptions thrown inside these listeners are not caught by it.
                team1Batting.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        // The list is cleared and the adapter rebuilt on each change, because
                        // every snapshot carries the whole card.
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
                        // An empty runs value marks an unused batting slot, and that slot is
                        // skipped. Rows keep slot order 1 to 11, so the list can be shorter than
                        // eleven.
                        if (!runs1.equals("")) {
                            String strike = "NaN";
                            try {
                                // Strike rate is integer runs * 100 / balls, truncated. For
                                // example, 45 off 30 gives 150, and 7 off 3 gives 233. Zero balls
                                // throws ArithmeticException and non-numeric text throws
                                // NumberFormatException; both leave "NaN".
                                strike = Integer.toString((Integer.parseInt(runs1) * 100) / Integer.parseInt(balls1));
                            } catch (Exception e) {
                            }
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
                        mAdapterbat1 = new BattingAdapter(modelList, getApplicationContext());
                        mRecyclerViewbat1.setAdapter(mAdapterbat1);
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });

                team2Batting.addValueEventListener(new ValueEventListener() {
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
                        // This uses the same slot rules as the first batting card: empty runs
                        // skips the row, and a failed strike-rate computation leaves "NaN".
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

                team1Bowling.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        // The team-1 bowling node fills modelb2List and the second bowling list.
                        // The team-2 node fills modelbList and the first list.
                        modelb2List.clear();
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
                        // An empty overs value means the bowler slot is unused. The row is skipped
                        // and the value set to "0" so the overs total below can still parse every
                        // slot.
                        if (overs1.equals("")) {
                            overs1 = "0";
                        } else {
                            // Economy is runs per over, rounded to two decimals by the ×100 /
                            // round / ÷100 steps. For example, 27 off 4 gives 6.75, and 30 off 7
                            // gives 4.29. Double.toString prints a whole number as "6.0".
                            final String economy1 = Double.toString(Math.round((Double.parseDouble(runs1) / Double.parseDouble(overs1)) * 100.0) / 100.0);
                            // The no-ball column shows no-balls and wides combined. For example, 2
                            // no-balls and 3 wides gives 5.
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
                        final double num1 = Double.parseDouble(overs1);
                        final double num2 = Double.parseDouble(overs2);
                        final double num3 = Double.parseDouble(overs3);
                        final double num4 = Double.parseDouble(overs4);
                        final double num5 = Double.parseDouble(overs5);
                        final double num6 = Double.parseDouble(overs6);
                        final double num7 = Double.parseDouble(overs7);
                        final double num8 = Double.parseDouble(overs8);
                        // The overs figures use cricket notation, where the digit after the point
                        // counts balls (0 to 5), not tenths. Plain addition can leave six or more
                        // balls in the fraction, and the steps below carry them into a whole over.
                        // For example, 4.3 + 3.4 sums to 7.7: n1 = 7, n2 ≈ 0.7, n3 = 1 and n4 ≈
                        // 0.1, so n4 becomes 8.1, which means 8 overs and 1 ball.
                        double sum = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8;
                        int n1 = (int) sum;
                        double n2 = sum - n1;
                        int n3 = (int) (n2 / 0.60);
                        double n4 = n2 % 0.60;
                        n4 = n1 + n3 + n4;
                        String n5 = df.format(sum);
                        // A carry makes n4 larger than the raw sum, so the carried value is shown.
                        // With no carry, n4 comes out the same as the sum, give or take
                        // floating-point rounding. For example, 7.3 stays "7.3", because both
                        // values format the same with df.
                        if (n4 > sum) {
                            n5 = df.format(n4);
                        } else {
                            n5 = df.format(sum);
                        }
                        // This bowling node ("Live Bowl 1") fills the second bowling list and the
                        // TotalOvers2Tv label. So its overs total belongs to the innings bowled at
                        // team 2.
                        TotalOvers2Tv.setText("(" + n5 + ")");
                        mAdapterbowl2 = new Bowling2Adapter(modelb2List, getApplicationContext());
                        mRecyclerViewbowl2.setAdapter(mAdapterbowl2);
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

                team2Bowling.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot1) {
                        modelbList.clear();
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
                        if (overs1.equals("")) {
                            overs1 = "0";
                        } else {
                            // The economy and extras rules match the other bowling card: empty
                            // overs skips the slot, and runs / overs is rounded to two decimals.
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
                        // The defaults above guarantee that no overs slot is empty here. A
                        // non-numeric value still throws NumberFormatException.
                        final double num1 = Double.parseDouble(overs1);
                        final double num2 = Double.parseDouble(overs2);
                        final double num3 = Double.parseDouble(overs3);
                        final double num4 = Double.parseDouble(overs4);
                        final double num5 = Double.parseDouble(overs5);
                        final double num6 = Double.parseDouble(overs6);
                        final double num7 = Double.parseDouble(overs7);
                        final double num8 = Double.parseDouble(overs8);
                        double sum = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8;
                        int n1 = (int) sum;
                        double n2 = sum - n1;
                        int n3 = (int) (n2 / 0.60);
                        double n4 = n2 % 0.60;
                        n4 = n1 + n3 + n4;
                        String n5 = df.format(sum);
                        if (n4 > sum) {
                            n5 = df.format(n4);
                        } else {
                            n5 = df.format(sum);
                        }
                        // This node ("Live Bowl 2") fills the first bowling list and
                        // TotalOvers1Tv. These are the overs bowled at team 1, which the
                        // first-innings run rate reads.
                        TotalOvers1Tv.setText("(" + n5 + ")");
                        mAdapterbowl1 = new BowlingAdapter(modelbList, getApplicationContext());
                        mRecyclerViewbowl1.setAdapter(mAdapterbowl1);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            } catch(Exception e){
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            loadCompleteData();
        }
    }
}
