// Stand-in for Google Mobile Ads (com.google.android.gms.ads): what the placeholder full-screen ads
// (interstitial, rewarded) share, not a class of the SDK. A load succeeds unless
// standin.AdStandIn.failLoads is set (then no fill). Events run later on the main looper and go to
// the callback the ad has when they run. An ad can be shown once.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import standin.AdStandIn;

public abstract class StandInFullScreenAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Hands the ad, or a no-fill error, to the load callback later on the main looper. */
    protected static <T extends StandInFullScreenAd> void deliver(T ad, AdLoadCallback<T> loadCallback) {
        // No request is made; the result rests only on failLoads as read at this call.
        boolean fail = AdStandIn.failLoads;
        ad.handler.post(() -> {
            if (fail) {
                // This error has only a message; the SDK's no-fill error also carries a code.
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill"));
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

    /** Reports shown; false, after reporting the failure, when it was shown before. */
    protected boolean startShow() {
        if (shown) {
            post(c -> c.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown.")));
            return false;
        }
        shown = true;
        post(FullScreenContentCallback::onAdShowedFullScreenContent);
        return true;
    }

    protected void post(Consumer<FullScreenContentCallback> event) {
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                event.accept(fullScreenContentCallback);
            }
        });
    }
}
