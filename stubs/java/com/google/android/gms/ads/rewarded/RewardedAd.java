// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded): a placeholder rewarded ad.
// Loading and showing work as StandInFullScreenAd describes; shown, it reports shown, reward earned
// (not when standin.AdStandIn.closeEarly is set) and dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

import standin.AdStandIn;

public class RewardedAd extends StandInFullScreenAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }
    };

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        deliver(new RewardedAd(adUnitId), loadCallback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (!startShow()) {
            return;
        }
        // Reward and dismissal follow at once; the SDK waits for the user to watch and close the
        // ad.
        if (!AdStandIn.closeEarly) {
            handler.post(() -> rewardListener.onUserEarnedReward(REWARD));
        }
        post(FullScreenContentCallback::onAdDismissedFullScreenContent);
    }
}
