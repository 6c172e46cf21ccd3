/*
 * Shows withdrawal records in a RecyclerView, one row per element of the supplied list.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its five views once per row.
 * onBindViewHolder then only copies the wallet address, a date, a time and an amount from the
 * record at the given position into those views. The date and the time text both come from the
 * record's created_at string.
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

public class WithdrawalHistoryListAdapter extends RecyclerView.Adapter<WithdrawalHistoryListAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView timeView;
        public TextView amountView;
        public TextView walletAddressView;
        public LinearLayout layoutMain;

        public ViewHolder(View view) {
            super(view);

            layoutMain = view.findViewById(R.id.llMain);
            walletAddressView = view.findViewById(R.id.tvWalletAddress);
            dateView = view.findViewById(R.id.tvDate);
            timeView = view.findViewById(R.id.tvTime);
            amountView = view.findViewById(R.id.tvAmount);
        }

    }

    /**
     * The constructor stores the caller's list reference itself, not a copy, so items the caller
     * adds or removes show up once the RecyclerView is notified.
     */
    public List<AllDetailsObjectModel> items = new ArrayList<>();
    public OnClickListener clickListener;
    public WithdrawalHistoryListAdapter(Activity activity, List<AllDetailsObjectModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {

        AllDetailsObjectModel item = items.get(i);

        holder.walletAddressView.setText(item.getWalletAddress());
        // Both helpers get the same created_at value and the same ISO-8601 pattern (milliseconds
        // and a literal Z). One result fills the date view and the other fills the time view.
        holder.dateView.setText(Utils.convertSimpleDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.getCreated_at()));
        holder.timeView.setText(Utils.convertSimpleTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.getCreated_at()));
        // The point string goes through removeCommaFromAmount before Float.parseFloat. parseFloat
        // throws NumberFormatException on text it cannot parse, so a bad value stops the bind of
        // this row.
        holder.amountView.setText(Utils.FloatingAmountValuePoint3(Float.parseFloat(Utils.removeCommaFromAmount(item.getPoint()))));
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself. Passing parent
        // still lets the row root's layout parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_withdrawal_history_list, parent, false);

        return new ViewHolder(view);
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }



}
