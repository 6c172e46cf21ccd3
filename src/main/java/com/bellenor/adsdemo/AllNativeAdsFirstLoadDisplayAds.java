/*
 * Loads and shows native ads from three sources behind one shared object: the Facebook Audience
 * Network SDK, the Google Mobile Ads SDK, and local layouts filled by showQurekaAd. A numeric
 * accountType picks the network and size picks the layout. Load requests store loadCallback and
 * keep the fetched ad in a field. Display requests store displayCallback and read that field,
 * checking again every 1000 ms until the ad is loaded or a load failure clears retryAllowed or
 * googleRetryAllowed. After a failure, the Qureka layouts are used if any of the three
 * AdvertiseUtils URLs passes the emptiness check; otherwise the caller gets "no Ads 0".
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.bellenor.adsdemo.model.QurekaandPreadChampAdvertiseModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * All state lives in public instance fields, so a load and a later display must use the same
 * object for the display to find the loaded ad. getInstance returns one shared object for that
 * purpose.
 */
public class AllNativeAdsFirstLoadDisplayAds {

    /**
     * Created lazily by getInstance. The constructor is public, so other instances can still be
     * made, and they share no state with this one.
     */
    public static AllNativeAdsFirstLoadDisplayAds instance;
    /**
     * Set only in onNativeAdLoaded and cleared to null in onAdFailedToLoad. showGoogleAd treats a
     * non-null value as ready to show.
     */
    public com.google.android.gms.ads.nativead.NativeAd googleNativeAd;
    /**
     * Assigned as soon as loadFacebookNative creates the request, before the SDK has loaded
     * anything. A non-null value therefore does not mean ready, which is why showFacebookNative
     * also checks isAdLoaded.
     */
    public NativeAd facebookNativeAd;
    /**
     * Set the same way as facebookNativeAd, but by loadFacebookNativeBanner, and read by
     * showFacebookBanner.
     */
    public NativeBannerAd facebookBannerAd;
    /**
     * Holds the Facebook layout inflated most recently. Each inflateFacebookNative or
     * inflateFacebookBanner call replaces it.
     */
    public LinearLayout adView;
    /**
     * Set only by inflateFacebookNative. Its visibility there depends on availableSize.
     */
    public MediaView mediaView;
    /**
     * Receives the result of a display request. Most paths set it to null after a fail, so each
     * request reports a failure once; the Facebook and Google success paths leave it set.
     */
    public MyCallback displayCallback;
    /**
     * Receives the result of a load request. It is set to null after most successes and failures,
     * so a later SDK event does not report a second time.
     */
    public MyCallback loadCallback;
    /**
     * Shared by the Facebook native and native banner paths. While it is true and no ad is loaded,
     * the show methods keep polling. Load errors set it to false and successful loads set it back
     * to true.
     */
    public boolean retryAllowed = true;
    public boolean googleRetryAllowed = true;

    /**
     * Not synchronized. The lazy creation relies on every caller using one thread, such as the
     * main thread.
     */
    public static AllNativeAdsFirstLoadDisplayAds getInstance() {
        if (instance == null) {
            instance = new AllNativeAdsFirstLoadDisplayAds();
        }
        return instance;
    }

    /**
     * Both retry flags start true, so a display request made before its load finishes waits for
     * the load instead of using the fallback right away.
     */
    public AllNativeAdsFirstLoadDisplayAds() {
        retryAllowed = true;
        googleRetryAllowed = true;
    }

    /**
     * Display entry point. It routes to a show method by network. For example, accountType "1"
     * with size 2 calls showFacebookNative, "1" with size 50 calls showFacebookBanner, and "2"
     * calls showGoogleAd. A matching load for the same account and size should come first, or the
     * show methods poll until it arrives.
     */
    public void AllNativAdsDisplayThisAds(final Activity activity, final String accountType, final int size, MyCallback displayCallback, final NativeAdLayout nativeAdLayout, final FrameLayout adContainer, final String insideType) {
        this.displayCallback = displayCallback;
        // accountType is parsed as a numeric network selector. A null or
        // non-numeric value makes Integer.parseInt throw NumberFormatException, and nothing here
        // catches it.
        int key = Integer.parseInt(accountType);
        // Key 3 exists only here: it shows the Qureka layout directly, with no network load. Keys
        // 0 and any unlisted value report failure right away.
        switch (key) {
            case 1:
                // Only size == 2 uses the full Facebook native. Every other value, including 1 and
                // 50, uses the native banner.
                if (size == 2) {
                    showFacebookNative(activity, nativeAdLayout, size, adContainer, insideType);
                    return;
                } else {
                    showFacebookBanner(activity, nativeAdLayout, size, adContainer, insideType);
                    return;
                }
            case 2:
                showGoogleAd(activity, adContainer, size, insideType);
                return;
            case 3:
                // This uses the same three-URL check as the failure paths, so key 3 with nothing
                // to link to fails with "no Ads 0" instead of showing an empty layout.
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (this.displayCallback != null) {
                        this.displayCallback.callbackCallFail("no Ads 0");
                        this.displayCallback = null;
                        return;
                    }
                    return;
                }
                showQurekaAd(activity, adContainer, size, insideType);
                return;
            case 0:
                if (this.displayCallback != null) {
                    this.displayCallback.callbackCallFail("Error lib AllNatviAds==>" + "No Ads " + key);
                    this.displayCallback = null;
                    return;
                }
                return;
            default:
                if (this.displayCallback != null) {
                    this.displayCallback.callbackCallFail("Error lib default==>" + "No Ads " + key);
                    this.displayCallback = null;
                    return;
                }
                return;
        }
    }

    /**
     * Load entry point. It uses the same accountType and size routing as
     * AllNativAdsDisplayThisAds, but has no case 3, so "3" reaches default and fails. The loaded
     * ad stays in a field for the display call, and the outcome arrives later through loadCallback
     * from the SDK listeners.
     */
    public void AllNatviAdsLodRequest(final Activity activity, final String accountType, String nativeAdID, MyCallback callback, final int size, final FrameLayout adContainer, final String insideType) {
        this.loadCallback = callback;
        // Like the display path, this throws NumberFormatException on a non-numeric accountType
        // before any callback is called.
        int key = Integer.parseInt(accountType);
        switch (key) {
            case 1:
                if (size == 2) {
                    loadFacebookNative(activity, nativeAdID, adContainer, size, insideType);
                    return;
                } else {
                    loadFacebookNativeBanner(activity, nativeAdID, adContainer, size, insideType);
                    return;
                }
            case 2:
                loadGoogleNative(activity, nativeAdID, size, adContainer, insideType);
                return;
            case 0:
                if (this.loadCallback != null) {
                    this.loadCallback.callbackCallFail("Error lib AllNatviAds==>" + "No Ads " + key);
                    return;
                }
                return;
            default:
                if (this.loadCallback != null) {
                    this.loadCallback.callbackCallFail("Error lib default==>" + "No Ads " + key);
                    this.loadCallback = null;
                    return;
                }
                return;
        }
    }

    /**
     * Shows the loaded Facebook native banner, or posts itself again after 1000 ms while
     * retryAllowed is true. For example, a load error sets retryAllowed to false, and the next
     * poll takes the else branch to the fallback. Any exception from inflating is printed and
     * swallowed, so displayCallback gets neither success nor fail in that case.
     */
    public final void showFacebookBanner(final Activity activity, final NativeAdLayout nativeAdLayout, final int size, final FrameLayout adContainer, final String insideType) {
        try {
            // Both checks are needed, because facebookBannerAd is non-null from the moment the
            // load starts.
            if (facebookBannerAd != null && facebookBannerAd.isAdLoaded()) {
                inflateFacebookBanner(facebookBannerAd, activity, nativeAdLayout, size);
                if (this.displayCallback != null) {
                    this.displayCallback.callbackCallSuccess("OnResumeSucOkOk");
                }
            } else if (retryAllowed) {
                // A Handler built with no Looper posts to the current thread's looper, so the
                // retry runs on the thread that called this, normally the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFacebookBanner(activity, nativeAdLayout, size, adContainer, insideType);
                    }
                }, 1000);
            } else {
                retryAllowed = false;
                // When isValidatEmpty holds for PredChampURL, GameURL and BitcoinURL, no fallback
                // is shown and the callback fails once with "no Ads 0". Otherwise showQurekaAd
                // fills adContainer.
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (displayCallback != null) {
                        displayCallback.callbackCallFail("no Ads 0");
                        displayCallback = null;
                    }
                } else
                    showQurekaAd(activity, adContainer, size, insideType);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same polling and fallback flow as showFacebookBanner, but for the full native ad.
     * inflateFacebookNative adds the media view.
     */
    public final void showFacebookNative(final Activity activity, final NativeAdLayout nativeAdLayout, final int size, final FrameLayout adContainer, final String insideType) {
        try {
            // facebookNativeAd is set before loading starts, so isAdLoaded decides between showing
            // and waiting.
            if (facebookNativeAd != null && facebookNativeAd.isAdLoaded()) {
                inflateFacebookNative(facebookNativeAd, activity, nativeAdLayout, size);
                if (this.displayCallback != null) {
                    this.displayCallback.callbackCallSuccess("OnResumeSucOkOk");
                }
            } else if (retryAllowed) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFacebookNative(activity, nativeAdLayout, size, adContainer, insideType);
                    }
                }, 1000);
            } else {
                retryAllowed = false;
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (displayCallback != null) {
                        displayCallback.callbackCallFail("no Ads 0");
                        displayCallback = null;
                    }
                } else
                    showQurekaAd(activity, adContainer, size, insideType);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits for googleNativeAd in one-second steps while googleRetryAllowed is true.
     * onAdFailedToLoad clears both, which sends the next check to the fallback.
     */
    public final void showGoogleAd(final Activity activity, final FrameLayout adContainer, final int size, final String insideType) {
        // A fresh view is inflated on every display, and removeAllViews keeps at most one ad in
        // the container. adContainer is not null-checked on this path.
        if (googleNativeAd != null) {
            final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_layout, null);
            populateGoogleAdView(activity, googleNativeAd, adView, size);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            if (this.displayCallback != null) {
                this.displayCallback.callbackCallSuccess("Display Google  Yes");
            }
        } else if (googleRetryAllowed) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGoogleAd(activity, adContainer, size, insideType);
                }
            }, 1000);
        } else {
            if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                if (displayCallback != null) {
                    displayCallback.callbackCallFail("no Ads 0");
                    displayCallback = null;
                }
            } else
                showQurekaAd(activity, adContainer, size, insideType);
        }
    }

    /**
     * Fallback display that builds a local promotional view instead of a network ad. It reports
     * success through displayCallback and then sets it to null.
     */
    public final void showQurekaAd(final Activity activity, final FrameLayout adContainer, final int size, final String insideType) {
        // Only sizes 1 and 2 are handled. For any other size, such as 50, nothing is inflated,
        // adContainer is untouched and displayCallback is not called.
        if (size == 1) {
            final View view = activity.getLayoutInflater().inflate(R.layout.qureka_medium_native, null);
            final GifImageView gifView = view.findViewById(R.id.gifView);
            final ImageView ivBanner = view.findViewById(R.id.ivBanner);
            final TextView tvTitle = view.findViewById(R.id.tvTitle);
            final TextView tvDescription = view.findViewById(R.id.tvDescription);

            /***Pred Champ Advertise Setup****/
            final QurekaandPreadChampAdvertiseModel model = AdvertiseUtils.getPredchampHeaderTitleDescriptionList(activity);
            // The model's banner, gif and text are applied only when
            // isValidationEmptyWithZero(insideType) holds. Otherwise the layout keeps its own defaults.
            if (AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
                ivBanner.setImageResource(model.getBanner());
                gifView.setImageResource(model.getGifView());
                tvTitle.setText(model.getTitle());
                tvDescription.setText(model.getBody());
            }
            view.findViewById(R.id.rlAdvertiseMain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click opens model.getUrl() with ACTION_VIEW only under the same insideType
                    // condition used for filling the view.
                    if (activity != null && AdvertiseUtils.isValidationEmptyWithZero(insideType))
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                }
            });
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
            if (displayCallback != null) {
                displayCallback.callbackCallSuccess("Success load qureka");
                displayCallback = null;
            }
        } else if (size == 2) {

            final View view = activity.getLayoutInflater().inflate(R.layout.qureka_big_native, null);
            final GifImageView gifView = view.findViewById(R.id.gifView);
            final ImageView ivBanner = view.findViewById(R.id.ivBanner);
            final TextView tvTitle = view.findViewById(R.id.tvTitle);
            final TextView tvDescription = view.findViewById(R.id.tvDescription);

            /***Pred Champ Advertise Setup****/
            final QurekaandPreadChampAdvertiseModel model = AdvertiseUtils.getPredchampHeaderTitleDescriptionList(activity);
            if (AdvertiseUtils.isValidationEmptyWithZero(insideType)) {
                ivBanner.setImageResource(model.getBanner());
                gifView.setImageResource(model.getGifView());
                tvTitle.setText(model.getTitle());
                tvDescription.setText(model.getBody());
            }
            view.findViewById(R.id.rlAdvertiseMain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity != null && AdvertiseUtils.isValidationEmptyWithZero(insideType))
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                }
            });

            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
            if (displayCallback != null) {
                displayCallback.callbackCallSuccess("Success load qureka");
                displayCallback = null;
            }
        }
    }

    /**
     * Starts an asynchronous Facebook native load. The listener reports only to loadCallback, and
     * it sets retryAllowed, which is what the polling in showFacebookNative waits on.
     */
    public final void loadFacebookNative(final Activity activity, final String nativeAdID, final FrameLayout adContainer, final int size, final String insideType) {

        final NativeAd nativeAd = new NativeAd(activity, nativeAdID);
        // Stored before loadAd, so the listener's null check and showFacebookNative both see this
        // request.
        facebookNativeAd = nativeAd;
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads Native failed: ", adError.getErrorMessage());
                retryAllowed = false;
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (loadCallback != null) {
                        loadCallback.callbackCallFail("no Ads 0");
                        loadCallback = null;
                    }
                } else {
                    showQurekaAd(activity, adContainer, size, insideType);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The field can be replaced by a later request while this one is in flight; here
                // it is checked only for null.
                if (facebookNativeAd == null) {
                    retryAllowed = false;
                    if (loadCallback != null) {
                        loadCallback.callbackCallFail("Error lib Fb Nativ==>" + ad.getPlacementId());
                    }
                    return;
                }
                // Setting this back to true lets a later display request poll again after an
                // earlier failure.
                retryAllowed = true;
                if (loadCallback != null) {
                    loadCallback.callbackCallSuccess("Facebook big native load==>");
                    loadCallback = null;
                }
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config built on the same object that was
        // stored in facebookNativeAd.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        Log.e("01/10 facebook native request -====>", "nativeAdsFb");
    }

    /**
     * Banner version of loadFacebookNative, with the same listener logic, sharing retryAllowed and
     * loadCallback. It differs only in using NativeBannerAd and facebookBannerAd.
     */
    public final void loadFacebookNativeBanner(final Activity activity, final String nativeAdID, final FrameLayout adContainer, final int size, final String insideType) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, nativeAdID);
        // Stored before loadAd so showFacebookBanner can poll isAdLoaded on it.
        facebookBannerAd = nativeBannerAd;
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads Native failed: ", adError.getErrorMessage());
                retryAllowed = false;
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (loadCallback != null) {
                        loadCallback.callbackCallFail("no Ads 0");
                        loadCallback = null;
                    }
                } else {
                    showQurekaAd(activity, adContainer, size, insideType);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookBannerAd == null) {
                    retryAllowed = false;
                    if (loadCallback != null) {
                        loadCallback.callbackCallFail("Error lib Fb Nativ==>" + ad.getPlacementId());
                    }
                    return;
                }
                retryAllowed = true;
                if (loadCallback != null) {
                    loadCallback.callbackCallSuccess("Facebook native banner load==>");
                    loadCallback = null;
                }
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        Log.e("01/10 facebook native request -====>", "nativeAdsFb");
    }


    /**
     * Starts an AdMob native load for nativeAdID. On success the ad is stored in googleNativeAd
     * for showGoogleAd. On failure googleRetryAllowed is cleared and the fallback or a fail
     * callback follows. Exceptions while building or sending the request are printed and
     * swallowed, and an OutOfMemoryError is only logged, so loadCallback may never be called.
     */
    public final void loadGoogleNative(final Activity activity, String nativeAdID, final int size, final FrameLayout adContainer, final String insideType) {
        try {
            try {
                AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdID);
                builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_layout, null);
                        populateGoogleAdView(activity, nativeAd, nativeAdView, size);
                        googleNativeAd = nativeAd;
                        googleRetryAllowed = true;
                        if (loadCallback != null) {
                            loadCallback.callbackCallSuccess("GoogleNativAds Success " + "  Google Nativ");
                            loadCallback = null;
                        }
                    }
                });
                // Default video options are passed explicitly; no mute or custom controls are set.
                VideoOptions videoOptions = new VideoOptions.Builder().build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        super.onAdClicked();
                    }

                    // Only fires after the user has opened the ad, which is usually after
                    // loadCallback was already set to null on success. In that case the super call
                    // runs instead.
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                        if (loadCallback != null) {
                            loadCallback.callbackCallClose();
                            loadCallback = null;
                        } else {
                            super.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                        Log.e("ads onAdFailedToLoad- ", loadAdError.getMessage() + " ");
                        googleRetryAllowed = false;
                        googleNativeAd = null;
                        if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                            if (loadCallback != null) {
                                loadCallback.callbackCallFail("no Ads 0");
                                loadCallback = null;
                                return;
                            }
                        } else {
                            showQurekaAd(activity, adContainer, size, insideType);
                        }
                        super.onAdFailedToLoad(loadAdError);

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        super.onAdOpened();
                    }
                }).build();

                // These extras are passed to the AdMob adapter and ask for ads rated "G" only.
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                Log.e("01/10 google native request -====>", "adRequest");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            Log.e("OutOfMemoryError", "OutOfMemoryError");
        }
    }

    /**
     * Builds the Facebook native layout into nativeAdLayout and registers it with the SDK.
     * availableSize 1 hides the media view, and any other value shows it.
     */
    public final void inflateFacebookNative(NativeAd nativeAd, Activity activity, NativeAdLayout nativeAdLayout, int availableSize) {
        // The previous registration is released first, because this ad may already be bound to a
        // view from an earlier display.
        nativeAd.unregisterView();
        MediaView nativeAdIcon;
        TextView tvSponsore;
        // Add the Ad view into the ad container.
        if (nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);

        // With attachToRoot false the view is only parented by the addView below. When
        // nativeAdLayout is null the view is built and registered, but never shown.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdLayout, false);

        if (nativeAdLayout != null) {
            nativeAdLayout.addView(adView);
        }

        // Create native UI using the ad metadata.

        nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        mediaView = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        tvSponsore = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        tvSponsore.setText(nativeAd.getSponsoredTranslation());

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is placed at index 0 of its container after the container is emptied,
        // so repeat displays do not stack icons.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        LinearLayout adUnit = adView.findViewById(R.id.ad_unit);

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adUnit);

        // The SDK binds mediaView to the ad's media and nativeAdIcon to its icon, in that order.
        nativeAd.registerViewForInteraction(
                adView, mediaView, nativeAdIcon, clickableViews);

        Log.e("AdsSize", "==>" + availableSize);
        // Example: display with size 2 reaches here with availableSize 2, so the media view is
        // shown. Size 1 only arrives by calling this method directly, since the display router
        // sends size 1 to the banner path.
        if (availableSize == 1) {
            mediaView.setVisibility(View.GONE);
        } else {
            mediaView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a Facebook native banner layout into nativeAdLayout: the small layout for
     * availableSize 50 and the regular one otherwise. It then fills in the text and registers the
     * icon and clickable views with the SDK.
     */
    public final void inflateFacebookBanner(NativeBannerAd nativeBannerAd, Activity activity, NativeAdLayout nativeAdLayout, int availableSize) {
        // Releases any earlier binding of this ad before it is bound to the new view.
        nativeBannerAd.unregisterView();
        MediaView adIcon;
        // Add the Ad view into the ad container.
        if (nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Size 50 uses the small banner layout.
        if (availableSize == 50) {
            adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_small_ad, nativeAdLayout, false);
        } else {
            adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ad, nativeAdLayout, false);
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.addView(adView);
        }

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        LinearLayout adUnit = adView.findViewById(R.id.ad_unit);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        adIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adUnit);

        // Banner ads have no media view, so only the icon view is passed.
        nativeBannerAd.registerViewForInteraction(adView, adIcon, clickableViews);

    }

    /**
     * Binds each asset view in google_native_layout to the NativeAdView and fills it from the ad,
     * hiding any view whose asset is null. availableSize is accepted but not read here.
     */
    public final void populateGoogleAdView(Activity activity, com.google.android.gms.ads.nativead.NativeAd nativeAd,
                                           NativeAdView adView, int availableSize) {

        // The star view is hidden before any asset is bound, and every branch below also leaves it
        // GONE.
        adView.findViewById(R.id.ad_stars).setVisibility(View.GONE);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setBackground(ResourcesCompat.getDrawable(
                    activity.getResources(), R.drawable.big_blue_btn, activity.getTheme()));
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.GONE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after all asset views are registered and filled, so the SDK sees the
        // final layout when it attaches the ad.
        adView.setNativeAd(nativeAd);

        // getMediaContent is read without a null check; its video controller decides whether
        // lifecycle callbacks are attached.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Attach lifecycle callbacks when the ad carries video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }


    /**
     * Result channel for both load and display requests. Fail messages are plain strings such as
     * "no Ads 0", and callbackCallClose is called only from the Google ad-closed event.
     */
    public interface MyCallback {
        void callbackCallSuccess(String value);

        void callbackCallFail(String value);

        void callbackCallClose();
    }

}
