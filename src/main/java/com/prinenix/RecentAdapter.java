/*
 * Binds a list of RecentModel entries to recentrow cards in a RecyclerView. onBindViewHolder pads
 * each team name according to its length, fills in the texts, and chooses a click action from the
 * toss text. A match with a toss opens a detail screen; any other match shows a toast.
 */
package com.prinenix;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private List<RecentModel> modelList;
private Context context;

public RecentAdapter(List<RecentModel> modelList, Context context){
        this.modelList = modelList;
        this.context = context;
}

public class ViewHolder extends RecyclerView.ViewHolder{
    TextView team1Tv;
    TextView team2Tv;
    TextView matchStatusTv;
    TextView matchTypeTv, matchTossTv;
    CardView cardView;
    TextView dateTV;
    TextView winnerTeamTV;

    public ViewHolder(View itemView){
        super(itemView);
        team1Tv = itemView.findViewById(R.id.team1Tv);
        team2Tv = itemView.findViewById(R.id.team2Tv);
        matchTypeTv = itemView.findViewById(R.id.matchTypeTv);
        dateTV = itemView.findViewById(R.id.dateTv);
        cardView = itemView.findViewById(R.id.cardView);
        winnerTeamTV  =  itemView.findViewById(R.id.winnerTeamTv);
        // The toss line is shown in the view whose id is timeTv.
        matchTossTv = itemView.findViewById(R.id.timeTv);



    }
}

@Override
public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recentrow, parent, false);
    return new ViewHolder(v);
}

@Override
public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
final RecentModel model  = modelList.get(position);
        // Names of 10 to 18 characters that contain a space get side padding in pixels: 30 for 15
        // to 18 characters, 40 for 10 to 14. For example, a 12-character two-word name gets 40 on
        // each side, a 16-character one gets 30, and a 9- or 20-character name gets 0.
        if (model.getTeam1().length() >= 10 && model.getTeam1().length() <= 18) {

            if (model.getTeam1().contains(" ")) {
                if (model.getTeam1().length() >= 15) {
                    holder.team1Tv.setPadding(30, 0, 30, 0);
                } else {
                    holder.team1Tv.setPadding(40, 0, 40, 0);
                }
            } else {
                holder.team1Tv.setPadding(0, 0, 0, 0);
            }
        } else {
            // Every branch sets the padding, so a recycled holder never keeps the padding of its
            // previous row.
            holder.team1Tv.setPadding(0, 0, 0, 0);
        }


        // The same padding rule, applied to team 2.
        if (model.getTeam2().length() >= 10 && model.getTeam2().length() <= 18) {

            if (model.getTeam2().contains(" ")) {
                if (model.getTeam2().length() >= 15) {
                    holder.team2Tv.setPadding(30, 0, 30, 0);
                } else {
                    holder.team2Tv.setPadding(40, 0, 40, 0);
                }
            } else {
                holder.team2Tv.setPadding(0, 0, 0, 0);
            }
        } else {
            holder.team2Tv.setPadding(0, 0, 0, 0);
        }



        holder.team1Tv.setText(model.getTeam1());
        holder.team2Tv.setText(model.getTeam2());
        holder.matchTypeTv.setText(model.getMatchType());
        holder.dateTV.setText(model.getDate());
        holder.matchTossTv.setText("Toss Winner: " + model.getMatchToss());
        holder.winnerTeamTV.setText("Match Winner: " + model.getWinnerTeam());
        // Read back from the views, so these checks see the prefixed text. contains is
        // case-sensitive, so only "No Toss" in exactly that case takes the no-toss branch.
        String tossCheck = holder.matchTossTv.getText().toString();
        String winnerCheck = holder.winnerTeamTV.getText().toString();

        if (!tossCheck.contains("No Toss")) {
            // Every branch sets a new click listener, so a recycled card never keeps the action of
            // an earlier row.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FinishedMatchDetails.class);
                    intent.putExtra("match_id", model.getId());
                    intent.putExtra("winnerTeam", model.getWinnerTeam());
                    intent.putExtra("tossWinner", model.getMatchToss());
                    // Starting an activity from a context that is not an Activity requires a new
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
            });
        } else {

            // With no toss, a winner text containing "No Result" is shown as a match ended without
            // result, and anything else as abandoned.
            if (winnerCheck.contains("No Result")) {
                holder.winnerTeamTV.setText("Match Ended With No Result");
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toast shows the match id.
                        Toast.makeText(context, model.getId(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                holder.matchTossTv.setText("No Toss");
                holder.winnerTeamTV.setText("Match has Been Abandoned");
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "Match was not Played!", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
}

@Override
public int getItemCount() {
        // Reflects the current size of the shared list on every call.
        return modelList.size();
}


}
