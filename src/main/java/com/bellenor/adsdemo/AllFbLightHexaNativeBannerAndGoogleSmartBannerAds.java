/*
 * Loads and shows one banner-style ad at a time from three sources: a Facebook native banner, a
 * Google AdMob banner, or an in-app "smart banner" built from an AdvertiseUtils model. Callers use
 * the shared instance: AllFbNativeBannerAndGoogleSmartBannerRequestAds starts a load, and for the
 * Facebook path AllFbNativeBannerAndGoogleSmartBannerDisplayAds later renders the loaded ad into a
 * NativeAdLayout. Results go to the single MyCallback held in the callback field, tagged "0" for
 * failure, "1" for Facebook native, "2" for Google and "3" for the smart banner. When a network
 * load fails, the code falls back to the smart banner unless all three AdvertiseUtils URLs are
 * judged empty.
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

public class AllFbLightHexaNativeBannerAndGoogleSmartBannerAds {

    /**
     * The one listener for the current request; each request or display call replaces it, and most
     * terminal paths set it to null after reporting so it is called only once.
     */
    public MyCallback callback;

    public static AllFbLightHexaNativeBannerAndGoogleSmartBannerAds instance	= null;

    /**
     * Cleared at the start of every request and when the Google banner fails to load.
     */
    public static boolean	isSucces= false;


    /**
     * The Facebook ad from the latest load request; showNativeBanner polls its isAdLoaded state.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * Root of the most recently inflated native banner layout, replaced on each render.
     */
    public LinearLayout adContainer;

    /**
     * Receives load and display outcomes; addflag names the source, and v is null for Facebook
     * native results because the ad is drawn into the caller's NativeAdLayout instead.
     */
    public interface MyCallback
    {
        void callbackCallSuccess(View v, String addflag);

        void callbackCallFail(String msg, String addflag);

        void callbackCallClose(String addflag);
    }

    /**
     * Returns the shared instance, creating it on the first call; all ad state lives on that one
     * object.
     */
    public static AllFbLightHexaNativeBannerAndGoogleSmartBannerAds getInstance()
    {
        if (instance==null)
            instance 	= new AllFbLightHexaNativeBannerAndGoogleSmartBannerAds();

        return instance;
    }


    // Configuration constants
    public static int AppNextBANNER = 1;
    /**
     * Codes 1 to 5 from Banner to SMART_BANNER match the cases of the adSize switch in
     * loadGoogleBanner.
     */
    public static int AppNextLARGE_BANNER = 2;
    public static int AppNextMEDIUM_RECTANGLE = 3;
    public static int Banner = 1;
    public static int FACEBOOK_BANNER_HEIGHT_50 = 1;
    public static int FACEBOOK_BANNER_HEIGHT_90 = 2;
    public static int FACEBOOK_RECTANGLE_HEIGHT_250 = 3;
    public static int FULL_BANNER = 2;
    public static int LARGE_BANNER = 3;
    public static int MEDIUM_RECTANGLE = 4;
    public static int SMART_BANNER = 5;



    // ============= CLIENT METHODS =============

    /**
     * Show pre-loaded Native and Google Smart Displays ads
     */
    public void AllFbNativeBannerAndGoogleSmartBannerDisplayAds(final Activity activity, String addPrority, String adSize,
                                                                final MyCallback callback, final NativeAdLayout nativeAdLayout,  FrameLayout fbAdContainer,
                                                                String insideType) {

        this.callback 	= callback;
        // Integer.parseInt throws NumberFormatException for a non-numeric priority, and this
        // method does not catch it.
        int priority = Integer.parseInt(addPrority);
        switch (priority) {
            case 1: //Native
                showNativeBanner(activity, nativeAdLayout, adSize, insideType);
                break;
            // Priority 2 does nothing here, so no callback is sent; a Google banner is already
            // handed over as a view by its load callback.
            case 2: //Smart Banner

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
     * Load ads in background based on priority and configuration
     */
    public void AllFbNativeBannerAndGoogleSmartBannerRequestAds(final Activity activity, String addPrority, String adSize,
                                                                String placementId, MyCallback callback,String accountNo, String insideType) {


        isSucces = false;
        this.callback = callback;
        // Priority picks the source: 1 loads Facebook native, 2 loads a Google banner, 3 goes
        // straight to the smart banner, and anything else fails with flag "0".
        int priority = Integer.parseInt(addPrority);
        switch (priority) {
            case 1:
                loadFacebookNativeBanner(activity, placementId, adSize, insideType);
                break;
            case 2:
                loadGoogleBanner(activity,adSize, placementId, insideType);
                break;
            case 3:
                // The smart banner needs at least one of the three URLs; if all are empty there is
                // nothing to show, so the request fails at once.
                if ((AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL))&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)){ // Send callback(fail) immediately if no priorities
                    if (this.callback != null) {
                        this.callback.callbackCallFail(null, "0");
                        this.callback = null;
                    }
                }else{
                    showSmartBannerAd(activity,adSize, insideType);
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

    // ============= PRIVATE METHODS =============

    public final void showNativeBanner(Activity activity, NativeAdLayout nativeAdLayout, String adSize, String insideType) {
        try {
            // Success here reports flag "1" without clearing callback, so the same listener may
            // hear success from both the load and the display.
            if (nativeBannerAd != null && nativeBannerAd.isAdLoaded()) {
                renderNativeBannerAd(nativeBannerAd, activity, nativeAdLayout, adSize);
                if (callback != null) {
                    callback.callbackCallSuccess(null, "1");
                }
            } else {
                // Retry after a delay while a requested ad may still be loading
                if (shouldRetry && nativeBannerAd != null) {
                    // Polls once a second on the looper of the calling thread. For example, if
                    // display is called 2.5 s before the load finishes, checks run at 1, 2 and 3
                    // seconds, and the third one renders. Polling goes on for as long as the
                    // request neither loads nor errors.
                    new Handler().postDelayed(() -> {
                        showNativeBanner(activity, nativeAdLayout, adSize, insideType);
                    }, 1000);
                } else {
                    // Stops any later polling before falling back, because no Facebook ad is
                    // expected now.
                    shouldRetry = false;
                    if ((AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL))&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)){ // Send callback(fail) immediately if no priorities
                        if (callback != null) {
                            callback.callbackCallFail(null, "0");
                            callback = null;
                        }
                    }else{
                        showSmartBannerAd(activity,adSize, insideType);

                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            if (callback != null) {
                callback.callbackCallFail(null, "0");
                callback = null;
            }
        }
    }

    /**
     * True while a Facebook load may still deliver an ad. Each new request and each successful
     * load set it, and a load error clears it.
     */
    public boolean shouldRetry = true;




    public final void showSmartBannerAd( final Activity activity, String adSize,  final String insideType) {
        // Inflated without a parent, so the caller must attach the view that is passed to
        // callbackCallSuccess.
        View view = LayoutInflater.from(activity).inflate(R.layout.qureka_smart_banner,null,false);
        ImageView imageView = view.findViewById(R.id.ivBanner);
        // A random model supplies both the banner image and the link opened on click.
        final QurekaandPreadChampAdvertiseModel model = AdvertiseUtils.getSmartBannerModelRandom(activity);
        // The image and the click action apply only when AdvertiseUtils.isValidationEmptyWithZero
        // accepts insideType; otherwise the layout is shown without them.
        if (AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
            imageView.setImageResource(model.getBanner());
        }

        view.findViewById(R.id.rlAdvertiseMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity!=null && AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                }
            }
        });

        // If no listener is waiting, the built view is simply discarded.
        if (this.callback != null) {
            this.callback.callbackCallSuccess(view, "3");
            this.callback = null;
        }
    }

    /**
     * Creating a new NativeBannerAd makes any earlier ad unreachable through nativeBannerAd, so a
     * later display renders only this one.
     */
    public final void loadFacebookNativeBanner(final Activity activity, String placementId, String adSize,String insideType) {
        // Replaces the previously held ad reference.
        nativeBannerAd = new NativeBannerAd(activity, placementId);
        // A new request may be waited for again, whatever became of the last one
        shouldRetry = true;
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // If the held reference was cleared before the load finished, the load is reported
                // as failed with flag "1" and polling stops.
                if (nativeBannerAd == null) {
                    shouldRetry = false;
                    if (callback != null) {
                        callback.callbackCallFail(null, "1");
                    }
                    return;
                }

                // Keeps callback after success so that showNativeBanner can report again when it
                // renders.
                shouldRetry = true;
                if (callback != null) {
                    callback.callbackCallSuccess(null, "1");
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads Native failed: ", adError.getErrorMessage());
                // Clearing this flag ends any pending display polling, which then takes its own
                // fallback branch.
                shouldRetry = false;
                if ((AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL))&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)){ // Send callback(fail) immediately if no priorities
                    if (callback != null) {
                        callback.callbackCallFail(null, "0");
                        callback = null;
                    }
                }else{
                    showSmartBannerAd(activity,adSize, insideType);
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
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
        Log.e("01/10 facebook native request -====>", "smallnativebannerAdsFb");

    }

    /**
     * Binds a loaded NativeBannerAd to a fresh copy of the light hexa layout inside adLayout. A
     * null adLayout still inflates the layout and registers the ad, but nothing is shown on
     * screen.
     */
    public final void renderNativeBannerAd(NativeBannerAd ad, Activity activity, NativeAdLayout adLayout, String adSize) {



        // Detach the ad from previously registered views
        ad.unregisterView();
        // Remove existing views from container
        if (adLayout != null) {
            // Clears the old banner so that repeated renders do not stack layouts.
            adLayout.removeAllViews();
        }

        // Inflate the ad layout and keep it
        adContainer = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.fb_native_banner_hexa_light_small_ad, adLayout, false);

        if (adLayout != null) {
            adLayout.addView(adContainer);
        }

        // Add ad choices
        LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        // AdOptionsView shows the ad-choices control the Facebook SDK provides for this ad.
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Get view references
        LinearLayout adUnit = adContainer.findViewById(R.id.ad_unit);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set ad text
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Prepare clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title, the call to action and the ad unit container respond to taps; the icon
        // is passed separately as the media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adUnit);
        // Register the ad for interaction
        ad.registerViewForInteraction(adContainer, nativeAdIconView, clickableViews);
    }
    /**
     * Builds and loads an AdMob AdView whose size comes from the adSize code. The view is handed
     * to the listener only once it has loaded.
     */
    public final void loadGoogleBanner(final Activity activity, final String adSize, final String placementId, final String insideType) {

        Log.e("AA_S -- ", "Google Banner function call");
        Bundle extras = new Bundle();
        // Network extras for the AdMob adapter ask for content rated G at most.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        final AdView adView = new AdView(activity);
        // For example, adSize "4" gives MEDIUM_RECTANGLE; unknown codes fall back to BANNER, and a
        // non-numeric string throws before any request is made.
        switch (Integer.parseInt(adSize)) {

            case 2:        //FULL_BANNER
                adView.setAdSize(AdSize.FULL_BANNER);
                break;

            case 3:    //LARGE_BANNER
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;
            case 4:    //MEDIUM_RECTANGLE
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case 5:    //SMART_BANNER
                adView.setAdSize(AdSize.SMART_BANNER);
                break;
            case 1:        //Banner
                adView.setAdSize(AdSize.BANNER);
                break;
            default:
                adView.setAdSize(AdSize.BANNER);
                break;
        }

        adView.setAdUnitId(placementId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (callback != null) {
                    // A close is reported with flag "2" and ends this request's reporting.
                    callback.callbackCallClose("2");
                    callback = null;
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                isSucces = false;
                // The failed view is destroyed because it will never be handed out.
                adView.destroy();
                if ((AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL))&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL)&&AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)){ // Send callback(fail) immediately if no priorities
                    if (callback != null) {
                        callback.callbackCallFail(null, "0");
                        callback = null;
                        // Returning here skips the log below, so the error message is logged only
                        // on the fallback path or when no listener is waiting.
                        return;
                    }
                }else{
                    showSmartBannerAd(activity,adSize, insideType);
                }
                Log.d("Ads Banner fail - ", adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    // The loaded AdView itself is passed to the listener, which is responsible for
                    // placing it in the UI.
                    callback.callbackCallSuccess(adView, "2");
                    callback = null;
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });

        // Request the ad
        adView.loadAd(adRequest);
        // Logged right after loadAd is called, before the request has finished.
        Log.e("01/10 google GoogleBanner request -====>", "smallnativebannerAdsGoogleBanner");
    }


}
