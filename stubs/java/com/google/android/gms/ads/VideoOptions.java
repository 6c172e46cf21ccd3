// Stand-in for Google Mobile Ads (com.google.android.gms.ads): video options, unused by the
// placeholder ads.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * Lacks the SDK builder's setStartMuted.
         */
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
