/*
 * Loads and shows banner ads through one shared instance, picking a source by a numeric
 * accountType string: Facebook Audience Network native banners, Google Mobile Ads banners, or an
 * in-house image banner that opens a link. AllFbNativeBannerAndGoogleSmartBannerRequestAds starts
 * a load. For the Facebook path, a later AllFbNativeBannerAndGoogleSmartBannerDisplayAds call
 * renders the loaded ad and polls while it is still loading. Results reach the caller through the
 * MyCallback held in the shared callback field, tagged with a type string, and many paths clear
 * that field after reporting. When a network fails, the in-house banner is shown unless
 * AdvertiseUtils.isValidatEmpty holds for all three link URLs.
 */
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

public class AllFbNativeBannerAndGoogleSmartBannerAds {

    /**
     * Reset to false at the start of every request and when a Google banner fails to load.
     */
    public static boolean isSucces;
    public static AllFbNativeBannerAndGoogleSmartBannerAds instance;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainer;
    public String logTag = "Inmbi";
    /**
     * Listener for the current request. Each request or display call overwrites it, and many
     * reporting paths set it to null so later events are not delivered to it.
     */
    public MyCallback callback;
    private List<QurekaandPreadChampAdvertiseModel> smartBannerList = new ArrayList<>();
    /**
     * Gates polling in showNativeBannerAd. Each Facebook request and each successful load set it
     * true. A load error, a load callback that finds nativeBannerAd null, or showNativeBannerAd
     * giving up set it false.
     */
    public boolean canRetry = true;

    /**
     * Lazily creates the shared instance, so request and display calls see the same
     * nativeBannerAd, canRetry and callback state.
     */
    public static AllFbNativeBannerAndGoogleSmartBannerAds getInstance() {
        if (instance == null)
            instance = new AllFbNativeBannerAndGoogleSmartBannerAds();
        return instance;
    }

    /**
     * Shows an ad that was already requested. accountType "1" renders the Facebook native banner
     * into nativeBannerAdContainer, or waits for it to load. "2" does nothing, since the Google
     * path hands over its AdView in the load callback. "0" and any other number report fail "0". A
     * non-numeric accountType makes Integer.parseInt throw NumberFormatException.
     */
    public void AllFbNativeBannerAndGoogleSmartBannerDisplayAds(Activity activity, String accountType, String adSize, MyCallback callback, NativeAdLayout nativeBannerAdContainer, FrameLayout rlAdvertisementSmall, String insideType) {
        this.callback = callback;

        switch (Integer.parseInt(accountType)) {
            case 0:
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
            case 1:
                showNativeBannerAd(activity, nativeBannerAdContainer, adSize, insideType);
                break;
            case 2:
                break;
            default:
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
        }
    }

    /**
     * Starts a load for the network chosen by accountType. "1" requests a Facebook native banner.
     * "2" requests a Google banner, with fbPlacementId used as its ad unit id. "3" shows the
     * in-house banner at once. "0" or any other number reports fail "0".
     */
    public void AllFbNativeBannerAndGoogleSmartBannerRequestAds(Activity activity, String accountType, String adSize, String fbPlacementId, MyCallback callback, String accountNo, String insideType) {
        isSucces = false;

        this.callback = callback;

        switch (Integer.parseInt(accountType)) {
            case 0:
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
            case 1:
                requestNativeBanner(activity, fbPlacementId, adSize, insideType);
                break;
            case 2:
                requestGoogleBanner(activity, adSize, fbPlacementId, insideType);

                break;

            case 3:

                // This fallback rule recurs throughout: if isValidatEmpty holds for all three
                // URLs, the caller gets fail "0" instead of the in-house banner.
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (this.callback != null) {
                        this.callback.callbackCallFail(null, "0");
                        this.callback = null;
                    }
                } else {
                    showSmartBanner(activity, adSize, insideType);

                }
                break;
            default:
                if (this.callback != null) {
                    this.callback.callbackCallFail(null, "0");
                    this.callback = null;
                }
                break;
        }
    }

    public final void showNativeBannerAd(final Activity activity, final NativeAdLayout nativeBannerAdContainer, final String adSize, final String insideType) {
        try {
            // Polls once a second while a requested ad is not loaded and canRetry stays true. With
            // no request there is nothing to wait for. Only a load error, or a load callback that
            // finds the field null, clears canRetry and so ends the polling.
            if (nativeBannerAd == null || !nativeBannerAd.isAdLoaded()) {
                if (canRetry && nativeBannerAd != null) {
                    // Ad still loading: check again in a second
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNativeBannerAd(activity, nativeBannerAdContainer, adSize, insideType);
                        }
                    }, 1000);
                } else {
                    // Stops any further polling; from here the request is treated as failed and
                    // takes the fallback path.
                    canRetry = false;

                    if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                        if (this.callback != null) {
                            this.callback.callbackCallFail(null, "0");
                            this.callback = null;
                        }
                    } else {
                        showSmartBanner(activity, adSize, insideType);

                    }

                }
            } else {

                // Reports type "1" with a null view, since the ad is already placed in
                // nativeBannerAdContainer. The callback is not cleared here.
                renderNativeBanner(nativeBannerAd, activity, nativeBannerAdContainer, adSize);
                if (this.callback != null) {
                    this.callback.callbackCallSuccess(null, "1");
                }

            }

        } catch (Exception ex) {
            // Any exception while rendering or scheduling is printed and swallowed, so that
            // attempt gives the caller no callback.
            ex.printStackTrace();
        }
    }

    /**
     * Only insideType affects the result: the image and the click target are set only when
     * isValidationEmptyWithZero(insideType) holds. Otherwise the caller still gets the view with
     * success "3", but it is blank and does nothing on click.
     */
    public final void showSmartBanner(Activity activity, String adSize, String insideType) {

        // Inflated without a parent, so the caller must attach the returned view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.qureka_smart_banner, null, false);
        ImageView ivAdvertise = view.findViewById(R.id.ivBanner);

        // A random model from AdvertiseUtils supplies both the banner drawable and the URL opened
        // on click.
        QurekaandPreadChampAdvertiseModel smartBannerModel = AdvertiseUtils.getSmartBannerModelRandom(activity);

        if (AdvertiseUtils.isValidationEmptyWithZero(insideType)) {

            ivAdvertise.setImageResource(smartBannerModel.getBanner());
        }

        view.findViewById(R.id.rlAdvertiseMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity != null) {

                    if (AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
                        // Opens the model's URL with ACTION_VIEW. If no activity can handle it,
                        // startActivity throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(smartBannerModel.getUrl())));
                    }

                }


            }
        });

        // Type "3" marks the in-house banner. Clearing callback means a second fallback for the
        // same request reports nothing.
        if (this.callback != null) {
            this.callback.callbackCallSuccess(view, "3");
            this.callback = null;
        }
    }

    public final void requestNativeBanner(final Activity activity, String fbPlacementId, final String adSize, final String insideType) {
        // Replaces any earlier ad object. showNativeBannerAd reads this field, so a new request
        // supersedes one that is still loading.
        nativeBannerAd = new NativeBannerAd(activity, fbPlacementId);
        // A new request may be waited for again, whatever became of the last one
        canRetry = true;
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads Native failed: ", adError.getErrorMessage());
                // Ends any polling in showNativeBannerAd.
                canRetry = false;
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (callback != null) {
                        callback.callbackCallFail(null, "0");
                        callback = null;
                    }
                } else {
                    showSmartBanner(activity, adSize, insideType);

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // If the shared field has been set to null since the request, the load is reported
                // as fail "1" and polling ends.
                if (nativeBannerAd == null) {
                    canRetry = false;
                    if (callback != null) {
                        callback.callbackCallFail(null, "1");
                    }
                } else {
                    // Success here only signals that the ad is ready, with a null view. Rendering
                    // happens later in showNativeBannerAd, and the callback is kept for that call.
                    canRetry = true;
                    if (callback != null) {
                        callback.callbackCallSuccess(null, "1");
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };


        // The listener is attached through the load config, and results arrive asynchronously on
        // the methods above.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener)
                .build());

        Log.e("01/10 facebook native request -====>", "smallnativebannerAdsFb");

    }

    public final void requestGoogleBanner(final Activity activity, final String adSize, String bannerPlacementId, final String insideType) {

        Log.e("AA_S -- ", "Google Banner function call");

        Bundle extras = new Bundle();
        // Asks AdMob for content rated G only, passed as AdMob network extras.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        final AdView adView = new AdView(activity);
        // Maps "2" to FULL_BANNER, "3" to LARGE_BANNER, "4" to MEDIUM_RECTANGLE and "5" to
        // SMART_BANNER; "1" or any other number falls to BANNER. A non-numeric adSize throws
        // NumberFormatException before any load starts.
        int bannerSize = Integer.parseInt(adSize);
        Log.e(this.logTag, "GoogleBanner-size: " + bannerSize);
        switch (bannerSize) {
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
                break;
        }

        adView.setAdUnitId(bannerPlacementId);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }


            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    // Hands the loaded AdView to the caller with type "2" for the caller to
                    // attach. Clearing callback keeps this listener from hearing later events of
                    // this view.
                    callback.callbackCallSuccess(adView, "2");
                    callback = null;
                }

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isSucces = false;
                // The failed view is destroyed before any fallback, so it is never handed to the
                // caller.
                adView.destroy();
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (callback != null) {
                        callback.callbackCallFail(null, "0");
                        callback = null;
                        // Returns early, so the failure is logged only when the fallback banner is
                        // shown or there was no callback.
                        return;
                    }
                } else {
                    showSmartBanner(activity, adSize, insideType);
                }
                Log.d("Ads Banner fail - ", loadAdError.getMessage());
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    // Close type "2" reaches a caller only while callback is still set.
                    callback.callbackCallClose("2");
                    callback = null;
                }
            }
        });
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        Log.e("01/10 google GoogleBanner request -====>", "smallnativebannerAdsGoogleBanner");

    }


    /**
     * Builds the Facebook native banner layout into nativeBannerAdContainer and registers it with
     * the ad. The ad must already be loaded, which showNativeBannerAd checks before calling.
     */
    public final void renderNativeBanner(NativeBannerAd nativeBannerAd, final Activity activity, NativeAdLayout nativeBannerAdContainer, String adSize) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // A null container is tolerated: the layout is still inflated and filled, but never
        // attached.
        if (nativeBannerAdContainer != null)
            nativeBannerAdContainer.removeAllViews();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        adContainer = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_small_ad, nativeBannerAdContainer, false);
        if (nativeBannerAdContainer != null)
            nativeBannerAdContainer.addView(adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        // The options view is built with the outer NativeAdLayout and inserted first into a
        // cleared choices container, so repeated renders do not stack options views.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeBannerAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        LinearLayout nativeAdUnit = adContainer.findViewById(R.id.ad_unit);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdUnit);
        // Only the title, the call to action and the ad unit respond to clicks. nativeAdIcon is
        // passed as the icon view.
        nativeBannerAd.registerViewForInteraction(
                adContainer, nativeAdIcon, clickableViews);

    }

    /**
     * requestAdsType tags the source: "1" Facebook native, "2" Google banner, "3" in-house banner,
     * and "0" a failure with no fallback. Fail "1" comes from a Facebook load whose field was
     * null.
     */
    public interface MyCallback {
        /**
         * isBannerView is the view to attach for types "2" and "3", and is null for type "1".
         */
        void callbackCallSuccess(View isBannerView, String requestAdsType);

        /**
         * error is null in every call made here; the type string carries the outcome.
         */
        void callbackCallFail(String error, String requestAdsType);

        void callbackCallClose(String requestAdsType);
    }

}
