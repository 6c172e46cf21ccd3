// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob): only named as the
// key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
