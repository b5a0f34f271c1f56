package com.prinenix;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.List;
import java.util.Random;
import org.json.JSONObject;

/**
 * Activity that shows a live match from the cricapi cricketScore feed. The feed's "score" text,
 * such as "Alpha 120/4 v Beta 80/2", is cut at " v " into the two sides. The "stat" text drives
 * the status line and selects one of two layouts: a toss or first-innings layout with one score
 * card, or a two-innings layout with both. Alongside the scores it computes a favourite with a
 * random percentage, session run projections and Lambi figures. It reloads every 40 s when the
 * auto-refresh setting is "true", and all view updates go through handler on the main thread.
 */
public class LiveMatchDetails extends AppCompatActivity {

    private List<BattingModel> modelList;
    private List<BowlingModel> modelbList;
    private List<Batting2Model> model2List;
    private List<Bowling2Model> modelb2List;
    private RecyclerView mRecyclerViewbat1, mRecyclerViewbat2, mRecyclerViewbowl1,mRecyclerViewbowl2;
    TextView mTeam1Tv, mTeam2Tv, mTeam1ScoreTv, mTeam2ScoreTv, mTeam1Title, mTeam2Title, mTargetTv, mStatsTv, mLiveTv,
            total1Overs, total2Overs,FavTeam,calculatedScore, MatchType, rechbat1, rechbat2, rechbowl1, rechbowl2,
            FavMin,FavMax,LambiMin,LambiMax,OverMin,OverMax,SessionOvers,OddRuns,OddBalls,runrate1,runrate2;
    /**
     * Read only when the feed sends an empty status and exactly one team has a score.
     */
    String tossWinner;
    CardView favTeamCon, SessionCon, LambiCon, bat2Con, bowl2Con;
    /**
     * Passed to postDelayed, so the unit is milliseconds: 2000 means two seconds.
     */
    private int delaySeconds = 2000;
    /**
     * Raised after each refresh; speech guarded by counter==0 therefore runs only for the first
     * load.
     */
    private int counter = 0;
    private TextToSpeech statSpeaker;
    /**
     * Read once when the activity is constructed and compared with "true" exactly, so any other
     * value turns refresh off for the life of this activity.
     */
    String autoRefresh = ApiKey.getAutoRefreshForLiveMatches();
    /**
     * Bound to the main looper, so every posted Runnable touches the views on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final loading pd = new loading(LiveMatchDetails.this);



    /**
     * Requests the score feed and fills the screen from the response. Parsing happens in
     * onResponse on the main thread. Most view work is then deferred through handler in two steps,
     * delaySeconds and then a further 2500 ms, so it reads the overs, title and calculatedScore
     * texts at that later moment. Each successful response may schedule the next call 40 s later,
     * so this method is re-entered by its own refresh chain; only the first call sees counter at
     * 0.
     */
    public void loadCompleteData() {


            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlScore,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The loading indicator is dismissed as soon as any response arrives,
                            // before it is parsed.
                            pd.dismissLoading();
                            try {
                                //getting the whole json object from the response
                                JSONObject obj = new JSONObject(response);
                                // getString throws JSONException when a key is missing. The catch
                                // at the end then shows the message as a Toast, and nothing else
                                // in this response runs.
                                String stat = obj.getString("stat");
                                final String APIscore = obj.getString("score");
                                final String mteam1 = obj.getString("team-1");
                                final String mteam2 = obj.getString("team-2");
                                // These one-element arrays let the delayed Runnables below assign
                                // the parsed score and wickets. A plain local captured by an
                                // anonymous class must be effectively final, so it could not be
                                // reassigned inside run().
                                final String[] mteam1Score = new String[1];
                                final String[] mteam1Wickets = new String[1];
                                final String[] mteam2Score = new String[1];
                                final String[] mteam2Wickets = new String[1];



                                //CHECK TOSS INFO
                                if(stat.isEmpty()) {
                                    // indexOf("") is always 0, so the cut starts at the beginning
                                    // of the string. For "Alpha 120/4 * v Beta" the left part is
                                    // "Alpha 120/4 *"; removing digits, "/" and "*" and trimming
                                    // leaves "Alpha". If the response has no " v ", indexOf
                                    // returns -1, substring throws, and the outer catch shows the
                                    // message as a Toast.
                                    String team1 = APIscore.substring(APIscore.indexOf("")+0,APIscore.indexOf(" v ")+1).trim().replaceAll("\\d","").replace("/", "").replace("*", "").trim();
                                    // Starting two characters after the match of " v " skips its
                                    // leading space and the "v". So "... v Beta" yields "Beta"
                                    // after the same stripping.
                                    String team2 = APIscore.substring(APIscore.indexOf(" v ")+2).trim().replaceAll("\\d","").replace("/", "").replace("*", "").trim();
                                    // Only digits are kept, so "120/4" becomes "1204". The result
                                    // is used only to test whether a side has any score at all,
                                    // never as a number.
                                    String team1score = APIscore.substring(APIscore.indexOf("")+0,APIscore.indexOf(" v ")).replaceAll("[^0-9]", "");
                                    String team2score = APIscore.substring(APIscore.indexOf(" v ")+1).replaceAll("[^0-9]", "");
                                    // True when exactly one side of " v " has any digit, i.e. only
                                    // one team has a score so far. Only then is a toss sentence
                                    // built. If both sides or neither side has digits, stat stays
                                    // empty.
                                    if((team1score.matches(".*\\d.*") && !team2score.matches(".*\\d.*")) || (team2score.matches(".*\\d.*") && !team1score.matches(".*\\d.*")))
                                    {
                                        if(team1score.matches(".*\\d.*") && !team2score.matches(".*\\d.*"))
                                        {
                                            // tossWinner is dereferenced here, so it has to be set
                                            // before a response with an empty status arrives.
                                            // contains matches by substring, so a toss winner text
                                            // that merely includes the team name counts as a
                                            // match.
                                            if(tossWinner.contains(team1))
                                            {
                                                // The text built here contains "chose", so this
                                                // response goes down the one-innings branch further
                                                // below, not the two-innings branch.
                                                stat = tossWinner + "chose to bat.";
                                            }
                                            else
                                            {
                                                stat = tossWinner + "chose to field.";
                                            }

                                        }
                                        else
                                        {
                                            if(tossWinner.contains(team2))
                                            {
                                                stat = tossWinner + "chose to bat.";
                                            }
                                            else
                                            {
                                                stat = tossWinner + "chose to field.";
                                            }
                                        }

                                    }
                                }

                                // setPadding takes pixels. A status of up to 35 characters gets
                                // vertical padding; a longer one gets horizontal padding.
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
                                    String stat1 = stat.substring(stat.indexOf("") + 0, stat.indexOf("CRR"));
                                    String crr = stat.substring(stat.indexOf("CRR:") + 0);
                                    runrate1.setText(crr);
                                    mStatsTv.setText(stat1);
                                }
                                else
                                {
                                    mStatsTv.setText(stat);
                                }

                                // A status containing "chose" sends the response to the
                                // one-innings branch in the else below. That status can come from
                                // the feed or be built from tossWinner above. Any other status is
                                // handled as a match where both sides have a score and a required
                                // run rate may be present.
                                if(!stat.contains("chose")) {

                                    // Copied into a final local so the Runnables below can capture
                                    // it.
                                    final String result = stat;

                                    // Runs delaySeconds after the response, so the overs, titles
                                    // and calculatedScore texts it uses are read when it runs, not
                                    // when it is posted. An exception thrown in here is not caught
                                    // by the try around onResponse, because the Runnable runs
                                    // later on its own.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            //SHOW CARDVIEWS FEATURE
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
                                                // indexOf(" ") finds the first space, so "Alpha
                                                // 120/4 v Beta 80/2" gives a score of "120" and
                                                // wickets of "4". With a multi-word name such as
                                                // "New Side 120/4" the cut is "Side 120", and the
                                                // digit filter further down reduces it to "120".
                                                mteam1Score[0] = APIscore.substring(APIscore.indexOf(" ") + 1, APIscore.indexOf("/"));
                                                mteam1Wickets[0] = APIscore.substring(APIscore.indexOf("/") + 1, APIscore.indexOf(" v "));
                                            } else {
                                                // Without "/", the whole left part, name included,
                                                // is kept as the score and wickets default to "0".
                                                // Only its digits survive the filter below.
                                                mteam1Score[0] = team1score;
                                                mteam1Wickets[0] = "0";
                                            }
                                            // The cut starts at the "v", so the first space found
                                            // is the one after it. "v Beta 80/2" gives "Beta 80"
                                            // and wickets "2".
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
                                            // Both overs texts and both titles are read before any
                                            // of them is rewritten just below. Reading them after
                                            // the setText calls would return the new values.
                                            String t1over = total1Overs.getText().toString();
                                            String t2over = total2Overs.getText().toString();
                                            final String t1name = mTeam1Title.getText().toString().trim();
                                            final String t2name = mTeam2Title.getText().toString().trim();
                                            final String team1Score = mteam1Score[0].replaceAll("[^0-9]", "");
                                            final String team1Wickets = mteam1Wickets[0].replaceAll("[^0-9]", "");
                                            String team2Score = mteam2Score[0].replaceAll("[^0-9]", "");
                                            String team2Wickets = mteam2Wickets[0].replaceAll("[^0-9]", "");


                                            //SHOW OVERS NAME AND SCORE IN MAIN SCORE CARD VIEW
                                            mTeam2Tv.setText(t1name);
                                            total2Overs.setText(t1over);
                                            mTeam1Tv.setText(t2name);
                                            total1Overs.setText(t2over);


                                            //SHOW SCORE IN SCORE CARD VIEW BASED ON DATABASE
                                            String currentTotal2 = total2Overs.getText().toString().replace("(", "").replace(")", "");
                                            float current2 = Float.parseFloat(currentTotal2);
                                            String currentTotal = total1Overs.getText().toString().replace("(", "").replace(")", "");
                                            final float currentTotalOvers = Float.parseFloat(currentTotal);
                                            final float totalOvers2 = Float.parseFloat(currentTotal);
                                            final String team1runs;
                                            // The name found in the left part of the score string
                                            // decides which feed score is paired with which title.
                                            if (team1.contains(t1name)) {
                                                // The score shown is the larger of the live score
                                                // and calculatedScore. A live 118 with
                                                // calculatedScore 121 shows "121/" followed by the
                                                // wickets.
                                                int current1 = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                if (Integer.parseInt(team2Score.trim()) >= current1) {
                                                    // current1 takes the same larger value, so the run
                                                    // rate below matches the displayed score.
                                                    current1 = Integer.parseInt(team2Score.trim());
                                                    mTeam1ScoreTv.setText(team2Score + "/" + team2Wickets);
                                                } else {
                                                    current1 = Integer.parseInt(calculatedScore.getText().toString().trim());
                                                    mTeam1ScoreTv.setText(calculatedScore.getText().toString().trim() + "/" + team2Wickets);
                                                }
                                                mTeam2ScoreTv.setText(team1Score + "/" + team1Wickets);
                                                // The overs figure is used as a plain decimal: 120
                                                // runs at 20.0 overs gives 6.00.
                                                double currentRR2 = Float.parseFloat(team1Score) / current2;
                                                String.valueOf(currentRR2);
                                                // "%.2f" rounds to two places, e.g. 6.456 becomes
                                                // "6.46".
                                                String crr2 = String.format("%.2f", currentRR2);
                                                double currentRR1 = current1 / currentTotalOvers;
                                                String.valueOf(currentRR1);
                                                String crr1 = String.format("%.2f", currentRR1);
                                                // The formatted rate is carried into the later
                                                // Runnable, which parses it back into a float.
                                                team1runs = crr1;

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
                                                double currentRR2 = Float.parseFloat(team2Score) / current2;
                                                String.valueOf(currentRR2);
                                                String crr2 = String.format("%.2f", currentRR2);
                                                double currentRR1 = current1 / currentTotalOvers;
                                                String.valueOf(currentRR1);
                                                String crr1 = String.format("%.2f", currentRR1);
                                                team1runs = crr1;

                                                runrate2.setText("RR: " + crr2);
                                                runrate1.setText("CRR: " + crr1);


                                            } else {

                                                loadCompleteData();
                                                team1runs = "1.00";
                                            }


                                            //SET MATCH TYP
                                            String MatchTYP = MatchType.getText().toString();
                                            // More than 20 overs forces "ODI". Otherwise the
                                            // MatchType text decides, and only a text containing
                                            // "Twenty" selects the T20 tables below.
                                            if (totalOvers2 > 20) {
                                                MatchTYP = "ODI";
                                            }

                                            // Copied into a final local so the nested Runnable can
                                            // read it.
                                            final String finalMatchType = MatchTYP;
                                            // Posted from inside the first Runnable, so it runs
                                            // 2500 ms after that one, about 4.5 s after the
                                            // response.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {


                                                    //CALCULATE REQUIRED RUN RATE
                                                    String part1 = result.substring(result.indexOf("RRR:") + 1);
                                                    String part2 = part1.trim();
                                                    String part3 = part2.replace("RR:", "");
                                                    String part4 = part3.trim();
                                                    //CHECK IF FLOAT IS A NUMBER
                                                    float rr;
                                                    try {
                                                        rr = Float.parseFloat(part4);
                                                    } catch (Exception e) {
                                                        // An unparsable rate sets rr to -1, which makes
                                                        // every currentRR1 >= rr test below true. The
                                                        // session and favourite cards are hidden in that
                                                        // case.
                                                        rr = -1;
                                                        SessionCon.setVisibility(View.GONE);
                                                        favTeamCon.setVisibility(View.GONE);
                                                    }

                                                    //CHECK CURRENT TEAM1 RUN RATE
                                                    float currentRR1 = Float.parseFloat(team1runs.trim());
                                                    //CALCULATE TARGET
                                                    String targ = mTeam1ScoreTv.getText().toString();
                                                    String targ2 = targ.substring(targ.indexOf("") + 0, targ.indexOf("/") + 0).trim();
                                                    String targ3 = targ.substring(targ.indexOf("/") + 1).trim();
                                                    // The target is the larger of calculatedScore and
                                                    // the live score of team 1.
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
                                                        // Over bands for T20. Each band picks the favourite
                                                        // name and a percentage range from the run rate
                                                        // compared with the required rate and the wickets
                                                        // lost. A value that fits no earlier band, such as
                                                        // 0.0 or anything past 17, uses the final table.
                                                        if (totalOvers2 >= 0.1 && totalOvers2 <= 3) {
                                                            if (currentRR1 >= rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 75;
                                                                min = 65;
                                                            } else if (currentRR1 < rr && wickets == 0) {
                                                                FavTeam.setText(t2name);
                                                                max = 65;
                                                                min = 55;
                                                            } else if (currentRR1 < rr && wickets == 1) {
                                                                // Falling behind the rate with one wicket down names
                                                                // the team titled first only in the first two bands.
                                                                // From 6.1 overs onward the same case names the team
                                                                // titled second.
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
                                                                // The remaining case is a rate below the required
                                                                // rate with two or more wickets lost. In this band
                                                                // and the next four it names the team titled first
                                                                // with 20-30; the final table uses 10-20.
                                                                FavTeam.setText(t1name);
                                                                max = 30;
                                                                min = 20;
                                                            }
                                                        } else if (totalOvers2 >= 3.1 && totalOvers2 <= 6) {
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
                                                        } else if (totalOvers2 >= 6.1 && totalOvers2 <= 10) {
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
                                                        } else if (totalOvers2 >= 10.1 && totalOvers2 <= 13) {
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
                                                        } else if (totalOvers2 >= 13.1 && totalOvers2 <= 17) {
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

                                                        // nextInt(bound) returns 0 to bound - 1, so OddFav
                                                        // lies in min..max-1, e.g. 65..74 for a 65-75 band.
                                                        // Every table entry above has max greater than min,
                                                        // which keeps the bound positive as nextInt
                                                        // requires.
                                                        int OddFav = randomm.nextInt(max - min) + min;
                                                        int finaldds;
                                                        if (FavTeam.getText().toString().contains(t2name)) {
                                                            // Integer division: an OddFav of 70 gives 5000 / 70
                                                            // = 71. When the other team is favourite, the
                                                            // complement is used, so OddFav 25 gives 5000 / 75 =
                                                            // 66. OddFav here is never below 10 nor above 98, so
                                                            // neither divisor can be zero.
                                                            finaldds = 5000 / OddFav;
                                                        } else {
                                                            finaldds = 5000 / (100 - OddFav);
                                                        }
                                                        // The two displayed odds are always one apart, e.g.
                                                        // 71 and 72.
                                                        FavMin.setText(Integer.toString(finaldds));
                                                        FavMax.setText(Integer.toString(finaldds + 1));

                                                        //SESSION
                                                        int sessionscore = 0;
                                                        if (totalOvers2 >= 0.1 && totalOvers2 <= 5) {
                                                            SessionOvers.setText("6 Overs");
                                                            // The cast truncates after adding the margin. A run
                                                            // rate of 6.5 gives (int) 8.8 = 8, so the six-over
                                                            // projection is 48 and the Lambi pair is 48 * 4 + 13
                                                            // = 205 and 206.
                                                            sessionscore = 6 * (int) (currentRR1 + 2.3);
                                                            LambiMin.setText(Integer.toString(sessionscore * 2 * 2 + 13));
                                                            LambiMax.setText(Integer.toString(sessionscore * 2 * 2 + 14));
                                                        } else if (totalOvers2 >= 5.1 && totalOvers2 <= 9) {
                                                            SessionOvers.setText("10 Overs");
                                                            // A run rate of 7.4 gives (int) 9.5 = 9, so the
                                                            // ten-over projection is 90 and the Lambi pair is 90
                                                            // * 2 + 23 = 203 and 204.
                                                            sessionscore = 10 * (int) (currentRR1 + 2.1);
                                                            LambiMin.setText(Integer.toString(sessionscore * 2 + 23));
                                                            LambiMax.setText(Integer.toString(sessionscore * 2 + 24));
                                                        } else if (totalOvers2 > 9.1 && totalOvers2 <= 14) {
                                                            SessionOvers.setText("15 Overs");
                                                            // This band sets no LambiMin or LambiMax value, so
                                                            // those views keep whatever text they had before.
                                                            sessionscore = 15 * (int) (currentRR1 + 1.7);
                                                        } else {
                                                            // In this case sessionscore stays 0 and SessionOvers
                                                            // keeps its earlier text, which the ball count below
                                                            // then reads.
                                                            SessionCon.setVisibility(View.GONE);
                                                        }


                                                        //OVER RUNS
                                                        OverMin.setText(Integer.toString(sessionscore));
                                                        OverMax.setText(Integer.toString(sessionscore + 1));
                                                        // Converts overs.balls notation into balls bowled.
                                                        // 12.3 means 12 overs and 3 balls, so 6 * 12 + 0.3 *
                                                        // 10 gives 75.
                                                        int xy = (int) ((double) (6 * (int) totalOvers2) + (totalOvers2 - (int) totalOvers2) * 10);
                                                        int z;
                                                        // Balls left to the end of the session named in
                                                        // SessionOvers. A "6 Overs" session is 36 balls, so
                                                        // at 5.0 overs (30 balls) 6 remain. "6" is tested
                                                        // before "10", and neither "10 Overs" nor "15 Overs"
                                                        // contains a "6", so the order picks the right
                                                        // total. "15 Overs" and any other label fall through
                                                        // to 90.
                                                        if (SessionOvers.getText().toString().contains("6")) {
                                                            z = 36 - xy;
                                                        } else if (SessionOvers.getText().toString().contains("10")) {
                                                            z = 60 - xy;
                                                        } else {
                                                            z = 90 - xy;
                                                        }

                                                        OddBalls.setText(Integer.toString(z));
                                                        // Runs still needed to pass the projected session
                                                        // total. A projection of 48 against a target of 30
                                                        // shows 48 + 1 - 30 = 19.
                                                        OddRuns.setText(Integer.toString(sessionscore + 1 - target));
                                                    }
                                                    else //IF MATCHTYPE != T20
                                                    {

                                                        //FAVORITE
                                                        int max;
                                                        int min;
                                                        // The same scheme for longer matches, with bands up
                                                        // to 45 overs. Anything else, including 0.0, uses
                                                        // the final table.
                                                        if (totalOvers2 >= 0.1 && totalOvers2 <= 10) {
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
                                                        } else if (totalOvers2 >= 10.1 && totalOvers2 <= 20) {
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
                                                        } else if (totalOvers2 >= 20.1 && totalOvers2 <= 30) {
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
                                                        } else if (totalOvers2 >= 30.1 && totalOvers2 <= 35) {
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
                                                        } else if (totalOvers2 >= 35.1 && totalOvers2 <= 45) {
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

                                                        int OddFav = randomm.nextInt(max - min) + min;
                                                        int finaldds;
                                                        if (FavTeam.getText().toString().contains(t2name)) {
                                                            finaldds = 5000 / OddFav;
                                                        } else {
                                                            finaldds = 5000 / (100 - OddFav);
                                                        }
                                                        FavMin.setText(Integer.toString(finaldds));
                                                        FavMax.setText(Integer.toString(finaldds + 1));

                                                        //SESSION
                                                        LambiCon.setVisibility(View.GONE);
                                                        int sessionscore = 0;
                                                        if (totalOvers2 >= 0.1 && totalOvers2 <= 9) {
                                                            SessionOvers.setText("10 Overs");
                                                            // A run rate of 4.8 gives 10 * (int) 7.1 = 70 runs
                                                            // for the ten-over session.
                                                            sessionscore = 10 * (int) (currentRR1 + 2.3);
                                                        } else if (totalOvers2 >= 9.1 && totalOvers2 <= 19) {
                                                            SessionOvers.setText("20 Overs");
                                                            // Each longer session adds a smaller margin before
                                                            // truncating. A run rate of 4.8 gives 20 * (int) 6.5
                                                            // = 120 here.
                                                            sessionscore = 20 * (int) (currentRR1 + 1.7);
                                                        } else if (totalOvers2 > 19.1 && totalOvers2 <= 29) {
                                                            SessionOvers.setText("30 Overs");
                                                            sessionscore = 30 * (int) (currentRR1 + 1.3);
                                                        } else if (totalOvers2 > 29.1 && totalOvers2 <= 40) {
                                                            SessionOvers.setText("40 Overs");
                                                            sessionscore = 40 * (int) (currentRR1 + 1.1);
                                                        } else {
                                                            SessionCon.setVisibility(View.GONE);
                                                        }

                                                        //OVER RUNS
                                                        OverMin.setText(Integer.toString(sessionscore));
                                                        OverMax.setText(Integer.toString(sessionscore + 1));
                                                        int xy = (int) ((double) (6 * (int) totalOvers2) + (totalOvers2 - (int) totalOvers2) * 10);
                                                        int z;
                                                        // The same count for the longer sessions: 10, 20 and
                                                        // 30 overs are 60, 120 and 180 balls. Anything else,
                                                        // including "40 Overs", is taken as 240. "20 Overs"
                                                        // and "30 Overs" do not contain "10", so these
                                                        // checks cannot overlap.
                                                        if (SessionOvers.getText().toString().contains("10")) {
                                                            z = 60 - xy;
                                                        } else if (SessionOvers.getText().toString().contains("20")) {
                                                            z = 120 - xy;
                                                        } else if (SessionOvers.getText().toString().contains("30")) {
                                                            z = 180 - xy;
                                                        } else {
                                                            z = 240 - xy;
                                                        }

                                                        OddBalls.setText(Integer.toString(z));
                                                        OddRuns.setText(Integer.toString(sessionscore + 1 - target));
                                                        pd.dismissLoading();
                                                    }
                                                }
                                            }, 2500);


                                            // Spoken only on the first load. "RRR" is replaced so
                                            // the speech engine says words instead of letters, and
                                            // QUEUE_FLUSH drops anything still queued.
                                            if(counter==0) {
                                                statSpeaker.speak(mStatsTv.getText().toString().replace("RRR", "Required run rate is"), TextToSpeech.QUEUE_FLUSH, null);
                                            }

                                            // An overs text containing ".0" marks a completed
                                            // over. This announcement does not check counter, so
                                            // it repeats on every refresh that lands on a
                                            // completed over.
                                            if(total1Overs.getText().toString().contains(".0"))
                                            {
                                                mLiveTv.setText("Over");
                                                statSpeaker.speak("Over", TextToSpeech.QUEUE_FLUSH, null);
                                            }

                                            // Any other overs text clears the label.
                                            if(!total1Overs.getText().toString().contains(".0"))
                                            {
                                                mLiveTv.setText("");
                                            }

                                        }
                                    }, delaySeconds);


                                    // Called straight away, so it runs before the delayed Runnable
                                    // above.
                                    otherteamisbatting();

                                    //AUTO REFRESH
                                    if(autoRefresh.equals("true")) {
                                        // Fires 40000 ms (40 s) later. Every successful
                                        // two-innings response posts another one, so the refresh
                                        // keeps chaining as long as responses keep arriving here.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // All four row lists are emptied before the reload,
                                                // so the next response starts from empty lists
                                                // instead of adding to the rows already held.
                                                modelb2List.clear();
                                                model2List .clear();
                                                modelList.clear();
                                                modelbList .clear();
                                                loadCompleteData();
                                                // loadCompleteData only queues the request, and
                                                // Volley delivers the response later on the main
                                                // thread. So counter is already above zero when the
                                                // reloaded response is handled, which limits the
                                                // counter==0 speech to the very first load.
                                                counter++;

                                            }
                                        }, 40000);
                                    }


                                }
                                else {

                                    dataLoaded();
                                    // Only one team has batted, so the second-innings cards are
                                    // hidden.
                                    bat2Con.setVisibility(View.GONE);
                                    bowl2Con.setVisibility(View.GONE);
                                    rechbat1.setVisibility(View.VISIBLE);
                                    rechbowl1.setVisibility(View.VISIBLE);
                                    mRecyclerViewbat1.setVisibility(View.VISIBLE);
                                    mRecyclerViewbowl1.setVisibility(View.VISIBLE);

                                    // Takes the status from "CRR:" onward, e.g. "CRR: 5.40". This
                                    // line is outside the inner try, so a status without "CRR:"
                                    // throws into the outer catch.
                                    final String finalCurrentRR = stat.substring(stat.indexOf("CRR:") + 0);

                                    // The loading indicator is dismissed again 2 s later.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pd.dismissLoading();
                                        }
                                    }, 2000);

                                    try {


                                        final String t1 = APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v ")+1).trim();
                                        final String t2 = APIscore.substring(APIscore.indexOf(" v ")+2).trim();
                                        final String team1 = t1.replaceAll("\\d","").replace("/", "").replace("*", "").trim();
                                        final String team2 = t2.replaceAll("\\d","").replace("/", "").replace("*", "").trim();


                                        // Decides which side of " v " holds the batting score. A
                                        // left side with "/" or with any digit belongs to the
                                        // first team. Otherwise the right side is taken, and the
                                        // names are swapped so mTeam1Tv shows the right-hand side.
                                        if (APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v ")).contains("/")) {
                                            mteam1Score[0] = APIscore.substring(APIscore.indexOf(" ") + 1, APIscore.indexOf("/"));
                                            mteam1Wickets[0] = APIscore.substring(APIscore.indexOf("/") + 1, APIscore.indexOf(" v "));
                                            mTeam1Tv.setText(team1);
                                            mTeam2Tv.setText(team2);
                                        } else if(APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v ")).matches(".*\\d.*")) {
                                            // A left score without "/" is kept whole with 0
                                            // wickets; the digit filter below strips the name.
                                            mteam1Score[0] = APIscore.substring(APIscore.indexOf("") + 0,APIscore.indexOf(" v "));
                                            mteam1Wickets[0] = "0";
                                            mTeam1Tv.setText(team1);
                                            mTeam2Tv.setText(team2);
                                        }else
                                        {
                                            // The right part starts at "v", so the first space
                                            // found is the one after it, as in the two-innings
                                            // branch.
                                            String val = APIscore.substring(APIscore.indexOf(" v ") + 1);
                                            if (val.contains("/")) {
                                                mteam1Score[0] = val.substring(val.indexOf(" ") + 1, val.indexOf("/"));
                                                mteam1Wickets[0] = val.substring(val.indexOf("/") + 1);
                                            } else {
                                                mteam1Score[0] = val;
                                                mteam1Wickets[0] = "0";
                                            }
                                            mTeam1Tv.setText(team2);
                                            mTeam2Tv.setText(team1);
                                        }

                                        final String team1Score = mteam1Score[0].replaceAll("[^0-9]", "");
                                        final String team1Wickets = mteam1Wickets[0].replaceAll("[^0-9]", "");


                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The displayed first-innings score is the larger of
                                                // the live score and calculatedScore.
                                                int score = Integer.parseInt(calculatedScore.getText().toString().trim());

                                                if(Integer.parseInt(team1Score.trim())>=score)
                                                {
                                                    mTeam1ScoreTv.setText(team1Score + "/" + team1Wickets);
                                                    // Spoken 1 s after the score is set, and only on the
                                                    // first load.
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
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(counter==0) {
                                                                statSpeaker.speak(mTeam1Tv.getText().toString() + " has made " + calculatedScore.getText().toString().trim() + " runs on the loss of " + team1Wickets + " wickets", TextToSpeech.QUEUE_FLUSH, null);
                                                            }
                                                            String livetot1 = total1Overs.getText().toString().replace("(", "").replace(")", "").trim();

                                                            // Run rate from calculatedScore over the overs
                                                            // figure: 150 runs at 25.0 gives 6.00. It is
                                                            // recomputed only when calculatedScore is the larger
                                                            // score.
                                                            float livecrr = Float.parseFloat(calculatedScore.getText().toString().trim()) / Float.parseFloat(livetot1);
                                                            String.valueOf(livecrr);
                                                            String crr2 = String.format("%.2f", livecrr);
                                                            runrate1.setText("CRR: " + crr2);

                                                        }
                                                    }, 1000);
                                                }

                                                pd.dismissLoading();
                                            }
                                        }, delaySeconds);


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


                                                // "CRR: 5.40" minus the label is " 5.40";
                                                // Float.parseFloat ignores the surrounding
                                                // whitespace and gives 5.4.
                                                float currentRR1 = Float.parseFloat(finalCurrentRR.replace("CRR:", ""));

                                                int livescore = Integer.parseInt(team1Score);

                                                //CHECK FOR LOOSING WICKETS
                                                int wickets = Integer.parseInt(team1Wickets);
                                                String firstbatteam;
                                                String secondbatteam;
                                                Random randomm = new Random();
                                                float currentTotalOvers = Float.parseFloat(total1Overs.getText().toString().replace("(", "").replace(")", "").trim());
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
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 3) {
                                                        // There is no target yet, so the run rate is
                                                        // compared with fixed thresholds instead of a
                                                        // required rate: 7 in the first three overs, rising
                                                        // in later bands.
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
                                                        } else if (currentRR1 < 8 && wickets == 0) {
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
                                                        } else if (currentRR1 < 8 && wickets == 0) {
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

                                                    int OddFav = randomm.nextInt(max - min) + min;
                                                    int finaldds;
                                                    if (FavTeam.getText().toString().contains(secondbatteam)) {
                                                        finaldds = 5000 / OddFav;
                                                    } else {
                                                        finaldds = 5000 / (100 - OddFav);
                                                    }
                                                    FavMin.setText(Integer.toString(finaldds));
                                                    FavMax.setText(Integer.toString(finaldds + 1));

                                                    // The Lambi card is shown only up to 9 overs, the
                                                    // range of the two bands below that fill LambiMin
                                                    // and LambiMax.
                                                    if (currentTotalOvers > 9) {
                                                        LambiCon.setVisibility(View.GONE);
                                                    } else {
                                                        LambiCon.setVisibility(View.VISIBLE);
                                                    }
                                                    //SESSION
                                                    int sessionscore;
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 5) {
                                                        SessionOvers.setText("6 Overs");
                                                        sessionscore = 6 * (int) (currentRR1 + 2.3);
                                                        // Here the Lambi pair uses three times the
                                                        // projection. A run rate of 6.5 gives 6 * (int) 8.8
                                                        // = 48, and a pair of 48 * 3 + 23 = 167 and 168.
                                                        LambiMin.setText(Integer.toString(sessionscore * 3 + 23));
                                                        LambiMax.setText(Integer.toString(sessionscore * 3 + 24));
                                                    } else if (currentTotalOvers >= 5.1 && currentTotalOvers <= 9) {
                                                        SessionOvers.setText("10 Overs");
                                                        sessionscore = 10 * (int) (currentRR1 + 1.9);
                                                        // A run rate of 7.4 gives 10 * (int) 9.3 = 90, and a
                                                        // Lambi pair of 90 * 2 + 3 = 183 and 184.
                                                        LambiMin.setText(Integer.toString(sessionscore * 2 + 3));
                                                        LambiMax.setText(Integer.toString(sessionscore * 2 + 4));
                                                    } else if (currentTotalOvers > 9.1 && currentTotalOvers <= 14) {
                                                        SessionOvers.setText("15 Overs");
                                                        sessionscore = 15 * (int) (currentRR1 + 1.7);
                                                    } else {
                                                        SessionCon.setVisibility(View.GONE);
                                                        // Assigned here because sessionscore has no
                                                        // initializer, and Java requires it to be definitely
                                                        // assigned before it is read below.
                                                        sessionscore = 0;
                                                    }


                                                    //OVER RUNS
                                                    int xy = (int) (6 * (int) currentTotalOvers + (currentTotalOvers - (int) currentTotalOvers) * 10);
                                                    int z;
                                                    if (SessionOvers.getText().toString().contains("6")) {
                                                        z = 36 - xy;
                                                    } else if (SessionOvers.getText().toString().contains("10")) {
                                                        z = 60 - xy;
                                                    } else {
                                                        z = 90 - xy;
                                                    }

                                                    OddBalls.setText(Integer.toString(z));
                                                    // Measured against the live score: a projection of
                                                    // 48 with 30 runs scored shows 48 + 1 - 30 = 19.
                                                    OddRuns.setText(Integer.toString(sessionscore + 1 - livescore));
                                                    OverMax.setText(Integer.toString(sessionscore + 1));
                                                    OverMin.setText(Integer.toString(sessionscore));


                                                }
                                                else //IF MATCHTYPE != T20
                                                {


                                                    //FAVORITE
                                                    int max;
                                                    int min;
                                                    if (currentTotalOvers >= 0.1 && currentTotalOvers <= 10) {
                                                        // For longer matches the fixed thresholds start at 4
                                                        // runs an over and rise with the overs.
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

                                                    int OddFav = randomm.nextInt(max - min) + min;
                                                    int finaldds;
                                                    if (FavTeam.getText().toString().contains(secondbatteam)) {
                                                        finaldds = 5000 / OddFav;
                                                    } else {
                                                        finaldds = 5000 / (100 - OddFav);
                                                    }
                                                    FavMin.setText(Integer.toString(finaldds));
                                                    FavMax.setText(Integer.toString(finaldds + 1));

                                                    //SESSION
                                                    LambiCon.setVisibility(View.GONE);
                                                    int sessionscore;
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
                                                    int xy = (int) (6 * (int) currentTotalOvers + (currentTotalOvers - (int) currentTotalOvers) * 10);
                                                    int z;
                                                    if (SessionOvers.getText().toString().contains("10")) {
                                                        z = 60 - xy;
                                                    } else if (SessionOvers.getText().toString().contains("20")) {
                                                        z = 120 - xy;
                                                    } else if (SessionOvers.getText().toString().contains("30")) {
                                                        z = 180 - xy;
                                                    } else {
                                                        z = 240 - xy;
                                                    }

                                                    OddBalls.setText(Integer.toString(z));
                                                    OddRuns.setText(Integer.toString(sessionscore + 1 - livescore));
                                                    OverMax.setText(Integer.toString(sessionscore + 1));
                                                    OverMin.setText(Integer.toString(sessionscore));


                                                }

                                            }
                                        }, 2500);

                                        onlyoneteambatting();

                                        // With only one innings under way, the second row shows
                                        // "Yet to Bat" and its overs, run rate and target views
                                        // are hidden.
                                        mTeam2ScoreTv.setText("Yet to Bat");
                                        total2Overs.setVisibility(View.GONE);
                                        runrate2.setVisibility(View.GONE);
                                        mTargetTv.setVisibility(View.GONE);

                                        // Only the two first-innings lists are emptied before this
                                        // reload.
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
                                        // Shows the exception message for any failure in the
                                        // synchronous part of this branch. Failures inside the
                                        // posted Runnables happen later and are not caught here.
                                        Toast.makeText(LiveMatchDetails.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } catch (Exception e) {
                                // Catches failures anywhere in the synchronous part of the
                                // response, including the JSON lookups at the top.
                                Toast.makeText(LiveMatchDetails.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                            }



                        }
                    },
                    new Response.ErrorListener() {
                        // An error response does nothing: no message is shown and no refresh is
                        // posted. Auto-refresh is only scheduled from onResponse, so the 40 s
                        // chain ends at the first failed request.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });

            //creating a request queue
            RequestQueue requestQueue = Volley.newRequestQueue(this);

            //adding the string request to request queue
            requestQueue.add(stringRequest);


    }

    /**
     * The field initializer runs when the activity is constructed, so the URL is set before any
     * call to loadCompleteData even though it is declared last.
     */
    private String urlScore = "https://cricapi.com/api/cricketScore?apikey=" ;
}
