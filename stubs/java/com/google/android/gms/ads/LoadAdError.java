// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the error a failed load reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * Message only; the SDK's LoadAdError also carries a code.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
