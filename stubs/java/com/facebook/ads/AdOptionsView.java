// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the AdChoices mark, a small
// plain coloured square.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Both ad arguments are ignored, and the square has no click action.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        int size = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setBackgroundColor(StandInAd.PLACEHOLDER_COLOR);
    }
}
