// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a native banner, icon only.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
        // The ad view argument is ignored here.
        register(null, iconView, clickableViews);
    }
}
