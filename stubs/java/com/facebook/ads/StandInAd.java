// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): what the placeholder ads share.
// Events run later on the main looper and go to the listener the ad has when they run; a load
// succeeds unless standin.AdStandIn.failLoads is set.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import standin.AdStandIn;

abstract class StandInAd<L extends AdListener> implements Ad {
    static final int PLACEHOLDER_COLOR = 0xFFB0BEC5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    boolean loaded;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    void load() {
        boolean fail = AdStandIn.failLoads;
        handler.post(() -> {
            if (!fail) {
                loaded = true;
            }
            if (listener != null) {
                if (fail) {
                    listener.onError(this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(this);
                }
            }
        });
    }

    void post(Consumer<L> event) {
        handler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
