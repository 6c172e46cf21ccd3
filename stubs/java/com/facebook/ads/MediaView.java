// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the media or icon view of a
// native ad; a registered ad fills it with a plain colour.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
