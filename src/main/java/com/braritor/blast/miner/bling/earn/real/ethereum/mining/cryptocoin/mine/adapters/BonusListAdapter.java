/*
 * Binds bonus items into row_deals_list rows, each with a title and a video button. The button's
 * state comes from the item's advertise flag, its available video count and selectedPosition. The
 * row at position 1 also shows a native ad card, first displaying any ad already loaded and then
 * loading another into the same row's views. Taps on the video area are passed to the registered
 * OnClickListener with the position and the item.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class BonusListAdapter extends RecyclerView.Adapter<BonusListAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<AllDetailsObjectModel> items;
    public OnClickListener clickListener = null;
    /**
     * -1 means no selection, and every row shows its video area. Otherwise only the row at this
     * index shows it, without the icon.
     */
    public int selectedPosition = -1;

    public BonusListAdapter(Activity activity, ArrayList<AllDetailsObjectModel> items, int selectedPosition) {
        this.activity = activity;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position; onBindViewHolder reads the position back through this
        // method.
        return position;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; nothing here guards against null.
        return items.size();
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int itemPosition = getItemViewType(position);
        AllDetailsObjectModel model = items.get(itemPosition);

        Log.d("013213"," 0- "+model.getBonus_name());
        holder.titleText.setText(model.getBonus_name());
        // The ad card is hidden first and shown only for position 1, so a holder never keeps the
        // card on any other row.
        holder.bonusCard.setVisibility(View.GONE);
        if (itemPosition==1){
            holder.bonusCard.setVisibility(View.VISIBLE);
            // Displaying first shows any ad already loaded. The load that follows requests
            // another, and its success displays again into this holder's views.
            displayNativeAd(Constants.SmallNative,Constants.PredChampInsideType,  holder.adPlaceholder,  holder.nativeAdContainer, holder.mainSelectionView);
            loadNativeAd(Constants.SmallNative,Constants.PredChampInsideType, holder.adPlaceholder,  holder.nativeAdContainer, holder.mainSelectionView);
        }
        // Three branches: an advertise item where the helper check fails or the count is above
        // zero gets an enabled button with its count; a helper-true count of zero or less gets a
        // disabled button marked collected; anything else gets an enabled button with its count.
        if (model.isIs_advertise() && (!Utils.isValidationEmptyWithZero(model.getAvailable_video()) || Integer.parseInt(model.getAvailable_video()) > 0)) {
            holder.videoLayout.setEnabled(true);
            holder.videoLayout.setClickable(true);

            holder.totalVideoText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_btn_yellow_bg, activity.getTheme()));
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.totalVideoText.setText(String.format(activity.getString(R.string.s_video), model.getAvailable_video()));
            Log.d("013213"," 0- "+ model.getAvailable_video());

        }
        else if (Utils.isValidationEmptyWithZero(model.getAvailable_video()) && Integer.parseInt(model.getAvailable_video()) <= 0) {
            holder.videoLayout.setEnabled(false);
            holder.videoLayout.setClickable(false);

            holder.videoIcon.setVisibility(View.GONE);
            holder.totalVideoText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_btn_yellow_bg, activity.getTheme()));
            holder.totalVideoText.setText(activity.getString(R.string.collected));
        }else {
            holder.videoLayout.setEnabled(true);
            holder.videoLayout.setClickable(true);
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.totalVideoText.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_btn_yellow_bg, activity.getTheme()));
            holder.totalVideoText.setText(String.format(activity.getString(R.string.s_video), model.getAvailable_video()));
            Log.d("013213"," 1- "+model.getAvailable_video());
        }

        // This runs after the branches above, so it overrides their icon setting. With
        // selectedPosition 2, row 2 shows its video area without the icon, and rows 0, 1 and 3
        // hide it.
        if (selectedPosition==-1){
            holder.videoLayout.setVisibility(View.VISIBLE);
        }
        else if (itemPosition==selectedPosition){
            holder.videoIcon.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.videoLayout.setVisibility(View.GONE);
        }


        // The lambda captures itemPosition and model at bind time, so the listener gets the values
        // from the most recent bind.
        holder.videoLayout.setOnClickListener(view -> onItemClicked(itemPosition, model, view));
    }



    private void onItemClicked(int position, AllDetailsObjectModel model, View view) {
        // Taps do nothing when no listener has been set.
        if (clickListener != null) clickListener.onClick(position, model);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_deals_list, viewGroup, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView bonusCard;
        public ImageView image;
        public ImageView videoIcon;
        public TextView titleText;
        public TextView totalVideoText;
        public RelativeLayout videoLayout;
        public final View mainSelectionView;
        public final NativeAdLayout nativeAdContainer;
        public final FrameLayout adPlaceholder;
        public ViewHolder(View view) {
            super(view);
            bonusCard = view.findViewById(R.id.cvAdsBonus);

            LinearLayout llMain = view.findViewById(R.id.llMain);
            image = view.findViewById(R.id.ivImage);
            // The image stays hidden, and the video icon starts hidden until onBindViewHolder
            // decides its state.
            image.setVisibility(View.GONE);
            videoIcon = view.findViewById(R.id.ivVideo);
            videoIcon.setVisibility(View.GONE);
            titleText = view.findViewById(R.id.tvTitle);
            totalVideoText = view.findViewById(R.id.tvTotalVideo);
            videoLayout = view.findViewById(R.id.rlVideo);
            mainSelectionView = view.findViewById(R.id.llMainSelection);
            // The ad views are found inside the row's own llMainSelection, so each row's ad is
            // independent of the others.
            nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
            adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);
        }
    }

    public interface OnClickListener {
        void onClick(int position, AllDetailsObjectModel model);
    }
    /**
     * Loads a native ad into this row's placeholder. On success it displays the ad into the same
     * row's views; mainSelectionView is the container whose visibility follows the result.
     */
    public final void loadNativeAd(final int adType, String insideType, FrameLayout adPlaceholder, NativeAdLayout nativeAdContainer, View mainSelectionView) {
        final AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(
                    activity,
                    admc.getAccountType(),
                    admc.getId(),
                    new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String msg) {
                            Logger.e("Ads Exit Dlg==>", "" + msg);
                        }

                        @Override
                        public void callbackCallSuccess(String msg) {
                            Logger.e("Ads Exit Dlg==>", "" + msg);
                            displayNativeAd(adType,Constants.PredChampInsideType,adPlaceholder,nativeAdContainer,mainSelectionView);
                        }
                    }, adType, adPlaceholder, insideType);
        }
    }
    /**
     * mainSelectionView is shown on success and hidden on close or failure. With no account type or
     * id for the slot, nothing changes.
     */
    public final void displayNativeAd(int adType, String insideType, FrameLayout adPlaceholder, NativeAdLayout nativeAdContainer, View mainSelectionView) {
        final AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (admc.getAccountType() != null && admc.getId() != null)
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(
                    activity,
                    admc.getAccountType(),
                    adType,
                    new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                        @Override
                        public void callbackCallClose() {
                            mainSelectionView.setVisibility(View.GONE);
                            Logger.e("Resmeg ==>", "Close fb Yes");
                        }

                        @Override
                        public void callbackCallFail(String msg) {
                            mainSelectionView.setVisibility(View.GONE);
                            Logger.e("Display Nativ Ads==>", "" + msg);
                        }

                        @Override
                        public void callbackCallSuccess(String msg) {
                            Logger.e("Display Nativ Ads==>", "" + msg);
                            mainSelectionView.setVisibility(View.VISIBLE);
                        }
                    }, nativeAdContainer, adPlaceholder, insideType);
    }

}
