/*
 * Shows the refer-a-friend screen: the signed-in user's referral code, a reward text built from a
 * stored referral value, and a small native ad slot. onCreateView inflates the layout, binds the
 * views, wires the copy and share clicks and fills the referral texts. onStart then tries to show
 * a small native ad and requests a fresh one, and a successful load shows it. The ad and share
 * methods use the activity and view fields that onCreateView sets, so they rely on it having run
 * first.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.facebook.ads.NativeAdLayout;

import java.util.Objects;

public class ReferAFriendFragment extends BaseFragment {


    /**
     * Filled with the login object's username, so the copied and displayed code is the username.
     */
    public TextView referralCodeText;
    public View rootView;
    public TextView balanceText;
    /**
     * Set in onCreateView and used as the Context for strings, the clipboard, toasts and ad calls;
     * it stays null until then.
     */
    public Activity activity = null;
    public Button getSatoshiButton;
    public TextView descriptionText;

    /**
     * Container handed to the ad library when an ad is displayed, together with adPlaceholder.
     */
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;
    public TextView nativeBannerAdText;
    /**
     * Wraps the ad container; shown when an ad displays and hidden on close or failure, with
     * nativeBannerAdText toggled the opposite way so exactly one of the two is visible after any
     * callback.
     */
    public View mainSelectionView;
    public View mainSelection50View;
    public FrameLayout adPlaceholder50;


    /**
     * Does nothing when the stored ad entry for adType lacks an account type or id. Views then keep
     * whatever state they had.
     */
    public final void loadNativeAd(final int adType, String insideType) {
        // Ad settings are looked up again by adType on each call, so a stored change takes effect
        // on the next load.
        final AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {

            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String ads_from) {
                    Logger.e("Ads Exit Dlg==>", "" + ads_from);
                    // Show the ad as soon as it has finished loading
                    displayNativeAd(adType, Constants.PredChampInsideType);
                }
            }, adType, adPlaceholder, insideType);

        }
    }


    /**
     * Asks the ad library to render the ad for adType into nativeAdContainer and adPlaceholder;
     * the callback decides which of the ad block and the fallback text is visible. With no account
     * type or id stored, nothing is called and both views keep their layout state.
     */
    public final void displayNativeAd(int adType, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(adType);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDataModelClass.getAccountType(), adType, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallClose() {
                    mainSelectionView.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String msg) {
                    mainSelectionView.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String ads_from) {
                    Logger.e("Display Nativ Ads==>", "" + ads_from);
                    mainSelectionView.setVisibility(View.VISIBLE);
                    nativeBannerAdText.setVisibility(View.GONE);
                }
            }, nativeAdContainer, adPlaceholder, insideType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The inflated view is not attached to the container here; the fragment framework attaches
        // the returned view.
        rootView = inflater.inflate(
                R.layout.fragment_refer_a_friend, container, false);
        // Must be assigned before updateReferralViews, which reads strings through activity.
        activity = getActivity();
        bindViews(rootView);
        setClickListeners();
        updateReferralViews();
        return rootView;
    }

    public final void bindViews(View rootView) {

        LinearLayout llBanner50 = rootView.findViewById(R.id.llBanner50);
        mainSelection50View = rootView.findViewById(R.id.llMainSelection50);
        // The ids for the second ad block are looked up under mainSelection50View rather than the
        // root view.
        NativeAdLayout nativeAdContainer50 = mainSelection50View.findViewById(R.id.native_ad_container_50);
        adPlaceholder50 = mainSelection50View.findViewById(R.id.fl_adplaceholder_50);

        mainSelectionView = rootView.findViewById(R.id.llMainSelection);
        nativeBannerAdText = rootView.findViewById(R.id.tvNativeBannerAd);
        // The ad container and placeholder are searched inside the ad block view.
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);
        getSatoshiButton = rootView.findViewById(R.id.btnGetsSatoshi);
        descriptionText = rootView.findViewById(R.id.tvDescription);
        referralCodeText = rootView.findViewById(R.id.tvReferralCode);
        balanceText = rootView.findViewById(R.id.tvCurrentBalance);

    }

    public final void setClickListeners() {
        rootView.findViewById(R.id.llReferralCode).setOnClickListener(this::copyReferralCode);
        rootView.findViewById(R.id.btnShare).setOnClickListener(this::onShareClick);
    }

    /**
     * Copies the trimmed referral text, so stray spaces from the layout or username are not
     * pasted.
     */
    private void copyReferralCode(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(referralCodeText.getText().toString().trim());
        Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    private void onShareClick(View view) {
        // Disabled before sharing so repeated taps cannot stack several share choosers;
        // shareReferralLink re-enables it after a delay.
        rootView.findViewById(R.id.btnShare).setEnabled(false);
        shareReferralLink();
    }

    public final void updateReferralViews() {
        // Reward texts are only replaced when a referral value is stored; otherwise the button and
        // description keep their layout texts. The value is read again for each format call.
        if (!Utils.isValidationEmpty(SharedPreferences.getStringName(SharedPreferences.REFERRAL_VALUE))) {
            getSatoshiButton.setText(activity.getString(R.string.get_s_satoshi, SharedPreferences.getStringName(SharedPreferences.REFERRAL_VALUE)));
            descriptionText.setText(activity.getString(R.string.you_and_your_friend_will_get_100_free_satoshi_when_your_friend_join_bitmine_community,
                    SharedPreferences.getStringName(SharedPreferences.REFERRAL_VALUE)));
        }
        // With no stored login the referral code view keeps its layout text.
        if (SharedPreferences.getLoginObject() != null) {
            referralCodeText.setText(SharedPreferences.getLoginObject().getUsername());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A display is attempted first, then a new load is requested whose success callback
        // displays again.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    public final void shareReferralLink() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // The message joins the download text, app name, pitch and "use my referral code"
            // prefix with the username, then a blank line, the link heading and the store link.
            String shareMessage = activity.getString(R.string.download_the_space) + activity.getString(R.string.app_name)
                    + activity.getString(R.string.app_to_mine_ethcoin_for_your_good_future)
                    + activity.getString(R.string.use_my_referral_code_colon_space)
                    + Objects.requireNonNull(SharedPreferences.getLoginObject()).getUsername() + "\n\n";
            shareMessage = shareMessage + activity.getString(R.string.check_your_below_link_slash_n) + "\n" + Constants.PLAY_STORE_Tiny_URL;
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_link_colon)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-enable the share button shortly after the chooser was opened
        new Handler().postDelayed(this::enableShareButtonOnUiThread, 1000);
    }

    /**
     * Routes the delayed call through the activity's UI thread, because the button may only be
     * enabled on that thread.
     */
    private void enableShareButtonOnUiThread(){
        activity.runOnUiThread(this::enableShareButton);
    }

    private void enableShareButton(){
        rootView.findViewById(R.id.btnShare).setEnabled(true);
    }

}
