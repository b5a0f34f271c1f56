package com.prinenix;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;

/**
 * Shows a live match from one database node: scores, run rates, target, session and lambi rows,
 * and reads the score aloud once.
 */
public class LiveMatchDetails extends AppCompatActivity {
    DatabaseReference dbReference;
    TextView mTeam1Tv,mTeam2Tv,mTeam1ScoreTv,mTeam2ScoreTv,mStatsTv,mTeam1Title,mTeam2Title,mTargetTv,mLiveTv,mTeam1bTitle,mTeam2bTitle;
    private TextToSpeech statSpeaker;
    private RecyclerView mRecyclerViewbat1,mRecyclerViewbat2,mRecyclerViewbowl1,mRecyclerViewbowl2;
    /**
     * Shared by every posted runnable and never reset here, so speech happens only on the first
     * score update this activity shows.
     */
    private int counter = 0;
    TextView FavMin,FavMax,FavTeam,TotalOvers2Tv,TotalOvers1Tv,total1Overs,total2Overs,LambiOvers,LambiMax,LambiMin,
            SessionOvers,OverMin,OverMax,OddBalls,OddRuns,rechbat1,rechbat2,rechbowl1,rechbowl2,runrate1,runrate2;
    CardView SessionCon,LambiCon,bat2Con,bowl2Con;
    DecimalFormat rf = new DecimalFormat("0.00");
    final Handler handler = new Handler(Looper.getMainLooper());
    final loading pd = new loading(LiveMatchDetails.this);


    /**
     * The listener stays registered, so onDataChange runs on every change to the node and posts
     * fresh runnables each time.
     */
    public void loaddetails(){
        dbReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each update dismisses the loading dialog, so the first update is what ends it.
                pd.dismissLoading();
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
                String eteam1Runs = snapshot.child("eteam1Runs").getValue().toString();
                final String eteam1Wickets = snapshot.child("eteam1Wickets").getValue().toString();
                final String eteam2Runs = snapshot.child("eteam2Runs").getValue().toString();
                String eteam2Wickets = snapshot.child("eteam2Wickets").getValue().toString();
                String sdecision = snapshot.child("sdecision").getValue().toString();
                final String slambiOvers = snapshot.child("slambiOvers").getValue().toString();
                String sfavTeam = snapshot.child("sfavTeam").getValue().toString();
                String sliveStatus = snapshot.child("sliveStatus").getValue().toString();
                final String ssessionOvers = snapshot.child("ssessionOvers").getValue().toString();


                // First innings: only team 1's batting and bowling lists, overs and run rate are
                // shown.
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
                    final String finaleteam1Runs = eteam1Runs;
                    // The overs come from TotalOvers1Tv's text when this runs, 500 ms later, not
                    // from the snapshot.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            total1Overs.setText(TotalOvers1Tv.getText().toString());
                            // The overs text arrives in brackets, such as "(12.3)", which are
                            // stripped before parsing.
                            String tempovers = total1Overs.getText().toString().replace("(", "").replace(")", "");
                            float float_overs = Float.parseFloat(tempovers);
                            float crr = Float.parseFloat(finaleteam1Runs) / float_overs;
                            String temp_crr = Float.toString(crr);
                            temp_crr = String.format("%.2f", crr);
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
                    // Second innings: the chasing team moves into the team 1 slot, so the top row
                    // always shows the side now batting.
                    mTeam2ScoreTv.setText(eteam1Runs+"/"+eteam1Wickets);
                    mTeam1ScoreTv.setText(eteam2Runs+"/"+eteam2Wickets);
                    mTeam1Tv.setText(eteam2);
                    mTeam2Tv.setText(eteam1);
                    // The target is one more than the first innings total, for example 150 runs
                    // gives 151.
                    int target = Integer.parseInt(eteam1Runs) + 1;
                    mTargetTv.setText("Target: "+Integer.toString(target));
                    final int finalTarget = target;
                    final String finaleteam1Runs1 = eteam1Runs;
                    final String finaleteam2 = eteam2;
                    // All three runnables use the same handler and delay, so they run in the order
                    // posted. This one fills total1Overs before the odd-balls runnable reads it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            total1Overs.setText(TotalOvers2Tv.getText().toString());
                            total2Overs.setText(TotalOvers1Tv.getText().toString());
                            String tempovers = total1Overs.getText().toString().replace("(", "").replace(")", "");
                            float float_overs = Float.parseFloat(tempovers);
                            float crr = Float.parseFloat(eteam2Runs) / float_overs;
                            String temp_crr = Float.toString(crr);
                            temp_crr = String.format("%.2f", crr);
                            runrate1.setText("CRR: "+temp_crr);
                            tempovers = total2Overs.getText().toString().replace("(", "").replace(")", "");
                            float float_overs2 = Float.parseFloat(tempovers);
                            float rr = Float.parseFloat(finaleteam1Runs1) / float_overs2;
                            String temp_rr = Float.toString(rr);
                            temp_rr = String.format("%.2f", rr);
                            runrate2.setText("RR: "+temp_rr);
                            int needed_runs = finalTarget - Integer.parseInt(eteam2Runs);
                            // overs are written as whole overs plus balls after the decimal point
                            int completed_balls = (int) ((int)float_overs * 6 + (float_overs - (int)float_overs) * 10.0F);
                            int remaining_balls = 0;
                            double int_slambiOvers = 0;
                            double trr = 0;
                            // A lambi-overs value containing "50" means 300 balls. Anything else
                            // is taken as 20 overs, or 120 balls.
                            if(slambiOvers.contains("50")){
                                remaining_balls = 300 - completed_balls;
                                int_slambiOvers = 50.00;
                            }
                            else{
                                remaining_balls = 120 - completed_balls;
                                int_slambiOvers = 20.00;
                            }
                            // Divides by the remaining overs in decimal notation, for example 60
                            // needed at 12.3 overs of 20 gives 60 / 7.7 = 7.79.
                            trr = needed_runs/(int_slambiOvers-float_overs);
                            mStatsTv.setPadding(30,0,30,0);
                            mStatsTv.setText(finaleteam2+" needs "+ Integer.toString(needed_runs)+" runs on "+ Integer.toString(remaining_balls)+" balls. RRR: "+rf.format(trr));
                            if(counter==0) {
                                // The spoken text reuses the displayed line with "RRR" spelled
                                // out.
                                statSpeaker.speak(mStatsTv.getText().toString().replace("RRR","Required run rate is"), TextToSpeech.QUEUE_FLUSH, null);
                            }
                            counter++;
                        }
                    }, 500);
                    // Done after the runnable captured the first-innings runs. From here
                    // eteam1Runs holds the batting side's runs, and batTeamRuns below depends on
                    // that.
                    eteam1Runs = eteam2Runs;
                }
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

                // Empty odds become "0" so the rows show a number and the session "yes" value can
                // be parsed below.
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

                mLiveTv.setText(sliveStatus);
                final String batTeamRuns = eteam1Runs;
                final String finalyes = esessionYes;
                // total1Overs holds the batting side's overs in both innings once the earlier
                // runnable has run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String tempovers = total1Overs.getText().toString().replace("(", "").replace(")", "");
                        float float_overs = Float.parseFloat(tempovers);
                        int completed_balls = (int) ((int)float_overs * 6 + (float_overs - (int)float_overs) * 10.0F);
                        // Balls left in the session are the session overs times six minus balls
                        // bowled. The default of 300 covers a session value that matches none of
                        // the checks.
                        int odd_balls = 300 - completed_balls;
                        // The checks use contains and run in this order, so any value with a "6"
                        // in it, such as "16", takes the 36-ball branch first.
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
                        // Runs still needed to reach the session "yes" line, for example 85 - 72 =
                        // 13.
                        int odd_runs = Integer.parseInt(finalyes) - Integer.parseInt(batTeamRuns);
                        OddRuns.setText(Integer.toString(odd_runs));
                    }
                }, 500);

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

}
