/*
 * Shows recent withdrawal records as rows with wallet address, date, time and amount.
 * onCreateViewHolder inflates row_recent_withdrawal, the static ViewHolder finds the four text
 * views, and onBindViewHolder copies each field from the record at the bound position. The
 * constructor's list is held by reference and the field has no default, so it must be non-null
 * before getItemCount runs.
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
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.withdrawmodels.WithdrawDataModel;

import java.util.List;

public class RecentWithdrawalListAdapter extends RecyclerView.Adapter<RecentWithdrawalListAdapter.ViewHolder> {
    public List<WithdrawDataModel> withdrawals;
    public OnClickListener clickListener = null;

    public RecentWithdrawalListAdapter(Activity activity, List<WithdrawDataModel> withdrawals){
        this.withdrawals = withdrawals;
    }

    @Override
    public int getItemCount() {
        return withdrawals.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        WithdrawDataModel model = withdrawals.get(pos);

        holder.walletAddressView.setText(model.getWalletAddress());
        // Date and time both come from createdAt, passed to two Utils helpers with the same
        // pattern string. In SimpleDateFormat syntax, the 'T' and 'Z' in that pattern are quoted
        // literals and SSS stands for milliseconds.
        holder.dateView.setText(Utils.convertSimpleDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",model.getCreatedAt()));
        holder.timeView.setText(Utils.convertSimpleTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",model.getCreatedAt()));

        // Amount
        holder.amountView.setText(model.getPoint());



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_recent_withdrawal, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Looks up the four text views once at inflation, so binding only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView walletAddressView,dateView,timeView,amountView;

        public ViewHolder(View view) {
            super(view);

            LinearLayout layout = view.findViewById(R.id.llMain);
            walletAddressView = view.findViewById(R.id.tvWalletAddress);
            dateView = view.findViewById(R.id.tvDate);
            timeView = view.findViewById(R.id.tvTime);
            amountView = view.findViewById(R.id.tvAmount);

        }

    }

    public interface OnClickListener{
        void onClick(int position);
    }

}
