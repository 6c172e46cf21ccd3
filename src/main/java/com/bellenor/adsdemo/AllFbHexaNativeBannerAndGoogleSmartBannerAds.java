package com.bellenor.adsdemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.bellenor.adsdemo.model.QurekaandPreadChampAdvertiseModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helper that keeps one callback and one NativeBannerAd between the request call and the
 * later display call. Result codes passed as the callback's second argument: "0" no ad, "1"
 * Facebook native banner, "2" Google banner, "3" smart banner.
 */
public class AllFbHexaNativeBannerAndGoogleSmartBannerAds {
    public static AllFbHexaNativeBannerAndGoogleSmartBannerAds instance;
    public AllFbHexaNativeBannerAndGoogleSmartBannerAds.MyCallback callback;

    //    native banner
    public static boolean isSucces;
    public static int FACEBOOK_BANNER_HEIGHT_50 = 1;
    public static int FACEBOOK_BANNER_HEIGHT_90 = 2;
    public static int FACEBOOK_RECTANGLE_HEIGHT_250 = 3;
    public LinearLayout nativeBannerView;
    public NativeBannerAd nativeBannerAd;

    // Whether showNativeBanner may keep retrying while the ad is still loading
    public boolean retryAllowed = true;

    /**
     * Size codes read from adSize in loadGoogleBanner. Each value matches one case of its
     * switch.
     */
    public static int Banner = 1;
    public static int FULL_BANNER = 2;

    public static int LARGE_BANNER = 3;
    public static int MEDIUM_RECTANGLE = 4;
    public static int SMART_BANNER = 5;


    //    AppNext Banner Size
    public static int AppNextBANNER = 1;
    public static int AppNextLARGE_BANNER = 2;
    public static int AppNextMEDIUM_RECTANGLE = 3;


    /**
     * Lazily creates one shared instance, so the nativeBannerAd loaded by the request call is the
     * one showNativeBanner later finds.
     */
    public static AllFbHexaNativeBannerAndGoogleSmartBannerAds getInstance() {
        if (instance == null) {
            instance = new AllFbHexaNativeBannerAndGoogleSmartBannerAds();
        }
        return instance;
    }

    /**
     * Display step for an ad already requested. accountType must be a numeric string, because
     * Integer.parseInt throws on null or on anything else. Codes 0 and unknown report failure "0"
     * and clear the callback. Code 2 does nothing here.
     */
    public void AllFbNativeBannerAndGoogleSmartBannerDisplayAds(Activity act, String accountType, String adSize, MyCallback callback, NativeAdLayout nativeAdLayout, FrameLayout frameLayout, String insideType) {
        this.callback = callback;
        int adInt = Integer.parseInt(accountType);
        switch (adInt) {
            case 0:     // Close
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
            case 1:     // Facebook native banner Ads
                showNativeBanner(act, nativeAdLayout, adSize, insideType);
                break;
            case 2:     /// Google banner Ads
                break;
            default:    // Close
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
        }
    }

    /**
     * Request step. isSucces is reset on every call, and the callback is replaced, so only the
     * latest caller is notified.
     */
    public void AllFbNativeBannerAndGoogleSmartBannerRequestAds(Activity act, String accountType, String adSize, String placementId, MyCallback callback, String accountNo, String insideType) {

        isSucces = false;
        this.callback = callback;
        int adInt = Integer.parseInt(accountType);

        switch (adInt) {
            case 0:     // Close
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
            case 1:     // Facebook native banner Ads
                // Arguments are passed in this order: placementId becomes the Facebook placement,
                // and adSize becomes the code given to the smart-banner fallback.
                loadFacebookNativeBanner(act, placementId, adSize, insideType);
                break;
            case 2:     /// Google banner Ads
                loadGoogleBanner(act, adSize, placementId, insideType);
                break;
            case 3:     /// Smart banner
                // With no smart-banner URL available there is nothing to fall back to, so the
                // request fails at once with "0".
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL)
                        && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)
                        && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (this.callback != null) {
                        this.callback.callbackCallFail(null, "0");
                        this.callback = null;
                    }

                    return;
                }
                showSmartBanner(act, adSize, insideType);
                break;
            default:    // Close
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
        }
    }

    public interface MyCallback {
        void callbackCallSuccess(View adView, String requestAdsType);

        void callbackCallClose(String requestAdsType);

        void callbackCallFail(String mess, String requestAdsType);
    }

    /**
     * Shows the preloaded native banner. Otherwise, once an ad has been requested, it polls every
     * 1000 ms on the calling thread's Looper for as long as retryAllowed stays true. Each request
     * sets it to true; only the Facebook listener sets it to false, on error or on a load with a
     * null field.
     */
    public final void showNativeBanner(Activity act, NativeAdLayout nativeAdLayout, String adSize, String insideType) {
        try {
            if (nativeBannerAd != null && nativeBannerAd.isAdLoaded()) {
                inflateNativeBanner(nativeBannerAd, act, nativeAdLayout, adSize);
                if (callback != null) {
                    // The callback is left set here, unlike the smart-banner and Google success
                    // paths.
                    callback.callbackCallSuccess(null, "1");
                }

            } else {
                // Keep retrying while the native banner ad is still loading
                if (retryAllowed && nativeBannerAd != null) {
                    // Wait for a while before retrying
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNativeBanner(act, nativeAdLayout, adSize, insideType);
                        }
                    }, 1000);  // Retry after 1 second
                } else {
                    retryAllowed = false;
                    if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL)
                            && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)
                            && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                        if (callback != null) {
                            callback.callbackCallFail(null, "0");
                            callback = null;
                        }
                        return;
                    }
                    showSmartBanner(act, adSize, insideType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a house banner from a randomly chosen model and hands the view to the caller as code
     * "3". It clears the callback so that only one result is delivered.
     */
    public final void showSmartBanner(final Activity act, final String adSize, String insideType) {
        View adView = LayoutInflater.from(act).inflate(R.layout.qureka_smart_banner, null, false);
        ImageView imageView = adView.findViewById(R.id.ivBanner);
        final QurekaandPreadChampAdvertiseModel preadChampAdvertise = AdvertiseUtils.getSmartBannerModelRandom(act);
        // When insideType fails this check, the layout's own image stays, and clicks do nothing.
        if (AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
            imageView.setImageResource(preadChampAdvertise.getBanner());
        }
        adView.findViewById(R.id.rlAdvertiseMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (act != null && AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
                    // ACTION_VIEW opens the model's URL. startActivity throws
                    // ActivityNotFoundException if no app handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(preadChampAdvertise.getUrl()));
                    act.startActivity(intent);
                }
            }
        });
        if (callback != null) {
            callback.callbackCallSuccess(adView, "3");
            callback = null;
        }
    }

    /**
     * The first parameter is the placement actually loaded. adSize is only forwarded to the
     * smart-banner fallback on error.
     */
    public final void loadFacebookNativeBanner(Activity act, final String placementId, String adSize, String insideType) {

        // Setting up the native banner ad
        // A new request may be waited for again, whatever became of the last one
        retryAllowed = true;

        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The field is assigned before loadAd, so null here means it was cleared after the
                // request. Retries stop so that polling ends.
                if (nativeBannerAd == null) {
                    retryAllowed = false;  // Set flag to false to prevent further retries
                    if (callback != null) {
                        callback.callbackCallFail(null, "1");
                    }
                } else {
                    retryAllowed = true;  // Reset flag on success
                    if (callback != null) {
                        callback.callbackCallSuccess(null, "1");
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads Native failed: ", adError.getErrorMessage());
                // Stops showNativeBanner's polling before falling back to the smart banner, or to
                // failure "0" when no URL is set.
                retryAllowed = false;
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL)
                        && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)
                        && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (callback != null) {
                        callback.callbackCallFail(null, "0");
                        callback = null;
                    }
                } else {
                    showSmartBanner(act, adSize, insideType);
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };


        // Replaces any earlier ad object. showNativeBanner always reads this field, not the
        // listener's Ad argument.
        nativeBannerAd = new NativeBannerAd(act, placementId);

        nativeBannerAd.loadAd(
                nativeBannerAd
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
        Log.e("01/10 facebook native request -====>", "smallnativebannerAdsFb");

    }

    // Register the native banner view
    public final void inflateNativeBanner(NativeBannerAd ad, Activity act, NativeAdLayout nativeAdLayout, String
            adSize) {
        // Detaches the ad from views of an earlier inflate so it can be registered again against
        // the new layout.
        ad.unregisterView();
        if (nativeAdLayout != null) {
            // Clearing first keeps repeated calls from stacking banners in the same container.
            nativeAdLayout.removeAllViews();
        }

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(act);

        // Inflate the Ad view.
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_small_ad, nativeAdLayout, false);

        if (nativeAdLayout != null) {
            nativeAdLayout.addView(nativeBannerView);

        }

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(act, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        //  Create native UI using the ad metadata.
        LinearLayout adUnit = nativeBannerView.findViewById(R.id.ad_unit);
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(ad.getAdvertiserName());

        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adUnit);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                nativeBannerView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * adSize is parsed as a size code from 1 to 5. Other numbers fall back to BANNER, and a
     * non-numeric value throws from parseInt.
     */
    public final void loadGoogleBanner(final Activity act, String adSize, String placementId, final String insideType) {
        Log.e("AA_S -- ", "Google Banner function call");

        Bundle extras = new Bundle();
        // AdMob network extra that limits served ads to the general-audience content rating.
        extras.putString("max_ad_content_rating", "G");

        // Create an ad request.
        final AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Create ad view dynamically programmatically
        final AdView adView = new AdView(act);
        switch (Integer.parseInt(adSize)) {
            case 1:
                adView.setAdSize(AdSize.BANNER);
                break;
            case 2:
                adView.setAdSize(AdSize.FULL_BANNER);
                break;
            case 3:
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;
            case 4:
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case 5:
                adView.setAdSize(AdSize.SMART_BANNER);
                break;
            default:
                adView.setAdSize(AdSize.BANNER);
        }
        adView.setAdUnitId(placementId);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    callback.callbackCallSuccess(adView, "2");
                    callback = null;
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isSucces = false;
                // The failed view was never passed to the callback, so it is released here before
                // any fallback.
                adView.destroy();

                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL)
                        && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)
                        && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (callback != null) {
                        callback.callbackCallFail(null, "0");
                        callback = null;
                        return;
                    }
                } else {
                    showSmartBanner(act, adSize, insideType);
                }


                Log.d("Ads Banner fail - ", loadAdError.getMessage());


            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // Reported as code "2" and clears the callback, so a close after a load is only
                // delivered if the load callback had not already cleared it.
                if (callback != null) {
                    callback.callbackCallClose("2");
                    callback = null;
                }
            }
        });

        adView.loadAd(adRequest);
        Log.e("01/10 google GoogleBanner request -====>", "smallnativebannerAdsGoogleBanner");
    }

}
