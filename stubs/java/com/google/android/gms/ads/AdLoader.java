// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads a placeholder native ad, or
// with standin.AdStandIn.failLoads set reports a no-fill error. Results run later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import standin.AdStandIn;

public class AdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean fail = AdStandIn.failLoads;
        handler.post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("No fill"));
                }
            } else if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(adListener));
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are ignored; every load serves the same placeholder.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are dropped, so settings such as media aspect ratio or AdChoices placement have
         * no effect here, unlike Google Mobile Ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
