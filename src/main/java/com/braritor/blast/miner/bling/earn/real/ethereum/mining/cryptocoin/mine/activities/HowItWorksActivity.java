/*
 * Shows an explainer screen with an animated description and a small native ad, and starts an
 * interstitial each time the screen comes up. onCreate sets the layout, wires the back button and
 * binds views. onStart starts the interstitial when it is configured, then displays any cached
 * small native ad and requests a new one; a successful request displays again. The display
 * callbacks switch between the ad block, selectionLayout, and the fallback text, nativeBannerText.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.facebook.ads.NativeAdLayout;

public class HowItWorksActivity extends BaseActivity {
    public Activity activity;

    public View selectionLayout;
    public TextView nativeBannerText;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The reverse slide is set after finishing so it plays as this screen closes.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
        activity = this;
        Utils.setStatusBarGradientActivity(this);
        setupToolbar();
        bindViews();
    }

    /**
     * Runs on every start, so coming back to the screen starts the interstitial again and
     * refreshes the native ad.
     */
    @Override
    public void onStart() {
        super.onStart();
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
        // The interstitial also needs a non-empty id, while the native ad methods check only for
        // null.
        if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
            AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), true, Constants.PredChampInsideType);
        }
        // Display runs before the request so an ad that is already loaded appears at once; the
        // request's success callback displays again when its new ad arrives.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        requestNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    /**
     * index selects which stored native config to use and is passed to the library along with
     * adPlaceholder. On success the ad is displayed with the same index but with the fixed
     * PredChampInsideType, not the type passed in.
     */
    public final void requestNativeAd(int index, String type) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(index);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(this.activity, admc.getAccountType(), admc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {

                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String error) {
                    Logger.e("Ads Exit Dlg==>", "" + error);
                }

                @Override
                public void callbackCallSuccess(String Success) {
                    Logger.e("Ads Exit Dlg==>", "" + Success);
                    displayNativeAd(index, Constants.PredChampInsideType);
                }
            }, index, adPlaceholder, type);
        }
    }

    /**
     * Close and failure both hide the ad block and show the fallback text, and success does the
     * reverse, so exactly one of the two is visible after any callback.
     */
    public final void displayNativeAd(int index, String type) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(index);
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), index, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {

                @Override
                public void callbackCallClose() {
                    selectionLayout.setVisibility(View.GONE);
                    nativeBannerText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallFail(String error) {
                    selectionLayout.setVisibility(View.GONE);
                    nativeBannerText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + error);
                }

                @Override
                public void callbackCallSuccess(String Success) {
                    Logger.e("Display Nativ Ads==>", "" + Success);
                    selectionLayout.setVisibility(View.VISIBLE);
                    nativeBannerText.setVisibility(View.GONE);
                }
            }, nativeAdContainer, adPlaceholder, type);
        }
    }

    public final void bindViews() {
        selectionLayout = findViewById(R.id.llMainSelection);
        // The ad container and placeholder are looked up inside selectionLayout, so its
        // visibility controls both; the fallback text sits beside it.
        nativeBannerText = findViewById(R.id.tvNativeBannerAd);
        nativeAdContainer = selectionLayout.findViewById(R.id.native_ad_container);
        adPlaceholder = selectionLayout.findViewById(R.id.fl_adplaceholder);

        // The description is used only to carry the animation, so a plain View lookup is enough.
        View description = findViewById(R.id.tvDesc);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.s_scale_alpha_1);
        description.setAnimation(animation);
    }

    /**
     * Uses the shared toolbar ids to set the title and hook the back icon to onBackPressed.
     */
    public final void setupToolbar() {
        ((TextView) findViewById(R.id.tvTitleCommon)).setText(activity.getResources().getString(R.string.how_it_works));
        findViewById(R.id.ivBackCommon).setOnClickListener(this::onBackClicked);
    }
}
