/*
 * Shows a closing screen with a big and a small native ad slot and an animated exit button. The
 * button sends the user to the home screen and finishes the task's activities. On each start, the
 * big slot first displays an ad already loaded and then requests a fresh one. A second later, the
 * small slot does the same. A successful load immediately displays the new ad, and the display
 * callbacks toggle each slot's layout and the fallback text views. Back presses are swallowed.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.facebook.ads.NativeAdLayout;

public class ThankYouActivity extends BaseActivity {

    public Activity activity;
    public Button exitButton;
    public View smallNativeLayout;
    public TextView smallNativeAdText;
    public NativeAdLayout smallAdContainer;
    public FrameLayout smallAdPlaceholder;
    public View bigNativeLayout;
    public TextView bigNativeAdText;
    public NativeAdLayout bigAdContainer;
    public FrameLayout bigAdPlaceholder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        activity = ThankYouActivity.this;
        Utils.setStatusBarGradientActivity(this);
        // Order matters here. activity is set before bindViews, which uses it for the button
        // animation. bindViews runs before setupExitButton and onStart, which use the bound views.
        bindViews();
        setupExitButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Displaying before loading shows an ad cached from an earlier load straight away. The new
        // load's success then displays again into the same slot.
        displayBigNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadBigNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        // The small slot starts 1000 ms later. If the screen stops first, onStop drops this
        // pending task and the next onStart queues a new one.
        smallAdHandler.postDelayed(() -> loadNativeAds(), 1000);
    }

    public final Handler smallAdHandler = new Handler();

    @Override
    public void onStop() {
        super.onStop();
        smallAdHandler.removeCallbacksAndMessages(null);
    }

    private void goHome(View view) {
        try {
            final Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            finish();
            finishAffinity(); // Finish all activities of this task
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same display-then-load order as the big slot in onStart, run once per delayed task.
     */
    private void loadNativeAds() {
        // Display the loaded small ad, then request a new one
        displaySmallNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadSmallNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    /**
     * Looks up the ad config for this position and returns without a request if the account type
     * or id is missing. On success the new ad is displayed into the big slot at once, while close
     * and fail only log.
     */
    public final void loadBigNativeAd(int position, @Nullable String tag) {
        AdvertiseDataModelClass mdc = AdsIdOnDeviceStore.GetNativeAds(position);
        if (mdc.getAccountType() == null || mdc.getId() == null) return;
        AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, mdc.getAccountType(), mdc.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {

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
                displayBigNativeAd(position, Constants.PredChampInsideType);
            }
        }, position, bigAdPlaceholder, tag);
    }

    /**
     * Mirrors loadBigNativeAd, but uses the small-ad library and smallAdPlaceholder, and on
     * success redisplays the small slot.
     */
    public final void loadSmallNativeAd(int position, @Nullable String tag) {
        AdvertiseDataModelClass mdc = AdsIdOnDeviceStore.GetNativeAds(position);
        if (mdc.getAccountType() == null || mdc.getId() == null) return;
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, mdc.getAccountType(), mdc.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {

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
                displaySmallNativeAd(position, Constants.PredChampInsideType);
            }
        }, position, smallAdPlaceholder, tag);
    }

    /**
     * The id only gates the call; the display request passes the account type and position. The
     * big layout is hidden on close or fail and shown on success, so a slot with no ad stays
     * collapsed.
     */
    public final void displayBigNativeAd(int position, @Nullable String tag) {
        AdvertiseDataModelClass mdc = AdsIdOnDeviceStore.GetNativeAds(position);
        if (mdc.getAccountType() == null || mdc.getId() == null) return;
        AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, mdc.getAccountType(), position, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {

            @Override
            public void callbackCallClose() {
                bigNativeLayout.setVisibility(View.GONE);
                Logger.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void callbackCallFail(String msg) {
                bigNativeLayout.setVisibility(View.GONE);
                Logger.e("Display Nativ Ads==>", "" + msg);
            }

            @Override
            public void callbackCallSuccess(String msg) {
                Logger.e("Display Nativ Ads==>", "" + msg);
                bigNativeLayout.setVisibility(View.VISIBLE);
            }
        }, bigAdContainer, bigAdPlaceholder, tag);
    }

    /**
     * Besides the small layout, this toggles both fallback text views, including the big slot's.
     * Both texts appear when the small ad closes or fails and hide when it succeeds, regardless of
     * the big ad's state.
     */
    public final void displaySmallNativeAd(int position, @Nullable String tag) {
        AdvertiseDataModelClass mdc = AdsIdOnDeviceStore.GetNativeAds(position);
        if (mdc.getAccountType() == null || mdc.getId() == null) return;
        AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, mdc.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {

            @Override
            public void callbackCallClose() {
                smallNativeLayout.setVisibility(View.GONE);
                smallNativeAdText.setVisibility(View.VISIBLE);
                bigNativeAdText.setVisibility(View.VISIBLE);
                Logger.e("Resmeg ==>", "Close fb Yes");
            }

            @Override
            public void callbackCallFail(String msg) {
                smallNativeLayout.setVisibility(View.GONE);
                smallNativeAdText.setVisibility(View.VISIBLE);
                bigNativeAdText.setVisibility(View.VISIBLE);
                Logger.e("Display Nativ Ads==>", "" + msg);
            }

            @Override
            public void callbackCallSuccess(String msg) {
                Logger.e("Display Nativ Ads==>", "" + msg);
                smallNativeLayout.setVisibility(View.VISIBLE);
                smallNativeAdText.setVisibility(View.GONE);
                bigNativeAdText.setVisibility(View.GONE);
            }
        }, smallAdContainer, smallAdPlaceholder, tag);
    }

    public final void setupExitButton() {
        exitButton.setOnClickListener(this::goHome);
    }

    /**
     * The big slot's views are looked up inside bigNativeLayout, but the small slot's text is
     * looked up from the whole content view. Any layout change must keep these ids where each
     * lookup expects them.
     */
    public final void bindViews() {
        bigNativeLayout = findViewById(R.id.llMainSelectionBig);
        bigNativeAdText = bigNativeLayout.findViewById(R.id.tvNativeAd);
        bigAdContainer = bigNativeLayout.findViewById(R.id.native_ad_container_big);
        bigAdPlaceholder = bigNativeLayout.findViewById(R.id.fl_adplaceholder_big);
        smallNativeLayout = findViewById(R.id.llMainSelectionSmall);
        smallNativeAdText = findViewById(R.id.tvNativeBannerAd);
        smallAdContainer = smallNativeLayout.findViewById(R.id.native_ad_container);
        smallAdPlaceholder = smallNativeLayout.findViewById(R.id.fl_adplaceholder);
        exitButton = findViewById(R.id.btnExit);
        exitButton.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.exit_s_scale_alpha_1));
    }

    @Override
    public void onBackPressed() {
        // Do Nothing!
    }

}
