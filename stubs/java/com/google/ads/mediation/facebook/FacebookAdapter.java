// Stand-in for the Facebook mediation adapter for Google Mobile Ads (com.google.ads.mediation.facebook):
// only named as the key of network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
