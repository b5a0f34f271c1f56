package com.prinenix;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Activity for live match details: shows and hides the batting and bowling panels
 * with their arrows, and loads the API key settings from Firebase.
 */
public class LiveMatchDetails extends AppCompatActivity {

    ImageView uparrow1, uparrow2, uparrow3, uparrow4;
    ImageView downarrow1, downarrow2, downarrow3, downarrow4;
    private RecyclerView mRecyclerViewbat1, mRecyclerViewbat2, mRecyclerViewbowl1, mRecyclerViewbowl2;
    TextView rechbat1, rechbat2, rechbowl1, rechbowl2;
    TextView hide1, hide2, hide3, hide4, hide5, hide6, hide7, hide8, hide9, hide10;
    TextView hideb1, hideb2, hideb3, hideb4, hideb5, hideb6, hideb7, hideb8, hideb9, hideb10;
    DatabaseReference dReference;
    ApiKey appiKey = new ApiKey();

    /**
     * Toggles the first batting panel. It switches the list, its header, the arrow pair and the
     * hide1 to hide5 rows together, so all of them always end in the same state.
     */
    public void showlist1(View view) {
        // The panel collapses only when both the list and its header text are on screen. isShown
        // also requires every ancestor to be visible, so a panel inside a hidden parent always
        // takes the expand branch.
        if (mRecyclerViewbat1.isShown() && rechbat1.isShown()) {
            // The slide distance is the list's current height. For example, a list 600 pixels tall
            // ends 600 pixels below where it started.
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbat1.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbat1.startAnimation(bring_down);
            // The list is set to GONE only after 300 ms, the same as the animation duration, so it
            // stays laid out while it slides down. setFillAfter holds it at the end offset until
            // then. If one duration changes without the other, the panel disappears early or
            // lingers.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewbat1.setVisibility(View.GONE);
                }
            }, 300);
            hidebat1();
            rechbat1.setVisibility(View.GONE);
            downarrow1.setVisibility(View.VISIBLE);
            uparrow1.setVisibility(View.GONE);

        }
        else {
            // The start offset comes from the list's current width. Before first layout that width
            // is 0, so the list appears without moving.
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbat1.getWidth(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbat1.startAnimation(bring_up);
            // When expanding, visibility is set at once rather than after a delay, so the slide-in
            // is drawn from its first frame.
            mRecyclerViewbat1.setVisibility(View.VISIBLE);
            rechbat1.setVisibility(View.VISIBLE);
            downarrow1.setVisibility(View.GONE);
            uparrow1.setVisibility(View.VISIBLE);
            showbat1();
        }
    }
    public void showlist2(View view) {
        if (mRecyclerViewbat2.isShown() && rechbat2.isShown()) {
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbat2.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbat2.startAnimation(bring_down);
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
        else {
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbat2.getWidth(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbat2.startAnimation(bring_up);
            mRecyclerViewbat2.setVisibility(View.VISIBLE);
            rechbat2.setVisibility(View.VISIBLE);
            downarrow2.setVisibility(View.GONE);
            uparrow2.setVisibility(View.VISIBLE);
            showbat2();
        }
    }
    /**
     * Same toggle for the first bowling panel. Its rows are hidden after the arrows change rather
     * than before, and since everything happens in one call, the order has no visible effect.
     */
    public void showlistb1(View view) {
        if (mRecyclerViewbowl1.isShown() && rechbowl1.isShown()) {
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbowl1.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbowl1.startAnimation(bring_down);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewbowl1.setVisibility(View.GONE);
                }
            }, 300);
            rechbowl1.setVisibility(View.GONE);
            downarrow3.setVisibility(View.VISIBLE);
            uparrow3.setVisibility(View.GONE);
            hidebowl1();
        }
        else {
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbowl1.getWidth(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbowl1.startAnimation(bring_up);
            mRecyclerViewbowl1.setVisibility(View.VISIBLE);
            rechbowl1.setVisibility(View.VISIBLE);
            downarrow3.setVisibility(View.GONE);
            uparrow3.setVisibility(View.VISIBLE);
            showbowl1();
        }
    }
    public void showlistb2(View view) {
        if (mRecyclerViewbowl2.isShown() && rechbowl2.isShown()) {
            TranslateAnimation bring_down =  new TranslateAnimation(0, 0, 0, mRecyclerViewbowl2.getHeight());
            bring_down.setDuration(300);
            bring_down.setFillAfter(true);
            mRecyclerViewbowl2.startAnimation(bring_down);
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
        else {
            TranslateAnimation bring_up = new TranslateAnimation(0, 0, mRecyclerViewbowl2.getWidth(), 0);
            bring_up.setDuration(300);
            bring_up.setFillAfter(true);
            mRecyclerViewbowl2.startAnimation(bring_up);
            mRecyclerViewbowl2.setVisibility(View.VISIBLE);
            rechbowl2.setVisibility(View.VISIBLE);
            downarrow4.setVisibility(View.GONE);
            uparrow4.setVisibility(View.VISIBLE);
            showbowl2();
        }
    }

    /**
     * Turns off nested scrolling on all four lists so that a scrolling parent, rather than each
     * list, takes the scroll gestures.
     */
    public void stopScrollInRecycler() {
        mRecyclerViewbat1.setNestedScrollingEnabled(false);
        mRecyclerViewbat2.setNestedScrollingEnabled(false);
        mRecyclerViewbowl1.setNestedScrollingEnabled(false);
        mRecyclerViewbowl2.setNestedScrollingEnabled(false);
    }
    /**
     * hide1 to hide5 belong to the first batting panel and hide6 to hide10 to the second. Each
     * show method below is the exact inverse of its hide method.
     */
    public void hidebat1() {
        hide1.setVisibility(View.GONE);
        hide2.setVisibility(View.GONE);
        hide3.setVisibility(View.GONE);
        hide4.setVisibility(View.GONE);
        hide5.setVisibility(View.GONE);
    }
    public void hidebat2() {
        hide6.setVisibility(View.GONE);
        hide7.setVisibility(View.GONE);
        hide8.setVisibility(View.GONE);
        hide9.setVisibility(View.GONE);
        hide10.setVisibility(View.GONE);
    }
    public void hidebowl1() {
        hideb1.setVisibility(View.GONE);
        hideb2.setVisibility(View.GONE);
        hideb3.setVisibility(View.GONE);
        hideb4.setVisibility(View.GONE);
        hideb5.setVisibility(View.GONE);
    }

    public void hidebowl2() {
       hideb6.setVisibility(View.GONE);
       hideb7.setVisibility(View.GONE);
       hideb8.setVisibility(View.GONE);
       hideb9.setVisibility(View.GONE);
       hideb10.setVisibility(View.GONE);
    }

    public void showbat1() {
        hide1.setVisibility(View.VISIBLE);
        hide2.setVisibility(View.VISIBLE);
        hide3.setVisibility(View.VISIBLE);
        hide4.setVisibility(View.VISIBLE);
        hide5.setVisibility(View.VISIBLE);
    }
    public void showbat2() {
        hide6.setVisibility(View.VISIBLE);
        hide7.setVisibility(View.VISIBLE);
        hide8.setVisibility(View.VISIBLE);
        hide9.setVisibility(View.VISIBLE);
        hide10.setVisibility(View.VISIBLE);
    }
    public void showbowl1() {
        hideb1.setVisibility(View.VISIBLE);
        hideb2.setVisibility(View.VISIBLE);
        hideb3.setVisibility(View.VISIBLE);
        hideb4.setVisibility(View.VISIBLE);
        hideb5.setVisibility(View.VISIBLE);
    }
    public void showbowl2() {
        hideb6.setVisibility(View.VISIBLE);
        hideb7.setVisibility(View.VISIBLE);
        hideb8.setVisibility(View.VISIBLE);
        hideb9.setVisibility(View.VISIBLE);
        hideb10.setVisibility(View.VISIBLE);
    }
    public void setApis(){
        // addValueEventListener delivers the current data and then every later change, so ApiKey
        // is rewritten whenever this node changes, not just once.
        dReference = FirebaseDatabase.getInstance().getReference().child("Api Key");
        dReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // All three children, "Key", "Refresh" and "mKey", must be present. getValue
                // returns null for a missing child, and toString on that throws.
                String mKey = dataSnapshot.child("Key").getValue().toString();
                // The values go through static setters on ApiKey, so the appiKey field is not
                // involved in storing them.
                ApiKey.setApiKey(mKey);
                String refresh = dataSnapshot.child("Refresh").getValue().toString();
                ApiKey.setAutoRefreshForLiveMatches(refresh);
                String mm = dataSnapshot.child("mKey").getValue().toString();
                ApiKey.setmApiKey(mm);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    public void dataLoaded() {
    }
}
