/*
 * Binds UpcomingModel entries to upcomingrow cards in a RecyclerView. Each holder looks up its
 * views once, and each bind copies the team names, match type, date and a "Starts in:" time-left
 * text from the model at that position. Team name views get side padding chosen from the name's
 * length and spaces. The list is kept by reference, so a caller that changes it must notify the
 * adapter.
 */
package com.prinenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.ViewHolder> {
    private List<UpcomingModel> modelList;
    private Context context;
    public UpcomingAdapter(List<UpcomingModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upcomingrow, viewGroup, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        UpcomingModel modeldata = modelList.get(position);
        // Medium-length team names with spaces get side padding so they wrap evenly
        if(modeldata.getTeam1().length()>=10 && modeldata.getTeam1().length()<=18) {
            if (!modeldata.getTeam1().contains(" ")) {
                // Every branch sets the padding, because recycled holders would otherwise keep the
                // previous row's padding.
                viewHolder.team1Tv.setPadding(0, 0, 0, 0);
            } else if (modeldata.getTeam1().length() >= 15) {
                viewHolder.team1Tv.setPadding(30, 0, 30, 0);
            } else {
                viewHolder.team1Tv.setPadding(40, 0, 40, 0);
            }
        }else{
            viewHolder.team1Tv.setPadding(0, 0, 0, 0);
        }
        // Same rule for the second team.
        if(modeldata.getTeam2().length()>=10 && modeldata.getTeam2().length()<=18){
            if(!modeldata.getTeam2().contains(" ")){
                viewHolder.team2Tv.setPadding(0,0,0,0);
            }else if(modeldata.getTeam2().length()>=15) {
                viewHolder.team2Tv.setPadding(30,0,30,0);
            }else{
                viewHolder.team2Tv.setPadding(40,0,40,0);
            }
        }else{
            viewHolder.team2Tv.setPadding(0,0,0,0);
        }
        viewHolder.team1Tv.setText(modeldata.getTeam1());
        viewHolder.team2Tv.setText(modeldata.getTeam2());
        viewHolder.matchTypeTv.setText(modeldata.getMatchType());
        viewHolder.dateTV.setText(modeldata.getDate());
        // The prefix is added here, so the model's value holds only the remaining time.
        viewHolder.timeLeftTV.setText("Starts in: "+modeldata.getTimeLeft());
    }
    @Override
    public int getItemCount() {
        // Counts the shared list as it stands at each call.
        return modelList.size();
    }
    /**
     * Caches the row's views so that binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView team1Tv, team2Tv, matchTypeTv, matchStatusTv, dateTV, timeLeftTV;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            team1Tv = itemView.findViewById(R.id.team1Tv);
            team2Tv = itemView.findViewById(R.id.team2Tv);
            matchTypeTv = itemView.findViewById(R.id.matchTypeTv);
            dateTV = itemView.findViewById(R.id.dateTv);
            timeLeftTV = itemView.findViewById(R.id.timeTv);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
