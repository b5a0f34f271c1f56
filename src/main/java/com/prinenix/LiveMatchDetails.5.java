package com.prinenix;

import android.view.KeyEvent;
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

public class LiveMatchDetails extends AppCompatActivity {

    private List<BattingModel> modelList;
    private RecyclerView mRecyclerViewbat1;
    private RecyclerView.Adapter mAdapterbat1;
    private List<BowlingModel> modelbList;
    private RecyclerView mRecyclerViewbowl1;
    private RecyclerView.Adapter mAdapterbowl1;

    TextView mTeam1Title;
    TextView mTeam1bTitle;
    TextView calculatedScore;

    TextView total1Overs;

    //Overs bowled by each bowler
    private float team1over1;
    private float team1over2;
    private float team1over3;
    private float team1over4;
    private float team1over5;
    private float team1over6;
    private float team1over7;
    private float team1over8;
    private float team1over9;
    private float team1over10;

    //Wickets taken by each bowler
    private int team1Wic1;
    private int team1Wic2;
    private int team1Wic3;
    private int team1Wic4;
    private int team1Wic5;
    private int team1Wic6;
    private int team1Wic7;
    private int team1Wic8;
    private int team1Wic9;
    private int team1Wic10;

    //Runs conceded by each bowler
    private int team1bat1;
    private int team1bat2;
    private int team1bat3;
    private int team1bat4;
    private int team1bat5;
    private int team1bat6;
    private int team1bat7;
    private int team1bat8;
    private int team1bat9;
    private int team1bat10;
    private int team1bat11;

    /**
     * Used only for overs after a carry, giving one decimal place, as in 7.2.
     */
    DecimalFormat df= new DecimalFormat("0.0");

    private String urlComplete = "https://cricapi.com/api/fantasySummary?apikey=";


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(android.R.anim.anticipate_overshoot_interpolator,
                android.R.anim.fade_out);
        finish();
        finish();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        finish();
    }
    //Overriding back button at phone level
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (( keyCode == KeyEvent.KEYCODE_BACK ))
        {
            finish();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void onlyoneteambatting(){


        //For Batsmen and Bowlers
        final StringRequest stringRequest=new StringRequest(Request.Method.GET, urlComplete ,
                new Response.Listener<String>() {
                    // Volley delivers this callback on the main thread, so the views can be
                    // updated directly.
                    @Override
                    public void onResponse(String response) {
                        //For Batting
                        try{
                            JSONObject j = new JSONObject(response);
                            //Section to access batting details
                            JSONObject data= j.getJSONObject("data");
                            JSONArray battingArray = data.getJSONArray("batting");

                            JSONObject team1Obj = battingArray.getJSONObject(0);

                            //Section to access the team name from the innings title
                            String team1Name = team1Obj.getString("title");
                            // If the title lacks "INNINGS", indexOf returns -1 and substring
                            // throws, so the catch below skips the whole batting section. The kept
                            // text includes any space before "INNINGS".
                            int indexTeam1 =team1Name.indexOf("INNINGS");
                            String fteam1Name = team1Name.substring(0,indexTeam1);
                            mTeam1Title.setText("   "+ fteam1Name);
                            mTeam1bTitle.setText("   To "+ fteam1Name);





                            JSONArray scoresArray = team1Obj.getJSONArray("scores");


                            //Section to access each batsman statistics
                            for (int i=0;i<scoresArray.length();i++){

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
                                String breturnOver= bscoresArray.getJSONObject(i).getString("O");
                                String beconomy= bscoresArray.getJSONObject(i).getString("Econ");
                                String bnoballs= bscoresArray.getJSONObject(i).getString("NB");
                                String bwides= bscoresArray.getJSONObject(i).getString("WD");
                                String bmaidens= bscoresArray.getJSONObject(i).getString("M");
                                // Extras shown are no-balls plus wides. A non-integer in either
                                // field throws, which ends the bowling loop at this row; earlier
                                // rows stay listed and counted.
                                String bextras= Integer.toString(Integer.parseInt(bnoballs)+Integer.parseInt(bwides));






                                BowlingModel b=new BowlingModel(
                                        bowlerName,
                                        breturnOver,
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
                                float totaloversystring=Float.parseFloat(breturnOver);

                                // Only the first ten bowlers have an overs slot. Later rows are
                                // still listed but add nothing to the total overs or wickets.
                                if(i == 0){ team1over1=totaloversystring; }
                                if(i == 1){ team1over2=totaloversystring; }
                                if(i == 2){ team1over3=totaloversystring; }
                                if(i == 3){ team1over4=totaloversystring; }
                                if(i == 4){ team1over5=totaloversystring; }
                                if(i == 5){ team1over6=totaloversystring; }
                                if(i == 6){ team1over7=totaloversystring; }
                                if(i == 7){ team1over8=totaloversystring; }
                                if(i == 8){ team1over9=totaloversystring; }
                                if(i == 9){ team1over10=totaloversystring; }


                                //Carry every six balls of the fractional part into a whole over
                                float a=team1over1+team1over2+team1over3+team1over4+team1over5+team1over6+team1over7+team1over8+team1over9+team1over10;
                                int temp=(int)a;
                                double astring=a-temp;
                                double bstring=(int)(astring/.6)+(astring%(.6));
                                double s=temp+bstring;
                                String overs;
                                // s is greater than a only when the summed fraction is .6 or more,
                                // because the carry then adds 0.4. Below that s equals a and the
                                // raw float is shown, so 6.3 stays "6.3".
                                if (s>a) {
                                    overs = df.format(s);
                                }else {
                                    overs = Float.toString(a);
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

                                String wicklet= Integer.toString(team1Wic1+team1Wic2+team1Wic3+team1Wic4+team1Wic5+team1Wic6+team1Wic7+team1Wic8+team1Wic9+team1Wic10);


                                //Total runs for team1
                                int runs=Integer.parseInt(btotalruns);
                                // Runs have eleven slots, one more than overs and wickets, so an
                                // eleventh bowler's runs count toward the score while his overs
                                // and wickets do not.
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


                                // The team score shown is the sum of runs conceded by the bowlers,
                                // not the batsmen's runs. Totals are rebuilt on every row, so the
                                // labels end up reflecting all rows that parsed.
                                String runlets= Integer.toString(team1bat1+team1bat2+team1bat3+team1bat4+team1bat5+team1bat6+team1bat7+team1bat8+team1bat9+team1bat10+team1bat11);



                                calculatedScore.setText(runlets);
                                total1Overs.setText("("+overs+")");

                            }}catch (Exception e){

                        }



                    }
                }
                ,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shown for any VolleyError, including server errors, not only for
                        // connectivity failures.
                        Toast.makeText(LiveMatchDetails.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

        );

        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


}
