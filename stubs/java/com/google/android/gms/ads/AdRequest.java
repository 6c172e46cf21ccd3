// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad request. The stand-in serves
// the same placeholder whatever the request asks, so network extras are not kept.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
