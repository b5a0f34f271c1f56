/*
 * Shows upcoming matches from two sources: a single card under the "Upcoming Card" node of the
 * Firebase database, and the matches list of a web API whose URL carries a key. onCreate builds
 * that URL and a Volley queue. onCreateView probes connectivity, then after 500 ms calls
 * customMatch, which clears the shared modelList, may add the card, and calls loadUrlData to
 * append API matches and install the adapter. Both sources turn the start time into the same
 * countdown text. Refreshing swaps in a new instance of the fragment, and onDestroyView and
 * onDestroy detach listeners, handler posts and the queue.
 */
package com.prinenix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpcomingTab extends Fragment {
    /**
     * This is read once, when the fragment is constructed. A later setmApiKey call changes ApiKey
     * but not this String or the URL built from it.
     */
    private String APIKEY=ApiKey.getmApiKey();
    /**
     * Base endpoint only. onCreate appends APIKEY once, and loadUrlData requests the resulting
     * string.
     */
    private String url="https://cricapi.com/api/matches?apikey=";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Copied from the arguments Bundle in onCreate. Fragments created by refreshUpcoming get no
     * arguments, so both stay null there.
     */
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public SwipeRefreshLayout swipeRef;
    ConstraintLayout noUpcoming,noInternet;
    /**
     * Shared by customMatch, which clears it and may add the database card first, and loadUrlData,
     * which appends API matches after it and hands the same list to the adapter.
     */
    public List<UpcomingModel> modelList;
    private ShimmerFrameLayout shimmer1,shimmer2,shimmer3;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment. onDestroy drops every pending post.
     */
    Handler handler=new Handler();
    /**
     * Kept so customMatch and onDestroyView can detach the listeners in keyListener and
     * customListener from the same references they were added to.
     */
    DatabaseReference dbReference,dReference;
    ValueEventListener keyListener,customListener;
    /**
     * Created in onCreate and stopped in onDestroy. Both the connectivity probe and the matches
     * request go through it.
     */
    RequestQueue requestQueue;
    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2, the keys onCreate reads back. The
     * arguments Bundle is kept by the framework when it recreates the fragment, which constructor
     * parameters would not be.
     */
    public static UpcomingTab newInstance(String param1, String param2) {
        UpcomingTab fragment = new UpcomingTab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UpcomingTab() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Appended once per instance: onCreateView runs again each time the view is recreated.
        url=url+APIKEY;
        // The fragment is attached by the time onCreate runs, so getContext() gives the host
        // context here. checkinternet and loadUrlData rely on this queue already existing.
        requestQueue=Volley.newRequestQueue(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_upcoming_tab, container, false);
        mRecyclerView=(RecyclerView)v.findViewById(R.id.listView);
        shimmer1=(ShimmerFrameLayout)v.findViewById(R.id.shimmer1);
        shimmer2=(ShimmerFrameLayout)v.findViewById(R.id.shimmer2);
        shimmer3=(ShimmerFrameLayout)v.findViewById(R.id.shimmer3);
        noUpcoming=(ConstraintLayout)v.findViewById(R.id.noUpcoming);
        noInternet=(ConstraintLayout)v.findViewById(R.id.noInternet);
        swipeRef=(SwipeRefreshLayout)v.findViewById(R.id.swipeRef);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A fresh empty list for each view. The delayed customMatch below is what fills it.
        modelList=new ArrayList<>();
        mRecyclerView.setNestedScrollingEnabled(true);
        // The probe only decides whether to show the no-internet panel or load key settings.
        // customMatch is scheduled regardless of its result.
        checkinternet();
        // The Runnable is removed only in onDestroy, not in onDestroyView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customMatch();
            }
        },500);
        swipeRef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshing only queues fragment transactions, and commit() runs them later. The
                // spinner is therefore switched off again right away, before the new fragment has
                // loaded anything.
                swipeRef.setRefreshing(true);
                refreshing();
                swipeRef.setRefreshing(false);
            }
        });
        return v;
    }
    /**
     * Sends a GET to google.com as a reachability test. On success, if APIKEY contains "Refresh",
     * it subscribes to the "Api Key" node and copies its Key, Refresh and mKey children into
     * ApiKey on every change. If the request fails, it shows noInternet and hides the three
     * shimmer placeholders.
     */
    public void checkinternet(){
        StringRequest stringRequest=new StringRequest(Request.Method.GET, "https://www.google.com", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (APIKEY.contains("Refresh")){
                    dReference= FirebaseDatabase.getInstance().getReference().child("Api Key");
                    // Kept in keyListener so onDestroyView can remove it.
                    dReference.addValueEventListener(keyListener=new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // getValue() is null when a child is missing, so all three children
                            // must exist or toString() throws inside the callback.
                            String key=dataSnapshot.child("Key").getValue().toString();
                            ApiKey.setApiKey(key);
                            String refresh=dataSnapshot.child("Refresh").getValue().toString();
                            ApiKey.setAutoRefreshForLiveMatches(refresh);
                            String mKey=dataSnapshot.child("mKey").getValue().toString();
                            ApiKey.setmApiKey(mKey);
                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // The placeholders are hidden here but not stopped, unlike in stopShimmer.
                noInternet.setVisibility(View.VISIBLE);
                shimmer1.setVisibility(View.GONE);
                shimmer2.setVisibility(View.GONE);
                shimmer3.setVisibility(View.GONE);
            }
        });
        requestQueue.add(stringRequest);
    }
    /**
     * Subscribes to the "Upcoming Card" node. On each change it rebuilds modelList: it parses the
     * card's date and time as Pakistan time, adds the card when its upcoming flag is "true", then
     * calls loadUrlData to fetch and append the API matches.
     */
    public void customMatch(){
        // Each call replaces the listener of the previous call.
        if (customListener!=null){
            dbReference.removeEventListener(customListener);
        }
        // Each call resolves the node again and overwrites dbReference, which the removal above
        // has already used.
        dbReference=FirebaseDatabase.getInstance().getReference().child("Upcoming Card");
        dbReference.addValueEventListener(customListener=new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // This listener stays attached until the view is destroyed and fires on every
                    // change under "Upcoming Card". Clearing first stops each callback from
                    // appending to the previous list.
                    modelList.clear();
                    // A missing child makes getValue() null. The exception lands in the outer
                    // catch, which shows a Toast and skips loadUrlData, so no API matches are
                    // shown for that change either.
                    String team1=dataSnapshot.child("team1").getValue().toString();
                    String team2=dataSnapshot.child("team2").getValue().toString();
                    String matchType=dataSnapshot.child("matchType").getValue().toString();
                    String upcoming=dataSnapshot.child("upcoming").getValue().toString();
                    String date=dataSnapshot.child("date").getValue().toString();
                    String time=dataSnapshot.child("time").getValue().toString();
                    // Joined with one space. The combined text must fit one of the two patterns
                    // below.
                    String fulldate_of_pakistan=date+" "+time;
                    //parsing the date
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat ParseDateformat = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a");
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat ParseDateFormat2=new SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a");
                    // The stored date and time are Pakistan time.
                    ParseDateformat.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
                    Date ParseDate;
                    try {
                        ParseDate = ParseDateformat.parse(fulldate_of_pakistan);
                    } catch (Exception e) {
                        ParseDateFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
                        ParseDate = ParseDateFormat2.parse(fulldate_of_pakistan);
                    }
                    final SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy hh:mm a");
                    outputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
                    final Calendar cal = Calendar.getInstance();
                    // Formatting and parsing back through outputFormat drops the seconds and
                    // milliseconds, which that pattern does not show. matchDate is the start time
                    // written in Karachi time in that pattern.
                    cal.setTime(outputFormat.parse(outputFormat.format(ParseDate)));
                    String matchDate = outputFormat.format(cal.getTime());
                    // Count Down Timer
                    long mills = ParseDate.getTime() - System.currentTimeMillis();
                    // Integer division splits mills into parts. For mills = 90,061,000: 90,061,000
                    // / 3,600,000 = 25 hours, / 24 = 1 day. Then 90,061,000 / 60,000 = 1501
                    // minutes, / 60 = 25, % 24 = 1 hour. Finally 1501 % 60 = 1 minute, giving "1
                    // Day, 1 Hours and 1 Minutes".
                    int Days = (int) (mills / (1000 * 60 * 60)) / 24;
                    int Hours = (int) (mills / (1000 * 60)) / 60 % 24;
                    int Minutes = (int) (mills / (1000 * 60)) % 60;
                    int Seconds = (int) (mills / 1000) % 60;
                    String Days_left = "";
                    // The branches pick which parts to show. With Days = 0, Hours = 3, Minutes =
                    // 0, the second branch gives "3 Hours". With Days = 2 and Hours = 0, the text
                    // is "2 Days and N Minutes", leaving out hours. A positive remainder under one
                    // minute gives all zeros and reads "Match is about to Start!".
                    if (Days == 0 && Hours==0 && Minutes==0) {
                        Days_left = String.format(Locale.getDefault(), "Match is about to Start!");
                    }
                    else if(Days==0 && Hours!=0 && Minutes==0){
                        Days_left= String.format(Locale.getDefault(), Hours + " Hours");
                    }
                    else if(Days==0 && Hours==0 && Minutes!=0){
                        Days_left= String.format(Locale.getDefault(), Minutes + " Minutes");
                    }
                    else if (Days == 0) {
                        Days_left= String.format(Locale.getDefault(), Hours+" Hours and "+Minutes+" Minutes");
                    }
                    else if (Days==1 && Hours==0){
                        Days_left= String.format(Locale.getDefault(),  Days+" Day and "+Minutes+" Minutes");
                    }
                    else if (Days==1){
                        Days_left= String.format(Locale.getDefault(), Days+" Day, "+ Hours + " Hours and " + Minutes + " Minutes");
                    }
                    else if (Days!=0 && Hours==0){
                        Days_left= String.format(Locale.getDefault(), Days + " Days and " + Minutes + " Minutes");
                    }
                    else {
                        Days_left= String.format(Locale.getDefault(), Days + " Days, " + Hours + " Hours and " + Minutes + " Minutes");
                    }
                    // The flag is compared as text. The card is stored with id "custom" and status
                    // "true", while API matches use their unique_id and a status sentence.
                    if (upcoming.equals("true")){
                        UpcomingModel model=new UpcomingModel("custom",team1,team2,"true",matchType,matchDate,Days_left);
                        modelList.add(model);
                        noUpcoming.setVisibility(View.GONE);
                        noInternet.setVisibility(View.GONE);
                    }
                    // Called whether or not the card was added, so the API list reloads after each
                    // database change. With no card, modelList holds only API matches.
                    loadUrlData();
                }
                catch (Exception e){
                    Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    /**
     * Requests url and appends each usable entry of its "matches" array to modelList. It then
     * installs a new UpcomingAdapter over the whole list, or shows noUpcoming if the adapter
     * reports no items. A failed request shows noInternet instead.
     */
    public void loadUrlData(){
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The placeholders are stopped as soon as any response arrives, before parsing, so
                // they also disappear when the body cannot be parsed.
                stopShimmer();
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("matches");
                    for (int n = 0; n < array.length(); n++) {
                        // Per-entry try: an entry with a missing field or an unparseable date is
                        // skipped silently, and the loop moves on to the next one.
                        try {
                            String unique_id = array.getJSONObject(n).getString("unique_id");
                            String team1 = array.getJSONObject(n).getString("team-1");
                            String team2 = array.getJSONObject(n).getString("team-2");
                            //check for status of match
                            String matchStarted=array.getJSONObject(n).getString("matchStarted");
                            boolean startedMatch=matchStarted.equals("true");
                            String updatestatus;
                            if (startedMatch){
                                updatestatus="Match Started";
                            }
                            else {
                                updatestatus="Forthcoming Match";
                            }
                                String matchType=array.getJSONObject(n).getString("type");
                                // An empty type is shown as "Twenty20".
                                if (matchType.equals("")){
                                    matchType="Twenty20";
                                }
                                String dateTimeGMT=array.getJSONObject(n).getString("dateTimeGMT");
                                //parsing the date
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat ParseDateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                // The date text itself is passed as the zone ID.
                                // TimeZone.getTimeZone returns GMT for an ID it does not
                                // recognise, so the timestamp is read as GMT.
                                ParseDateformat.setTimeZone(TimeZone.getTimeZone(dateTimeGMT));
                                Date ParseDate = ParseDateformat.parse(dateTimeGMT);
                                final SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy hh:mm a");
                                outputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                                final Calendar cal = Calendar.getInstance();
                                cal.setTime(outputFormat.parse(outputFormat.format(ParseDate)));
                                // Shows the start five hours ahead of GMT. For a dateTimeGMT
                                // ending in T14:00:00.000Z, the time part of matchDate reads 07:00
                                // PM.
                                cal.add(Calendar.HOUR, 5); // number of hours to add
                                String matchDate = outputFormat.format(cal.getTime());
                                // Count Down Timer
                                long mills = ParseDate.getTime() - System.currentTimeMillis();
                                int Days = (int) (mills / (1000 * 60 * 60)) / 24;
                                int Hours = (int) (mills / (1000 * 60)) / 60 % 24;
                                int Minutes = (int) (mills / (1000 * 60)) % 60;
                                int Seconds = (int) (mills / 1000) % 60;
                                String Days_left = "";
                                if (Days == 0 && Hours==0 && Minutes==0) {
                                    Days_left = String.format(Locale.getDefault(), "Match is about to Start!");
                                }
                                else if(Days==0 && Hours!=0 && Minutes==0){
                                    Days_left= String.format(Locale.getDefault(), Hours + " Hours");
                                }
                                else if(Days==0 && Hours==0 && Minutes!=0){
                                    Days_left= String.format(Locale.getDefault(), Minutes + " Minutes");
                                }
                                else if (Days == 0) {
                                    Days_left= String.format(Locale.getDefault(), Hours+" Hours and "+Minutes+" Minutes");
                                }
                                else if (Days==1 && Hours==0){
                                    Days_left= String.format(Locale.getDefault(),  Days+" Day and "+Minutes+" Minutes");
                                }
                                else if (Days==1){
                                    Days_left= String.format(Locale.getDefault(), Days+" Day, "+ Hours + " Hours and " + Minutes + " Minutes");
                                }
                                else if (Days!=0 && Hours==0){
                                    Days_left= String.format(Locale.getDefault(), Days + " Days and " + Minutes + " Minutes");
                                }
                                else {
                                    Days_left= String.format(Locale.getDefault(), Days + " Days, " + Hours + " Hours and " + Minutes + " Minutes");
                                }
                                // Only entries whose first team is not "TBA" and whose
                                // matchStarted was not "true" are listed.
                                if (!team1.equals("TBA")) {
                                    if (!updatestatus.equals("Match Started")) {
                                        UpcomingModel model = new UpcomingModel(unique_id, team1, team2, updatestatus, matchType, matchDate,Days_left);
                                        modelList.add(model);
                                        noUpcoming.setVisibility(View.GONE);
                                        noInternet.setVisibility(View.GONE);
                                    }
                                }
                        }
                        catch (Exception e){

                        }
                    }
                    // A new adapter is built on every response over the shared list. When
                    // customMatch added the database card, that card comes first.
                    mAdapter=new UpcomingAdapter(modelList,getContext());
                    if (mAdapter.getItemCount()!=0){
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    else {
                        noUpcoming.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // A body without "matches", such as an error for a bad key
                    Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                noInternet.setVisibility(View.VISIBLE);
                shimmer1.setVisibility(View.GONE);
                shimmer2.setVisibility(View.GONE);
                shimmer3.setVisibility(View.GONE);
            }
        });
        requestQueue.add(stringRequest);
    }
    /**
     * Used by the swipe listener: shows the placeholders, then hands the reload to a new fragment.
     */
    void refreshing(){
        shimmer1.setVisibility(View.VISIBLE);
        shimmer2.setVisibility(View.VISIBLE);
        shimmer3.setVisibility(View.VISIBLE);
        refreshUpcoming();
    }
    /**
     * Each run shows the placeholders, swaps in a new fragment and posts itself again. It
     * therefore repeats every 10 seconds until onDestroy clears the handler.
     */
    void autoRefreshing(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setVisibility(View.GONE);
                shimmer1.setVisibility(View.VISIBLE);
                shimmer2.setVisibility(View.VISIBLE);
                shimmer3.setVisibility(View.VISIBLE);
                refreshUpcoming();
                autoRefreshing();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        },10000);
    }
    void stopShimmer(){
        shimmer1.stopShimmer();
        shimmer1.setVisibility(View.GONE);
        shimmer2.stopShimmer();
        shimmer2.setVisibility(View.GONE);
        shimmer3.stopShimmer();
        shimmer3.setVisibility(View.GONE);
    }
    /**
     * The RefreshDebug replaces the fragments that earlier calls put in mainLayoutUpcoming, and
     * the new UpcomingTab, added over it, runs its own full load from onCreateView.
     */
    void refreshUpcoming(){
        RefreshDebug upcomingDebug=new RefreshDebug();
        FragmentManager fm3=getFragmentManager();
        FragmentTransaction ft3=fm3.beginTransaction();
        ft3.replace(R.id.mainLayoutUpcoming,upcomingDebug);
        ft3.commit();
        // Both commits are queued on the same manager and run in order. The new tab is added after
        // RefreshDebug has replaced the container's earlier fragments, so it sits above it.
        UpcomingTab upcomingTab=new UpcomingTab();
        FragmentManager fm4=getFragmentManager();
        FragmentTransaction ft4=fm4.beginTransaction();
        ft4.add(R.id.mainLayoutUpcoming,upcomingTab);
        ft4.commit();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each listener exists only if its subscribe call ran. keyListener needs a reachable
        // network and an APIKEY containing "Refresh". customListener needs the delayed customMatch
        // to have run.
        if (keyListener!=null){
            dReference.removeEventListener(keyListener);
        }
        if (customListener!=null){
            dbReference.removeEventListener(customListener);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending post of this handler, including the delayed customMatch and any
        // autoRefreshing loop.
        handler.removeCallbacksAndMessages(null);
        // Stops the queue's dispatchers so queued requests are not sent after the fragment is
        // gone.
        requestQueue.stop();
    }
}
