// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the stand-in ads need no set-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
