/*
 * Shows mining history records as rows with a title, date, time and signed amount.
 * onCreateViewHolder inflates row_mining_history_list, the static ViewHolder finds the row layout
 * and four text views, and onBindViewHolder fills them from the record at the bound position. The
 * list passed to the constructor is held by reference and indexed directly, so it must be
 * non-null.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import java.util.ArrayList;
import java.util.List;

public class ETHminingHistoryListAdapter extends RecyclerView.Adapter<ETHminingHistoryListAdapter.ViewHolder> {
    public OnClickListener clickListener = null;
    public List<AllDetailsObjectModel> items = new ArrayList<>();

    public ETHminingHistoryListAdapter(Activity activity, List<AllDetailsObjectModel> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        final int position = pos;
        AllDetailsObjectModel model = items.get(position);


        // Every text view is written on each bind, so a recycled row shows only this record. The
        // amount strips commas from the point string, parses it with Float.parseFloat, formats it
        // with Utils.FloatingAmountValuePoint3 and adds a leading plus sign. parseFloat throws
        // NumberFormatException when the stripped string is not a number, and this method does not
        // catch it.
        holder.titleView.setText(model.getTitle());
        // Date and time both come from the same datetime value, each through its own Utils helper.
        holder.dateView.setText(Utils.getDate(model.getDatetime()));
        holder.timeView.setText(Utils.getTime(model.getDatetime()));

        // Amount
        holder.amountView.setText("+"+Utils.FloatingAmountValuePoint3(Float.parseFloat(Utils.removeCommaFromAmount(model.getPoint()))));


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mining_history_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Keeps references to the row layout and its four text views, looked up once at inflation so
     * that binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView titleView,dateView,timeView,amountView;

        public ViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.llMain);
            titleView = view.findViewById(R.id.tvTitle);
            dateView = view.findViewById(R.id.tvDate);
            timeView = view.findViewById(R.id.tvTime);
            amountView = view.findViewById(R.id.tvAmount);

        }

    }

    public interface OnClickListener{
        void onClick(int position);
    }

}
