/*
 * Shows the list of live matches for one tab. onCreate completes the match-list URL and builds a
 * request queue. onCreateView binds the views, calls checkinternet, and half a second later
 * customMatch subscribes to the "Live Card" database node. Each change of that node clears
 * modelList, may add one custom entry, and calls loadUrlData. loadUrlData fetches the match list
 * and sends one score request per qualifying match, and a score reply may append an entry. Two
 * seconds after the list reply, a LiveAdapter is built over modelList and dataLoaded hides the
 * shimmer placeholders. modelList, mAdapter, handler and requestQueue are shared by all these
 * callbacks.
 */
package com.prinenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveTab extends Fragment {
    /**
     * Bundle keys shared by newInstance, which stores the two parameters, and onCreate, which
     * reads them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * dbReference points at "Live Card" and dReference at "Api Key". Each is kept together with
     * its listener so that customMatch and onDestroyView can remove the listener from the same
     * reference it was added to.
     */
    DatabaseReference dbReference;
    DatabaseReference dReference;
    ValueEventListener customListener, keyListener;
    RequestQueue requestQueue;
    /**
     * One list object, created in onCreateView, is filled by customMatch and by the score
     * callbacks and is handed to LiveAdapter. Entries appended after the adapter exists appear
     * once notifyDataSetChanged runs.
     */
    private List<LiveModel> modelList;
    /**
     * Runs on the main thread. The 500 ms start, the 2 s adapter build and the 300000 ms (5
     * minute) autoRefreshing loop are all posted here, so onDestroy can drop every pending one
     * with a single call.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    public SwipeRefreshLayout swipeRef;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    ConstraintLayout noLive, noInternet;
    /**
     * Read once, when the instance is constructed. Later changes made through ApiKey do not alter
     * this field, or the list and score URLs built from it.
     */
    private String  APIKEY = ApiKey.getmApiKey();

    private String url = "https://cricapi.com/api/matches?apikey=";




    private ShimmerFrameLayout shimmer1, shimmer2, shimmer3;
   /**
    * Fetched only to learn whether the network answers; the response body is ignored.
    */
   String checknet = "https://www.google.com";
    int counter = 0;



    private String mParam1;
    private String mParam2;

    /**
     * refreshLive creates instances with this constructor, so those instances have no arguments
     * and mParam1 and mParam2 stay null.
     */
    public LiveTab() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LiveTab.
     */
    public static LiveTab newInstance(String param1, String param2) {
        LiveTab fragment = new LiveTab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made with the plain constructor, as refreshLive does.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The key is appended to the url field once per instance, and loadUrlData() requests
        // this combined string.
        url = url + APIKEY;
        // Every request of this fragment goes through this one queue, which onDestroy stops.
        // getContext() is non-null here because onCreate runs after the fragment is attached.
        requestQueue = Volley.newRequestQueue(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_tab, container, false);


        // Every network and database callback in this class uses the views fetched here, so those
        // callbacks depend on onCreateView having run.
        mRecyclerView  = (RecyclerView) view.findViewById(R.id.listView);
        shimmer1 = (ShimmerFrameLayout) view.findViewById(R.id.shimmer1);
        shimmer2 = (ShimmerFrameLayout) view.findViewById(R.id.shimmer2);
        shimmer3 = (ShimmerFrameLayout) view.findViewById(R.id.shimmer3);
        noLive = (ConstraintLayout) view.findViewById(R.id.noLive);
        noInternet = (ConstraintLayout) view.findViewById(R.id.noInternet);
        swipeRef = (SwipeRefreshLayout) view.findViewById(R.id.swipeRef);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A fresh, empty list is made each time the view is created.
        modelList = new ArrayList<>();
        // checkinternet() only stores keys into ApiKey. The load below is timed, not chained to
        // it, so it does not wait for that request to finish.
        checkinternet();
        // customMatch starts half a second later on the main thread. onDestroy removes this
        // callback if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customMatch();
            }
        },500);

        // Pull-to-refresh puts new fragments in R.id.mainLayoutLive, in place of those of earlier
        // refreshes, instead of reloading this instance. The spinner is cleared as soon as those
        // commits are queued.
        swipeRef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRef.setRefreshing(true);
                shimmer1.setVisibility(View.VISIBLE);
                shimmer2.setVisibility(View.VISIBLE);
                shimmer3.setVisibility(View.VISIBLE);
                refreshLive();
                swipeRef.setRefreshing(false);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView registers both listeners again.
        if (customListener != null) {
            // Stops database callbacks from reaching views that are being torn down.
            dbReference.removeEventListener(customListener);
        }
        if (keyListener != null) {
            dReference.removeEventListener(keyListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null matches every callback and message, so the pending start, the adapter build
        // and the autoRefreshing loop are all dropped.
        handler.removeCallbacksAndMessages(null);
        // Stops the queue's dispatchers, so requests still waiting in it are not processed after
        // this point.
        requestQueue.stop();
    }


    public void updatingText(CharSequence s){

    }

    /**
     * Reloads in place instead of swapping fragments. The list is emptied, the placeholders are
     * shown, and customMatch registers a new listener, whose first firing with the current data
     * reloads everything. The spinner is cleared at once, not when data arrives.
     */
    public void refreshing(){
        swipeRef.setRefreshing(true);
        modelList.clear();
        shimmer1.setVisibility(View.VISIBLE);
        shimmer2.setVisibility(View.VISIBLE);
        shimmer3.setVisibility(View.VISIBLE);
        customMatch();
        swipeRef.setRefreshing(false);
    }

    /**
     * Fetches a fixed page only to test connectivity. On any response it subscribes to the "Api
     * Key" node and copies Key, Refresh and mKey into ApiKey on every change. On an error it
     * shows noInternet and hides the placeholders.
     */
    public void checkinternet(){
        StringRequest stringRequest = new StringRequest(Request.Method.GET, checknet, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Registered only after the connectivity request succeeds. The handle is kept for
                // onDestroyView.
                dReference = FirebaseDatabase.getInstance().getReference().child("Api Key");
                keyListener = dReference.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Key, Refresh and mKey must all be present. For a missing child,
                        // getValue() returns null and toString() then throws inside this listener.
                        String key = dataSnapshot.child("Key").getValue().toString();
                        ApiKey.setApiKey(key);

                        String refresh = dataSnapshot.child("Refresh").getValue().toString();
                        ApiKey.setAutoRefreshForLiveMatches(refresh);

                        String mKey = dataSnapshot.child("mKey").getValue().toString();
                        ApiKey.setmApiKey(mKey);





                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });







            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The timer in onCreateView still runs customMatch after this failure.
                noInternet.setVisibility(View.VISIBLE);
                shimmer1.setVisibility(View.GONE);
                shimmer2.setVisibility(View.GONE);
                shimmer3.setVisibility(View.GONE);

            }
        });
        requestQueue.add(stringRequest);
    }



    /**
     * Fetches the match list. For each match that has started, has no winner and had a toss, it
     * asks for the score; entries are appended only from the score replies. It relies on modelList
     * existing, which holds because customMatch calls it from its listener.
     */
    public void loadUrlData(){

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {
                try{
                    JSONObject mainObject = new JSONObject(response);

                    JSONArray matchArray = mainObject.getJSONArray("matches");

                    // Each entry is parsed inside its own try, so a missing field or a date that
                    // cannot be parsed skips only that match.
                    for (int i = 0; i < matchArray.length(); i++){
                        String team1, team2, matchStatus, id, tossWinner;
                        String[] matchType;
                        final String winnerTeam;
                        final String dateTime;
                        try {
                            id = matchArray.getJSONObject(i).getString("unique_id");

                            team1 = matchArray.getJSONObject(i).getString("team-1");
                            team2 = matchArray.getJSONObject(i).getString("team-2");
                            // A one-element array, so the score listener below, which can capture
                            // only effectively final locals, can still rewrite the type.
                            matchType = new String[]{matchArray.getJSONObject(i).getString("type")};

                            matchStatus = matchArray.getJSONObject(i).getString("matchStarted");
                            tossWinner = matchArray.getJSONObject(i).getString("toss_winner_team");

                            String date = matchArray.getJSONObject(i).getString("dateTimeGMT");

                            // The trailing Z is matched as a literal, and TimeZone.getTimeZone
                            // returns GMT for an ID it cannot read. Passing the timestamp string
                            // as the zone ID therefore makes this parse in GMT.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            sdf1.setTimeZone(TimeZone.getTimeZone(date));
                            SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, hh:mm a");

                            SimpleDateFormat outputFormat2 = new SimpleDateFormat("EEEE, dd MMM, yyyy hh:mm a");
                            outputFormat2.setTimeZone(TimeZone.getTimeZone("GMT"));
                            Date date2 = sdf1.parse(date);

                            Calendar cal = Calendar.getInstance();
                            // Formatting and re-parsing with the GMT formatter keeps the same
                            // instant but drops the seconds and milliseconds, because that pattern
                            // stops at minutes.
                            cal.setTime(outputFormat2.parse(outputFormat2.format(date2)));
                            cal.add(Calendar.HOUR, 0);
                            // outputFormat uses the device's default zone, so the stored text is
                            // the local weekday and 12-hour time, such as "Saturday, 03:00 PM".
                            dateTime = outputFormat.format(cal.getTime());
                            try {
                                // getString throws when winner_team is absent, so the catch block
                                // below is the path for matches not yet decided. A match with a
                                // winner adds nothing.
                                winnerTeam = matchArray.getJSONObject(i).getString("winner_team");

                            } catch (Exception e){
                                // Only matches without a winner that have started and had a toss
                                if (!matchType[0].equals("") && matchStatus.equals("true") && !tossWinner.equals("no toss")) {

                                    // Built from this instance's APIKEY. Each listener captures
                                    // its own loop variables, which ties the reply to this match's
                                    // id, teams and time.
                                    String scoreUrl = "https://cricapi.com/api/cricketScore?apikey=" + APIKEY + "&unique_id=" + id;
                                    StringRequest stringRequest2 = new StringRequest(Request.Method.GET, scoreUrl, new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject stringObject = new JSONObject(response);
                                                String  result = stringObject.getString("stat");

                                                // Skips tied and no-result matches. Several
                                                // spellings are listed because contains is
                                                // case-sensitive.
                                                if (!(result.contains("tied")) && !(result.contains("Tied")) && !(result.contains("No result")) && !(result.contains("No Result")) && !(result.contains("no result"))){


                                                    // A stat that mentions "Day " marks a multi-day
                                                    // match, which is relabelled Test whatever type the
                                                    // list reported.
                                                    if (result.contains("Day ")){
                                                        matchType[0] = "Test";

                                                    }
                                                    // matchStatus is always "true" here, because of the
                                                    // check that sent this request.
                                                    LiveModel liveModel = new LiveModel(id, team1, team2, matchStatus, matchType[0],dateTime, tossWinner);
                                                    // Added asynchronously on the main thread. An entry
                                                    // that lands after the 2 s timer below has built the
                                                    // adapter is shown through it, attached first if the
                                                    // list was empty then.
                                                    modelList.add(liveModel);
                                                    if (mAdapter != null) {
                                                        if (mRecyclerView.getAdapter() != mAdapter) {
                                                            mRecyclerView.setAdapter(mAdapter);
                                                        }
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                    noLive.setVisibility(View.GONE);
                                                    noInternet.setVisibility(View.GONE);

                                                }

                                            }catch (Exception e){

                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                        }
                                    });

                                    // Replies come back in any order, so the list order follows
                                    // the order in which replies arrive, not the order of the
                                    // matches array.
                                    requestQueue.add(stringRequest2);

                                }
                            }

                        } catch (Exception e) {

                        }


                    }
                    // The 2 s wait gives the score requests time to add entries. If the list is
                    // still empty at that point, noLive is shown until a later entry arrives.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // A new adapter is built over the same modelList on every run. It is
                            // attached here only if entries already exist.
                            mAdapter = new LiveAdapter(modelList, getContext());
                            if (mAdapter.getItemCount() != 0) {
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                noLive.setVisibility(View.VISIBLE);
                                noInternet.setVisibility(View.GONE);
                            }

                            // Runs whether or not any entry was found.
                            dataLoaded();
                        }
                    }, 2000);
                }catch (Exception e){
                    // A reply without the "matches" array, e.g. an error payload.
                    dataLoaded();
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // dataLoaded is not called on this path, so the placeholders are hidden directly.
                noInternet.setVisibility(View.VISIBLE);
                shimmer1.setVisibility(View.GONE);
                shimmer2.setVisibility(View.GONE);
                shimmer3.setVisibility(View.GONE);
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Stops the shimmer animations and hides the three placeholders. It is called once the adapter
     * is built, or when the list reply cannot be parsed.
     */
    void dataLoaded(){

        shimmer1.stopShimmer();
        shimmer1.setVisibility(View.GONE);

        shimmer2.stopShimmer();
        shimmer2.setVisibility(View.GONE);

        shimmer3.stopShimmer();
        shimmer3.setVisibility(View.GONE);
    }

    /**
     * addValueEventListener stays registered and fires on every change of "Live Card". Each firing
     * clears the list, re-adds the custom match when live is "true", then runs loadUrlData()
     * again. Each call to this method replaces the listener of the call before.
     */
    public void customMatch(){
        // Detaches the previous listener from the reference it was added to, before dbReference is
        // reassigned.
        if (customListener != null) {
            dbReference.removeEventListener(customListener);
        }
        dbReference = FirebaseDatabase.getInstance().getReference().child("Live Card");
        customListener = dbReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    // Cleared on each firing, so entries from the previous firing are not kept.
                    modelList.clear();
                    // Every child read here must exist. A missing one throws, the catch below only
                    // shows a toast, and loadUrlData is not called for that firing.
                    String team1 = dataSnapshot.child("team1").getValue().toString();
                    String team2 = dataSnapshot.child("team2").getValue().toString();
                    String matchType = dataSnapshot.child("matchType").getValue().toString();
                    String live = dataSnapshot.child("live").getValue().toString();
                    String matchToss = dataSnapshot.child("matchToss").getValue().toString();

                    String cDate = dataSnapshot.child("date").getValue().toString();
                    String cTime = dataSnapshot.child("time").getValue().toString();

                    final String dateTime;

                    String oDate = cDate + " " + cTime;


                    // Two layouts are accepted for date plus time, each followed by a 12-hour
                    // time: weekday, month name, day, comma and year; or weekday, day, month name
                    // and year. The second is tried only when the first throws, and if both fail
                    // the toast below is shown.
                    SimpleDateFormat f = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a");
                    SimpleDateFormat f2 = new SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a");
                    Date d = null;
                    try {
                        // As in loadUrlData, getTimeZone returns GMT for a zone ID it cannot read,
                        // so the date is parsed as GMT.
                        f.setTimeZone(TimeZone.getTimeZone(oDate));
                        d = f.parse(oDate);
                    } catch (Exception e) {
                        f2.setTimeZone(TimeZone.getTimeZone(oDate));
                        d = f2.parse(oDate);

                    }
                    SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, hh:mm a");
                    // Unlike loadUrlData, this output formatter is set to GMT, so the custom
                    // match's time is shown in GMT.
                    outputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(outputFormat.parse(outputFormat.format(d)));
                    dateTime = outputFormat.format(cal.getTime());

                    if (live.equals("true")){

                        // The id is the fixed text "custom" rather than an API unique_id.
                        LiveModel liveModel = new LiveModel("custom", team1, team2, "true", matchType, dateTime, matchToss);
                        modelList.add(liveModel);
                        noLive.setVisibility(View.GONE);
                        noInternet.setVisibility(View.GONE);

                    }

                    // Called on every firing, whether the match is live or not, so each change of
                    // the node also fetches the whole match list again.
                    loadUrlData();
                }catch (Exception e){
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }


                    }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled or denied read shows noInternet.
                noInternet.setVisibility(View.VISIBLE);
                shimmer1.setVisibility(View.GONE);
                shimmer2.setVisibility(View.GONE);
                shimmer3.setVisibility(View.GONE);
            }
        });


    }


    /**
     * Replaces the fragments that earlier refreshes put in the container with a new RefreshDebug,
     * then adds a new LiveTab over it.
     */
    void refreshLive(){
        RefreshDebug refreshDebug = new RefreshDebug();
        // Two separate commits run in order. The replace clears whatever occupies
        // R.id.mainLayoutLive, then the add puts the new LiveTab on top. getFragmentManager() is
        // the manager that holds this fragment.
        FragmentTransaction fragmentTransactionRemove = getFragmentManager().beginTransaction();
        fragmentTransactionRemove.replace(R.id.mainLayoutLive, refreshDebug);
        fragmentTransactionRemove.commit();


        // Made with the plain constructor, so it has no arguments.
        LiveTab liveTab = new LiveTab();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.mainLayoutLive, liveTab);
        fragmentTransaction.commit();


}

/**
 * Every 300000 ms (5 minutes), swaps in a new LiveTab through refreshLive and schedules itself
 * again. Once started, it repeats until onDestroy clears the handler.
 */
void autoRefreshing(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is hidden and shown again within the same main-thread run.
                mRecyclerView.setVisibility(View.GONE);
                shimmer1.setVisibility(View.VISIBLE);
                shimmer2.setVisibility(View.VISIBLE);
                shimmer3.setVisibility(View.VISIBLE);
                refreshLive();
                autoRefreshing();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }, 300000);
}

}
