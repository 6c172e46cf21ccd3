// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded): a placeholder rewarded ad.
// A load succeeds unless standin.AdStandIn.failLoads is set (then no fill). Shown, it reports
// shown, impression, reward earned (not when standin.AdStandIn.closeEarly is set) and dismissed,
// each later on the main looper, to the callback the ad has when the event runs. It can be shown
// once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.function.Consumer;

import standin.AdStandIn;

public class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        boolean fail = AdStandIn.failLoads;
        RewardedAd ad = new RewardedAd(adUnitId);
        ad.handler.post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            post(c -> c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN)));
            return;
        }
        shown = true;
        post(FullScreenContentCallback::onAdShowedFullScreenContent);
        post(FullScreenContentCallback::onAdImpression);
        if (!AdStandIn.closeEarly) {
            handler.post(() -> rewardListener.onUserEarnedReward(REWARD));
        }
        post(FullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    private void post(Consumer<FullScreenContentCallback> event) {
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                event.accept(fullScreenContentCallback);
            }
        });
    }
}
