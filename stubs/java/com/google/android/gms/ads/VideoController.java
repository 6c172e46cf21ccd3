// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the placeholder ads have no video,
// so the lifecycle callbacks are never called.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
