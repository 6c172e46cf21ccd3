// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a rewarded video that, once
// shown, reports impression, completed (not when standin.AdStandIn.closeEarly is set) and closed.
// It can be shown once.
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;

public class RewardedVideoAd extends StandInAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load();
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(l -> l.onLoggingImpression(this));
        if (!AdStandIn.closeEarly) {
            // Completed and closed follow at once with no video played, unlike the SDK, where they
            // come when the video ends and the user closes it.
            post(l -> l.onRewardedVideoCompleted());
        }
        post(l -> l.onRewardedVideoClosed());
        return true;
    }

    public final class RewardedVideoAdLoadConfigBuilder {
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig();
        }
    }

    public static final class RewardedVideoLoadAdConfig {
        private RewardedVideoLoadAdConfig() {
        }
    }
}
