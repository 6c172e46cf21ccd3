/*
 * Shows team members as rows with a name and a point balance. onCreateViewHolder inflates
 * row_team_members_list, and the static ViewHolder keeps only the name and balance views.
 * onBindViewHolder writes the member's full name and a formatted balance, and falls back to the
 * raw point string when formatting throws. The member list from the constructor is held by
 * reference.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import java.util.ArrayList;

public class TeamMembersListAdapter extends RecyclerView.Adapter<TeamMembersListAdapter.ViewHolder> {
    /**
     * Set only by the constructor and has no default, so it must be non-null before getItemCount
     * or onBindViewHolder runs.
     */
    public ArrayList<AllDetailsObjectModel> members;

    public TeamMembersListAdapter(Activity activity, ArrayList<AllDetailsObjectModel> members) {
        this.members = members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AllDetailsObjectModel model = members.get(position);

        // Float.valueOf throws NumberFormatException on an unreadable point. The catch keeps that
        // from reaching RecyclerView and shows the point as it came, so a recycled row never keeps
        // the previous member's balance.
        try {
            // The name is set before the balance is parsed, so it still shows when the catch
            // branch runs.
            holder.nameView.setText(model.getFullname());
            // The point string passes through Utils.removeCommaFromAmount, then Float.valueOf,
            // then Utils.FloatingAmountValuePoint3, whose result becomes the shown balance.
            holder.balanceView.setText(Utils.FloatingAmountValuePoint3(Float.valueOf(Utils.removeCommaFromAmount(model.getPoint()))));

        }catch (Exception e){
            e.printStackTrace();
            holder.balanceView.setText(model.getPoint());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_team_members_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,balanceView;

        /**
         * Finds the name and balance text views once per inflated row.
         */
        public ViewHolder(View view) {
            super(view);

            LinearLayout layout = view.findViewById(R.id.llMain);
            ImageView imageView = view.findViewById(R.id.ivUserProfile);
            nameView = view.findViewById(R.id.tvName);
            balanceView = view.findViewById(R.id.tvCurrentBalance);

        }

    }

}
