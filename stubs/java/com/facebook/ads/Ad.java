// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): what every ad has.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
