/*
 * Binds a list of deal records to rows that show the deal name and a video button whose state
 * depends on the record. onCreateViewHolder inflates row_deals_list, and the ViewHolder looks up
 * its views once and hides the image and the video icon. onBindViewHolder then sets the title,
 * picks one of three button states and attaches a tap handler. That handler forwards the row's
 * position and record to the listener given through setOnClickListener.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;

import java.util.ArrayList;

public class DealsListAdapter extends RecyclerView.Adapter<DealsListAdapter.ViewHolder> {
    public OnClickListener clickListener = null;
    public Activity activity = null;
    /**
     * The constructor replaces this with the caller's own list, not a copy. It must be non-null
     * once the adapter is attached, because getItemCount and onBindViewHolder both index into it.
     */
    public ArrayList<AllDetailsObjectModel> deals = new ArrayList<>();

    public DealsListAdapter(Activity activity, ArrayList<AllDetailsObjectModel> deals){
        this.activity = activity;
        this.deals = deals;
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        final int position = pos;


        final AllDetailsObjectModel details = deals.get(position);

        // Title
        holder.titleView.setText(details.getDeal_name());

        // Because && and || short-circuit, Integer.parseInt here runs only when is_advertise is
        // true and the Utils check returns true; if the check returns false, the first branch is
        // taken without parsing. Example: is_advertise false, the check true and available_video
        // "0" fail this test but match the next one, since 0 <= 0, so the row is disabled and
        // shows collected. Any string that reaches parseInt must be a plain integer, or it throws
        // NumberFormatException.
        if(details.isIs_advertise() && (!Utils.isValidationEmptyWithZero(details.getAvailable_video()) || (Integer.parseInt(details.getAvailable_video()) > 0))){
            // Advertised deal with videos left: enable, show video icon and available count
            holder.videoLayout.setEnabled(true);
            holder.videoLayout.setClickable(true);
            holder.totalVideoView.setBackground(activity.getResources().getDrawable(R.drawable.ic_btn_yellow_bg));
            holder.videoIconView.setVisibility(View.VISIBLE);
            holder.totalVideoView.setText(String.format(activity.getString(R.string.s_video),details.getAvailable_video()));
        }else if(Utils.isValidationEmptyWithZero(details.getAvailable_video()) && (Integer.parseInt(details.getAvailable_video()) <= 0)){
            // No videos left: disable, hide video icon and show collected
            holder.videoLayout.setEnabled(false);
            // All three branches set enabled, clickable, icon visibility, background and text, so
            // a recycled row never keeps the state of the deal it showed before.
            holder.videoLayout.setClickable(false);
            holder.videoIconView.setVisibility(View.GONE);
            holder.totalVideoView.setBackground(activity.getResources().getDrawable(R.drawable.ic_btn_yellow_bg));
            holder.totalVideoView.setText(activity.getString(R.string.collected));
        }
        else{
            // Otherwise enable, show video icon and available count
            holder.videoLayout.setEnabled(true);
            // This branch is reached when neither test matched, for example when is_advertise is
            // false and the Utils check returns false. The row then looks the same as in the first
            // branch.
            holder.videoLayout.setClickable(true);
            holder.videoIconView.setVisibility(View.VISIBLE);
            holder.totalVideoView.setBackground(activity.getResources().getDrawable(R.drawable.ic_btn_yellow_bg));
            holder.totalVideoView.setText(String.format(activity.getString(R.string.s_video),details.getAvailable_video()));
        }

        // Each bind replaces the previous listener with one that captures this bind's position and
        // record. While clickListener is null, taps do nothing.
        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    clickListener.onClick(position,details);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_deals_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView videoIconView;
        public TextView titleView,totalVideoView;
        public RelativeLayout videoLayout;

        public ViewHolder(View view) {
            super(view);

            LinearLayout layout = view.findViewById(R.id.llMain);
            imageView = view.findViewById(R.id.ivImage);
            // Both images start hidden. onBindViewHolder shows the video icon again in its two
            // enabled branches, and nothing in this adapter shows the image view.
            imageView.setVisibility(View.GONE);
            videoIconView = view.findViewById(R.id.ivVideo);
            videoIconView.setVisibility(View.GONE);
            titleView = view.findViewById(R.id.tvTitle);
            totalVideoView = view.findViewById(R.id.tvTotalVideo);
            videoLayout = view.findViewById(R.id.rlVideo);

        }

    }


    public interface OnClickListener{
        void onClick(int position, AllDetailsObjectModel model);
    }

}
