/*
 * Loads and shows full-screen interstitials from Facebook or Google, or shows a house ad in a
 * dialog, for the account type it is given. AllInterstitialNewAd only starts loads.
 * displayInterstitial stores the caller's callback, shows whatever is ready and may start the next
 * load. report hands the stored callback one state string and then forgets it. The single shared
 * instance holds the loaded ads, the two in-flight flags and the pending callback. Every load and
 * display path reads and changes these same fields.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.bellenor.adsdemo.model.QurekaandPreadChampAdvertiseModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds at most one Facebook and one Google interstitial plus a single pending callback. Account
 * type "1" is Facebook, "2" Google, "3" the house ad; anything else shows no ad. Every display
 * reports to its callback exactly once: after the ad closes, or at once when nothing can be shown.
 */
public class AllInterstitialNewAd {
    public static AllInterstitialNewAd instance;
    public MyCallback callback;
    public InterstitialAd facebookInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialAd;
    /** While true, no second request for the same network is started. */
    public boolean isFacebookLoading = false;
    public boolean isGoogleLoading = false;

    /**
     * Created lazily on first use. All screens share this one object, so an ad loaded on one
     * screen can be shown on another.
     */
    public static AllInterstitialNewAd getInstance() {
        if (instance == null) {
            instance = new AllInterstitialNewAd();
        }
        return instance;
    }

    //Loads an interstitial from the network selected by the account type
    public void AllInterstitialNewAd(Activity activity, String accountType, String id, String accountNo, boolean preload, String insideType) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The account type must be numeric text, or parseInt throws NumberFormatException. "3"
        // falls to the default branch here because the house ad is built only when it is shown.
        switch (Integer.parseInt(accountType)) {
            case 1:
                loadFacebookInterstitial(activity, id);
                break;
            case 2:
                loadGoogleInterstitial(activity, id);
                break;
            default:
                // The house ad needs no loading, and other types show no ad.
                break;
        }
    }

    public final void loadFacebookInterstitial(Activity activity, String placementId) {
        // Returns early while a request is in flight or while the held ad still reports itself
        // loaded, so repeated calls never stack requests.
        if (isFacebookLoading || (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded())) {
            return;
        }
        isFacebookLoading = true;
        // The new object replaces the old one before it loads, so displayInterstitial sees
        // isAdLoaded() false until onAdLoaded has run.
        facebookInterstitialAd = new InterstitialAd(activity, placementId);
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the ad is the point at which the waiting screen is told to continue.
                report("Facebook interstitial closed");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ads", "Facebook interstitial failed: " + adError.getErrorMessage());
                // Clearing both the flag and the ad lets the next call start a fresh request
                // instead of returning early.
                isFacebookLoading = false;
                facebookInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFacebookLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public final void loadGoogleInterstitial(Activity activity, String adUnitId) {
        // The ad field is cleared when a Google ad is shown, so a non-null value here always means
        // an unshown ad is waiting.
        if (isGoogleLoading || googleInterstitialAd != null) {
            return;
        }
        isGoogleLoading = true;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                isGoogleLoading = false;
                // The flag is cleared and the ad stored together, so the guard above now blocks
                // new requests because of the stored ad rather than the flag.
                googleInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("ads", "Google interstitial failed: " + loadAdError.getMessage());
                isGoogleLoading = false;
                googleInterstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded ad of the selected network. With reload set, the next ad is requested as
     * soon as this one is shown or found missing.
     */
    public void displayInterstitial(Activity activity, String accountType, String id, String accountNo, MyCallback callback, boolean show, boolean reload, String insideType) {
        // Stored before any check, so every exit path below, the null-activity one included,
        // reports to this callback. A callback still pending from an earlier call is replaced and
        // will not be called.
        this.callback = callback;
        if (activity == null || activity.isFinishing()) {
            report("Activity Null");
            return;
        }
        switch (Integer.parseInt(accountType)) {
            case 1:
                if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                } else {
                    report("Facebook interstitial not loaded");
                }
                // The reload runs whether or not an ad was shown. loadFacebookInterstitial still
                // returns early while a request is in flight or its ad reports loaded.
                if (reload) {
                    loadFacebookInterstitial(activity, id);
                }
                break;
            case 2:
                if (googleInterstitialAd != null) {
                    // Taking the ad out of the field before showing it means each Google ad is
                    // shown at most once. It also means the reload below is not blocked by the
                    // non-null guard in loadGoogleInterstitial.
                    com.google.android.gms.ads.interstitial.InterstitialAd ad = googleInterstitialAd;
                    googleInterstitialAd = null;
                    // Set before show, so both a normal close and a failure to show end in exactly
                    // one report.
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            report("Google interstitial closed");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                            report("Google interstitial failed to show");
                        }
                    });
                    ad.show(activity);
                } else {
                    report("Google interstitial not loaded");
                }
                if (reload) {
                    loadGoogleInterstitial(activity, id);
                }
                break;
            // A house ad has nothing to load, so reload is not read here.
            case 3:
                showHouseInterstitial(activity);
                break;
            // Unknown types, for example "0", report "Account Type 0" at once, so the caller moves
            // on without an ad.
            default:
                report("Account Type " + accountType);
                break;
        }
    }

    /**
     * The house ad: a full-screen banner for one of the known house URLs. A tap opens its URL;
     * closing it reports to the callback. Without any house URL nothing is shown.
     */
    public final void showHouseInterstitial(Activity activity) {
        // Returns null when none of the three house URLs is set. That case reports at once instead
        // of showing an empty dialog.
        QurekaandPreadChampAdvertiseModel model = AdvertiseUtils.getSmartBannerModelRandom(activity);
        if (model == null) {
            report("No house ad");
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView banner = new ImageView(activity);
        banner.setImageResource(model.getBanner());
        banner.setOnClickListener(view -> {
            // The tap opens the model's URL and then dismisses the dialog, which triggers the
            // dismiss listener and its report.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
            dialog.dismiss();
        });
        dialog.setContentView(banner);
        // Taps, the back key and any other close all pass through dismiss, so the report comes
        // exactly once, after the dialog is gone.
        dialog.setOnDismissListener(d -> report("House interstitial closed"));
        dialog.show();
    }

    /**
     * The field is cleared before the call. If the callback starts a new display, the new callback
     * it stores is not wiped afterwards. Any later event finds null and does nothing.
     */
    private void report(String state) {
        if (callback != null) {
            MyCallback pending = callback;
            callback = null;
            pending.callbackCall(state);
        }
    }

    public interface MyCallback {
        void callbackCall(String state);
    }
}
