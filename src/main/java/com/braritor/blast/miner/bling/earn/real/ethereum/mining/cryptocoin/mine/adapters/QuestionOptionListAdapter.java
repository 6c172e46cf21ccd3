/*
 * Lists the answer options of a quiz question and marks the one stored as selected. The
 * constructor keeps the option strings and the question record, and logs the record as JSON
 * through Gson. onBindViewHolder sets each option's text and picks the selected or unselected
 * background by comparing the record's selected position with the row index. Taps are forwarded
 * with the index and option text. The adapter never writes the selection, so the highlight changes
 * only when the record is updated and the rows are bound again.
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
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuestionOptionListAdapter extends RecyclerView.Adapter<QuestionOptionListAdapter.ViewHolder> {
    public OnClickListener clickListener = null;
    public Activity activity = null;
    public List<String> options = new ArrayList<>();
    public AllDetailsObjectModel details = new AllDetailsObjectModel();

    public QuestionOptionListAdapter(Activity activity, List<String> options, AllDetailsObjectModel details){
        this.activity = activity;
        this.options = options;
        this.details = new AllDetailsObjectModel();
        this.details = details;
        Logger.e("22/03 allDetailsObjectModel -=-==->", new Gson().toJson(details));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemViewType returns the position unchanged, so itemPosition equals position. It also
        // gives each row its own view type, so RecyclerView reuses a holder only for the same
        // index.
        final int itemPosition = getItemViewType(position);
        holder.optionView.setText(options.get(itemPosition));

        // The stored selection is a string compared case-insensitively with the decimal index, so
        // "2" matches only the row at index 2. When the Utils check reports it empty, every row
        // gets the unselected background. Both branches set background and text color, which
        // resets any state left by a recycled row.
        if(!Utils.isValidationEmpty(details.getSelectedOptionPosition()) && details.getSelectedOptionPosition().equalsIgnoreCase(""+itemPosition)){
            holder.optionView.setBackground(activity.getResources().getDrawable(R.drawable.ic_quiz_select));
            holder.optionView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }else{
            holder.optionView.setBackground(activity.getResources().getDrawable(R.drawable.ic_quiz_unselect));
            holder.optionView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    // Reads the option text from the options list when the tap happens, using the
                    // index captured at bind.
                    clickListener.onClick(itemPosition, options.get(itemPosition));
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_question_option, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView optionView;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.llMain);
            optionView = view.findViewById(R.id.tvOption);

        }

    }

    public interface OnClickListener{
        void onClick(int position,String optionName);
    }

}
