/*
 * Shows an exit-confirmation screen with a big native ad and three animated buttons. On each start
 * it first tries to show a native ad, then requests a new one, and a successful load shows the ad
 * again. The ad callbacks switch between the main selection layout and a fallback text view. Yes
 * runs a configured interstitial and then opens ThankYouActivity. Rate opens the store page, and
 * No sets the flag that lets onBackPressed close the screen. initViews must run before
 * setupClickListeners, because the listeners are attached to the fields it assigns.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBigNativeAdsFirstLoadDisplayAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.facebook.ads.NativeAdLayout;

public class ExitAppActivity extends BaseActivity {

    public Activity activity;
    public Button yesButton;
    public Button rateNowButton;
    public Button noButton;
    public View mainSelectionLayout;
    public TextView nativeBannerAdText;
    public NativeAdLayout bigNativeAdContainer;
    public FrameLayout bigAdPlaceholder;
    /**
     * Set only by the No button, and never reset. While false, onBackPressed ignores the press.
     */
    public boolean exitConfirmed = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);
        // Assigned before initViews because the animations and every ad request use this field as
        // their context; a null here would reach those calls.
        activity = ExitAppActivity.this;
        Utils.setStatusBarGradientActivity(this);

        // The order matters: setupClickListeners dereferences the button fields that initViews
        // fills, so swapping these calls throws a NullPointerException.
        initViews();
        setupClickListeners();
    }



    @Override
    public void onStart() {
        super.onStart();

        // onStart runs again every time the screen returns to the foreground, so each return
        // repeats both calls. Display is tried before a load is requested, and a successful load
        // then calls display a second time.
        displayNativeAd(Constants.BigNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.BigNative, Constants.PredChampInsideType);

    }

    public final void loadNativeAd(int ID, String type) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(ID);
        // A request is made only when both the account type and the id are non-null. An empty id
        // still passes here, unlike the interstitial check in the Yes handler.
        if (admc.getAccountType() != null && admc.getId() != null) {
            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, admc.getAccountType(), admc.getId(), new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {

                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>","Close fb Yes");
                }

                @Override
                public void callbackCallFail(String nativeResponse) {
                    Logger.e("Ads Exit Dlg==>", "" + nativeResponse);

                }

                @Override
                public void callbackCallSuccess(String nativeResponse) {
                    Logger.e("Ads Exit Dlg==>", "" + nativeResponse);

                    // The success path displays again with the same ID, but it passes the fixed
                    // PredChampInsideType rather than this method's type argument.
                    displayNativeAd(ID, Constants.PredChampInsideType);


                }
            }, ID, bigAdPlaceholder, type);
        }

    }

    public final void displayNativeAd(final int ID, String type) {
        AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetNativeAds(ID);
        if (admc.getAccountType() != null && admc.getId() != null) {

            AllBigNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, admc.getAccountType(), ID, new AllBigNativeAdsFirstLoadDisplayAds.MyCallback() {

                @Override
                public void callbackCallClose() {
                    // Close and fail both hide the selection layout and show the fallback text, so
                    // the user sees the same result whether the ad was dismissed or failed to
                    // load.
                    mainSelectionLayout.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>","Close fb Yes");
                }

                @Override
                public void callbackCallFail(String nativeResponse) {
                    mainSelectionLayout.setVisibility(View.GONE);
                    nativeBannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + nativeResponse);

                }

                @Override
                public void callbackCallSuccess(String nativeResponse) {
                    Logger.e("Display Nativ Ads==>", "" + nativeResponse);

                    // Only a successful display makes the selection layout visible and hides the
                    // fallback text.
                    mainSelectionLayout.setVisibility(View.VISIBLE);
                    nativeBannerAdText.setVisibility(View.GONE);

                }
            }, bigNativeAdContainer, bigAdPlaceholder, type);
        }



    }

    public final void setupClickListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertiseDataModelClass admc = AdsIdOnDeviceStore.GetInterstitial();
                // An interstitial is attempted only when the id is non-null and not empty.
                // Otherwise the user goes straight to ThankYouActivity with no ad.
                if (admc.getAccountType() != null && admc.getId() != null && !admc.getId().equalsIgnoreCase("")) {
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, admc.getAccountType(), admc.getId(), admc.getAccountNo(), adLog -> onInterstitialClosed(adLog), true, true, Constants.PredChampInsideType);
                } else {
                    // This check avoids starting a new screen from an activity that is already
                    // finishing.
                    if (activity != null && !activity.isFinishing()) {
                        startActivity(new Intent(activity, ThankYouActivity.class));
                    }
                }

            }

            // Receives the log string from the interstitial callback lambda, records it, and then
            // opens ThankYouActivity under the same finishing check as the no-ad path.
            private void onInterstitialClosed(final String adLog) {
                Logger.d("ads -- inter", adLog);
                if (activity != null && !activity.isFinishing()) {
                    startActivity(new Intent(activity, ThankYouActivity.class));
                }
            }
        });

        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no app can handle the store URL, ActivityNotFoundException is caught and
                    // logged, and the user stays on this screen.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine")));

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        noButton.setOnClickListener(this::onNoClicked);
    }

    public final void initViews() {
        mainSelectionLayout = findViewById(R.id.llMainSelection);
        // The ad container and placeholder are looked up inside llMainSelection, so the layout
        // must nest them there; the fallback text sits beside it.
        nativeBannerAdText = findViewById(R.id.tvNativeBannerAd);
        // These lookups are scoped to mainSelectionLayout, so if either id is missing from that
        // subtree the field is null when the ad calls receive it.
        bigNativeAdContainer = mainSelectionLayout.findViewById(R.id.native_ad_container_big);
        bigAdPlaceholder = mainSelectionLayout.findViewById(R.id.fl_adplaceholder_big);
        yesButton = findViewById(R.id.btnYes);
        rateNowButton = findViewById(R.id.btnRateNow);
        noButton = findViewById(R.id.btnNo);
        // Each button gets its own animation resource, and it is attached with setAnimation rather
        // than started directly.
        rateNowButton.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_bottom_to_top2));
        yesButton.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_bottom_to_top1));
        noButton.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.move_bottom_to_top3));
    }

    private void onNoClicked(View view) {
        // The flag must be set before calling onBackPressed; otherwise the override below would
        // swallow this call too.
        exitConfirmed = true;
        onBackPressed();
    }

    // Back only leaves this screen after the No button has been pressed.
    @Override
    public void onBackPressed() {
        // Once the flag is set, every later back press also closes the screen, because nothing
        // clears the flag.
        if (exitConfirmed) {
            super.onBackPressed();
        }
    }
}
