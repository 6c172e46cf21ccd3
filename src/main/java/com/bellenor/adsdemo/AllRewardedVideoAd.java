/*
 * Loads and shows rewarded video ads from one of two networks, the Facebook ads SDK or Google
 * Mobile Ads, chosen by a numeric account type string ("1" or "2"). A shared instance from
 * getInstance holds at most one ad per network and a single pending callback. AllRewardedVideoAd
 * starts a load, checkVideoLoaded and isCheckVideoLoaded report what is ready, and
 * displayRewardedVideo shows the ad and reports the result. Each outcome goes to the stored
 * MyCallback once, which is then cleared, so a later call's callback replaces an earlier one that
 * has not fired yet.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bellenor.adsdemo.common.AdvertiseUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AllRewardedVideoAd {
    /**
     * Shared by both networks: set true just before a load starts and false when it succeeds or
     * fails, so while a Facebook load is pending a Google load is also skipped, and the other way
     * round.
     */
    public static boolean isCurrentAdvertiseRequest = false;
    /**
     * The one pending listener; every public entry point stores its argument here, overwriting any
     * earlier one, and each path that reports calls it once and sets it to null so it is not
     * called twice.
     */
    public MyCallback callback;

    /**
     * Null until a load begins; also reset to null on load error and when the video completes or
     * closes, so the next load can start fresh.
     */
    public RewardedVideoAd facebookRewardedVideoAd;
    /**
     * Assigned only in onAdLoaded, so non-null means ready to show; cleared after a reward, a
     * failed show or dismissal.
     */
    public RewardedAd googleRewardedAd;

    public static AllRewardedVideoAd instance;

    /**
     * Lazily creates the single shared instance on first call; all state lives on it.
     */
    public static AllRewardedVideoAd getInstance() {
        if (instance == null) {
            instance = new AllRewardedVideoAd();
        }
        return instance;
    }

    //Loads a rewarded video from the network selected by the account type
    public void AllRewardedVideoAd(Activity context, final String accountType, String adsId, String accountNo, MyCallback callback, boolean ShowleftView, String insideType) {
        Log.e("01/02 AllRewardedVideoAd call -=-=-=>", "AllRewardedVideoAd");
        this.callback = callback;

        // A missing or finishing activity cannot host a load, so the caller is told at once and
        // nothing is requested.
        if (context == null || context.isFinishing()) {
            if (this.callback != null) {
                this.callback.callbackCallFail("Account Type Activity Null");
                this.callback = null;
            }
            return;
        }

        // parseInt throws NumberFormatException for a non-numeric type; "1" picks Facebook, "2"
        // Google, and any other number, including "0", fails the callback right away.
        switch (Integer.parseInt(accountType)) {
            case 1:
                loadFacebookVideo(context, adsId, ShowleftView, insideType);
                break;
            case 2:
                loadGoogleVideo(context, adsId, ShowleftView, insideType);
                break;
            case 0:
                if (this.callback != null) {
                    this.callback.callbackCallFail("Account Type 0");
                    this.callback = null;
                }
                break;
            default:
                if (this.callback != null) {
                    this.callback.callbackCallFail("Account Type default");
                    this.callback = null;
                }
                break;
        }
    }

    //Loads a Facebook rewarded video unless one is already loaded or a request is running
    public final void loadFacebookVideo(Activity context, String facebookRewardId, boolean ShowleftView, String insideType) {
        // Returns without calling the callback when a ready Facebook ad exists or any load is
        // running; in the running case the newly stored callback is later answered by that load's
        // onAdLoaded.
        if ((facebookRewardedVideoAd != null && facebookRewardedVideoAd.isAdLoaded()) || isCurrentAdvertiseRequest) {
            return;
        }
        if (facebookRewardedVideoAd != null && facebookRewardedVideoAd.isAdLoaded()) {
            if (this.callback != null) {
                this.callback.callbackCallRewarded("available video");
                this.callback = null;
            }
            return;
        }
        // A new ad object is created for each load; the listener below reaches it only through the
        // load config.
        facebookRewardedVideoAd = new RewardedVideoAd(context, facebookRewardId);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Clearing both the flag and the ad lets the next AllRewardedVideoAd call retry;
                // the stored callback is not invoked here.
                isCurrentAdvertiseRequest = false;
                facebookRewardedVideoAd =null;
                Log.e("ads", "Rewarded video ad failed to load: " + error.getErrorCode());
                Log.e("ads", "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success is reported as "available video" to whichever callback is stored at this
                // moment, which may come from a later call than the one that started the load.
                isCurrentAdvertiseRequest = false;
                if (callback != null) {
                    callback.callbackCallRewarded("available video");
                    callback = null;
                }
                Log.e("ads", "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("ads", "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video view impression - the event will be logged immediately
                Log.e("ads", "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.e("ads", "Rewarded video completed!");
                // Dropping the ad after completion or close makes the isAdLoaded checks elsewhere
                // see no ready Facebook video.
                facebookRewardedVideoAd = null;
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.e("ads", "Rewarded video ad closed!");
                facebookRewardedVideoAd = null;
            }
        };
        // The flag is raised only after the listener is built and right before loadAd, so the
        // early returns above never leave it set.
        isCurrentAdvertiseRequest = true;
        facebookRewardedVideoAd.loadAd(
                facebookRewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    public final void loadGoogleVideo(Activity context, String googleRewardId, boolean ShowleftView, String insideType) {
        // Unlike the Facebook check, non-null alone means loaded here, because the field is only
        // assigned a loaded ad.
        if (googleRewardedAd != null || isCurrentAdvertiseRequest) {
            return;
        }
        if (googleRewardedAd != null) {
            if (this.callback != null) {
                this.callback.callbackCallRewarded("available video");
                this.callback = null;
            }
            return;
        }
        // A request with default settings; Google Mobile Ads delivers the result asynchronously to
        // the callback below.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        isCurrentAdvertiseRequest = true;
        RewardedAd.load(context, googleRewardId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("11/05", loadAdError.getMessage());
                        Log.e("ads", "Rewarded Google video ad failed to load: " + loadAdError.getMessage());
                        // Resetting the flag allows a retry; the ad stays null and the callback is
                        // not invoked.
                        googleRewardedAd =null;
                        isCurrentAdvertiseRequest = false;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // The ad is stored before the flag is cleared and the callback notified,
                        // so a callback that goes straight on to displayRewardedVideo finds it
                        // ready.
                        googleRewardedAd = rewardedAd;
                        Log.e("ads", "Rewarded Google video ad fonAdLoaded: " + rewardedAd.getAdUnitId());
                        Log.e("11/05", "Ad was loaded.");
                        isCurrentAdvertiseRequest = false;
                        if (callback != null) {
                            callback.callbackCallRewarded("available video");
                            callback = null;
                        }
                    }
                });
    }


    /**
     * Reports which network has a ready ad: "1" for Facebook, checked first so it wins when both
     * are ready, "2" for Google, otherwise a failure. With a missing or finishing activity it
     * stores the callback and returns without calling it.
     */
    public void checkVideoLoaded(Activity activity, MyCallback callback) {
        Log.e("01/02 AllRewardedVideoAd call -=-=-=>", "AllRewardedVideoAd");
        this.callback = callback;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (facebookRewardedVideoAd != null && facebookRewardedVideoAd.isAdLoaded()) {
            if (this.callback != null) {
                this.callback.callbackCallRewarded("1");
                this.callback = null;
            }
        } else {
            if (googleRewardedAd != null) {
                if (this.callback != null) {
                    this.callback.callbackCallRewarded("2");
                    this.callback = null;
                }
            } else {
                if (this.callback != null) {
                    this.callback.callbackCallFail("Account Type Activity Null");
                    this.callback = null;
                }
            }
        }
    }

    /**
     * Shows the ready ad of the network named by accountType and later tells the callback whether
     * the reward was earned, the video closed early, or nothing could be shown; it starts no load,
     * so a successful AllRewardedVideoAd call must come first.
     */
    public void displayRewardedVideo(Activity context, final String accountType, String adsId, String accountNo, MyCallback callback, boolean ShowleftView, boolean subscription, String insideType) {
        Log.e("01/02 displayRewardedVideo call -=-=-=>", "displayRewardedVideo");
        this.callback = callback;
        if (context == null || context.isFinishing()) {
            if (this.callback != null) {
                this.callback.callbackCallFail("Account  displayRewardedVideo Activity Numm");
                this.callback = null;
            }
            return;
        }


        switch (Integer.parseInt(accountType)) {
            case 1:
                showFacebookVideo(context, accountType, adsId, accountNo, ShowleftView, subscription, insideType);
                break;
            case 2:
                showGoogleVideo(context, accountType, adsId, accountNo, ShowleftView, subscription, insideType);
                break;
            case 0:
                if (this.callback != null) {
                    this.callback.callbackCallFail("Account Type 0");
                    this.callback = null;
                }
                break;
            case 3:
                // Type 3 fails only when isValidatEmpty holds for all three URLs; otherwise it
                // just breaks out and the callback stays stored without being called.
                if (AdvertiseUtils.isValidatEmpty(AdvertiseUtils.PredChampURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.GameURL) && AdvertiseUtils.isValidatEmpty(AdvertiseUtils.BitcoinURL)) {
                    if (this.callback != null) {
                        this.callback.callbackCallFail("Account Type default");
                        this.callback = null;
                    }
                    return;
                }

                break;
            default:
                if (this.callback != null) {
                    this.callback.callbackCallFail("Account Type default");
                    this.callback = null;
                }
                break;
        }
    }

    public final void showFacebookVideo(final Activity context, final String accountType, String adsId, String accountNo, boolean ShowleftView, boolean subscription, String insideType) {
        // A one-element array lets the anonymous listener change the flag, since a local captured
        // by an inner class must be effectively final.
        final boolean[] currentReward = {false};
        if (facebookRewardedVideoAd != null && facebookRewardedVideoAd.isAdLoaded()) {
            facebookRewardedVideoAd.show();
            facebookRewardedVideoAd.buildLoadAdConfig()
                    .withAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        // On close, a completion seen earlier by this listener turns into
                        // callbackCallRewarded; otherwise callbackCallnotCompletedRewarded is
                        // sent. Both pass the same fixed text.
                        @Override
                        public void onRewardedVideoClosed() {
                            facebookRewardedVideoAd = null;
                            if (currentReward[0]) {
                                if (callback != null) {
                                    callback.callbackCallRewarded("Account Type default");
                                    callback = null;
                                }
                            } else {
                                if (callback != null) {
                                    callback.callbackCallnotCompletedRewarded("Account Type default");
                                    callback = null;
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            currentReward[0] = true;
                            facebookRewardedVideoAd = null;
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            facebookRewardedVideoAd = null;
                            if (callback != null) {
                                callback.callbackCallFail("Account Type default");
                                callback = null;
                            }
                        }
                    });
        } else {
            // No ready Facebook ad, so the field is cleared and the show fails at once.
            facebookRewardedVideoAd = null;
            if (callback != null) {
                callback.callbackCallFail("Account Type default");
                callback = null;
            }
        }
    }

    public final void showGoogleVideo(Activity context, String accountType, String adsId, String accountNo, boolean ShowleftView, boolean subscription, String insideType) {
        if (googleRewardedAd != null) {
            // Set by onUserEarnedReward and read at dismissal: if the reward fires before the ad
            // is dismissed, the callback gets callbackCallRewarded; if the user closes early it
            // stays false and callbackCallnotCompletedRewarded is sent.
            final boolean[] currentReward = {false};
            googleRewardedAd.show(context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    currentReward[0] = true;
                    Log.e("ads", "Rewarded Google video ad onUserEarnedReward: " + rewardItem.getAmount());
                    googleRewardedAd = null;
                }
            });

            // Decides the final outcome; each of its reporting paths clears the ad, so
            // isCheckVideoLoaded and the next load see nothing ready.
            googleRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("ads", "Rewarded Google video ad onAdShowedFullScreenContent:");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    googleRewardedAd = null;
                    // A failed show never pays a reward, so the flag is reset and the callback
                    // gets a failure.
                    currentReward[0] = false;
                    if (callback != null) {
                        callback.callbackCallFail("Account Type default");
                        callback = null;
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("ads", "Rewarded Google video ad onAdDismissedFullScreenContent:");
                    googleRewardedAd = null;
                    if (currentReward[0]) {
                        if (callback != null) {
                            callback.callbackCallRewarded("Account Type default");
                            callback = null;
                        }
                    } else {
                        if (callback != null) {
                            callback.callbackCallnotCompletedRewarded("Account Type default");
                            callback = null;
                        }
                    }
                }
            });

        } else {
            googleRewardedAd = null;
            if (callback != null) {
                callback.callbackCallFail("Account Type default");
                callback = null;
            }
        }
    }

    /**
     * Same Facebook-then-Google check as checkVideoLoaded, but it returns the answer directly,
     * needs no activity and leaves the stored callback untouched.
     */
    public boolean isCheckVideoLoaded() {

        if (facebookRewardedVideoAd != null && facebookRewardedVideoAd.isAdLoaded()) {
            Log.e("19/05 facebook loaded-=-=-=>", "isCheckVideoLoaded");
            return true;
        }
        if (googleRewardedAd != null) {
            Log.e("19/05 mGoogleRewardedAd loaded-=-=-=>", "isCheckVideoLoaded");
            return true;
        }
        Log.e("19/05 not loaded any one-=-=-=>", "isCheckVideoLoaded");
        return false;
    }

    /**
     * callbackCallRewarded signals a ready load or an earned reward,
     * callbackCallnotCompletedRewarded a shown video closed without reward, and callbackCallFail
     * every other failure; at most one fires per stored instance.
     */
    public interface MyCallback {
        void callbackCallRewarded(String response);

        void callbackCallnotCompletedRewarded(String response);

        void callbackCallFail(String response);
    }
}
