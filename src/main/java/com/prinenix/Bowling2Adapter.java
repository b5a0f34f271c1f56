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
 * Shows bowling figures in a RecyclerView from Bowling2Model items. onCreateViewHolder inflates
 * bowling2row, the ViewHolder caches its views once, and onBindViewHolder writes the model strings
 * into them. Only the extras cell gets a label added. The list is kept by reference, so its size
 * at each call is the item count.
 */
public class Bowling2Adapter extends RecyclerView.Adapter<Bowling2Adapter.ViewHolder> {

    private List<Bowling2Model> modelList;
    private Context context;

    public Bowling2Adapter(List<Bowling2Model> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets the parent's layout params, but the RecyclerView
        // does the attaching.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bowling2row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Bowling2Model model = modelList.get(position);

        // Each cell is reassigned on every bind, so recycled holders drop the values of their
        // previous position.
        holder.bowlerName.setText(model.getBowlerName());
        holder.runs.setText(model.getRuns());
        holder.overs.setText(model.getOvers());
        holder.wickets.setText(model.getWickets());
        holder.economy.setText(model.getEconomy());
        holder.maidenOvers.setText(model.getMaidenOvers());
        // Only this cell gets a label prefix; a noBalls value of "3" shows as "Extras: 3", while
        // the other cells show bare values.
        holder.noBalls.setText("Extras: " + model.getNoBalls());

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
        TextView bowlerName;
        TextView overs;
        TextView runs;
        TextView wickets;
        TextView economy;
        TextView maidenOvers;
        TextView noBalls;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are resolved once per inflated row; an id absent from bowling2row yields null
            // here, and the first bind would then throw.
            bowlerName = itemView.findViewById(R.id.bowlerTv);
            overs = itemView.findViewById(R.id.oversTv);
            runs = itemView.findViewById(R.id.runsTv);
            wickets = itemView.findViewById(R.id.wicketsTv);
            economy = itemView.findViewById(R.id.economyTv);
            maidenOvers = itemView.findViewById(R.id.maidenOversTv);
            noBalls = itemView.findViewById(R.id.noBallsTv);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }
}
