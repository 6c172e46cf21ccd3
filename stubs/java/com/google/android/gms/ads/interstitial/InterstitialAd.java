// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial): a placeholder
// interstitial. Loading and showing work as StandInFullScreenAd describes; shown, it reports shown
// and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInFullScreenAd;

public class InterstitialAd extends StandInFullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        deliver(new InterstitialAd(adUnitId), loadCallback);
    }

    public void show(Activity activity) {
        if (startShow()) {
            // Reports dismissal at once; the SDK waits until the user closes the ad.
            post(FullScreenContentCallback::onAdDismissedFullScreenContent);
        }
    }
}
