// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a banner. A load shows a plain
// coloured box with the word "Ad", sized for its AdSize, then reports loaded; with
// standin.AdStandIn.failLoads set it reports a no-fill error. Events run later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.AdStandIn;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /**
     * The unit ID is dropped, and loadAd never checks that it or the size was set, unlike Google
     * Mobile Ads, which throws when either is missing.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean fail = AdStandIn.failLoads;
        handler.post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("No fill"));
                }
                return;
            }
            TextView box = new TextView(getContext());
            box.setText("Ad");
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(0xFFCFD8DC);
            removeAllViews();
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(adSize.getWidthInPixels(getContext()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(adSize.getHeightInPixels(getContext()), MeasureSpec.EXACTLY));
    }
}
