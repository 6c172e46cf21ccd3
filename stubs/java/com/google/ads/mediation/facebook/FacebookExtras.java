// Stand-in for the Facebook mediation adapter for Google Mobile Ads (com.google.ads.mediation.facebook):
// builds the network extras bundle, empty: the stand-in AdRequest does not keep network extras.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
    /**
     * The flag is ignored here.
     */
    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        return this;
    }

    public Bundle build() {
        return new Bundle();
    }
}
