package com.prinenix;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DatabaseReference;

import java.text.DecimalFormat;
import java.util.List;

    public class LiveMatchDetails extends AppCompatActivity{

        TextView mTeam1ScoreTv,mTeam2ScoreTv,mTargetTv,mStatsTv,mLiveTv,mTeam1Tv,mTeam2Tv,calculatedScore,FavTeam,FavMin,FavMax,OverMin,OverMax,LambiOvers,LambiMin,LambiMax,SessionOvers;
        TextView TfifteenOvers,TtwentyOvers,TtenOvers,TsixOvers,OddRuns,OddBalls,total1Overs,total2Overs,TotalOvers1Tv,TotalOvers2Tv;
        TextView runrate1,runrate2;
        CardView SessionCon,LambiCon,OversScore,bowl1Con,bat1Con,bat2Con,bowl2Con,totalSummary;
        ImageView uparrow1,uparrow2,uparrow3,uparrow4,downarrow1,downarrow2,downarrow3,downarrow4;
        TextView hide1,hide2,hide3,hide4,hide5,hide6,hide7,hide8,hide9,hide10;
        TextView hideb1,hideb2,hideb3,hideb4,hideb5,hideb6,hideb7,hideb8,hideb9,hideb10,MatchType,rechbat1,rechbowl1,rechbat2,rechbowl2;
        private TextToSpeech liveSpeaker;
        private TextToSpeech statSpeaker;
        ApiKey appiKey = new ApiKey();
        /**
         * Read once when the activity is constructed; later changes are not seen until the
         * activity is recreated.
         */
        private String APIKEY = ApiKey.getApiKey();
        private int delaySeconds = 2000;
        private int counter = 0;
        Context context = this;
        /**
         * One decimal place, used for overs and rates, e.g. 7.456 is shown as "7.5".
         */
        DecimalFormat df = new DecimalFormat("0.0");
        /**
         * Two decimal places, e.g. 7.456 is shown as "7.46".
         */
        DecimalFormat rf = new DecimalFormat("0.00");
        String autoRefresh = ApiKey.getAutoRefreshForLiveMatches();

        private RecyclerView mRecyclerViewbat1,mRecyclerViewbowl1,mRecyclerViewbat2,mRecyclerViewbowl2;
        private RecyclerView.Adapter mAdapterbat1,mAdapterbowl1,mAdapterbat2,mAdapterbowl2;

        private List<BattingModel> modelList;
        private List<Batting2Model> model2List;
        private List<BowlingModel> modelbList;
        private List<Bowling2Model> modelb2List;
        DatabaseReference team1Batting,team2Batting,team1Bowling,team2Bowling,OversReference;

        String tossWinner;

        /**
         * Ten slots per team match the ten wickets an innings can lose.
         */
        private float team1over1,team1over2,team1over3,team1over4,team1over5,team1over6,team1over7,team1over8,team1over9,team1over10;
        private int team1Wic1,team1Wic2,team1Wic3,team1Wic4,team1Wic5,team1Wic6,team1Wic7,team1Wic8,team1Wic9,team1Wic10;
        private int team1bat1,team1bat2,team1bat3,team1bat4,team1bat5,team1bat6,team1bat7,team1bat8,team1bat9,team1bat10,team1bat11;

        private float team2over1,team2over2,team2over3,team2over4,team2over5,team2over6,team2over7,team2over8,team2over9,team2over10;
        private int team2Wic1,team2Wic2,team2Wic3,team2Wic4,team2Wic5,team2Wic6,team2Wic7,team2Wic8,team2Wic9,team2Wic10;
        private int team2bat1,team2bat2,team2bat3,team2bat4,team2bat5,team2bat6,team2bat7,team2bat8,team2bat9,team2bat10,team2bat11;

        MediaPlayer mp;
        DatabaseReference dbReference,dReference;
        TextView mTeam1Title,mTeam2Title,mTeam1bTitle,mTeam2bTitle;


        //calling variables
        private String urlScore = "https://cricapi.com/api/cricketScore?apikey=";
        /**
         * Both URLs end in "apikey=", so the key must be appended directly with no separator.
         */
        private String urlComplete = "https://cricapi.com/api/fantasySummary?apikey=";

        private Toolbar toolbar;
        CardView favTeamCon;

        /**
         * Tied to the main looper, so anything posted through it runs on the UI thread and may
         * update the views.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Built during field initialisation, before onCreate, so it receives this activity before
         * its window and views exist.
         */
        final loading pd = new loading(this);



    }
