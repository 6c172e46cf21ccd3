// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an interstitial that, once
// shown, reports displayed, impression and dismissed. It can be shown once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load();
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(l -> l.onInterstitialDisplayed(this));
        post(l -> l.onLoggingImpression(this));
        // Dismissed is queued right after displayed with no user action, unlike the SDK, where it
        // comes only when the user closes the ad.
        post(l -> l.onInterstitialDismissed(this));
        return true;
    }

    public final class InterstitialAdLoadConfigBuilder {
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public static final class InterstitialLoadAdConfig {
        private InterstitialLoadAdConfig() {
        }
    }
}
