// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): events of interstitials.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
