/*
 * Shows mining history that arrives in batches. The list starts empty and grows only through
 * addItems, which appends and then redraws every row. onCreateViewHolder inflates
 * row_mining_history_list into an inner ViewHolder, and onBindViewHolder passes the position to
 * that holder's onBind, which reads the adapter's items directly. The amount is the point string
 * with commas removed and is not parsed as a number.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ETHminingPageHistoryListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<AllDetailsObjectModel> items = new ArrayList<>();

    public ETHminingPageHistoryListAdapter(Activity activity){
    }

    /**
     * Appends in order without removing duplicates, logs the new total, then calls
     * notifyDataSetChanged so every visible row is bound again. For example, two calls with 20
     * records each leave 40 rows.
     */
    public void addItems(List<AllDetailsObjectModel> list){
        items.addAll(list);
        Log.e("TAG----->", "addItems: "+items.size() );
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mining_history_list, parent, false);
        return new ViewHolder(v);

    }

    /**
     * Not static, so each holder can read the enclosing adapter's items list inside onBind.
     */
    public  class ViewHolder extends BaseViewHolder {
        public TextView titleView,dateView,timeView,amountView;

        public ViewHolder(View view) {
            super(view);

            LinearLayout layout = view.findViewById(R.id.llMain);
            titleView = view.findViewById(R.id.tvTitle);
            dateView = view.findViewById(R.id.tvDate);
            timeView = view.findViewById(R.id.tvTime);
            amountView = view.findViewById(R.id.tvAmount);

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            AllDetailsObjectModel detailsObjectModel = items.get(position);

            // A null entry is skipped and its row's text views are left as they were.
            if (detailsObjectModel!=null) {
               titleView.setText(detailsObjectModel.getTitle());
               dateView.setText(Utils.getDate(detailsObjectModel.getDatetime()));
               timeView.setText(Utils.getTime(detailsObjectModel.getDatetime()));
               // Amount
                amountView.setText(Utils.removeCommaFromAmount(detailsObjectModel.getPoint()));

            }
        }

        @Override
        public void clear() {

        }
    }

}
