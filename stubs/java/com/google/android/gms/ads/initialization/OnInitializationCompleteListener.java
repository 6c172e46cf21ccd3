// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization): told when
// initialization is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
