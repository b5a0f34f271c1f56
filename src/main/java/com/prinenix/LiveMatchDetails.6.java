package com.prinenix;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that shows a live match scorecard: batting and bowling lists for two innings, the
 * target, overs bowled and a run total.
 */
public class LiveMatchDetails extends AppCompatActivity {
    private RecyclerView mRecyclerViewbat1;
    private RecyclerView mRecyclerViewbat2;
    private RecyclerView mRecyclerViewbowl2;
    private RecyclerView mRecyclerViewbowl1;
    private RecyclerView.Adapter mAdapterbat1;
    private RecyclerView.Adapter mAdapterbat2;
    private RecyclerView.Adapter mAdapterbowl1;
    private RecyclerView.Adapter mAdapterbowl2;
    private List<BattingModel> modelList;
    private List<BowlingModel> modelbList;
    private List<Batting2Model> model2List;
    private List<Bowling2Model> modelb2List;
    TextView total1Overs;
    TextView total2Overs;
    TextView calculatedScore;
    TextView mTeam1Title;
    TextView mTeam1bTitle;
    TextView mTeam2Title;
    TextView mTeam2bTitle;
    TextView mTargetTv;
    /**
     * Per-row slots are filled by position in the bowling lists, with the "bat" ones holding the
     * runs each bowler conceded. They are kept across calls and summed after every row.
     */
    private int team1bat1, team1bat2, team1bat3, team1bat4, team1bat5, team1bat6, team1bat7, team1bat8, team1bat9, team1bat10, team1bat11;
    private int team1Wic1, team1Wic2, team1Wic3, team1Wic4, team1Wic5, team1Wic6, team1Wic7, team1Wic8, team1Wic9, team1Wic10;
    private float team1over1, team1over2, team1over3, team1over4, team1over5, team1over6, team1over7, team1over8, team1over9, team1over10;

    private int team2bat1, team2bat2, team2bat3, team2bat4, team2bat5, team2bat6, team2bat7, team2bat8, team2bat9, team2bat10, team2bat11;
    private int team2Wic1, team2Wic2, team2Wic3, team2Wic4, team2Wic5, team2Wic6, team2Wic7, team2Wic8, team2Wic9, team2Wic10;
    private float team2over1, team2over2, team2over3, team2over4, team2over5, team2over6, team2over7, team2over8, team2over9, team2over10;
    /**
     * Formats carried overs with exactly one digit after the point, as in 6.3.
     */
    DecimalFormat df = new DecimalFormat("0.0");
    private String urlComplete = "https://cricapi.com/api/fantasySummary?apikey=";
    /**
     * Fetches the match summary once and fills both innings: target, team titles, batting and
     * bowling lists, overs, and the second bowling list's run total. Parse errors are swallowed,
     * and only a failed request tells the user.
     */
    public void otherteamisbatting() {


            // Volley delivers this callback on the main thread, so the views can be set directly
            // inside it.
            StringRequest stringRequest1 = new StringRequest(Request.Method.GET, urlComplete, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        JSONArray jsonArraynew = jsonObject2.getJSONArray("batting");
                        // Both innings must be present. getJSONObject(1) throws when the array has
                        // one entry, and the catch below silently drops the whole batting part.
                        JSONObject battingobj1 = jsonArraynew.getJSONObject(0);
                        JSONObject battingobj2 = jsonArraynew.getJSONObject(1);
                        String battingstatus1 = battingobj1.getString("title");

                        String battingstatus2 = battingobj2.getString("title");
                        if (battingstatus1.contains("target")) {
                            int inx = battingstatus1.indexOf("target");
                            int endInx = battingstatus1.indexOf("runs");


                            // Starting one past the index of "target" drops its first letter, and
                            // the "T" prefix puts it back. A title ending "target 150 runs" shows
                            // "Target 150 ". If "runs" is absent, endInx is -1 and substring
                            // throws, so the team names and batting tables are skipped for this
                            // response.
                            String target = battingstatus1.substring(inx + 1, endInx);
                            mTargetTv.setText("T" + target);

                        } else {
                            // The second title is used without checking that it contains "target".
                            // If it lacks it, inx is -1 and the text runs from the start of the
                            // title up to "runs".
                            int inx = battingstatus2.indexOf("target");
                            int endInx = battingstatus2.indexOf("runs");

                            String target = battingstatus2.substring(inx + 1, endInx);
                            mTargetTv.setText("T" + target);
                        }

                        // The team name is the title text before "INNINGS". Without that word
                        // indexOf is -1, substring throws and the batting tables stay empty.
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

                        for (int i = 0; i < jsonArrayteam1.length(); i++) {
                            String nameBat = jsonArrayteam1.getJSONObject(i).getString("batsman");
                            String runs = jsonArrayteam1.getJSONObject(i).getString("R");
                            String balls = jsonArrayteam1.getJSONObject(i).getString("B");
                            String fours = jsonArrayteam1.getJSONObject(i).getString("4s");
                            String six = jsonArrayteam1.getJSONObject(i).getString("6s");
                            String status = jsonArrayteam1.getJSONObject(i).getString("dismissal-info");
                            String strikeRate = jsonArrayteam1.getJSONObject(i).getString("SR");


                            BattingModel model = new BattingModel(nameBat, status, runs, balls, fours, six, strikeRate);
                            // This method only appends to the list, so each further call adds the
                            // rows again after the earlier ones.
                            modelList.add(model);

                            // A fresh adapter is set after each row, so after the loop the view
                            // holds one adapter over the full list.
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

                    }
                    // The response is parsed again in its own try, so a failure in the batting
                    // part still lets the bowling lists and overs fill, and the reverse.
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONObject jsonObject3 = jsonObject.getJSONObject("data");
                        JSONArray jsonArraynew2 = jsonObject3.getJSONArray("bowling");
                        // Index 0 feeds the first bowling list and total1Overs. Index 1 feeds the
                        // second list, calculatedScore and total2Overs. Fewer than two entries
                        // throws, and nothing from this block is shown.
                        JSONObject bowlobj1 = jsonArraynew2.getJSONObject(0);
                        JSONObject bowlobj2 = jsonArraynew2.getJSONObject(1);
                        // The values are dropped, but getString throws when "title" is missing.
                        // That ends the bowling block before any bowler row is added.
                        bowlobj1.getString("title");
                        bowlobj2.getString("title");
                        JSONArray jsonArrayteam1 =  bowlobj1.getJSONArray("scores");
                        JSONArray jsonArrayteam2 =  bowlobj2.getJSONArray("scores");
                        for (int i = 0; i < jsonArrayteam1.length(); i++) {
                            String nameBowl = jsonArrayteam1.getJSONObject(i).getString("bowler");
                            String runs = jsonArrayteam1.getJSONObject(i).getString("R");
                            String wickets = jsonArrayteam1.getJSONObject(i).getString("W");
                            String overs = jsonArrayteam1.getJSONObject(i).getString("O");
                            String eco = jsonArrayteam1.getJSONObject(i).getString("Econ");
                            String nb = jsonArrayteam1.getJSONObject(i).getString("NB");
                            String wd = jsonArrayteam1.getJSONObject(i).getString("WD");
                            String maiden = jsonArrayteam1.getJSONObject(i).getString("M");
                            // NB and WD are added into one count. Integer.parseInt throws on any
                            // non-integer value, which ends the whole bowling block and leaves the
                            // remaining rows and labels as they were.
                            String noBalls = Integer.toString(Integer.parseInt(nb) + Integer.parseInt(wd));

                            BowlingModel model1 = new BowlingModel(nameBowl, overs, runs, wickets, eco, maiden, noBalls);
                            modelbList.add(model1);

                            mAdapterbowl1 = new BowlingAdapter(modelbList, getApplicationContext());
                            mRecyclerViewbowl1.setAdapter(mAdapterbowl1);
                            float floatovers = Float.parseFloat(overs);

                            // Only the first ten bowlers get an overs slot, and later rows add
                            // nothing to the total. The slots are fields this method never resets,
                            // so values from an earlier call remain when this response has fewer
                            // bowlers.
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




                            float arr2[] = {team1over1, team1over2, team1over3, team1over4, team1over5, team1over6, team1over7, team1over8, team1over9, team1over10};
                            float teamOvers = 0;
                            for (int j = 0; j < arr2.length; j++) {
                                teamOvers += arr2[j];

                            }
                            // Bowlers on 3.4 and 2.5 sum to 5.9, so convertedOvers is 5 and
                            // decimalNumbers is about 0.9. Then 0.9 / 0.6 truncates to 1 and
                            // convtext becomes "6.0". A sum such as 5.3 gives decimal 0, and the
                            // raw float sum is shown.
                            int convertedOvers = (int) teamOvers;

                            float decimalNumbers = (float) (teamOvers - convertedOvers);

                            // A ball part of six or more counts as extra whole overs
                            int decimal = (int)(decimalNumbers / 0.6);

                            String convtext;
                            if (decimal == 1 || decimal == 2) {
                            convtext = Float.toString(convertedOvers + decimal);}
                            else{
                                convtext = Float.toString(teamOvers);
                            }

                            int walkw = Integer.parseInt(wickets);
                            if (i == 0) {
                                team1Wic1 = walkw;

                            }
                            if (i == 1) {
                                team1Wic2 = walkw;

                            }
                            if (i == 2) {
                                team1Wic3 = walkw;

                            }
                            if (i == 3) {
                                team1Wic4 = walkw;

                            }
                            if (i == 4) {
                                team1Wic5 = walkw;

                            }
                            if (i == 5) {
                                team1Wic6 = walkw;

                            }
                            if (i == 6) {
                                team1Wic7 = walkw;

                            }
                            if (i == 7) {
                                team1Wic8 = walkw;

                            }
                            if (i == 8) {
                                team1Wic9 = walkw;

                            }
                            if (i == 9) {
                                team1Wic10 = walkw;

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


                            // This is set inside the loop, so the label shows the running total
                            // after each bowler. If a later row throws, the label keeps the value
                            // from the last finished row.
                            total1Overs.setText("(" + convtext + ")");

                        }
                        for (int i = 0; i < jsonArrayteam2.length(); i++) {
                            String nameBowl = jsonArrayteam2.getJSONObject(i).getString("bowler");
                            String runs = jsonArrayteam2.getJSONObject(i).getString("R");
                            String wickets = jsonArrayteam2.getJSONObject(i).getString("W");
                            String overs = jsonArrayteam2.getJSONObject(i).getString("O");
                            String eco = jsonArrayteam2.getJSONObject(i).getString("Econ");
                            String nb = jsonArrayteam2.getJSONObject(i).getString("NB");
                            String wd = jsonArrayteam2.getJSONObject(i).getString("WD");
                            String maiden = jsonArrayteam2.getJSONObject(i).getString("M");
                            String noBalls = Integer.toString(Integer.parseInt(nb) + Integer.parseInt(wd));


                            Bowling2Model model2 = new Bowling2Model(nameBowl, overs, runs, wickets, eco, maiden, noBalls);
                            modelb2List.add(model2);


                            mAdapterbowl2 = new Bowling2Adapter(modelb2List, getApplicationContext());
                            mRecyclerViewbowl2.setAdapter(mAdapterbowl2);


                            int intRuns = Integer.parseInt(runs);

                            // Despite the field names, these slots hold the runs conceded by each
                            // bowler in the second bowling list. Their sum is shown in
                            // calculatedScore and refreshed after every row. There are eleven
                            // slots, so a twelfth bowler's runs are left out.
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
                            calculatedScore.setText(team2Runs);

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

                            float totaltwoover = (team2over1 + team2over2 + team2over3 + team2over4 + team2over5 + team2over6 + team2over7 + team2over8 + team2over9 + team2over10);
                            // Overs use ball notation, so the fractional part counts balls out of
                            // six. Bowlers on 3.4 and 2.5 sum to 5.9, and newpart is about 0.9.
                            // That gives 5 + 1 + 0.3 = 6.3, shown as "6.3". When the part is under
                            // 0.6 the carry term is zero.
                            int converttotaltOver = (int) totaltwoover;
                            double newpart = totaltwoover - converttotaltOver;
                            // Carry ball parts of six or more into whole overs
                            double built = converttotaltOver + ((int)(newpart / 0.6) + (newpart % 0.6));
                            String finalovers;
                            // built exceeds the raw sum only when a carry happened. Otherwise the
                            // raw float sum is shown through Float.toString, not through df.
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

                            total2Overs.setText("(" + finalovers + ")");


                        }

                    } catch (Exception e) {

                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley sends every request failure here, including server error codes and
                    // timeouts, so all of them show the same connection message.
                    Toast.makeText(LiveMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();

                }
            });


            // Volley.newRequestQueue builds and starts a new queue on each call.
            RequestQueue requestQueue1 = Volley.newRequestQueue(LiveMatchDetails.this);
            requestQueue1.add(stringRequest1);

    }

    }
