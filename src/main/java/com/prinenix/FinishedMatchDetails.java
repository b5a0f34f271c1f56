/*
 * Shows one finished cricket match: both totals with overs and run rates, the target, the toss and
 * result lines, the man of the match, and four expandable scorecard lists, two for batting and two
 * for bowling. The match id from the launching intent picks the source. Any id other than "custom"
 * requests the score endpoint; once that reply parses, its handler queues a scorecard request and,
 * after that reply is handled or fails, posts a summary task. The id "custom" instead attaches
 * five value listeners to fixed database nodes. Both paths write straight into the views, and
 * later steps read those views back as input, so the delays posted on the shared main-thread
 * handler decide which writes a reader sees. A text-to-speech engine speaks the result once the
 * views are filled, and onDestroy detaches the listeners, drops pending handler tasks and shuts
 * the engine down.
 */
package com.prinenix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every callback here runs on the main thread: Volley delivers replies there, Firebase value
 * listeners are called there, and handler is bound to the main looper. The fields below are
 * therefore shared by the request handlers, database listeners and posted tasks without any
 * locking, and the order in which those callbacks run decides what each one reads.
 */
public class FinishedMatchDetails extends AppCompatActivity
{
    private Toolbar toolbar;
    private ScrollView scrollView;

    /**
     * Summary views. Several are read back as data after being written: the score, target, result,
     * overs, title and man-of-the-match views all feed later steps, so the exact text written into
     * them is part of how the code works.
     */
    TextView mTeam1Tv;
    TextView mTeam2Tv;
    TextView mTeam1ScoreTv;
    TextView mTeam2ScoreTv;
    TextView mResultTv;
    /**
     * Holds the target line. In the score-endpoint path the bowling code keeps only its digits to
     * get the first total, which is the target minus one, and also the total of a winning chase.
     */
    TextView mTargetTv;
    /**
     * Read back by both speech tasks, which speak whatever text it holds when they run.
     */
    TextView manOfMatch;
    /**
     * The overs views hold "(overs.balls)". Every run-rate step strips the two parentheses and
     * parses the rest as a float, so any text written here must keep that exact shape or the parse
     * throws.
     */
    TextView total1Overs;
    TextView total2Overs;
    TextView runrate1;
    TextView runrate2;
    /**
     * Titles carry three leading spaces before the team name. The score-endpoint code reads them
     * back and trims them to decide which side chased and whether the two overs figures must be
     * swapped.
     */
    TextView mTeam1Title;
    /**
     * Set from the result wording in the score-endpoint path, and from the stored decision text in
     * the database path.
     */
    TextView mTossWinner;
    TextView mTeam2Title;
    TextView mTeam1bTitle;
    TextView mTeam2bTitle;

    /**
     * Stays null unless the match id is "custom"; onDestroy checks it to know whether the five
     * listeners below were ever added.
     */
    DatabaseReference dbReference;
    DatabaseReference team1Batting;
    DatabaseReference team2Batting;
    DatabaseReference team1Bowling;
    DatabaseReference team2Bowling;
    /**
     * The listeners added to the five references above, kept so that onDestroy can remove them.
     */
    ValueEventListener matchListener, bat1Listener, bat2Listener, bowl1Listener, bowl2Listener;
    /**
     * The stored match's run rates, posted by the match listener and posted again by each bowling
     * listener once it has written its overs.
     */
    Runnable runRateTask;

    /**
     * Backing lists for the four adapters. The database listeners clear their list before
     * refilling it, so a repeated change replaces rows, while the score-endpoint path only appends
     * to them.
     */
    private List<BattingModel> modelList;
    private List<Batting2Model> model2List;
    private List<BowlingModel> modelbList;
    private List<Bowling2Model> modelb2List;

    //Key For API
    private String APIKEY = ApiKey.getApiKey();
    DecimalFormat rf = new DecimalFormat("0.00");

    final loading pd = new loading(FinishedMatchDetails.this);
    /**
     * The single main-thread handler for every delayed step in onCreate's callbacks, so onDestroy
     * can cancel them all with one call. The showlist methods post on handlers of their own
     * instead.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One up and one down arrow per list. After each toggle exactly one of the pair is visible: up
     * while the list is open, down while it is closed.
     */
    ImageView uparrow1;
    ImageView uparrow2;
    ImageView uparrow3;
    ImageView uparrow4;
    ImageView downarrow1;
    ImageView downarrow2;
    ImageView downarrow3;
    ImageView downarrow4;

    private LinearLayout mainLayout;

    CardView bat1Con, bat2Con, bowl1Con, bowl2Con, totalSummary;

    ViewGroup batSummary, bowlSummary, shimmerload;

    /**
     * Base query strings. onCreate appends the key and the match id once, so they hold complete
     * request addresses only after onCreate has run.
     */
    private String urlScore = "https://cricapi.com/api/cricketScore?apikey=";

    private String urlComplete = "https://cricapi.com/api/fantasySummary?apikey=";


    /**
     * Column header texts over the four lists, five per list: hide1 to hide5 for the first batting
     * list, hide6 to hide10 for the second, hideb1 to hideb5 for the first bowling list and hideb6
     * to hideb10 for the second. The rech fields are the list captions, shown and hidden together
     * with their list.
     */
    TextView hide1, hide2, hide3, hide4, hide5, hide6, hide7, hide8, hide9, hide10,
            hideb1, hideb2, hideb3, hideb4, hideb5, hideb6, hideb7, hideb8, hideb9, hideb10, rechbat1,
            rechbat2, rechbowl1, rechbowl2;

    /**
     * Each adapter is built anew over its backing list whenever that list changes, rather than the
     * old adapter being notified.
     */
    private RecyclerView mRecyclerViewbat1;
    private RecyclerView.Adapter mAdapterbat1;

    private RecyclerView mRecyclerViewbat2;
    private RecyclerView.Adapter mAdapterbat2;

    private RecyclerView mRecyclerViewbowl1;
    private RecyclerView.Adapter mAdapterbowl1;

    private RecyclerView mRecyclerViewbowl2;
    private RecyclerView.Adapter mAdapterbowl2;

    /**
     * Created in onCreate, configured only if its initialisation succeeds, and shut down in
     * onDestroy.
     */
    private TextToSpeech resultSpeaker;

    /**
     * Runs conceded per bowler position in the first bowling array of the scorecard reply, eleven
     * slots; team2bat1 to team2bat11 hold the same for the second array. Slots keep their value
     * between passes, so the sum taken on each pass covers every position seen so far.
     */
    private int team1bat1 = 0, team1bat2 = 0, team1bat3 = 0, team1bat4 = 0, team1bat5 = 0,
            team1bat6 = 0, team1bat7 = 0, team1bat8 = 0, team1bat9 = 0, team1bat10 = 0, team1bat11 = 0;

    private int team2bat1 = 0, team2bat2 = 0, team2bat3 = 0, team2bat4 = 0, team2bat5 = 0,
            team2bat6 = 0, team2bat7 = 0, team2bat8 = 0, team2bat9 = 0, team2bat10 = 0, team2bat11 = 0;

    /**
     * Balls bowled per bowler position in the API bowling arrays, ten slots.
     */
    private float team1over1 = 0, team1over2 = 0, team1over3 = 0, team1over4 = 0, team1over5 = 0,
            team1over6 = 0, team1over7 = 0, team1over8 = 0, team1over9 = 0, team1over10 = 0;
    /**
     * The same ten ball slots, filled from the second bowling array.
     */
    private float team2over1 = 0, team2over2 = 0, team2over3 = 0, team2over4 = 0, team2over5 = 0,
            team2over6 = 0, team2over7 = 0, team2over8 = 0, team2over9 = 0, team2over10 = 0;

    /**
     * Wickets taken per bowler position in the first bowling array, ten slots; their sum is the
     * wicket count of the first total. team2Wic1 to team2Wic10 do the same for the second array
     * and the second total.
     */
    private int team1Wic1, team1Wic2, team1Wic3, team1Wic4, team1Wic5, team1Wic6, team1Wic7, team1Wic8, team1Wic9, team1Wic10;
    private int team2Wic1, team2Wic2, team2Wic3, team2Wic4, team2Wic5, team2Wic6, team2Wic7, team2Wic8, team2Wic9, team2Wic10;

    /**
     * Both come from the launching intent. winnerTeam prefixes every result line built here and is
     * compared with the titles; tossWinner is compared with equals, so both extras are expected to
     * be present.
     */
    String winnerTeam;
    String tossWinner;


    /**
     * Attaches the fall-down layout animation to a list, refreshes its adapter and schedules the
     * animation for the next layout pass. The list must already have an adapter, since
     * getAdapter() is dereferenced straight away.
     */
    private void layoutAnimation(RecyclerView recyclerView) {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Balls in an overs figure, whose digit after the point counts balls: "3.4" is 3 overs and 4
     * balls, that is 22 balls.
     */
    private static int oversToBalls(String overs) {
        // parseFloat throws NumberFormatException on an empty or non-numeric string. This is why
        // the database listeners turn an empty overs slot into "0" before calling here.
        float value = Float.parseFloat(overs);
        // The cast binds before the multiply. For "3.4", (int) 3.4 is 3, giving 18; (3.4 - 3) * 10
        // is only close to 4 in float arithmetic, and Math.round brings it back to exactly 4, for
        // 22 balls. "7" gives 42 and "0" gives 0.
        return (int) value * 6 + Math.round((value - (int) value) * 10);
    }

    /**
     * Finds the views, sets up the toolbar and the four lists, builds both request addresses and
     * the speech engine, then takes one of the two data paths by match id. Everything after that
     * branch happens later, in callbacks and posted tasks on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_finished_match_detail);

        // Column header texts, looked up once here for the hide and show helpers at the end of the
        // class.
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

        // getSupportActionBar() returns this toolbar only after setSupportActionBar, so the order
        // of these calls matters.
        toolbar = (Toolbar)findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Finished Match Details");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The id decides the data path below. A missing extra gives null, and the equals call on
        // it then throws.
        String unique_id = intent.getStringExtra("match_id");

        // Both names are used as given in the result and toss lines of either path.
        winnerTeam = intent.getStringExtra("winnerTeam");
        tossWinner = intent.getStringExtra("tossWinner");

        // Both endpoints take the same key and the same match id as query parameters.
        urlScore = urlScore + APIKEY + "&unique_id=" + unique_id;
        urlComplete = urlComplete + APIKEY + "&unique_id=" + unique_id;

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        mTossWinner = (TextView)findViewById(R.id.tossWinnerTv);
        mTeam1Tv = (TextView)findViewById(R.id.team1Tv);
        mTeam2Tv = (TextView)findViewById(R.id.team2Tv);
        mTeam1ScoreTv = (TextView)findViewById(R.id.team1ScoreTv);
        mTeam2ScoreTv = (TextView)findViewById(R.id.team2ScoreTv);
        mResultTv = (TextView)findViewById(R.id.resultTv);
        mTargetTv = (TextView)findViewById(R.id.targetTv);
        manOfMatch = (TextView)findViewById(R.id.manmatchTv);
        total1Overs = (TextView)findViewById(R.id.total1OversTv);
        total2Overs = (TextView)findViewById(R.id.total2OversTv);
        runrate1 = (TextView)findViewById(R.id.runrate1Tv);
        runrate2 = (TextView)findViewById(R.id.runrate2Tv);

        //Bat team 1
        mRecyclerViewbat1 = (RecyclerView) findViewById(R.id.battinglist);
        // The four lists are set up alike: a fixed-size hint, a vertical linear layout manager and
        // an empty backing list that either path fills later.
        mRecyclerViewbat1.setHasFixedSize(true);
        mRecyclerViewbat1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modelList = new ArrayList<>();

        //Bat team 2
        mRecyclerViewbat2 = (RecyclerView) findViewById(R.id.batting2list);
        mRecyclerViewbat2.setHasFixedSize(true);
        mRecyclerViewbat2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        model2List = new ArrayList<>();

        mTeam1Title = (TextView)findViewById(R.id.team1TitleTv);
        mTeam2Title = (TextView)findViewById(R.id.team2TitleTv);
        // Captions above the two batting lists; dataLoaded and the toggles show and hide them
        // together with their lists.
        rechbat1 = findViewById(R.id.rechbat1);
        rechbat2 = findViewById(R.id.rechbat2);

        //Bowl team 1
        mRecyclerViewbowl1 = (RecyclerView) findViewById(R.id.bowlinglist);
        mRecyclerViewbowl1.setHasFixedSize(true);
        mRecyclerViewbowl1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modelbList = new ArrayList<>();

        //Bowl team 2
        mRecyclerViewbowl2 = (RecyclerView) findViewById(R.id.bowling2list);
        mRecyclerViewbowl2.setHasFixedSize(true);
        mRecyclerViewbowl2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        modelb2List = new ArrayList<>();

        // Called only after all four lists are found, since it dereferences each of them.
        stopScrollInRecycler();

        mTeam1bTitle = (TextView)findViewById(R.id.team1TitlebTv);
        mTeam2bTitle = (TextView)findViewById(R.id.team2TitlebTv);
        rechbowl1 = findViewById(R.id.rechbowl1);
        rechbowl2 = findViewById(R.id.rechbowl2);

        mainLayout = findViewById(R.id.mainLayout);
        bat1Con = findViewById(R.id.bat1Con);
        bat2Con = findViewById(R.id.bat2Con);
        bowl1Con = findViewById(R.id.bowl1Con);
        bowl2Con = findViewById(R.id.bowl2Con);

        // Arrow images toggled by the four showlist methods, one pair per list in list order.
        uparrow1 = (ImageView) findViewById(R.id.up_arrow1);
        uparrow2 = (ImageView) findViewById(R.id.up_arrow2);
        uparrow3 = (ImageView) findViewById(R.id.up_arrow3);
        uparrow4 = (ImageView) findViewById(R.id.up_arrow4);

        downarrow1 = (ImageView) findViewById(R.id.down_arrow1);
        downarrow2 = (ImageView) findViewById(R.id.down_arrow2);
        downarrow3 = (ImageView) findViewById(R.id.down_arrow3);
        downarrow4 = (ImageView) findViewById(R.id.down_arrow4);

        //to start animation
        pd.startLoading();

        // The engine reports readiness asynchronously through this listener. Language, pitch and
        // rate are set only when status is SUCCESS; on any other status the engine keeps its
        // defaults.
        final TextToSpeech.OnInitListener initListener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    resultSpeaker.setLanguage(Locale.UK);
                    resultSpeaker.setPitch(1.0f);
                    // 0.8 is slower than the normal speech rate of 1.0.
                    resultSpeaker.setSpeechRate(0.8f);
                }
            }
        };

        // The listener refers to resultSpeaker, which is assigned here; onInit is called back
        // after construction, so the field is set by the time it is used.
        resultSpeaker = new TextToSpeech(this, initListener);

        // Any id other than "custom" is sent to the score endpoint as the match id.
        if(!(unique_id.equals("custom")))
        {
            // Match details from the score API

            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlScore,
                    new com.android.volley.Response.Listener<String>() {
                        // Volley hands this reply to the main thread, so the view writes in this
                        // callback and in the nested scorecard callback need no hand-off.
                        @Override
                        public void onResponse(String s) {
                            try {

                                // A reply that is not a JSON object, or one without "stat", throws
                                // here into the outer catch at the end of this callback. That
                                // catch only apologises by voice and toast, and the scorecard
                                // request is never queued.
                                JSONObject obj1 = new JSONObject(s);

                                // One-element arrays let the anonymous classes below read and
                                // replace these values, since locals captured by inner classes
                                // must be effectively final.
                                String[] APIscore = {null};

                                // The summary further below, posted once the scorecard reply
                                // has been handled.
                                Runnable[] summary = {null};

                                // The "stat" text is the starting result line. Every branch below
                                // builds its own line only when this is empty, so a non-empty stat
                                // is shown exactly as the reply gives it.
                                String[] resulte = {obj1.getString("stat")};

                                /*sometimes the API returns values differently like
                                the complete score may or may not come inside the
                                "score" key if not then catch block is executed*/
                                try {
                                    // getString throws when "score" is absent. The empty string
                                    // put in its place then selects, in the scorecard handler, the
                                    // branch that works the result out from the totals written
                                    // into the score views.
                                    APIscore[0] = obj1.getString("score");
                                } catch (Exception e) {
                                    APIscore[0] = "";
                                }

                                // Built inside the first reply so the scorecard is fetched only
                                // after the score reply parsed; obj1 stays captured for the
                                // summary task defined further down.
                                StringRequest stringRequest2 = new StringRequest(Request.Method.GET, urlComplete,
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Speak the result once the views are filled
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Posted with a one-second delay at the top of the
                                                        // scorecard reply, so it runs after the summary
                                                        // task, which is posted with no delay at the end of
                                                        // that reply, and after the 100 ms result branch. It
                                                        // reads the result and man-of-the-match texts they
                                                        // leave.
                                                        String tempResult = mResultTv.getText().toString();

                                                        // For a tie the result text and the man-of-the-match
                                                        // line are spoken as they stand, with a space
                                                        // between them.
                                                        if(tempResult.contains("tied"))
                                                        {
                                                            resultSpeaker.speak(tempResult + " " +
                                                                            manOfMatch.getText().toString(),
                                                                    TextToSpeech.QUEUE_FLUSH, null);
                                                        }
                                                        else
                                                        {
                                                            String tempMom = manOfMatch.getText().toString();
                                                            // indexOf("w") finds the first lower-case w. For
                                                            // "Team A won by 6 wickets" that is the w of "won",
                                                            // so the cut gives "won by 6 wickets", which is then
                                                            // prefixed with the winner from the intent. A text
                                                            // without any w is kept whole.
                                                            int wonIndex = tempResult.indexOf("w");
                                                            String endString = wonIndex >= 0 ? tempResult.substring(wonIndex) : tempResult;
                                                            endString = winnerTeam + " " + endString;

                                                            // Speaks only when the result view no longer reads
                                                            // exactly "Result" and the man-of-the-match view no
                                                            // longer reads exactly "Man of the Match"; if either
                                                            // still does, nothing is spoken.
                                                            if (!(tempResult.equals("Result")) &&
                                                                    !(tempMom.equals("Man of the Match")))
                                                            {

                                                                endString = endString + tempMom;

                                                                resultSpeaker.speak(endString,
                                                                        TextToSpeech.QUEUE_FLUSH,
                                                                        null);
                                                            }

                                                        }
                                                    }
                                                }, 1000);

                                                try {
                                                    // The reply is parsed afresh in each of three try
                                                    // blocks, so a failure in the batting part still
                                                    // lets the man-of-the-match and bowling parts run.
                                                    JSONObject obj2 = new JSONObject(response);
                                                    // "data" holds the batting and bowling arrays and
                                                    // the man-of-the-match object.
                                                    JSONObject res = obj2.getJSONObject("data");

                                                    JSONArray scoreca = res.getJSONArray("batting");  //array for team1 and team2

                                                    // Exactly two innings entries are read. A shorter
                                                    // array throws JSONException into this block's
                                                    // catch, which toasts the message.
                                                    JSONObject firstscore1 = scoreca.getJSONObject(0);
                                                    JSONObject firstscore2 = scoreca.getJSONObject(1);

                                                    String firstScore1 = firstscore1.getString("title");
                                                    String firstScore2 = firstscore2.getString("title");


                                                    // Target taken from the innings title
                                                    if(firstScore1.contains("target"))
                                                    {
                                                        // The first title is used when it mentions "target",
                                                        // the second otherwise.
                                                        int i = firstScore1.indexOf("target");
                                                        int j = firstScore1.indexOf("runs");
                                                        // Starting one past the "t" of "target" drops that
                                                        // letter so the "T" added next capitalises it: a
                                                        // title ending "target 151 runs" gives "arget 151 ",
                                                        // then "Target 151 ". The trailing space stays, and
                                                        // the bowling code later keeps only the digits of
                                                        // this view.
                                                        String target = firstScore1.substring(i+1, j);
                                                        target = "T" + target;
                                                        mTargetTv.setText(target);
                                                    }
                                                    else
                                                    {
                                                        // The same cut, taken from the second innings title.
                                                        int i = firstScore2.indexOf("target");
                                                        int j = firstScore2.indexOf("runs");
                                                        String target = firstScore2.substring(i+1, j);
                                                        target = "T" + target;
                                                        mTargetTv.setText(target);
                                                    }

                                                    // Team names are the text before "INNINGS", falling
                                                    // back to "Innings" for both titles only when the
                                                    // first title lacks the upper-case form. A title
                                                    // "Team A Innings" gives "Team A " with its trailing
                                                    // space, which is why later comparisons trim the
                                                    // names.
                                                    int firstScore1I = firstScore1.indexOf("INNINGS");
                                                    int firstScore2I = firstScore2.indexOf("INNINGS");

                                                    if(firstScore1I == -1)
                                                    {
                                                        firstScore1I = firstScore1.indexOf("Innings");
                                                        firstScore2I = firstScore2.indexOf("Innings");
                                                    }

                                                    final String team1 = firstScore1.substring(0, firstScore1I);
                                                    final String team2 = firstScore2.substring(0, firstScore2I);

                                                    // With no score string, the result and toss lines
                                                    // must come from the totals that the bowling section
                                                    // further down writes into the two score views.
                                                    if (APIscore[0].isEmpty()) {
                                                        // Without an API score, the result is worked out from the totals shown
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Even at 100 ms this runs after the current
                                                                // callback returns, by which time the bowling
                                                                // section below has written both score views as
                                                                // runs/wickets. It also runs after the summary task,
                                                                // which is posted with no delay when the callback
                                                                // ends.
                                                                String tempTeam1Scr = mTeam1ScoreTv.getText().toString();
                                                                String tempTeam2Scr = mTeam2ScoreTv.getText().toString();

                                                                // indexOf("") is 0, so each cut runs from the start
                                                                // to the slash: "150/7" gives 150 runs, and the text
                                                                // after the slash gives 7 wickets.
                                                                String temp1Str1 = tempTeam1Scr.substring(tempTeam1Scr.indexOf(""), tempTeam1Scr.indexOf("/"));
                                                                String temp1Str2 = tempTeam1Scr.substring(tempTeam1Scr.indexOf("/") + 1);
                                                                String temp2Str1 = tempTeam2Scr.substring(tempTeam2Scr.indexOf(""), tempTeam2Scr.indexOf("/"));
                                                                String temp2Str2 = tempTeam2Scr.substring(tempTeam2Scr.indexOf("/") + 1);

                                                                // The parses expect plain digits on both sides of
                                                                // the slash, which is the form the bowling loops
                                                                // below write.
                                                                int team1FS = Integer.parseInt(temp1Str1);
                                                                int team1SS = Integer.parseInt(temp1Str2);
                                                                int team2FS = Integer.parseInt(temp2Str1);
                                                                int team2SS = Integer.parseInt(temp2Str2);

                                                                // Only an empty stat is replaced. A higher first
                                                                // total wins by the run difference; otherwise the
                                                                // margin is ten minus the second side's wickets, so
                                                                // 150/7 against 151/4 gives 10 - 4 = 6 wickets.
                                                                // Equal totals fall into the wickets case.
                                                                if (resulte[0].isEmpty()) {
                                                                    if (team1FS > team2FS) {
                                                                        resulte[0] = winnerTeam + " won by " + (team1FS - team2FS) + " runs";
                                                                    } else {
                                                                        resulte[0] = winnerTeam + " won by " + (10 - team2SS) + " wickets";
                                                                    }
                                                                }

                                                                String endString = resulte[0];

                                                                mResultTv.setText(endString);

                                                                //Who won toss? and bat or bowl first
                                                                if (tossWinner.equals(winnerTeam)) {
                                                                    // "icket" matches both "wicket" and "wickets". A
                                                                    // toss winner who also won by wickets chased, so is
                                                                    // said to have bowled first; one who won by runs
                                                                    // batted first. When the toss loser won, the two
                                                                    // choices swap. A result containing neither word
                                                                    // leaves the toss line as it was.
                                                                    if (endString.contains("icket")) {
                                                                        mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bowl First!");
                                                                    } else if (endString.contains("run")) {
                                                                        mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bat First!");
                                                                    }
                                                                } else {
                                                                    if (endString.contains("icket")) {
                                                                        mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bat First!");
                                                                    } else if (endString.contains("run")) {
                                                                        mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bowl First!");
                                                                    }
                                                                }

                                                                // A tie overrides the line above. If the first
                                                                // innings name contains the toss winner, that side
                                                                // is said to bat first; otherwise the second innings
                                                                // side is named as the toss winner choosing to bowl.
                                                                if (endString.contains("tied")) {
                                                                    if (team1.contains(tossWinner)) {
                                                                        mTossWinner.setText(team1 + "Won The Toss & Elected to Bat First!");
                                                                    } else {
                                                                        mTossWinner.setText(team2 + "Won The Toss & Elected to Bowl First!");
                                                                    }
                                                                }
                                                            }
                                                        }, 100);
                                                    } else {
                                                        // The score string has the shape "Team A 250/8 v
                                                        // Team B 251/5". The first side's runs lie between
                                                        // its first space and the first slash, and its
                                                        // wickets between that slash and " v ". Non-digits
                                                        // are stripped later, so the cut "A 250" still
                                                        // yields 250.
                                                        String temp1Team1 = APIscore[0].substring(APIscore[0].indexOf(" ") + 1, APIscore[0].indexOf("/"));
                                                        String temp1Team2 = APIscore[0].substring(APIscore[0].indexOf("/") + 1, APIscore[0].indexOf(" v "));
                                                        // The first side's name is everything before " v "
                                                        // with digits, slashes and stars removed and then
                                                        // trimmed, so "Team A 250/8 " becomes "Team A". The
                                                        // second name is cut the same way from just after "
                                                        // v ".
                                                        String temp2Team1 = APIscore[0].substring(APIscore[0].indexOf("") + 0, APIscore[0].indexOf(" v ") + 1).trim().replaceAll("\\d", "").replace("/", "").replace("*", "").trim();
                                                        String temp2Team2 = APIscore[0].substring(APIscore[0].indexOf(" v ") + 2).trim().replaceAll("\\d", "").replace("/", "").replace("*", "").trim();
                                                        // This substring starts at the "v", so its first
                                                        // space falls just before the second name: "v Team B
                                                        // 251/5" gives "Team B 251" up to the slash, 251
                                                        // once stripped, and 5 from after the slash.
                                                        String temp3Team1 = APIscore[0].substring(APIscore[0].indexOf(" v ") + 1);
                                                        String temp3Team2 = temp3Team1.substring(temp3Team1.indexOf(" ") + 1, temp3Team1.indexOf("/"));
                                                        String temp3Team3 = temp3Team1.substring(temp3Team1.indexOf("/") + 1);

                                                        temp1Team1 = temp1Team1.replaceAll("[^0-9]", "");
                                                        temp1Team2 = temp1Team2.replaceAll("[^0-9]", "");
                                                        temp3Team2 = temp3Team2.replaceAll("[^0-9]", "");
                                                        temp3Team3 = temp3Team3.replaceAll("[^0-9]", "");

                                                        // Each stripped string must hold at least one digit,
                                                        // or parseInt throws into this block's catch and the
                                                        // rest of the batting block is skipped.
                                                        int team1FS = Integer.parseInt(temp1Team1);
                                                        int team1SS = Integer.parseInt(temp1Team2);
                                                        int team2FS = Integer.parseInt(temp3Team2);
                                                        int team2SS = Integer.parseInt(temp3Team3);


                                                        // When the side named first in the score string is
                                                        // the first innings team, its larger total means a
                                                        // win by runs, otherwise by ten minus the second
                                                        // side's wickets: 250/8 against 251/5 gives 5
                                                        // wickets. When it is the second innings team, the
                                                        // roles of the two totals swap. A name matching
                                                        // neither title leaves the stat text unchanged.
                                                        if (temp2Team1.contains(team1.trim())) {
                                                            if (resulte[0].isEmpty()) {
                                                                if (team1FS > team2FS) {
                                                                    resulte[0] = winnerTeam + " won by " + (team1FS - team2FS) + " runs";
                                                                } else {
                                                                    resulte[0] = winnerTeam + " won by " + (10 - team2SS) + " wickets";
                                                                }
                                                            }
                                                        } else if (temp2Team1.contains(team2.trim())) {
                                                            if (resulte[0].isEmpty()) {
                                                                if (team2FS > team1FS) {
                                                                    resulte[0] = winnerTeam + " won by " + (team2FS - team1FS) + " runs";
                                                                } else {
                                                                    resulte[0] = winnerTeam + " won by " + (10 - team1SS) + " wickets";
                                                                }
                                                            }
                                                        }

                                                        String endString = resulte[0];

                                                        mResultTv.setText(endString);

                                                        //Who won toss? and bat or bowl first
                                                        if (tossWinner.equals(winnerTeam)) {
                                                            // The same toss and tie rules as the delayed branch,
                                                            // applied at once, since here the totals come from
                                                            // the score string rather than from the views.
                                                            if (endString.contains("icket")) {
                                                                mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bowl First!");
                                                            } else if (endString.contains("run")) {
                                                                mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bat First!");
                                                            }
                                                        } else {
                                                            if (endString.contains("icket")) {
                                                                mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bat First!");
                                                            } else if (endString.contains("run")) {
                                                                mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bowl First!");
                                                            }
                                                        }

                                                        if (endString.contains("tied")) {
                                                            if (team1.contains(tossWinner)) {
                                                                mTossWinner.setText(team1 + "Won The Toss & Elected to Bat First!");
                                                            } else {
                                                                mTossWinner.setText(team2 + "Won The Toss & Elected to Bowl First!");
                                                            }
                                                        }


                                                    }

                                                    // Names of 10 to 19 characters that contain a space
                                                    // get side padding: 30 from 15 characters up, 40
                                                    // below that. Shorter, longer or single-word names
                                                    // get none. "Team Alpha " with its trailing space is
                                                    // 11 characters and gets 40.
                                                    if(team1.length() >= 10 && team1.length() <= 19)
                                                    {
                                                        if(!(team1.contains(" ")))
                                                        {
                                                            mTeam1Tv.setPadding(0, 0, 0, 0);
                                                        }
                                                        else
                                                        {
                                                            if(team1.length() >= 15){
                                                                mTeam1Tv.setPadding(30,0,30,0);
                                                            }
                                                            else
                                                            {
                                                                mTeam1Tv.setPadding(40, 0, 40, 0);
                                                            }
                                                        }
                                                    }
                                                    else
                                                    {
                                                        mTeam1Tv.setPadding(0, 0, 0, 0);
                                                    }

                                                    // The same padding rule for the second team view.
                                                    if(team2.length() >= 10 && team2.length() <= 19)
                                                    {
                                                        if(!(team2.contains(" ")))
                                                        {
                                                            mTeam2Tv.setPadding(0, 0, 0, 0);
                                                        }
                                                        else
                                                        {
                                                            if(team2.length() >= 15){
                                                                mTeam2Tv.setPadding(30,0,30,0);
                                                            }
                                                            else
                                                            {
                                                                mTeam2Tv.setPadding(40, 0, 40, 0);
                                                            }
                                                        }
                                                    }
                                                    else
                                                    {
                                                        mTeam2Tv.setPadding(0, 0, 0, 0);
                                                    }

                                                    // The titles keep their leading spaces; every later
                                                    // comparison trims them first. The bowling titles
                                                    // read "To" followed by the team name.
                                                    mTeam1Title.setText("   " + team1);
                                                    mTeam2Title.setText("   " + team2);
                                                    mTeam1bTitle.setText("   To " + team1);
                                                    mTeam2bTitle.setText("   To " + team2);

                                                    // These names from the innings titles may be
                                                    // replaced by the summary task, which writes names
                                                    // from the score reply when its score holds a slash.
                                                    mTeam1Tv.setText(team1);
                                                    mTeam2Tv.setText(team2);

                                                    // Each innings entry's "scores" array feeds its
                                                    // batting list in array order.
                                                    JSONArray team1batts = firstscore1.getJSONArray("scores");
                                                    JSONArray team2batts = firstscore2.getJSONArray("scores");

                                                    // Any missing field in a row throws JSONException
                                                    // into the catch below, ending the loop while
                                                    // keeping the rows already added.
                                                    for (int i = 0; i < team1batts.length(); i++) {

                                                        String nameTemp = team1batts.getJSONObject(i).getString("batsman");
                                                        String runsTemp = team1batts.getJSONObject(i).getString("R");
                                                        String ballsTemp = team1batts.getJSONObject(i).getString("B");
                                                        String foursTemp = team1batts.getJSONObject(i).getString("4s");
                                                        String sixesTemp = team1batts.getJSONObject(i).getString("6s");
                                                        String dismissalTemp = team1batts.getJSONObject(i).getString("dismissal-info");
                                                        String strikerateTemp = team1batts.getJSONObject(i).getString("SR");

                                                        BattingModel model = new BattingModel(nameTemp, dismissalTemp, runsTemp, ballsTemp, foursTemp, sixesTemp, strikerateTemp);
                                                        modelList.add(model);

                                                        // A new adapter is set on every pass, so the list
                                                        // shows every row added so far even if a later row
                                                        // fails to parse.
                                                        mAdapterbat1 = new BattingAdapter(modelList, getApplicationContext());
                                                        mRecyclerViewbat1.setAdapter(mAdapterbat1);
                                                    }

                                                    // The same for the second innings entry, feeding the
                                                    // second batting list.
                                                    for (int i = 0; i < team2batts.length(); i++) {

                                                        String nameTemp = team2batts.getJSONObject(i).getString("batsman");
                                                        String runsTemp = team2batts.getJSONObject(i).getString("R");
                                                        String ballsTemp = team2batts.getJSONObject(i).getString("B");
                                                        String foursTemp = team2batts.getJSONObject(i).getString("4s");
                                                        String sixesTemp = team2batts.getJSONObject(i).getString("6s");
                                                        String dismissalTemp = team2batts.getJSONObject(i).getString("dismissal-info");
                                                        String strikerateTemp = team2batts.getJSONObject(i).getString("SR");

                                                        Batting2Model model = new Batting2Model(nameTemp, dismissalTemp, runsTemp, ballsTemp, foursTemp, sixesTemp, strikerateTemp);
                                                        model2List.add(model);

                                                        mAdapterbat2 = new Batting2Adapter(model2List, getApplicationContext());
                                                        mRecyclerViewbat2.setAdapter(mAdapterbat2);
                                                    }

                                                } catch (Exception e) {
                                                    // The exception's message is toasted, and the
                                                    // man-of-the-match and bowling blocks still run.
                                                    Toast.makeText(FinishedMatchDetails.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                                try {
                                                    JSONObject obj2 = new JSONObject(response);
                                                    JSONObject res = obj2.getJSONObject("data");
                                                    // A missing or non-object "man-of-the-match" lands
                                                    // in the catch, which shows the not-announced text
                                                    // instead.
                                                    JSONObject manofthematch = res.getJSONObject("man-of-the-match");
                                                    String manOfTheMatch = manofthematch.getString("name");
                                                    manOfMatch.setText("Man of the Match: " + manOfTheMatch);
                                                } catch (Exception e) {
                                                    manOfMatch.setText("Man of the Match is Not Announced!");
                                                }

                                                try {
                                                    JSONObject obj2 = new JSONObject(response);
                                                    JSONObject res = obj2.getJSONObject("data");

                                                    JSONArray bowlca = res.getJSONArray("bowling");  //array for team1 and team2

                                                    // The first bowling entry feeds the first bowling
                                                    // list and, through the slots below, the first
                                                    // side's wickets, overs and run rate; the second
                                                    // entry does the same for the second side.
                                                    JSONObject firstScore1i = bowlca.getJSONObject(0);
                                                    JSONObject firstScore2i = bowlca.getJSONObject(1);

                                                    String firstScore1 = firstScore1i.getString("title");
                                                    String firstScore2 = firstScore2i.getString("title");

                                                    JSONArray team1bowl = firstScore1i.getJSONArray("scores");
                                                    JSONArray team2bowl = firstScore2i.getJSONArray("scores");

                                                    // Each pass rewrites the first score, overs and run
                                                    // rate views, so their final text comes from the
                                                    // last row that parsed.
                                                    for (int i = 0; i < team1bowl.length(); i++) {

                                                        String nameTemp = team1bowl.getJSONObject(i).getString("bowler");
                                                        String runsTemp = team1bowl.getJSONObject(i).getString("R");
                                                        String wicketsTemp = team1bowl.getJSONObject(i).getString("W");
                                                        String oversTemp = team1bowl.getJSONObject(i).getString("O");
                                                        String ecnTemp = team1bowl.getJSONObject(i).getString("Econ");
                                                        String noBallTemp = team1bowl.getJSONObject(i).getString("NB");
                                                        String wideTemp = team1bowl.getJSONObject(i).getString("WD");
                                                        String maidensTemp = team1bowl.getJSONObject(i).getString("M");

                                                        // Extras are no-balls plus wides. A non-numeric
                                                        // count throws NumberFormatException into this
                                                        // block's catch, which skips every row after it in
                                                        // both loops.
                                                        String extrasTemp = Integer.toString(Integer.parseInt(noBallTemp) + Integer.parseInt(wideTemp));

                                                        BowlingModel model = new BowlingModel(nameTemp, oversTemp, runsTemp, wicketsTemp, ecnTemp, maidensTemp, extrasTemp);
                                                        modelbList.add(model);

                                                        // Rebuilt on every pass, like the batting adapters,
                                                        // so parsed rows stay visible if a later one fails.
                                                        mAdapterbowl1 = new BowlingAdapter(modelbList, getApplicationContext());
                                                        mRecyclerViewbowl1.setAdapter(mAdapterbowl1);

                                                        // Balls, wickets and runs are kept per bowler
                                                        // position in fixed fields and summed again on every
                                                        // pass, so after the last pass the sums cover the
                                                        // whole array. Balls and wickets have ten slots and
                                                        // runs eleven; bowlers past those positions still
                                                        // appear in the list but are left out of the sums.
                                                        // The fields are not reset inside this handler.
                                                        float balls = oversToBalls(oversTemp);

                                                        // Positions 0 to 9 each have their own slot; a
                                                        // bowler at position 10 or later changes no slot, so
                                                        // the sum below stays at the first ten.
                                                        if (i == 0) {
                                                            team1over1 = balls;
                                                        } else if (i == 1) {
                                                            team1over2 = balls;
                                                        } else if (i == 2) {
                                                            team1over3 = balls;
                                                        } else if (i == 3) {
                                                            team1over4 = balls;
                                                        } else if (i == 4) {
                                                            team1over5 = balls;
                                                        } else if (i == 5) {
                                                            team1over6 = balls;
                                                        } else if (i == 6) {
                                                            team1over7 = balls;
                                                        } else if (i == 7) {
                                                            team1over8 = balls;
                                                        } else if (i == 8) {
                                                            team1over9 = balls;
                                                        } else if (i == 9) {
                                                            team1over10 = balls;
                                                        }

                                                        // On the first pass every other slot still holds 0
                                                        // or what an earlier reply left, so the sum grows to
                                                        // the innings total only by the last pass.
                                                        float totalBalls = team1over1 + team1over2 + team1over3
                                                                + team1over4 + team1over5 + team1over6 + team1over7
                                                                + team1over8 + team1over9 + team1over10;

                                                        // The balls summed are written back as overs.balls:
                                                        // bowlers on 3.4 and 2.4 bowled 22 and 16 balls, 38
                                                        // in all, shown as 6.2. The point is put in as it
                                                        // stands, whatever the device's locale, so that the
                                                        // figure parses back below.
                                                        String totalOvers1NO = (int) totalBalls / 6 + "." + (int) totalBalls % 6;

                                                        //Wickets

                                                        int wickets = Integer.parseInt(wicketsTemp);

                                                        // Same position-to-slot rule as the balls above: ten
                                                        // slots, positions past 9 ignored.
                                                        if (i == 0)
                                                        {
                                                            team1Wic1 = wickets;
                                                        } else if (i == 1)
                                                        {
                                                            team1Wic2 = wickets;
                                                        } else if (i == 2)
                                                        {
                                                            team1Wic3 = wickets;
                                                        } else if (i == 3)
                                                        {
                                                            team1Wic4 = wickets;
                                                        } else if (i == 4)
                                                        {
                                                            team1Wic5 = wickets;
                                                        } else if (i == 5)
                                                        {
                                                            team1Wic6 = wickets;
                                                        } else if (i == 6)
                                                        {
                                                            team1Wic7 = wickets;
                                                        } else if (i == 7)
                                                        {
                                                            team1Wic8 = wickets;
                                                        } else if (i == 8)
                                                        {
                                                            team1Wic9 = wickets;
                                                        } else if (i == 9)
                                                        {
                                                            team1Wic10 = wickets;
                                                        }

                                                        int bowlerWickets = team1Wic1 + team1Wic2 + team1Wic3 + team1Wic4 + team1Wic5 + team1Wic6 +
                                                                team1Wic7 + team1Wic8 + team1Wic9 + team1Wic10 ;
                                                        String Wickets1 = Integer.toString(bowlerWickets);

                                                        // Eleven slots here, one more than for balls and
                                                        // wickets.
                                                        int runs = Integer.parseInt(runsTemp);
                                                        if (i == 0) {
                                                            team1bat1 = runs;
                                                        } else if (i == 1) {
                                                            team1bat2 = runs;
                                                        } else if (i == 2) {
                                                            team1bat3 = runs;
                                                        } else if (i == 3) {
                                                            team1bat4 = runs;
                                                        } else if (i == 4) {
                                                            team1bat5 = runs;
                                                        } else if (i == 5) {
                                                            team1bat6 = runs;
                                                        } else if (i == 6) {
                                                            team1bat7 = runs;
                                                        } else if (i == 7) {
                                                            team1bat8 = runs;
                                                        } else if (i == 8) {
                                                            team1bat9 = runs;
                                                        } else if (i == 9) {
                                                            team1bat10 = runs;
                                                        } else if (i == 10) {
                                                            team1bat11 = runs;
                                                        }

                                                        int ttemp1 = team1bat1 + team1bat2 + team1bat3 + team1bat4 + team1bat5 + team1bat6 +
                                                                team1bat7 + team1bat8 + team1bat9 + team1bat10 + team1bat11 ;
                                                        String totalRunsTeam1 = Integer.toString(ttemp1);

                                                        // First innings total is one less than the target
                                                        String totalTeam1str = mTargetTv.getText().toString();
                                                        // Only the digits of the target view are kept, so
                                                        // "Target 151 " gives 151, and the shown first total
                                                        // is 150.
                                                        totalTeam1str = totalTeam1str.replaceAll("[^0-9]", "");

                                                        // An empty target view, when no title held a target,
                                                        // gives an empty string here and parseInt throws
                                                        // into this block's catch.
                                                        int finalteam1runs = Integer.parseInt(totalTeam1str);

                                                        int finalT = finalteam1runs - 1;
                                                        String totalRunsTeam11 = Integer.toString(finalT);

                                                        // The wickets part is the running sum of the slots
                                                        // above, so the view reads "150/" followed by the
                                                        // wickets counted up to this row.
                                                        mTeam1ScoreTv.setText(totalRunsTeam11 + "/" + Wickets1);
                                                        total1Overs.setText("(" + totalOvers1NO + ")");
                                                        // The overs view is written and then read straight
                                                        // back, parentheses removed, as the divisor: 150
                                                        // runs over "(20.0)" gives 7.50.
                                                        String temp1OverS = total1Overs.getText().toString();
                                                        temp1OverS = temp1OverS.replace("(", "");
                                                        temp1OverS = temp1OverS.replace(")", "");
                                                        float temp1OverF = Float.parseFloat(temp1OverS);
                                                        float scoreRut1Float = Float.parseFloat(totalRunsTeam11);
                                                        // This is float division, so zero overs gives
                                                        // Infinity or NaN rather than an exception, and that
                                                        // text is shown as the run rate.
                                                        float runRateValue1 = scoreRut1Float / temp1OverF;
                                                        String runRate1 = String.format("%.2f", runRateValue1);
                                                        runrate1.setText("Run Rate: " + runRate1);
                                                    }

                                                    // Mirror of the loop above for the second bowling
                                                    // array, setting the second side's total, wickets,
                                                    // overs and run rate.
                                                    for (int i = 0; i < team2bowl.length(); i++) {

                                                        String nameTemp = team2bowl.getJSONObject(i).getString("bowler");
                                                        String runsTemp = team2bowl.getJSONObject(i).getString("R");
                                                        String wicketsTemp = team2bowl.getJSONObject(i).getString("W");
                                                        String oversTemp = team2bowl.getJSONObject(i).getString("O");
                                                        String ecnTemp = team2bowl.getJSONObject(i).getString("Econ");
                                                        String noBallTemp = team2bowl.getJSONObject(i).getString("NB");
                                                        String wideTemp = team2bowl.getJSONObject(i).getString("WD");
                                                        String maidensTemp = team2bowl.getJSONObject(i).getString("M");

                                                        // Same extras rule as the first loop: no-balls plus
                                                        // wides, non-numeric counts ending the block.
                                                        String extrasTemp = Integer.toString(Integer.parseInt(noBallTemp) + Integer.parseInt(wideTemp));

                                                        Bowling2Model model = new Bowling2Model(nameTemp, oversTemp, runsTemp, wicketsTemp, ecnTemp, maidensTemp, extrasTemp);
                                                        modelb2List.add(model);

                                                        // Rebuilt on every pass, so rows added before a
                                                        // failing one stay visible.
                                                        mAdapterbowl2 = new Bowling2Adapter(modelb2List, getApplicationContext());
                                                        mRecyclerViewbowl2.setAdapter(mAdapterbowl2);

                                                        // Runs conceded go into the second set of eleven
                                                        // slots and are summed on each pass into the second
                                                        // side's default total.
                                                        int runs = Integer.parseInt(runsTemp);
                                                        if (i == 0) {
                                                            team2bat1 = runs;
                                                        } else if (i == 1) {
                                                            team2bat2 = runs;
                                                        } else if (i == 2) {
                                                            team2bat3 = runs;
                                                        } else if (i == 3) {
                                                            team2bat4 = runs;
                                                        } else if (i == 4) {
                                                            team2bat5 = runs;
                                                        } else if (i == 5) {
                                                            team2bat6 = runs;
                                                        } else if (i == 6) {
                                                            team2bat7 = runs;
                                                        } else if (i == 7) {
                                                            team2bat8 = runs;
                                                        } else if (i == 8) {
                                                            team2bat9 = runs;
                                                        } else if (i == 9) {
                                                            team2bat10 = runs;
                                                        } else if (i == 10) {
                                                            team2bat11 = runs;
                                                        }

                                                        int ttemp1 = team2bat1 + team2bat2 + team2bat3 + team2bat4 + team2bat5 + team2bat6 +
                                                                team2bat7 + team2bat8 + team2bat9 + team2bat10 + team2bat11 ;
                                                        String totalRunsTeam2 = Integer.toString(ttemp1);

                                                        // Same balls conversion and ten-slot rule as the
                                                        // first loop.
                                                        float balls = oversToBalls(oversTemp);

                                                        if (i == 0) {
                                                            team2over1 = balls;
                                                        } else if (i == 1) {
                                                            team2over2 = balls;
                                                        } else if (i == 2) {
                                                            team2over3 = balls;
                                                        } else if (i == 3) {
                                                            team2over4 = balls;
                                                        } else if (i == 4) {
                                                            team2over5 = balls;
                                                        } else if (i == 5) {
                                                            team2over6 = balls;
                                                        } else if (i == 6) {
                                                            team2over7 = balls;
                                                        } else if (i == 7) {
                                                            team2over8 = balls;
                                                        } else if (i == 8) {
                                                            team2over9 = balls;
                                                        } else if (i == 9) {
                                                            team2over10 = balls;
                                                        }

                                                        float totalBalls = team2over1 + team2over2 + team2over3
                                                                + team2over4 + team2over5 + team2over6 + team2over7
                                                                + team2over8 + team2over9 + team2over10;

                                                        // Balls back to overs.balls as in the first loop:
                                                        // 115 balls is 19 overs and 1 ball, "19.1".
                                                        String totalOvers2NO = (int) totalBalls / 6 + "." + (int) totalBalls % 6;

                                                        int wickets = Integer.parseInt(wicketsTemp);

                                                        if (i == 0)
                                                        {
                                                            team2Wic1 = wickets;
                                                        } else if (i == 1)
                                                        {
                                                            team2Wic2 = wickets;
                                                        } else if (i == 2)
                                                        {
                                                            team2Wic3 = wickets;
                                                        } else if (i == 3)
                                                        {
                                                            team2Wic4 = wickets;
                                                        } else if (i == 4)
                                                        {
                                                            team2Wic5 = wickets;
                                                        } else if (i == 5)
                                                        {
                                                            team2Wic6 = wickets;
                                                        } else if (i == 6)
                                                        {
                                                            team2Wic7 = wickets;
                                                        } else if (i == 7)
                                                        {
                                                            team2Wic8 = wickets;
                                                        } else if (i == 8)
                                                        {
                                                            team2Wic9 = wickets;
                                                        } else if (i == 9)
                                                        {
                                                            team2Wic10 = wickets;
                                                        }

                                                        int bowlerWickets = team2Wic1 + team2Wic2 + team2Wic3 + team2Wic4 + team2Wic5 + team2Wic6 +
                                                                team2Wic7 + team2Wic8 + team2Wic9 + team2Wic10 ;
                                                        String Wickets2 = Integer.toString(bowlerWickets);

                                                        // The second title carries three leading spaces and
                                                        // the trailing space from the cut, so it is trimmed
                                                        // before testing whether the winner is the chasing
                                                        // side. When it is, the shown total is the target
                                                        // figure itself, so "Target 151" gives 151;
                                                        // otherwise it stays the sum of runs conceded by
                                                        // that side's bowlers.
                                                        String chasingTeam = mTeam2Title.getText().toString().trim();

                                                        // A winning chase is shown as reaching the target
                                                        if(winnerTeam.contains(chasingTeam)){
                                                            String totalTeam2 = mTargetTv.getText().toString();
                                                            totalTeam2 = totalTeam2.replaceAll("[^0-9]", "");

                                                            int finaltotalRunsTeam2 = Integer.parseInt(totalTeam2);
                                                            totalRunsTeam2 = Integer.toString(finaltotalRunsTeam2);
                                                        }


                                                        // As for the first side, the overs view is written
                                                        // and read back as the divisor: 120 runs over
                                                        // "(20.0)" gives 6.00.
                                                        mTeam2ScoreTv.setText(totalRunsTeam2 + "/" + Wickets2);
                                                        total2Overs.setText("(" + totalOvers2NO + ")");
                                                        String temp2OverS = total2Overs.getText().toString();
                                                        temp2OverS = temp2OverS.replace("(", "");
                                                        temp2OverS = temp2OverS.replace(")", "");
                                                        float temp2OverF = Float.parseFloat(temp2OverS);
                                                        float scoreRut2Float = Float.parseFloat(totalRunsTeam2);
                                                        // Float division again, so zero overs shows Infinity
                                                        // or NaN instead of throwing.
                                                        float runRateValue2 = scoreRut2Float / temp2OverF;
                                                        String runRate2 = String.format("%.2f", runRateValue2);
                                                        runrate2.setText("Run Rate: " + runRate2);

                                                    }


                                                } catch (Exception e) {
                                                    Toast.makeText(FinishedMatchDetails.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                                // Posted whether or not the blocks above failed, so
                                                // the summary always follows the scorecard reply. It
                                                // runs before the 100 ms result branch and the
                                                // one-second speech task posted earlier in this
                                                // callback.
                                                handler.post(summary[0]);
                                            }

                                        }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A failed scorecard request still posts the summary,
                                        // which then fills the totals and result from the score
                                        // reply alone. The overs views keep whatever text they
                                        // already held, and if that does not parse the summary's
                                        // catch shows its toast.
                                        Toast.makeText(FinishedMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                                        handler.post(summary[0]);
                                    }
                                });

                                RequestQueue requestQueue2 = Volley.newRequestQueue(FinishedMatchDetails.this);
                                // Queued before summary[0] is assigned below. That is enough,
                                // since the reply is handed to the main thread, which is still
                                // busy in this callback until it returns, so no reply can be
                                // handled before the assignment.
                                requestQueue2.add(stringRequest2);

                                // Fill in the summary once the scorecard request has finished
                                summary[0] = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs after the scorecard reply has been handled, or
                                        // has failed, and reads the overs views written by the
                                        // scorecard handler.
                                        try {
                                            // Called first so the lists and captions appear even
                                            // if the parsing below throws; the catch calls it as
                                            // well.
                                            dataLoaded();

                                            // "score" must be present here. When it is not, the
                                            // catch shows its toast, and the result line is left
                                            // to the 100 ms branch posted by the scorecard
                                            // handler.
                                            String score = obj1.getString("score");
                                            String team1 = obj1.getString("team-1");
                                            String team2 = obj1.getString("team-2");

                                            // Team names from the score reply replace those cut
                                            // from the innings titles, but only when the score
                                            // string holds a slash.
                                            if (score.contains("/")) {
                                                mTeam1Tv.setText(team1);
                                                mTeam2Tv.setText(team2);
                                            }

                                            // The same cuts as in the scorecard handler: "Team A
                                            // 250/8 v Team B 251/5" gives 250, 8, 251 and 5 once
                                            // non-digits are stripped.
                                            String temp1Str1 = score.substring(score.indexOf(" ") + 1, score.indexOf("/"));
                                            String temp1Str2 = score.substring(score.indexOf("/") + 1, score.indexOf(" v "));
                                            String temp1Str3 = score.substring(score.indexOf(" v ") + 1);
                                            String temp1Str4 = temp1Str3.substring(temp1Str3.indexOf(" ") + 1, temp1Str3.indexOf("/"));
                                            String temp1Str5 = temp1Str3.substring(temp1Str3.indexOf("/") + 1);

                                            temp1Str1 = temp1Str1.replaceAll("[^0-9]", "");
                                            temp1Str2 = temp1Str2.replaceAll("[^0-9]", "");
                                            temp1Str4 = temp1Str4.replaceAll("[^0-9]", "");
                                            temp1Str5 = temp1Str5.replaceAll("[^0-9]", "");

                                            // Wickets are parsed before the run totals are trimmed
                                            // below, so the trim never touches them.
                                            int team2SS = Integer.parseInt(temp1Str5);
                                            int team1SS = Integer.parseInt(temp1Str2);

                                            // Keep only the last three digits of each run total
                                            if (temp1Str1.length() > 3) {
                                                // A character is kept when its index is greater than
                                                // length - 4, which leaves the last three. A digit
                                                // in the name ahead of the runs, as in "Team 11
                                                // 250/8", first strips to "11250"; indexes 2 to 4
                                                // then give "250".
                                                char[] tmpstr = temp1Str1.toCharArray();
                                                temp1Str1 = "";
                                                for (int i = 0; i < tmpstr.length; i++) {
                                                    if (i > tmpstr.length - 4) {
                                                        temp1Str1 = temp1Str1 + tmpstr[i];
                                                    }
                                                }
                                            }

                                            // The same trim for the second side's runs.
                                            if (temp1Str4.length() > 3) {
                                                char[] tmpstr = temp1Str4.toCharArray();
                                                temp1Str4 = "";
                                                for (int i = 0; i < tmpstr.length; i++) {
                                                    if (i > tmpstr.length - 4) {
                                                        temp1Str4 = temp1Str4 + tmpstr[i];
                                                    }
                                                }
                                            }

                                            int team1FS = Integer.parseInt(temp1Str1);
                                            int team2FS = Integer.parseInt(temp1Str4);

                                            // These writes replace the totals the scorecard
                                            // handler put in the score views, so the score string
                                            // wins wherever both ran.
                                            mTeam1ScoreTv.setText(temp1Str1 + "/" + temp1Str2);
                                            mTeam2ScoreTv.setText(temp1Str4 + "/" + temp1Str5);

                                            // Names of both sides from the score string, cut and
                                            // stripped as in the scorecard handler.
                                            String temp3Str1 = score.substring(score.indexOf("") + 0, score.indexOf(" v ") + 1).trim().replaceAll("\\d", "").replace("/", "").replace("*", "").trim();
                                            String temp3Str2 = score.substring(score.indexOf(" v ") + 2).trim().replaceAll("\\d", "").replace("/", "").replace("*", "").trim();

                                            // The overs views were written by the bowling loops in
                                            // array order. If the first title does not contain the
                                            // name that leads the score string, the two figures
                                            // are swapped so each stands beside the total written
                                            // just above.
                                            String team1overs1 = total1Overs.getText().toString();
                                            String team2overs2 = total2Overs.getText().toString();

                                            String team1OTS = mTeam1Title.getText().toString();
                                            String team2OTS = mTeam2Title.getText().toString();

                                            if (team1OTS.contains(temp3Str1)) {
                                                total1Overs.setText(team1overs1);
                                                total2Overs.setText(team2overs2);
                                            } else {
                                                total2Overs.setText(team1overs1);
                                                total1Overs.setText(team2overs2);
                                            }

                                            // Same result rules as the scorecard handler's branch,
                                            // now comparing the score-string name with the titles
                                            // read back from the views, leading spaces trimmed.
                                            if (temp3Str1.contains(team1OTS.trim())) {
                                                if (resulte[0].isEmpty()) {
                                                    if (team1FS > team2FS) {
                                                        resulte[0] = winnerTeam + " won by " + (team1FS - team2FS) + " runs";
                                                    } else {
                                                        resulte[0] = winnerTeam + " won by " + (10 - team2SS) + " wickets";
                                                    }
                                                }
                                            } else if (temp3Str1.contains(team2OTS.trim())) {
                                                if (resulte[0].isEmpty()) {
                                                    if (team2FS > team1FS) {
                                                        resulte[0] = winnerTeam + " won by " + (team2FS - team1FS) + " runs";
                                                    } else {
                                                        resulte[0] = winnerTeam + " won by " + (10 - team1SS) + " wickets";
                                                    }
                                                }
                                            }

                                            String endString = resulte[0];

                                            mResultTv.setText(endString);

                                            //Who won toss? and bat or bowl first
                                            if (tossWinner.equals(winnerTeam)) {
                                                // Same toss rules as before, now applied to the
                                                // summary's result line.
                                                if (endString.contains("icket")) {
                                                    mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bowl First!");
                                                } else if (endString.contains("run")) {
                                                    mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bat First!");
                                                }
                                            } else {
                                                if (endString.contains("icket")) {
                                                    mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bat First!");
                                                } else if (endString.contains("run")) {
                                                    mTossWinner.setText(tossWinner + " Won The Toss & Elected to Bowl First!");
                                                }
                                            }

                                            // The tie rule uses the team names from the score
                                            // reply rather than from the titles.
                                            if (endString.contains("tied")) {
                                                if (team1.contains(tossWinner)) {
                                                    mTossWinner.setText(team1 + "Won The Toss & Elected to Bat First!");
                                                } else {
                                                    mTossWinner.setText(team2 + "Won The Toss & Elected to Bowl First!");
                                                }
                                            }

                                            /*RUN RATE*/
                                            //Team1
                                            String temp1OverS = total1Overs.getText().toString();
                                            // Run rates pair the overs views, possibly swapped
                                            // above, with the score-string totals; text that does
                                            // not parse as a float throws into the catch below.
                                            temp1OverS = temp1OverS.replace("(", "");
                                            temp1OverS = temp1OverS.replace(")", "");

                                            float temp1OverF = Float.parseFloat(temp1OverS);
                                            float scoreRut1Float = Float.parseFloat(temp1Str1);
                                            float runRateValue1 = scoreRut1Float / temp1OverF;

                                            String runRate1 = String.format("%.2f", runRateValue1);
                                            runrate1.setText("Run Rate: " + runRate1);

                                            //Team2

                                            String temp2OverS = total2Overs.getText().toString();
                                            // Same steps for the second side.
                                            temp2OverS = temp2OverS.replace("(", "");
                                            temp2OverS = temp2OverS.replace(")", "");

                                            float temp2OverF = Float.parseFloat(temp2OverS);
                                            float scoreRut2Float = Float.parseFloat(temp1Str4);
                                            float runRateValue2 = scoreRut2Float / temp2OverF;

                                            String runRate2 = String.format("%.2f", runRateValue2);

                                            runrate2.setText("Run Rate: " + runRate2);

                                        } catch (Exception e) {
                                            dataLoaded();
                                            // The same fixed wording is shown for any failure in
                                            // this task, whatever its cause.
                                            Toast.makeText(FinishedMatchDetails.this,
                                                            "Extras & Run Outs might have\n been neglected in Total Score!",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                };

                            }
                            catch (Exception e){

                                // Reached only when the score reply cannot be parsed or lacks
                                // "stat", before the scorecard request is queued, so the apology
                                // is all that follows.
                                resultSpeaker.speak("We are Sorry, please check again after a short time!",
                                        TextToSpeech.QUEUE_FLUSH, null);

                                Toast.makeText(FinishedMatchDetails.this,
                                        "We are Sorry, please check again after a Short Time!",
                                        Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed score request ends this path: no scorecard request, summary or
                    // result speech follows.
                    Toast.makeText(FinishedMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                    resultSpeaker.speak("Please Check Your Internet Connection",
                            TextToSpeech.QUEUE_FLUSH, null);
                }
            });

            // The score request goes on a queue made from the application context; the scorecard
            // request uses a queue of its own.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);

        }
        else
        {
            // Custom match details stored in Firebase

            dbReference = FirebaseDatabase.getInstance().getReference().child("Finished Match Details");
            // Five fixed nodes under the database root, not keyed by match id, so every "custom"
            // launch shows the same stored match.
            team1Batting = FirebaseDatabase.getInstance().getReference().child("Finished Bat 1");
            team2Batting = FirebaseDatabase.getInstance().getReference().child("Finished Bat 2");
            team1Bowling = FirebaseDatabase.getInstance().getReference().child("Finished Bowl 1");
            team2Bowling = FirebaseDatabase.getInstance().getReference().child("Finished Bowl 2");

            // addValueEventListener returns the listener it is given, which the fields keep for
            // removal in onDestroy. Each listener fires once with the current data and again on
            // every change.
            matchListener = dbReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        // Every child read here must exist: getValue() returns null for a missing
                        // one, toString then throws, and the empty catch below drops the whole
                        // update before any view is written.
                        String batting1team = dataSnapshot.child("batting1team").getValue().toString();
                        String batting2team = dataSnapshot.child("batting2team").getValue().toString();
                        String team1Runs = dataSnapshot.child("team1Runs").getValue().toString();
                        String team2Runs = dataSnapshot.child("team2Runs").getValue().toString();
                        String team1Wickets = dataSnapshot.child("team1Wickets").getValue().toString();
                        String team2Wickets = dataSnapshot.child("team2Wickets").getValue().toString();
                        String manOfTheMatch = dataSnapshot.child("manOfMatch").getValue().toString();
                        String tossDecision = dataSnapshot.child("sdecision").getValue().toString();
                        String swicketsRuns = dataSnapshot.child("swicketsorRuns").getValue().toString();
                        String wonBy = dataSnapshot.child("wonBy").getValue().toString();

                        // Scores are shown as the stored runs and wickets joined by a slash, for
                        // example "150/7".
                        mTeam1Tv.setText(batting1team);
                        mTeam2Tv.setText(batting2team);
                        mTeam1ScoreTv.setText(team1Runs + "/" + team1Wickets);
                        mTeam2ScoreTv.setText(team2Runs + "/" + team2Wickets);

                        // Same title shapes as in the score-endpoint path: three leading spaces,
                        // and "To" before the name for the bowling lists.
                        mTeam1Title.setText("   " + batting1team);
                        mTeam2Title.setText("   " + batting2team);

                        mTeam1bTitle.setText("   To " + batting1team);
                        mTeam2bTitle.setText("   To " + batting2team);


                        // Any stored decision containing "bat" reads as batting first; every other
                        // value reads as bowling first.
                        if(tossDecision.contains("bat")){
                            mTossWinner.setText(tossWinner + " Won The Toss & Elected \n to Bat First!");
                        }
                        else{
                            mTossWinner.setText(tossWinner + " Won The Toss & Elected \n to Bowl First!");
                        }

                        manOfMatch.setText("Man of the Match: " + manOfTheMatch);

                        // A margin of exactly "1" gets the singular word, picked by whether the
                        // stored kind contains "wic". Any other margin uses the stored kind as
                        // written, for example "Team A won by 5 wickets".
                        if (wonBy.equals("1")) {
                            if (swicketsRuns.contains("wic")) {
                                mResultTv.setText(winnerTeam + " won by " + wonBy + " wicket");
                            } else {
                                mResultTv.setText(winnerTeam + " won by " + wonBy + " run");
                            }
                        } else {
                            mResultTv.setText(winnerTeam + " won by " + wonBy + " " + swicketsRuns);
                        }

                        // Results of up to 30 characters get top and bottom padding as well;
                        // longer ones get side padding only.
                        if(mResultTv.getText().toString().length() <= 30)
                        {
                            mResultTv.setPadding(30,20,20,30);
                        }
                        else
                        {
                            mResultTv.setPadding(30,0,30,0);
                        }

                        // The stored first total plus one: 150 gives "Target: 151". A non-numeric
                        // total throws into the catch below, after the views above have already
                        // been written.
                        int target = Integer.parseInt(team1Runs.trim()) + 1;
                        mTargetTv.setText("Target: " + target);

                        // Wait for the bowling totals before computing run rates
                        handler.postDelayed(runRateTask = new Runnable() {
                            // The assignment inside the postDelayed call both stores this task in
                            // runRateTask, for the bowling listeners to repost, and schedules it
                            // 500 ms ahead.
                            @Override
                            public void run() {
                                // The half-second delay gives the bowling listeners time to write
                                // the overs views read here; overs written later post this again.
                                // Only the parentheses are stripped before parsing.
                                pd.dismissLoading();


                            /*RUN RATE*/
                                //Team1
                                String temp1OverS = total1Overs.getText().toString();
                                temp1OverS = temp1OverS.replace("(", "");
                                temp1OverS = temp1OverS.replace(")", "");

                                // team1Runs and team2Runs are the strings captured from the update
                                // that created this task, so a repost keeps using those totals
                                // until a later update replaces the task. Here 150 runs over
                                // "(20.0)" gives 7.50.
                                float temp1OverF = Float.parseFloat(temp1OverS);
                                float scoreRut1Float = Float.parseFloat(team1Runs);
                                float runRateValue1 = scoreRut1Float / temp1OverF;

                                String runRate1 = String.format("%.2f", runRateValue1);
                                runrate1.setText("Run Rate: " + runRate1);

                                //Team2

                                String temp2OverS = total2Overs.getText().toString();
                                // The second stored total over the overs view written by the
                                // "Finished Bowl 1" listener.
                                temp2OverS = temp2OverS.replace("(", "");
                                temp2OverS = temp2OverS.replace(")", "");

                                float temp2OverF = Float.parseFloat(temp2OverS);
                                float scoreRut2Float = Float.parseFloat(team2Runs);
                                float runRateValue2 = scoreRut2Float / temp2OverF;

                                String runRate2 = String.format("%.2f", runRateValue2);

                                runrate2.setText("Run Rate: " + runRate2);

                                // Spoken one second later. Every change of the match node posts
                                // this chain again, as do late overs, so each update is spoken
                                // again.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String tempResult = mResultTv.getText().toString();
                                        // Speaks the result and man-of-the-match texts joined by
                                        // ". ", flushing anything still queued in the engine.
                                        resultSpeaker.speak(tempResult + ". " +
                                                manOfMatch.getText().toString(), TextToSpeech.QUEUE_FLUSH
                                                , null);
                                    }
                                }, 1000);

                            }
                        }, 500);

                    }
                    catch (Exception e)
                    {
                        // Incomplete match data is ignored
                    }

                }

                // A cancelled read is ignored, and the views keep what they show.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

            bat1Listener = team1Batting.addValueEventListener(new ValueEventListener() {
                // Rebuilds the first batting list from eleven fixed slots each time the node
                // changes.
                public void onDataChange(DataSnapshot dataSnapshot) {

                   // Cleared first so each update replaces the rows instead of adding to them.
                   modelList.clear();
                   // Called before any read, so the lists and captions show as soon as this node
                   // arrives, even if a read below throws.
                   dataLoaded();

                    // All 66 children, six fields for each of eleven slots, must be present; a
                    // missing one makes getValue() null and toString throws before any row is
                    // added to the list just cleared.
                    String batting1 = dataSnapshot.child("batsman1Name").getValue().toString();
                    String batting2 = dataSnapshot.child("batsman2Name").getValue().toString();
                    String batting3 = dataSnapshot.child("batsman3Name").getValue().toString();
                    String batting4 = dataSnapshot.child("batsman4Name").getValue().toString();
                    String batting5 = dataSnapshot.child("batsman5Name").getValue().toString();
                    String batting6 = dataSnapshot.child("batsman6Name").getValue().toString();
                    String batting7 = dataSnapshot.child("batsman7Name").getValue().toString();
                    String batting8 = dataSnapshot.child("batsman8Name").getValue().toString();
                    String batting9 = dataSnapshot.child("batsman9Name").getValue().toString();
                    String batting10 = dataSnapshot.child("batsman10Name").getValue().toString();
                    String batting11 = dataSnapshot.child("batsman11Name").getValue().toString();

                    String runs1 = dataSnapshot.child("batsman1Runs").getValue().toString();
                    String runs2 = dataSnapshot.child("batsman2Runs").getValue().toString();
                    String runs3 = dataSnapshot.child("batsman3Runs").getValue().toString();
                    String runs4 = dataSnapshot.child("batsman4Runs").getValue().toString();
                    String runs5 = dataSnapshot.child("batsman5Runs").getValue().toString();
                    String runs6 = dataSnapshot.child("batsman6Runs").getValue().toString();
                    String runs7 = dataSnapshot.child("batsman7Runs").getValue().toString();
                    String runs8 = dataSnapshot.child("batsman8Runs").getValue().toString();
                    String runs9 = dataSnapshot.child("batsman9Runs").getValue().toString();
                    String runs10 = dataSnapshot.child("batsman10Runs").getValue().toString();
                    String runs11 = dataSnapshot.child("batsman11Runs").getValue().toString();

                    String balls1 = dataSnapshot.child("batsman1Balls").getValue().toString();
                    String balls2 = dataSnapshot.child("batsman2Balls").getValue().toString();
                    String balls3 = dataSnapshot.child("batsman3Balls").getValue().toString();
                    String balls4 = dataSnapshot.child("batsman4Balls").getValue().toString();
                    String balls5 = dataSnapshot.child("batsman5Balls").getValue().toString();
                    String balls6 = dataSnapshot.child("batsman6Balls").getValue().toString();
                    String balls7 = dataSnapshot.child("batsman7Balls").getValue().toString();
                    String balls8 = dataSnapshot.child("batsman8Balls").getValue().toString();
                    String balls9 = dataSnapshot.child("batsman9Balls").getValue().toString();
                    String balls10 = dataSnapshot.child("batsman10Balls").getValue().toString();
                    String balls11 = dataSnapshot.child("batsman11Balls").getValue().toString();

                    String dismiss1 = dataSnapshot.child("dismiss1").getValue().toString();
                    String dismiss2 = dataSnapshot.child("dismiss2").getValue().toString();
                    String dismiss3 = dataSnapshot.child("dismiss3").getValue().toString();
                    String dismiss4 = dataSnapshot.child("dismiss4").getValue().toString();
                    String dismiss5 = dataSnapshot.child("dismiss5").getValue().toString();
                    String dismiss6 = dataSnapshot.child("dismiss6").getValue().toString();
                    String dismiss7 = dataSnapshot.child("dismiss7").getValue().toString();
                    String dismiss8 = dataSnapshot.child("dismiss8").getValue().toString();
                    String dismiss9 = dataSnapshot.child("dismiss9").getValue().toString();
                    String dismiss10 = dataSnapshot.child("dismiss10").getValue().toString();
                    String dismiss11 = dataSnapshot.child("dismiss11").getValue().toString();

                    String fours1 = dataSnapshot.child("fours1").getValue().toString();
                    String fours2 = dataSnapshot.child("fours2").getValue().toString();
                    String fours3 = dataSnapshot.child("fours3").getValue().toString();
                    String fours4 = dataSnapshot.child("fours4").getValue().toString();
                    String fours5 = dataSnapshot.child("fours5").getValue().toString();
                    String fours6 = dataSnapshot.child("fours6").getValue().toString();
                    String fours7 = dataSnapshot.child("fours7").getValue().toString();
                    String fours8 = dataSnapshot.child("fours8").getValue().toString();
                    String fours9 = dataSnapshot.child("fours9").getValue().toString();
                    String fours10 = dataSnapshot.child("fours10").getValue().toString();
                    String fours11 = dataSnapshot.child("fours11").getValue().toString();

                    String sixes1 = dataSnapshot.child("sixes1").getValue().toString();
                    String sixes2 = dataSnapshot.child("sixes2").getValue().toString();
                    String sixes3 = dataSnapshot.child("sixes3").getValue().toString();
                    String sixes4 = dataSnapshot.child("sixes4").getValue().toString();
                    String sixes5 = dataSnapshot.child("sixes5").getValue().toString();
                    String sixes6 = dataSnapshot.child("sixes6").getValue().toString();
                    String sixes7 = dataSnapshot.child("sixes7").getValue().toString();
                    String sixes8 = dataSnapshot.child("sixes8").getValue().toString();
                    String sixes9 = dataSnapshot.child("sixes9").getValue().toString();
                    String sixes10 = dataSnapshot.child("sixes10").getValue().toString();
                    String sixes11 = dataSnapshot.child("sixes11").getValue().toString();

                    // The strike rate is runs times 100 over balls in integer arithmetic: 45 off
                    // 30 gives 150, 7 off 9 gives 77. Zero or non-numeric balls or runs throw
                    // inside the try and leave "NaN".
                    String srate = "NaN";

                    // A slot whose runs are the empty string is left out, so only batters with a
                    // stored run count appear, in slot order.
                    if(!(runs1.equals(""))) {
                        try{
                            srate = Integer.toString(Integer.parseInt(runs1) * 100 / Integer.parseInt(balls1));
                        }catch (Exception e){
                        }
                        BattingModel model = new BattingModel(batting1, dismiss1, runs1, balls1, fours1, sixes1, srate);
                        modelList.add(model);
                    }
                    // Each further slot repeats the same rule with its own strike-rate variable
                    // starting at "NaN".
                    if(!(runs2.equals(""))){
                        String srate2 = "NaN";
                        try{
                            srate2 = Integer.toString(Integer.parseInt(runs2) * 100 / Integer.parseInt(balls2));
                        }catch (Exception e){
                        }
                        BattingModel model2 = new BattingModel(batting2, dismiss2, runs2, balls2, fours2, sixes2, srate2);
                        modelList.add(model2);
                    }
                    if(!(runs3.equals(""))) {
                        String srate3 = "NaN";
                        try{
                            srate3 = Integer.toString(Integer.parseInt(runs3) * 100 / Integer.parseInt(balls3));
                        }catch (Exception e){
                        }
                        BattingModel model3 = new BattingModel(batting3, dismiss3, runs3, balls3, fours3, sixes3, srate3);
                        modelList.add(model3);
                    }
                    if(!(runs4.equals(""))) {
                        String srate4 = "NaN";
                        try{
                            srate4 = Integer.toString(Integer.parseInt(runs4) * 100 / Integer.parseInt(balls4));
                        }catch (Exception e){
                        }
                        BattingModel model4 = new BattingModel(batting4, dismiss4, runs4, balls4, fours4, sixes4, srate4);
                        modelList.add(model4);
                    }
                    if(!(runs5.equals(""))) {
                        String strate5 = "NaN";
                        try{
                            strate5 = Integer.toString(Integer.parseInt(runs5) * 100 / Integer.parseInt(balls5));
                        }catch (Exception e){
                        }
                        BattingModel model5 = new BattingModel(batting5, dismiss5, runs5, balls5, fours5, sixes5, strate5);
                        modelList.add(model5);
                    }
                    if(!(runs6.equals(""))) {
                        String strate6 = "NaN";
                        try{
                            strate6 = Integer.toString(Integer.parseInt(runs6) * 100 / Integer.parseInt(balls6));
                        }catch (Exception e){
                        }
                        BattingModel model6 = new BattingModel(batting6, dismiss6, runs6, balls6, fours6, sixes6, strate6);
                        modelList.add(model6);
                    }
                    if(!(runs7.equals(""))) {
                        String strate7 = "NaN";
                        try{
                            strate7 = Integer.toString(Integer.parseInt(runs7) * 100 / Integer.parseInt(balls7));
                        }catch (Exception e){
                        }
                        BattingModel model7 = new BattingModel(batting7, dismiss7, runs7, balls7, fours7, sixes7, strate7);
                        modelList.add(model7);
                    }
                    if(!(runs8.equals(""))) {
                        String strate8 = "NaN";
                        try{
                            strate8 = Integer.toString(Integer.parseInt(runs8) * 100 / Integer.parseInt(balls8));
                        }catch (Exception e){
                        }
                        BattingModel model8 = new BattingModel(batting8, dismiss8, runs8, balls8, fours8, sixes8, strate8);
                        modelList.add(model8);
                    }
                    if(!(runs9.equals(""))) {
                        String strate9 = "NaN";
                        try{
                            strate9 = Integer.toString(Integer.parseInt(runs9) * 100 / Integer.parseInt(balls9));
                        }catch (Exception e){
                        }
                        BattingModel model9 = new BattingModel(batting9, dismiss9, runs9, balls9, fours9, sixes9, strate9);
                        modelList.add(model9);
                    }

                    if(!(runs10.equals(""))) {
                        String strate10 = "NaN";
                        try{
                            strate10 = Integer.toString(Integer.parseInt(runs10) * 100 / Integer.parseInt(balls10));
                        }catch (Exception e){
                        }
                        BattingModel model10 = new BattingModel(batting10, dismiss10, runs10, balls10, fours10, sixes10, strate10);
                        modelList.add(model10);
                    }

                    if(!(runs11.equals(""))) {
                        String strate11 = "NaN";
                        try{
                            strate11 = Integer.toString(Integer.parseInt(runs11) * 100 / Integer.parseInt(balls11));
                        }catch (Exception e){
                        }
                        BattingModel model11 = new BattingModel(batting11, dismiss11, runs11, balls11, fours11, sixes11, strate11);
                        modelList.add(model11);
                    }

                    // A single adapter is built once all slots are read, unlike the per-row
                    // rebuilds of the score-endpoint path.
                    mAdapterbat1 = new BattingAdapter(modelList, getApplicationContext());
                    mRecyclerViewbat1.setAdapter(mAdapterbat1);
                }

                public void onCancelled(DatabaseError databaseError) { }
            });

            // Same as the first batting listener, for the second innings node and the second
            // batting list; this one does not call dataLoaded.
            bat2Listener = team2Batting.addValueEventListener(new ValueEventListener() {
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared first so each update replaces the rows.
                    model2List.clear();

                    String batting1 = dataSnapshot.child("batsman1Name").getValue().toString();
                    String batting2 = dataSnapshot.child("batsman2Name").getValue().toString();
                    String batting3 = dataSnapshot.child("batsman3Name").getValue().toString();
                    String batting4 = dataSnapshot.child("batsman4Name").getValue().toString();
                    String batting5 = dataSnapshot.child("batsman5Name").getValue().toString();
                    String batting6 = dataSnapshot.child("batsman6Name").getValue().toString();
                    String batting7 = dataSnapshot.child("batsman7Name").getValue().toString();
                    String batting8 = dataSnapshot.child("batsman8Name").getValue().toString();
                    String batting9 = dataSnapshot.child("batsman9Name").getValue().toString();
                    String batting10 = dataSnapshot.child("batsman10Name").getValue().toString();
                    String batting11 = dataSnapshot.child("batsman11Name").getValue().toString();

                    String runs1 = dataSnapshot.child("batsman1Runs").getValue().toString();
                    String runs2 = dataSnapshot.child("batsman2Runs").getValue().toString();
                    String runs3 = dataSnapshot.child("batsman3Runs").getValue().toString();
                    String runs4 = dataSnapshot.child("batsman4Runs").getValue().toString();
                    String runs5 = dataSnapshot.child("batsman5Runs").getValue().toString();
                    String runs6 = dataSnapshot.child("batsman6Runs").getValue().toString();
                    String runs7 = dataSnapshot.child("batsman7Runs").getValue().toString();
                    String runs8 = dataSnapshot.child("batsman8Runs").getValue().toString();
                    String runs9 = dataSnapshot.child("batsman9Runs").getValue().toString();
                    String runs10 = dataSnapshot.child("batsman10Runs").getValue().toString();
                    String runs11 = dataSnapshot.child("batsman11Runs").getValue().toString();

                    String balls1 = dataSnapshot.child("batsman1Balls").getValue().toString();
                    String balls2 = dataSnapshot.child("batsman2Balls").getValue().toString();
                    String balls3 = dataSnapshot.child("batsman3Balls").getValue().toString();
                    String balls4 = dataSnapshot.child("batsman4Balls").getValue().toString();
                    String balls5 = dataSnapshot.child("batsman5Balls").getValue().toString();
                    String balls6 = dataSnapshot.child("batsman6Balls").getValue().toString();
                    String balls7 = dataSnapshot.child("batsman7Balls").getValue().toString();
                    String balls8 = dataSnapshot.child("batsman8Balls").getValue().toString();
                    String balls9 = dataSnapshot.child("batsman9Balls").getValue().toString();
                    String balls10 = dataSnapshot.child("batsman10Balls").getValue().toString();
                    String balls11 = dataSnapshot.child("batsman11Balls").getValue().toString();

                    String dismiss1 = dataSnapshot.child("dismiss1").getValue().toString();
                    String dismiss2 = dataSnapshot.child("dismiss2").getValue().toString();
                    String dismiss3 = dataSnapshot.child("dismiss3").getValue().toString();
                    String dismiss4 = dataSnapshot.child("dismiss4").getValue().toString();
                    String dismiss5 = dataSnapshot.child("dismiss5").getValue().toString();
                    String dismiss6 = dataSnapshot.child("dismiss6").getValue().toString();
                    String dismiss7 = dataSnapshot.child("dismiss7").getValue().toString();
                    String dismiss8 = dataSnapshot.child("dismiss8").getValue().toString();
                    String dismiss9 = dataSnapshot.child("dismiss9").getValue().toString();
                    String dismiss10 = dataSnapshot.child("dismiss10").getValue().toString();
                    String dismiss11 = dataSnapshot.child("dismiss11").getValue().toString();

                    String fours1 = dataSnapshot.child("fours1").getValue().toString();
                    String fours2 = dataSnapshot.child("fours2").getValue().toString();
                    String fours3 = dataSnapshot.child("fours3").getValue().toString();
                    String fours4 = dataSnapshot.child("fours4").getValue().toString();
                    String fours5 = dataSnapshot.child("fours5").getValue().toString();
                    String fours6 = dataSnapshot.child("fours6").getValue().toString();
                    String fours7 = dataSnapshot.child("fours7").getValue().toString();
                    String fours8 = dataSnapshot.child("fours8").getValue().toString();
                    String fours9 = dataSnapshot.child("fours9").getValue().toString();
                    String fours10 = dataSnapshot.child("fours10").getValue().toString();
                    String fours11 = dataSnapshot.child("fours11").getValue().toString();

                    String sixes1 = dataSnapshot.child("sixes1").getValue().toString();
                    String sixes2 = dataSnapshot.child("sixes2").getValue().toString();
                    String sixes3 = dataSnapshot.child("sixes3").getValue().toString();
                    String sixes4 = dataSnapshot.child("sixes4").getValue().toString();
                    String sixes5 = dataSnapshot.child("sixes5").getValue().toString();
                    String sixes6 = dataSnapshot.child("sixes6").getValue().toString();
                    String sixes7 = dataSnapshot.child("sixes7").getValue().toString();
                    String sixes8 = dataSnapshot.child("sixes8").getValue().toString();
                    String sixes9 = dataSnapshot.child("sixes9").getValue().toString();
                    String sixes10 = dataSnapshot.child("sixes10").getValue().toString();
                    String sixes11 = dataSnapshot.child("sixes11").getValue().toString();

                    // Same strike-rate and empty-runs rules as the first batting listener.
                    String srate = "NaN";
                    if(!(runs1.equals(""))){
                        try{
                            srate = Integer.toString(Integer.parseInt(runs1) * 100 / Integer.parseInt(balls1));
                        }catch (Exception e){
                        }
                        Batting2Model modela = new Batting2Model(batting1, dismiss1, runs1, balls1, fours1, sixes1, srate);
                        model2List.add(modela);
                    }

                    if(!(runs2.equals(""))){
                        String srate2 = "NaN";
                        try{
                            srate2 =  Integer.toString(Integer.parseInt(runs2) * 100 / Integer.parseInt(balls2));
                        }catch (Exception e){
                        }
                        Batting2Model model2a = new Batting2Model(batting2, dismiss2, runs2, balls2, fours2, sixes2, srate2);
                        model2List.add(model2a);
                    }

                    if(!(runs3.equals(""))){
                        String srate3 = "NaN";
                        try{
                            srate3 =  Integer.toString(Integer.parseInt(runs3) * 100 / Integer.parseInt(balls3));
                        }catch (Exception e){
                        }
                        Batting2Model model3a = new Batting2Model(batting3, dismiss3, runs3, balls3, fours3, sixes3, srate3);
                        model2List.add(model3a);
                    }

                    if(!(runs4.equals(""))){
                        String srate4 = "NaN";
                        try{
                            srate4 =  Integer.toString(Integer.parseInt(runs4) * 100 / Integer.parseInt(balls4));
                        }catch (Exception e){
                        }
                        Batting2Model model4a = new Batting2Model(batting4, dismiss4, runs4, balls4, fours4, sixes4, srate4);
                        model2List.add(model4a);
                    }

                    if(!(runs5.equals(""))){
                        String srate5 = "NaN";
                        try{
                            srate5 =  Integer.toString(Integer.parseInt(runs5) * 100 / Integer.parseInt(balls5));
                        }catch (Exception e){
                        }
                        Batting2Model model5a = new Batting2Model(batting5, dismiss5, runs5, balls5, fours5, sixes5, srate5);
                        model2List.add(model5a);
                    }

                    if(!(runs6.equals(""))){
                        String srate6 = "NaN";
                        try{
                            srate6 =  Integer.toString(Integer.parseInt(runs6) * 100 / Integer.parseInt(balls6));
                        }catch (Exception e){
                        }
                        Batting2Model model6a = new Batting2Model(batting6, dismiss6, runs6, balls6, fours6, sixes6, srate6);
                        model2List.add(model6a);
                    }

                    if(!(runs7.equals(""))){
                        String srate7 = "NaN";
                        try{
                            srate7 =  Integer.toString(Integer.parseInt(runs7) * 100 / Integer.parseInt(balls7));
                        }catch (Exception e){
                        }
                        Batting2Model model7a = new Batting2Model(batting7, dismiss7, runs7, balls7, fours7, sixes7, srate7);
                        model2List.add(model7a);
                    }

                    if(!(runs8.equals(""))){
                        String srate8 = "NaN";
                        try{
                            srate8 =  Integer.toString(Integer.parseInt(runs8) * 100 / Integer.parseInt(balls8));
                        }catch (Exception e){
                        }
                        Batting2Model model8a = new Batting2Model(batting8, dismiss8, runs8, balls8, fours8, sixes8, srate8);
                        model2List.add(model8a);
                    }

                    if(!(runs9.equals(""))){
                        String srate9 = "NaN";
                        try{
                            srate9 =  Integer.toString(Integer.parseInt(runs9) * 100 / Integer.parseInt(balls9));
                        }catch (Exception e){
                        }
                        Batting2Model model9a = new Batting2Model(batting9, dismiss9, runs9, balls9, fours9, sixes9, srate9);
                        model2List.add(model9a);
                    }

                    if(!(runs10.equals(""))){
                        String srate10 = "NaN";
                        try{
                            srate10 =  Integer.toString(Integer.parseInt(runs10) * 100 / Integer.parseInt(balls10));
                        }catch (Exception e){
                        }
                        Batting2Model model10a = new Batting2Model(batting10, dismiss10, runs10, balls10, fours10, sixes10, srate10);
                        model2List.add(model10a);
                    }

                    if(!(runs11.equals(""))){
                        String srate11 = "NaN";
                        try{
                            srate11 =  Integer.toString(Integer.parseInt(runs11) * 100 / Integer.parseInt(balls11));
                        }catch (Exception e){
                        }
                        Batting2Model model11a = new Batting2Model(batting11, dismiss11, runs11, balls11, fours11, sixes11, srate11);
                        model2List.add(model11a);
                    }


                    // One adapter for the whole rebuilt list.
                    mAdapterbat2 = new Batting2Adapter(model2List, getApplicationContext());
                    mRecyclerViewbat2.setAdapter(mAdapterbat2);
                }

                public void onCancelled(DatabaseError databaseError) { }
            });

            // The "Finished Bowl 1" node fills the second bowling list and total2Overs, while
            // "Finished Bowl 2" below fills the first list and total1Overs. The run-rate task
            // divides the second stored total by total2Overs and the first by total1Overs.
            bowl1Listener = team1Bowling.addValueEventListener(new ValueEventListener() {
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared before refilling, so an update replaces the rows.
                    modelb2List.clear();

                    // Eight bowler slots of seven fields each, 56 children, all read before any
                    // row is built; a missing one makes getValue() null and toString throws.
                    String name1 = dataSnapshot.child("name1").getValue().toString();
                    String name2 = dataSnapshot.child("name2").getValue().toString();
                    String name3 = dataSnapshot.child("name3").getValue().toString();
                    String name4 = dataSnapshot.child("name4").getValue().toString();
                    String name5 = dataSnapshot.child("name5").getValue().toString();
                    String name6 = dataSnapshot.child("name6").getValue().toString();
                    String name7 = dataSnapshot.child("name7").getValue().toString();
                    String name8 = dataSnapshot.child("name8").getValue().toString();

                    String overs1 = dataSnapshot.child("overs1").getValue().toString();
                    String overs2 = dataSnapshot.child("overs2").getValue().toString();
                    String overs3 = dataSnapshot.child("overs3").getValue().toString();
                    String overs4 = dataSnapshot.child("overs4").getValue().toString();
                    String overs5 = dataSnapshot.child("overs5").getValue().toString();
                    String overs6 = dataSnapshot.child("overs6").getValue().toString();
                    String overs7 = dataSnapshot.child("overs7").getValue().toString();
                    String overs8 = dataSnapshot.child("overs8").getValue().toString();

                    String runs1 = dataSnapshot.child("runs1").getValue().toString();
                    String runs2 = dataSnapshot.child("runs2").getValue().toString();
                    String runs3 = dataSnapshot.child("runs3").getValue().toString();
                    String runs4 = dataSnapshot.child("runs4").getValue().toString();
                    String runs5 = dataSnapshot.child("runs5").getValue().toString();
                    String runs6 = dataSnapshot.child("runs6").getValue().toString();
                    String runs7 = dataSnapshot.child("runs7").getValue().toString();
                    String runs8 = dataSnapshot.child("runs8").getValue().toString();

                    String wickets1 = dataSnapshot.child("wickets1").getValue().toString();
                    String wickets2 = dataSnapshot.child("wickets2").getValue().toString();
                    String wickets3 = dataSnapshot.child("wickets3").getValue().toString();
                    String wickets4 = dataSnapshot.child("wickets4").getValue().toString();
                    String wickets5 = dataSnapshot.child("wickets5").getValue().toString();
                    String wickets6 = dataSnapshot.child("wickets6").getValue().toString();
                    String wickets7 = dataSnapshot.child("wickets7").getValue().toString();
                    String wickets8 = dataSnapshot.child("wickets8").getValue().toString();

                    String maiden1 = dataSnapshot.child("maiden1").getValue().toString();
                    String maiden2 = dataSnapshot.child("maiden2").getValue().toString();
                    String maiden3 = dataSnapshot.child("maiden3").getValue().toString();
                    String maiden4 = dataSnapshot.child("maiden4").getValue().toString();
                    String maiden5 = dataSnapshot.child("maiden5").getValue().toString();
                    String maiden6 = dataSnapshot.child("maiden6").getValue().toString();
                    String maiden7 = dataSnapshot.child("maiden7").getValue().toString();
                    String maiden8 = dataSnapshot.child("maiden8").getValue().toString();

                    String noBalls1 = dataSnapshot.child("noBalls1").getValue().toString();
                    String noBalls2 = dataSnapshot.child("noBalls2").getValue().toString();
                    String noBalls3 = dataSnapshot.child("noBalls3").getValue().toString();
                    String noBalls4 = dataSnapshot.child("noBalls4").getValue().toString();
                    String noBalls5 = dataSnapshot.child("noBalls5").getValue().toString();
                    String noBalls6 = dataSnapshot.child("noBalls6").getValue().toString();
                    String noBalls7 = dataSnapshot.child("noBalls7").getValue().toString();
                    String noBalls8 = dataSnapshot.child("noBalls8").getValue().toString();

                    String wides1 = dataSnapshot.child("wides1").getValue().toString();
                    String wides2 = dataSnapshot.child("wides2").getValue().toString();
                    String wides3 = dataSnapshot.child("wides3").getValue().toString();
                    String wides4 = dataSnapshot.child("wides4").getValue().toString();
                    String wides5 = dataSnapshot.child("wides5").getValue().toString();
                    String wides6 = dataSnapshot.child("wides6").getValue().toString();
                    String wides7 = dataSnapshot.child("wides7").getValue().toString();
                    String wides8 = dataSnapshot.child("wides8").getValue().toString();

                    // An empty overs slot is left out of the list and turned into "0", so it adds
                    // no balls to the total below and oversToBalls can parse it.
                    if(overs1.equals("")){
                        overs1 = "0";
                    }else{

                        // Extras are no-balls plus wides; a non-numeric count throws
                        // NumberFormatException.
                        String extras = Integer.toString((Integer.parseInt(noBalls1) + Integer.parseInt(wides1)));
                        // Economy is runs over the overs figure, rounded to two places: 25 runs in
                        // 3 overs is 8.333, times 100 rounds to 833, shown as 8.33. 30 in 4 shows
                        // as 7.5, since Double.toString drops the trailing zero.
                        String econ = Double.toString((Math.round((Double.parseDouble(runs1) / Double.parseDouble(overs1)) * 100) / 100.0));
                        String maidens = maiden1;
                        String wickets = wickets1;

                        Bowling2Model modela = new Bowling2Model(name1, overs1, runs1, wickets, econ, maidens, extras);
                        modelb2List.add(modela);
                    }
                    // Each further slot follows the same rules with its own fields.
                    if(overs2.equals("")){
                        overs2 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls2) + Integer.parseInt(wides2)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs2) / Double.parseDouble(overs2)) * 100) / 100.0);
                        String maidens = maiden2;
                        String wickets = wickets2;

                        Bowling2Model model2a = new Bowling2Model(name2, overs2, runs2, wickets, econ, maidens, extras);
                        modelb2List.add(model2a);
                    }
                    if(overs3.equals("")){
                        overs3 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls3) + Integer.parseInt(wides3)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs3) / Double.parseDouble(overs3)) * 100) / 100.0);
                        String maidens = maiden3;
                        String wickets = wickets3;

                        Bowling2Model model3a = new Bowling2Model(name3, overs3, runs3, wickets, econ, maidens, extras);
                        modelb2List.add(model3a);
                    }
                    if(overs4.equals("")){
                        overs4 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls4) + Integer.parseInt(wides4)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs4) / Double.parseDouble(overs4)) * 100) / 100.0);
                        String maidens = maiden4;
                        String wickets = wickets4;

                        Bowling2Model model4a = new Bowling2Model(name4, overs4, runs4, wickets, econ, maidens, extras);
                        modelb2List.add(model4a);
                    }
                    if(overs5.equals("")){
                        overs5 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls5) + Integer.parseInt(wides5)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs5) / Double.parseDouble(overs5)) * 100) / 100.0);
                        String maidens = maiden5;
                        String wickets = wickets5;

                        Bowling2Model model5a = new Bowling2Model(name5, overs5, runs5, wickets, econ, maidens, extras);
                        modelb2List.add(model5a);
                    }
                    if(overs6.equals("")){
                        overs6 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls6) + Integer.parseInt(wides6)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs6) / Double.parseDouble(overs6)) * 100) / 100.0);
                        String maidens = maiden6;
                        String wickets = wickets6;

                        Bowling2Model model6a = new Bowling2Model(name6, overs6, runs6, wickets, econ, maidens, extras);
                        modelb2List.add(model6a);
                    }

                    if(overs7.equals("")){
                        overs7 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls7) + Integer.parseInt(wides7)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs7) / Double.parseDouble(overs7)) * 100) / 100.0);
                        String maidens = maiden7;
                        String wickets = wickets7;

                        Bowling2Model model7a = new Bowling2Model(name7, overs7, runs7, wickets, econ, maidens, extras);
                        modelb2List.add(model7a);
                    }

                    if(overs8.equals("")){
                        overs8 = "0";
                    }else{

                        String extras = Integer.toString((Integer.parseInt(noBalls8) + Integer.parseInt(wides8)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs8) / Double.parseDouble(overs8)) * 100) / 100.0);
                        String maidens = maiden8;
                        String wickets = wickets8;

                        Bowling2Model model8a = new Bowling2Model(name8, overs8, runs8, wickets, econ, maidens, extras);
                        modelb2List.add(model8a);
                    }

                    // All eight slots are counted, empty ones as zero balls.
                    double totalBalls = oversToBalls(overs1) + oversToBalls(overs2) +
                            oversToBalls(overs3) + oversToBalls(overs4) +
                            oversToBalls(overs5) + oversToBalls(overs6) +
                            oversToBalls(overs7) + oversToBalls(overs8);

                    // The balls are written back as overs.balls, as in the API path: overs of 3.4
                    // and 2.4 are 38 balls and print as 6.2, and 7 overs print as 7.0.
                    String totalOvers2NO = (int) totalBalls / 6 + "." + (int) totalBalls % 6;

                    total2Overs.setText("(" + totalOvers2NO + ")");

                    // Run rates again with these overs, once the match node has come
                    if (runRateTask != null) {
                        // Removing first keeps a run already pending from happening twice.
                        // runRateTask stays null until the match node's first update succeeds, so
                        // overs that arrive earlier are picked up by that task's own 500 ms delay.
                        handler.removeCallbacks(runRateTask);
                        handler.post(runRateTask);
                    }


                    // One adapter for the whole rebuilt list.
                    mAdapterbowl2 = new Bowling2Adapter(modelb2List, getApplicationContext());
                    mRecyclerViewbowl2.setAdapter(mAdapterbowl2);

                }

                public void onCancelled(DatabaseError databaseError) { }
            });

            // Mirror of the listener above: this node fills the first bowling list and
            // total1Overs.
            bowl2Listener = team2Bowling.addValueEventListener(new ValueEventListener() {
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared before refilling, so an update replaces the rows.
                    modelbList.clear();

                    String name1 = dataSnapshot.child("name1").getValue().toString();
                    String name2 = dataSnapshot.child("name2").getValue().toString();
                    String name3 = dataSnapshot.child("name3").getValue().toString();
                    String name4 = dataSnapshot.child("name4").getValue().toString();
                    String name5 = dataSnapshot.child("name5").getValue().toString();
                    String name6 = dataSnapshot.child("name6").getValue().toString();
                    String name7 = dataSnapshot.child("name7").getValue().toString();
                    String name8 = dataSnapshot.child("name8").getValue().toString();

                    String overs1 = dataSnapshot.child("overs1").getValue().toString();
                    String overs2 = dataSnapshot.child("overs2").getValue().toString();
                    String overs3 = dataSnapshot.child("overs3").getValue().toString();
                    String overs4 = dataSnapshot.child("overs4").getValue().toString();
                    String overs5 = dataSnapshot.child("overs5").getValue().toString();
                    String overs6 = dataSnapshot.child("overs6").getValue().toString();
                    String overs7 = dataSnapshot.child("overs7").getValue().toString();
                    String overs8 = dataSnapshot.child("overs8").getValue().toString();

                    String runs1 = dataSnapshot.child("runs1").getValue().toString();
                    String runs2 = dataSnapshot.child("runs2").getValue().toString();
                    String runs3 = dataSnapshot.child("runs3").getValue().toString();
                    String runs4 = dataSnapshot.child("runs4").getValue().toString();
                    String runs5 = dataSnapshot.child("runs5").getValue().toString();
                    String runs6 = dataSnapshot.child("runs6").getValue().toString();
                    String runs7 = dataSnapshot.child("runs7").getValue().toString();
                    String runs8 = dataSnapshot.child("runs8").getValue().toString();

                    String wickets1 = dataSnapshot.child("wickets1").getValue().toString();
                    String wickets2 = dataSnapshot.child("wickets2").getValue().toString();
                    String wickets3 = dataSnapshot.child("wickets3").getValue().toString();
                    String wickets4 = dataSnapshot.child("wickets4").getValue().toString();
                    String wickets5 = dataSnapshot.child("wickets5").getValue().toString();
                    String wickets6 = dataSnapshot.child("wickets6").getValue().toString();
                    String wickets7 = dataSnapshot.child("wickets7").getValue().toString();
                    String wickets8 = dataSnapshot.child("wickets8").getValue().toString();

                    String maiden1 = dataSnapshot.child("maiden1").getValue().toString();
                    String maiden2 = dataSnapshot.child("maiden2").getValue().toString();
                    String maiden3 = dataSnapshot.child("maiden3").getValue().toString();
                    String maiden4 = dataSnapshot.child("maiden4").getValue().toString();
                    String maiden5 = dataSnapshot.child("maiden5").getValue().toString();
                    String maiden6 = dataSnapshot.child("maiden6").getValue().toString();
                    String maiden7 = dataSnapshot.child("maiden7").getValue().toString();
                    String maiden8 = dataSnapshot.child("maiden8").getValue().toString();

                    String noBalls1 = dataSnapshot.child("noBalls1").getValue().toString();
                    String noBalls2 = dataSnapshot.child("noBalls2").getValue().toString();
                    String noBalls3 = dataSnapshot.child("noBalls3").getValue().toString();
                    String noBalls4 = dataSnapshot.child("noBalls4").getValue().toString();
                    String noBalls5 = dataSnapshot.child("noBalls5").getValue().toString();
                    String noBalls6 = dataSnapshot.child("noBalls6").getValue().toString();
                    String noBalls7 = dataSnapshot.child("noBalls7").getValue().toString();
                    String noBalls8 = dataSnapshot.child("noBalls8").getValue().toString();

                    String wides1 = dataSnapshot.child("wides1").getValue().toString();
                    String wides2 = dataSnapshot.child("wides2").getValue().toString();
                    String wides3 = dataSnapshot.child("wides3").getValue().toString();
                    String wides4 = dataSnapshot.child("wides4").getValue().toString();
                    String wides5 = dataSnapshot.child("wides5").getValue().toString();
                    String wides6 = dataSnapshot.child("wides6").getValue().toString();
                    String wides7 = dataSnapshot.child("wides7").getValue().toString();
                    String wides8 = dataSnapshot.child("wides8").getValue().toString();

                    // Same rules as the other bowling listener: empty overs skip the row and count
                    // as zero balls, extras are no-balls plus wides, and economy is runs over
                    // overs to two places.
                    if (overs1.equals("")) {
                        overs1 = "0";
                    } else {
                        String maidens = maiden1;
                        String wickets = wickets1;

                        String extras = Integer.toString((Integer.parseInt(noBalls1) + Integer.parseInt(wides1)));
                        String econ = Double.toString(Math.round((Double.parseDouble(runs1) / Double.parseDouble(overs1)) * 100) / 100.0);
                        BowlingModel modela = new BowlingModel(name1, overs1, runs1, wickets, econ, maidens, extras);
                        modelbList.add(modela);
                    }

                    if (overs2.equals("")) {
                        overs2 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls2) + Integer.parseInt(wides2)));
                        String maidens = maiden2;
                        String wickets = wickets2;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs2) / Double.parseDouble(overs2)) * 100) / 100.0);
                        BowlingModel model2a = new BowlingModel(name2, overs2, runs2, wickets, econ, maidens, extras);
                        modelbList.add(model2a);
                    }
                    if (overs3.equals("")) {
                        overs3 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls3) + Integer.parseInt(wides3)));
                        String maidens = maiden3;
                        String wickets = wickets3;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs3) / Double.parseDouble(overs3)) * 100) / 100.0);
                        BowlingModel model3a = new BowlingModel(name3, overs3, runs3, wickets, econ, maidens, extras);
                        modelbList.add(model3a);
                    }
                    if (overs4.equals("")) {
                        overs4 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls4) + Integer.parseInt(wides4)));
                        String maidens = maiden4;
                        String wickets = wickets4;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs4) / Double.parseDouble(overs4)) * 100) / 100.0);
                        BowlingModel model4a = new BowlingModel(name4, overs4, runs4, wickets, econ, maidens, extras);
                        modelbList.add(model4a);
                    }
                    if (overs5.equals("")) {
                        overs5 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls5) + Integer.parseInt(wides5)));
                        String maidens = maiden5;
                        String wickets = wickets5;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs5) / Double.parseDouble(overs5)) * 100) / 100.0);
                        BowlingModel model5a = new BowlingModel(name5, overs5, runs5, wickets, econ, maidens, extras);
                        modelbList.add(model5a);
                    }
                    if (overs6.equals("")) {
                        overs6 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls6) + Integer.parseInt(wides6)));
                        String maidens = maiden6;
                        String wickets = wickets6;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs6) / Double.parseDouble(overs6)) * 100) / 100.0);
                        BowlingModel model6a = new BowlingModel(name6, overs6, runs6, wickets, econ, maidens, extras);
                        modelbList.add(model6a);
                    }

                    if (overs7.equals("")) {
                        overs7 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls7) + Integer.parseInt(wides7)));
                        String maidens = maiden7;
                        String wickets = wickets7;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs7) / Double.parseDouble(overs7)) * 100) / 100.0);
                        BowlingModel model7a = new BowlingModel(name7, overs7, runs7, wickets, econ, maidens, extras);
                        modelbList.add(model7a);
                    }

                    if (overs8.equals("")) {
                        overs8 = "0";
                    } else {

                        String extras = Integer.toString((Integer.parseInt(noBalls8) + Integer.parseInt(wides8)));
                        String maidens = maiden8;
                        String wickets = wickets8;
                        String econ = Double.toString(Math.round((Double.parseDouble(runs8) / Double.parseDouble(overs8)) * 100) / 100.0);
                        BowlingModel model8a = new BowlingModel(name8, overs8, runs8, wickets, econ, maidens, extras);
                        modelbList.add(model8a);
                    }

                    // Empty slots were turned into "0" above, so each call parses.
                    double totalBalls = oversToBalls(overs1) + oversToBalls(overs2) +
                            oversToBalls(overs3) + oversToBalls(overs4) +
                            oversToBalls(overs5) + oversToBalls(overs6) +
                            oversToBalls(overs7) + oversToBalls(overs8);

                    // Same: 3.4 and 2.4 overs are 38 balls, printed as 6.2.
                    String totalOvers1NO = (int) totalBalls / 6 + "." + (int) totalBalls % 6;

                    total1Overs.setText("(" + totalOvers1NO + ")");

                    // Run rates again with these overs, once the match node has come
                    if (runRateTask != null) {
                        handler.removeCallbacks(runRateTask);
                        handler.post(runRateTask);
                    }

                    // One adapter for the whole rebuilt list.
                    mAdapterbowl1 = new BowlingAdapter(modelbList, getApplicationContext());
                    mRecyclerViewbowl1.setAdapter(mAdapterbowl1);
                }

                public void onCancelled(DatabaseError databaseError) { }
            });

        }

    }

    /**
     * Detaches the five database listeners, drops every task still pending on the shared handler,
     * including the speech and run-rate tasks, and releases the speech engine before the activity
     * goes.
     */
    @Override
    protected void onDestroy()
    {
        // The database listeners exist only for a stored match
        if (dbReference != null) {
            // Each reference loses the exact listener object it was given in onCreate.
            dbReference.removeEventListener(matchListener);
            team1Batting.removeEventListener(bat1Listener);
            team2Batting.removeEventListener(bat2Listener);
            team1Bowling.removeEventListener(bowl1Listener);
            team2Bowling.removeEventListener(bowl2Listener);
        }
        // null removes every callback and message on this handler; tasks posted on the separate
        // handlers in the showlist methods are not covered.
        handler.removeCallbacksAndMessages(null);
        resultSpeaker.shutdown();
        super.onDestroy();
    }

    //BackPressed from Up ActionBar
    @Override
    public boolean onSupportNavigateUp()
    {
        // Up acts like Back, and the default exit transition is replaced by a fade.
        onBackPressed();
        overridePendingTransition( android.R.anim.fade_in,android.R.anim.fade_out);
        return super.onSupportNavigateUp();
    }

    /**
     * Toggles the first batting list. When the list and its caption are both on screen, the list
     * slides down by its own height over 300 ms and is set GONE once the slide ends; otherwise it
     * is made visible and slides into place.
     */
    public void showlist1(View view) {


        // isShown is true only when the view and every ancestor are visible, so a list inside a
        // hidden parent counts as closed and the else branch opens it.
        if(mRecyclerViewbat1.isShown() && rechbat1.isShown()){
            TranslateAnimation slide = new TranslateAnimation(0, 0, 0,
                    mRecyclerViewbat1.getHeight());
            slide.setDuration(300);
            // fillAfter keeps the list at the slide's end position until it is set GONE.
            slide.setFillAfter(true);
            mRecyclerViewbat1.startAnimation(slide);

            // The 300 ms delay matches the slide, so the list disappears only after it has moved
            // out. This handler is not the shared one, so onDestroy does not cancel it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewbat1.setVisibility(View.GONE);
                }
            }, 300);

            // The column headers and caption go at once; only the list waits for the slide.
            hidebat1();
            rechbat1.setVisibility(View.GONE);

            downarrow1.setVisibility(View.VISIBLE);
            uparrow1.setVisibility(View.GONE);

        }
        else{
            // The opening slide starts from a downward offset equal to the list's width and ends
            // in place, while the list is already visible.
            TranslateAnimation slide = new TranslateAnimation(0, 0, mRecyclerViewbat1.getWidth(),
                    0);
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbat1.startAnimation(slide);
            mRecyclerViewbat1.setVisibility(View.VISIBLE);
            rechbat1.setVisibility(View.VISIBLE);

            showbat1();
            downarrow1.setVisibility(View.GONE);
            uparrow1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The same toggle for the second batting list, its caption, headers hide6 to hide10 and the
     * second arrow pair.
     */
    public void showlist2(View view) {

        if(mRecyclerViewbat2.isShown() && rechbat2.isShown()) {

            TranslateAnimation slide = new TranslateAnimation(0, 0, 0,
                    mRecyclerViewbat2.getHeight());
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbat2.startAnimation(slide);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewbat2.setVisibility(View.GONE);
                }
            }, 300);
            hidebat2();
            rechbat2.setVisibility(View.GONE);

            downarrow2.setVisibility(View.VISIBLE);
            uparrow2.setVisibility(View.GONE);
        }
        else{
            TranslateAnimation slide = new TranslateAnimation(0, 0, mRecyclerViewbat2.getWidth(),
                    0);
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbat2.startAnimation(slide);
            mRecyclerViewbat2.setVisibility(View.VISIBLE);
            rechbat2.setVisibility(View.VISIBLE);

            downarrow2.setVisibility(View.GONE);
            showbat2();
            uparrow2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The same toggle for the first bowling list, with headers hideb1 to hideb5 and the third
     * arrow pair.
     */
    public void showlistb1(View view) {

        if(mRecyclerViewbowl1.isShown() && rechbowl1.isShown()){
            TranslateAnimation slide = new TranslateAnimation(0, 0, 0,
                    mRecyclerViewbowl1.getHeight());
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbowl1.startAnimation(slide);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewbowl1.setVisibility(View.GONE);
                }
            }, 300);
            rechbowl1.setVisibility(View.GONE);

            downarrow3.setVisibility(View.VISIBLE);
            hidebowl1();
            uparrow3.setVisibility(View.GONE);
        }
        else{
            TranslateAnimation slide = new TranslateAnimation(0, 0, mRecyclerViewbowl1.getWidth(),
                    0);
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbowl1.startAnimation(slide);
            mRecyclerViewbowl1.setVisibility(View.VISIBLE);
            rechbowl1.setVisibility(View.VISIBLE);

            downarrow3.setVisibility(View.GONE);
            showbowl1();
            uparrow3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The same toggle for the second bowling list, with headers hideb6 to hideb10 and the fourth
     * arrow pair.
     */
    public void showlistb2(View view) {

        if(mRecyclerViewbowl2.isShown() && rechbowl2.isShown()){
            TranslateAnimation slide = new TranslateAnimation(0, 0, 0,
                    mRecyclerViewbowl2.getHeight());
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbowl2.startAnimation(slide);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewbowl2.setVisibility(View.GONE);
                }
            }, 300);
            hidebowl2();
            rechbowl2.setVisibility(View.GONE);

            downarrow4.setVisibility(View.VISIBLE);
            uparrow4.setVisibility(View.GONE);
        }
        else{
            TranslateAnimation slide = new TranslateAnimation(0, 0, mRecyclerViewbowl2.getWidth(),
                    0);
            slide.setDuration(300);
            slide.setFillAfter(true);
            mRecyclerViewbowl2.startAnimation(slide);
            mRecyclerViewbowl2.setVisibility(View.VISIBLE);
            rechbowl2.setVisibility(View.VISIBLE);

            downarrow4.setVisibility(View.GONE);
            uparrow4.setVisibility(View.VISIBLE);

            showbowl2();
        }


    }

    /**
     * Turns off nested scrolling on all four lists, so a drag over them scrolls the surrounding
     * page. onCreate calls it after all four lists are found.
     */
    public void stopScrollInRecycler(){

        mRecyclerViewbat1.setNestedScrollingEnabled(false);
        mRecyclerViewbat2.setNestedScrollingEnabled(false);
        mRecyclerViewbowl1.setNestedScrollingEnabled(false);
        mRecyclerViewbowl2.setNestedScrollingEnabled(false);

    }

    /**
     * Shows all four lists and their captions, then calls dismissLoading on pd; column headers and
     * arrows are left alone. Called by the first batting listener and by the summary task,
     * possibly more than once.
     */
    public void dataLoaded(){
        rechbat1.setVisibility(View.VISIBLE);
        rechbat2.setVisibility(View.VISIBLE);
        rechbowl1.setVisibility(View.VISIBLE);
        rechbowl2.setVisibility(View.VISIBLE);
        mRecyclerViewbat1.setVisibility(View.VISIBLE);
        mRecyclerViewbat2.setVisibility(View.VISIBLE);
        mRecyclerViewbowl1.setVisibility(View.VISIBLE);
        mRecyclerViewbowl2.setVisibility(View.VISIBLE);

        pd.dismissLoading();
    }

    /**
     * Hides the five column headers of the first batting list; showbat1 undoes it. The seven
     * helpers below do the same for the other lists.
     */
    public void hidebat1(){
        hide1.setVisibility(View.GONE);
        hide2.setVisibility(View.GONE);
        hide3.setVisibility(View.GONE);
        hide4.setVisibility(View.GONE);
        hide5.setVisibility(View.GONE);
    }

    public void hidebat2(){
        hide6.setVisibility(View.GONE);
        hide7.setVisibility(View.GONE);
        hide8.setVisibility(View.GONE);
        hide9.setVisibility(View.GONE);
        hide10.setVisibility(View.GONE);
    }

    public void hidebowl1(){
        hideb1.setVisibility(View.GONE);
        hideb2.setVisibility(View.GONE);
        hideb3.setVisibility(View.GONE);
        hideb4.setVisibility(View.GONE);
        hideb5.setVisibility(View.GONE);
    }

    public void hidebowl2(){
        hideb6.setVisibility(View.GONE);
        hideb7.setVisibility(View.GONE);
        hideb8.setVisibility(View.GONE);
        hideb9.setVisibility(View.GONE);
        hideb10.setVisibility(View.GONE);
    }

    public void showbat1(){
        hide1.setVisibility(View.VISIBLE);
        hide2.setVisibility(View.VISIBLE);
        hide3.setVisibility(View.VISIBLE);
        hide4.setVisibility(View.VISIBLE);
        hide5.setVisibility(View.VISIBLE);
    }

    public void showbat2(){
        hide6.setVisibility(View.VISIBLE);
        hide7.setVisibility(View.VISIBLE);
        hide8.setVisibility(View.VISIBLE);
        hide9.setVisibility(View.VISIBLE);
        hide10.setVisibility(View.VISIBLE);
    }

    public void showbowl1(){
        hideb1.setVisibility(View.VISIBLE);
        hideb2.setVisibility(View.VISIBLE);
        hideb3.setVisibility(View.VISIBLE);
        hideb4.setVisibility(View.VISIBLE);
        hideb5.setVisibility(View.VISIBLE);
    }

    public void showbowl2(){
        hideb6.setVisibility(View.VISIBLE);
        hideb7.setVisibility(View.VISIBLE);
        hideb8.setVisibility(View.VISIBLE);
        hideb9.setVisibility(View.VISIBLE);
        hideb10.setVisibility(View.VISIBLE);
    }

}
