/*
 * Fills a list with a fixed number of team rows that carry no data. getItemCount returns 15,
 * onCreateViewHolder inflates row_team, and the static ViewHolder keeps only the llMain layout.
 * Binding writes no text and only attaches a listener to that layout.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;

public class HomeTeamListAdapter extends RecyclerView.Adapter<HomeTeamListAdapter.ViewHolder> {
    public OnClickListener clickListener = null;

    public HomeTeamListAdapter(Activity activity){
    }

    @Override
    public int getItemCount() {
        // Constant count: the list shows 15 rows whatever the Activity holds, and no position maps
        // to a record.
        return 15;
    }

    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Each bind installs a new listener on the row layout, replacing the one set when that row
        // was last bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_team, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.llMain);

        }

    }

    public interface OnClickListener{
        void onClick(int position);
    }

}
