// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead): a native ad with plain
// placeholder assets and a solid-colour icon. AdLoader makes it; NativeAdView reports its clicks
// to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final AdListener adListener;
    private final VideoController videoController = new VideoController();

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Every getter here returns a fixed value, never null; the SDK's return the served ad's
     * assets, and null when an asset is absent.
     */
    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "A placeholder ad from the stand-in ad network.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(0xFF90A4AE);
            }
        };
    }

    public String getPrice() {
        return "Free";
    }

    public String getStore() {
        return "Google Play";
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getAdvertiser() {
        return "Sample advertiser";
    }

    public MediaContent getMediaContent() {
        return () -> videoController;
    }

    void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
