// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a native ad with plain
// placeholder texts. Registering views logs an impression and makes the clickable views report
// clicks.
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase extends StandInAd<NativeAdListener> {
    private final List<View> clickableViews = new ArrayList<>();

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Only loaded or error is ever reported; onMediaDownloaded is never sent, unlike the SDK,
     * which sends it once the media is fetched.
     */
    public void loadAd(NativeLoadAdConfig config) {
        load();
    }

    public String getAdvertiserName() {
        return "Sample ad";
    }

    public String getAdBodyText() {
        return "A placeholder ad from the stand-in ad network.";
    }

    public String getAdSocialContext() {
        return "Sample advertiser";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    void register(MediaView mediaView, MediaView iconView, List<View> views) {
        unregisterView();
        if (mediaView != null) {
            mediaView.setBackgroundColor(PLACEHOLDER_COLOR);
        }
        if (iconView != null) {
            iconView.setBackgroundColor(PLACEHOLDER_COLOR);
        }
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            clickableViews.add(view);
        }
        // The impression is queued on registering whether or not the views are ever on screen,
        // unlike the SDK, which logs it when the ad is seen.
        if (loaded) {
            post(l -> l.onLoggingImpression(this));
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    public final class NativeAdLoadConfigBuilder {
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig();
        }
    }

    public static final class NativeLoadAdConfig {
        private NativeLoadAdConfig() {
        }
    }
}
