/*
 * Lists matches in a RecyclerView from LiveModel items and opens LiveMatchDetails when a card is
 * tapped. onBindViewHolder first sets each team name view's side padding from the name's length
 * and whether it has a space. It then sets the texts and attaches a click listener that passes the
 * match id, toss winner and match type as intent extras. The context given to the constructor is
 * the one used to start that activity.
 */
package com.prinenix;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    private List<LiveModel> modelList;
    private Context context;

    public LiveAdapter(List<LiveModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    @Override
    public LiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets the parent's layout params while the RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.liverow, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LiveModel model = modelList.get(position);

        // Both teams follow the same rule: a name of 10 to 18 characters that contains a space
        // gets 30 px on each side when it is 15 or longer, and 40 px otherwise; every other name
        // gets none. For example, "Eastern Thunders" (16) gets 30, "North Strikers" (14) gets 40,
        // and "Blackstones" (11, no space) gets 0.
        if (model.getTeam1().length() >= 10 && model.getTeam1().length() <= 18) {
            if (!model.getTeam1().contains(" ")) {
                holder.team1Tv.setPadding(0, 0, 0, 0);
            } else {
                if (model.getTeam1().length() >= 15) {
                    holder.team1Tv.setPadding(30, 0, 30, 0);
                } else {
                    holder.team1Tv.setPadding(40, 0, 40, 0);
                }
            }
        } else {
            // Every branch sets the padding, including zero, because a recycled holder would
            // otherwise keep the padding of the team it showed before.
            holder.team1Tv.setPadding(0, 0, 0, 0);
        }

        if (model.getTeam2().length() >= 10 && model.getTeam2().length() <= 18) {
            if (!model.getTeam2().contains(" ")) {
                holder.team2Tv.setPadding(0, 0, 0, 0);
            } else {
                if (model.getTeam2().length() >= 15) {
                    holder.team2Tv.setPadding(30, 0, 30, 0);
                } else {
                    holder.team2Tv.setPadding(40, 0, 40, 0);
                }
            }
        } else {
            holder.team2Tv.setPadding(0, 0, 0, 0);
        }

        holder.team1Tv.setText(model.getTeam1());
        holder.team2Tv.setText(model.getTeam2());
        holder.matchTypeTv.setText(model.getMatchType());
        holder.dateTV.setText(model.getDate());
        // The toss text gets a fixed label prefix, while the other texts are shown as given.
        holder.tossTV.setText("Toss Winner: " + model.getMatchToss());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving screen gets these three values by key, so "match_id", "tossWinner"
                // and "matchType" have to stay in step with the keys it reads.
                Intent intent = new Intent(context, LiveMatchDetails.class);
                intent.putExtra("match_id", model.getId());
                intent.putExtra("tossWinner", model.getMatchToss());
                intent.putExtra("matchType", model.getMatchType());
                //Start details activity
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView team1Tv;
        TextView team2Tv;
        TextView matchTypeTv;
        TextView dateTV;
        TextView tossTV;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per inflated row; the toss text is written into the view
            // whose id is timeTv.
            team1Tv = itemView.findViewById(R.id.team1Tv);
            team2Tv = itemView.findViewById(R.id.team2Tv);
            matchTypeTv = itemView.findViewById(R.id.matchTypeTv);
            dateTV = itemView.findViewById(R.id.dateTv);
            tossTV = itemView.findViewById(R.id.timeTv);
            cardView = itemView.findViewById(R.id.cardView);

        }

    }

}
