package com.prinenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds BattingModel items to battingrow views in a RecyclerView. Each inflated row gets a
 * ViewHolder that resolves its views once, and each bind writes the model's seven strings into
 * them unchanged. The count is the size of the caller's own list, which is held by reference, so
 * later edits to it show only after the RecyclerView is notified.
 */
public class BattingAdapter extends RecyclerView.Adapter<BattingAdapter.ViewHolder> {

    private List<BattingModel> modelList;
    private Context context;

    public BattingAdapter(List<BattingModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row correct layout params without
        // adding it to the parent; the RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.battingrow, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // All seven fields are overwritten on each bind, so a reused holder cannot show stale
        // values from an earlier position.
        final BattingModel model = modelList.get(position);

        holder.batsmanName.setText(model.getBatsmanName());
       holder.runs.setText(model.getRuns());
        holder.dismiss.setText(model.getDismissalInfo());
        holder.balls.setText(model.getBalls());
       holder.fours.setText(model.getFours());
        holder.sixes.setText(model.getSixes());
        holder.strikeRate.setText(model.getStrikeRate());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView batsmanName;
        TextView runs;
        TextView dismiss;
        TextView strikeRate;
        TextView fours;
        TextView sixes;
        TextView balls;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The view ids are resolved here once per inflated row, not on each bind; an id
            // missing from battingrow would leave a null field and fail at bind time.
            batsmanName = itemView.findViewById(R.id.batsmanTv);
            dismiss = itemView.findViewById(R.id.dismissTv);
            runs = itemView.findViewById(R.id.runsTv);
            fours = itemView.findViewById(R.id.foursTv);
            sixes = itemView.findViewById(R.id.sixesTv);
            strikeRate = itemView.findViewById(R.id.SRTv);
            balls = itemView.findViewById(R.id.ballsTv);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
