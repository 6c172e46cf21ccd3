/*
 * Scales and fades each page by its distance from the centre. Pages one position or more away stay
 * at 85% size and 60% opacity.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Carousel look for the plan pager: the page in the middle is full size and its neighbours, which
 * show at the edges, are smaller and faded.
 */
public class CarouselTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public CarouselTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Clamped at 1 so that far pages do not shrink further. At position 0.5 the scale is 1 -
        // 0.5 × 0.15 = 0.925 and the alpha is 0.8.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * (1f - MIN_ALPHA));
    }
}
