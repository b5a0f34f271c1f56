/*
 * Shows finished cricket matches in a RecyclerView, combining one hand-entered card from the
 * Firebase "Recent Card" entry with the cricapi matches feed. onCreateView starts a connectivity
 * probe and, half a second later, customMatch attaches a Firebase listener. Each delivery from
 * that listener clears modelList, may add the custom card, and then calls loadUrlData to append
 * feed entries. Feed entries without a winner start a second, per-match score request whose
 * callback can add a row later and notify the shared mAdapter. Shimmer placeholders cover the list
 * until dataLoaded hides them, and the destroy callbacks detach listeners and stop the handler and
 * queue.
 */
package com.prinenix;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

/**
 * Every Volley and Firebase callback below runs on the main thread, so they can all mutate
 * modelList and the views without locking.
 */
public class RecentTab extends Fragment{
    private RecyclerView mRecyclerView;
    /**
     * A new RecentAdapter is created at the end of each feed parse; score callbacks that arrive
     * later use whichever instance is current at that moment.
     */
    private RecyclerView.Adapter mAdapter;
    private List<RecentModel> modelList;
    /**
     * Overlays shown when the feed request fails (noInternet) or the parsed list comes out empty
     * (noRecent).
     */
    ConstraintLayout noInternet,noRecent;
    private ShimmerFrameLayout shimmer1,shimmer2,shimmer3;
    /**
     * Read once when the instance is constructed; the Firebase key listener in checkinternet
     * updates ApiKey but not this field, so a new key only reaches a later RecentTab instance.
     */
    private String APIKEY = ApiKey.getmApiKey();
    /**
     * Only the prefix; onCreate appends APIKEY to finish the request address.
     */
    private String url = "https://cricapi.com/api/matches?apikey=";
    public SwipeRefreshLayout swipeRef;
    DatabaseReference dReference, dbReference;
    /**
     * Kept so the same listener objects can be removed from their references in customMatch and
     * onDestroyView.
     */
    ValueEventListener keyListener, customListener;
    RequestQueue requestQueue;
    /**
     * Schedules the delayed customMatch start and the autoRefreshing loop; onDestroy clears
     * everything pending on it.
     */
    Handler handler = new Handler();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1,mParam2;

    private TextView checking;
    public RecentTab()
    {

    }
    /**
     * The two strings go into the argument bundle so they are restored with the fragment, and
     * onCreate reads them back.
     */
    public static RecentTab newInstance(String param1, String param2) {
        RecentTab fragment = new RecentTab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Appended once per instance: onCreateView runs again each time the view is recreated.
        url = url + APIKEY;
        // Every request in this class goes through this one queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(getContext());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_recent_tab,container,false);
        noInternet = view.findViewById(R.id.noInternet);
        noInternet.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.listView);
        shimmer1 = view.findViewById(R.id.shimmer1);
        shimmer2 = view.findViewById(R.id.shimmer2);
        shimmer3 = view.findViewById(R.id.shimmer3);
        noRecent = view.findViewById(R.id.noRecent);
        swipeRef = view.findViewById(R.id.swipeRef);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh list for each view; the adapters built later wrap this list and are refreshed
        // with notifyDataSetChanged after it changes.
        modelList = new ArrayList<>();
        // The probe and the delayed customMatch run independently, so the feed may be fetched
        // before any key refresh from Firebase lands.
        checkinternet();

        // 500 ms after the view is built, customMatch registers the Firebase listener that drives
        // the whole load.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customMatch();
            }
        },500);
        swipeRef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner is dismissed at once; the shimmer placeholders stand in while
                // refreshRecent builds a new tab.
                swipeRef.setRefreshing(true);
                shimmer1.setVisibility(View.VISIBLE);
                shimmer2.setVisibility(View.VISIBLE);
                shimmer3.setVisibility(View.VISIBLE);
                swipeRef.setRefreshing(false);
                refreshRecent();
            }
        });

        return view;
    }

    // Probes connectivity; on success refreshes the stored API keys from Firebase if needed
    public void checkinternet() {
        // The response body is ignored: any success counts as online, while any Volley error, such
        // as a timeout or no network, shows the noInternet overlay.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.google.com",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Key refresh only happens when the cached key string contains "Refresh";
                        // otherwise a successful probe does nothing further.
                        if (APIKEY.contains("Refresh")) {
                            dReference = FirebaseDatabase.getInstance().getReference().child("Api Key");
                            // This listener stays attached until the view is destroyed. Every
                            // later change under "Api Key" rewrites all three values.
                            dReference.addValueEventListener(keyListener = new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {

                                    // Copies the three children into ApiKey; this instance's
                                    // APIKEY and url still hold the values read at creation.
                                    String key = snapshot.child("Key").getValue().toString();
                                    ApiKey.setApiKey(key);
                                    String refresh = snapshot.child("Refresh").getValue().toString();
                                    ApiKey.setAutoRefreshForLiveMatches(refresh);
                                    String mKey = snapshot.child("mKey").getValue().toString();
                                    ApiKey.setmApiKey(mKey);
                                }
                                // A cancelled read leaves the existing ApiKey values unchanged.
                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure shows the offline overlay and hides the placeholders; a swipe refresh
                // builds a new tab to try again.
                noInternet.setVisibility(View.VISIBLE);
                shimmer1.setVisibility(View.GONE);
                shimmer2.setVisibility(View.GONE);
                shimmer3.setVisibility(View.GONE);
            }
        });
        requestQueue.add(stringRequest);
    }
    /**
     * Reloads in place: customMatch re-registers the listener, and Firebase delivers the current
     * value right after registration, which repeats the fetch. The spinner stops immediately
     * because customMatch only registers a listener and returns.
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
     * Fetches the whole matches feed and appends a RecentModel per usable entry after any custom
     * card already in modelList, then wraps the list in a new adapter. Entries with winner_team
     * become rows at once, a "no toss" entry becomes an abandoned row, and the rest start a score
     * lookup that may add a row later.
     */
    private void loadUrlData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray dataArray = obj.getJSONArray("matches");
                    // The inner try lets a bad entry skip only itself; for example, an entry
                    // without "toss_winner_team" throws at getString and is dropped while the loop
                    // goes on.
                    for (int i = 0; i < dataArray.length(); i++) {
                        try {
                            // Called per entry, but only the first call changes anything visible.
                            dataLoaded();
                            String uniqueId = dataArray.getJSONObject(i).getString("unique_id");
                            String team1Name = dataArray.getJSONObject(i).getString("team-1");
                            String team2Name = dataArray.getJSONObject(i).getString("team-2");
                            String matchType = dataArray.getJSONObject(i).getString("type");
                            String matchStarted= dataArray.getJSONObject(i).getString("matchStarted");
                            String matchToss = dataArray.getJSONObject(i).getString("toss_winner_team");
                            String date = dataArray.getJSONObject(i).getString("dateTimeGMT");
                            String matchWinner, matchDate, finalMatchType;
                            // Input layout: date, a literal T, time with milliseconds, and a
                            // literal Z.
                            SimpleDateFormat targetPattern = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            // getTimeZone falls back to GMT for an ID it does not recognise, and a
                            // timestamp is not a zone ID, so the value is read as GMT.
                            targetPattern.setTimeZone(TimeZone.getTimeZone(date));
                            Date date1 = targetPattern.parse(date);
                            // Output layout keeps weekday, day, month and 12-hour time, without a
                            // year.
                            SimpleDateFormat targetPattern1 = new SimpleDateFormat("EE, dd MMM, hh:mm a");
                            targetPattern1.setTimeZone(TimeZone.getTimeZone("GMT"));
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date1);
                            // GMT time shifted forward by five hours for display
                            cal.add(Calendar.HOUR, 5);
                            // Calendar.add rolls over the date, so 21:00 GMT becomes 02:00 AM of
                            // the following day before formatting in GMT.
                            matchDate = targetPattern1.format(cal.getTime());
                            // An empty type from the feed is shown as "Twenty20".
                            if(matchType.equals(""))
                            {
                                finalMatchType = "Twenty20";
                            }else{
                                finalMatchType = matchType;
                            }
                            // getString throws when winner_team is absent, which sends the entry
                            // to the catch below.
                            try {
                                matchWinner = dataArray.getJSONObject(i).getString("winner_team");
                                RecentModel recentModelData = new RecentModel(uniqueId,team1Name,team2Name,matchStarted,finalMatchType,matchDate,matchWinner,matchToss);
                                modelList.add(recentModelData);
                            }
                            catch (Exception e)
                            {
                                // No winner given: abandoned match, or look up the score status
                                dataLoaded();
                                // Exact, case-sensitive match; any other toss text goes to the
                                // score lookup.
                                if(matchToss.equals("no toss"))
                                {
                                    matchWinner = "Match has been abandoned";
                                    matchToss = "No Toss";
                                    RecentModel recentModelData = new RecentModel(uniqueId,team1Name,team2Name,matchStarted,finalMatchType,matchDate,matchWinner,matchToss);
                                    modelList.add(recentModelData);
                                }else{
                                    // Per-match score lookup.
                                    String scoreUrl = "https://cricapi.com/api/cricketScore?apikey="+APIKEY+"&unique_id="+uniqueId;
                                    // A copy for the anonymous listener, which can only read
                                    // effectively final locals. matchToss is reassigned above.
                                    String finalMatchToss = matchToss;
                                    Response.Listener<String> listener = new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try{
                                                JSONObject obj = new JSONObject(response);
                                                String result = obj.getString("stat");
                                                if(result.contains("tied")){
                                                    String draw = "Match is Tied";
                                                    RecentModel recentModelData = new RecentModel(uniqueId,team1Name,team2Name,matchStarted,finalMatchType, matchDate,draw, finalMatchToss);
                                                    modelList.add(recentModelData);
                                                    // The list may have been empty when the adapter
                                                    // was built, leaving it unattached.
                                                    if (mRecyclerView.getAdapter() != mAdapter) {
                                                        mRecyclerView.setAdapter(mAdapter);
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                    noRecent.setVisibility(View.GONE);
                                                    noInternet.setVisibility(View.GONE);
                                                }
                                                // A separate check, not an else branch: the three
                                                // spellings cover the casings the status may use.
                                                if (result.contains("No Result")||result.contains("no result")||result.contains("No result")){
                                                    String draw = "No Result";
                                                    RecentModel recentModelData = new RecentModel(uniqueId,team1Name,team2Name,matchStarted,finalMatchType, matchDate, draw, finalMatchToss);
                                                    modelList.add(recentModelData);
                                                    if (mRecyclerView.getAdapter() != mAdapter) {
                                                        mRecyclerView.setAdapter(mAdapter);
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                    noRecent.setVisibility(View.GONE);
                                                    noInternet.setVisibility(View.GONE);
                                                }
                                            }catch (Exception e){
                                            }
                                        }
                                    };
                                    Response.ErrorListener errorListener = new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                        }
                                    };
                                    StringRequest request = new StringRequest(Request.Method.GET, scoreUrl, listener, errorListener);
                                    requestQueue.add(request);
                                }
                            }
                        }catch (Exception e){
                        }
                    }
                    // The adapter sees the custom card plus winner and abandoned rows;
                    // score-lookup rows are added to the same list afterwards.
                    mAdapter = new RecentAdapter(modelList,getContext());
                    // Only a non-empty list is attached. When it is empty, noRecent is shown and
                    // the adapter stays detached until a score callback attaches it.
                    if(mAdapter.getItemCount()!=0)
                    {
                        mRecyclerView.setAdapter(mAdapter);
                    }else{
                        noRecent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A body without "matches", such as an error for a bad key or quota
                    dataLoaded();
                    // The toast shows the JSON exception text, such as the message about the
                    // missing "matches" key.
                    Toast.makeText(getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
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
     * Stops each placeholder's animation and removes it from layout; both the success and failure
     * paths of the feed parse call this.
     */
    public void dataLoaded(){
        shimmer1.stopShimmer();
        shimmer1.setVisibility(View.GONE);
        shimmer2.stopShimmer();
        shimmer2.setVisibility(View.GONE);
        shimmer3.stopShimmer();
        shimmer3.setVisibility(View.GONE);
    }
    /**
     * Registers on "Recent Card"; loadUrlData runs once for the initial value and again for every
     * later change.
     */
    public void customMatch(){
        // Each call replaces the listener of the previous call.
        if (customListener != null) {
            dbReference.removeEventListener(customListener);
        }
        dbReference = FirebaseDatabase.getInstance().getReference().child("Recent Card");
        // Re-runs on every change under "Recent Card". Each run clears the list and fetches the
        // feed again.
        dbReference.addValueEventListener(customListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    modelList.clear();
                    // Every child must be present: a missing one throws here, and the catch below
                    // skips both the custom card and loadUrlData.
                    String team1 = snapshot.child("team1").getValue().toString();
                    String team2 = snapshot.child("team2").getValue().toString();
                    String matchType = snapshot.child("matchType").getValue().toString();
                    String recent = snapshot.child("recent").getValue().toString();
                    String matchToss = snapshot.child("matchToss").getValue().toString();
                    String matchWinner = snapshot.child("matchWinner").getValue().toString();
                    String date = snapshot.child("date").getValue().toString();
                    String time = snapshot.child("time").getValue().toString();
                    // Date and time texts are joined by one space; the first pattern puts the
                    // month name before the day, the second the day before the month.
                    String fullDate = date + " " + time;
                    SimpleDateFormat targetPattern = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a");
                    SimpleDateFormat targetPattern1 = new SimpleDateFormat("EEEE, dd MMMM yyyy hh:mm a");
                    Date date1;
                    // Two accepted date layouts; the second is tried if the first fails
                    try {
                        // This zone also falls back to GMT, as in loadUrlData.
                        targetPattern.setTimeZone(TimeZone.getTimeZone(fullDate));
                        date1 = targetPattern.parse(fullDate);
                    }catch (Exception e){
                        targetPattern1.setTimeZone(TimeZone.getTimeZone(fullDate));
                        // If the second layout also fails, the exception reaches the outer catch,
                        // so no card is added and the feed is not loaded.
                        date1 = targetPattern1.parse(fullDate);
                    }
                    SimpleDateFormat targetPattern2 = new SimpleDateFormat("EE, dd MMM, hh:mm a");
                    targetPattern2.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date1);
                    // Parsed and formatted in GMT with no five-hour shift, so the stored time is
                    // shown exactly as entered.
                    String matchDate = targetPattern2.format(cal.getTime());
                    // Only the exact string "true" adds the card; it uses the id "custom" and is
                    // always marked as started.
                    if (recent.equals("true")) {
                        RecentModel recentModelData = new RecentModel("custom",team1,team2,"true",matchType,matchDate,matchWinner,matchToss);
                        modelList.add(recentModelData);
                        noRecent.setVisibility(View.GONE);
                        noInternet.setVisibility(View.GONE);
                    }
                    // The feed loads whether or not the custom card was added.
                    loadUrlData();
                }catch (Exception e) {
                    // Any missing field or unparseable date ends here with its message shown as a
                    // toast.
                    Toast.makeText(getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    /**
     * The RefreshDebug replaces the fragments that earlier calls put in mainLayoutRecent, and a
     * fresh RecentTab is added over it.
     */
    void refreshRecent(){
        // The two transactions are committed in order, so the placeholder fragment is in place
        // before the new tab is added over it.
        RefreshDebug refreshDebug = new RefreshDebug();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainLayoutRecent,refreshDebug);
        fragmentTransaction.commit();

        // The new instance has no arguments, so its mParam1 and mParam2 stay null; it repeats the
        // full load from its own onCreateView.
        Fragment fragment = new RecentTab();
        FragmentTransaction fragmentTransaction1 = getFragmentManager().beginTransaction();
        fragmentTransaction1.add(R.id.mainLayoutRecent,fragment);
        fragmentTransaction1.commit();
    }
    /**
     * Reschedules itself: each run rebuilds the tab through refreshRecent and then queues the next
     * run 300000 ms (five minutes) later. The chain ends only when onDestroy clears the handler.
     */
    void autoRefreshing(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setVisibility(View.GONE);
                shimmer1.setVisibility(View.VISIBLE);
                shimmer2.setVisibility(View.VISIBLE);
                shimmer3.setVisibility(View.VISIBLE);
                refreshRecent();
                autoRefreshing();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        },300000);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each listener exists only if its path ran; keyListener is set only when the cached key
        // contained "Refresh".
        if (keyListener != null) {
            dReference.removeEventListener(keyListener);
        }
        if (customListener != null) {
            dbReference.removeEventListener(customListener);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, which covers both the delayed
        // customMatch start and the auto-refresh chain.
        handler.removeCallbacksAndMessages(null);
        // Stops the queue's dispatchers, so requests still waiting in it are no longer processed.
        requestQueue.stop();
    }
}
