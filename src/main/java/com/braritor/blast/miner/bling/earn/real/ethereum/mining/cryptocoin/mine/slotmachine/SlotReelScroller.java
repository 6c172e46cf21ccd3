/*
 * Animates one reel's scroll. scroll() starts an accelerate-decelerate Scroller over the given
 * distance and posts this Runnable to a Handler, and run() re-posts itself each step until the
 * Scroller finishes. Each step reports the pixel change since the previous step through onScroll,
 * and onFinished fires once at the end.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.slotmachine;

import android.content.Context;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

public class SlotReelScroller implements Runnable {

    public Handler handler;
    public Scroller scroller;
    public int lastScrollY = 0;
    public int scrollDistance;
    public int lastScrollDistance;
    public ScrollingListener scrollingListener;


    public SlotReelScroller(Context context, ScrollingListener onScrollListener) {
        // The no-argument Handler binds to the constructing thread's Looper, so build this on a
        // thread that has one; run() and the listener callbacks then execute on that thread.
        handler = new Handler();
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
        scrollingListener = onScrollListener;
    }

    @Override
    public void run() {
        scroller.computeScrollOffset();
        int scrllerY = scroller.getCurrY();
        // For example, if getCurrY returns 0, 12 and 30 on three steps, Diff is 0 (not reported),
        // then 12, then 18.
        int Diff = scrllerY - lastScrollY;
        lastScrollY = scrllerY;

        // Skip a step equal to the previous scroll's total distance
        if (Math.abs(Diff) != lastScrollDistance && Diff != 0)
            scrollingListener.onScroll(Diff);

        if (!scroller.isFinished()) {
            handler.post(this);
        } else {
            lastScrollDistance = scrollDistance;
            scrollingListener.onFinished();
        }
    }

    public void scroll(int distance, int durationMillis) {
        scrollDistance = distance;
        scroller.forceFinished(true);
        // A new scroll starts from 0 and replaces one still running
        lastScrollY = 0;
        handler.removeCallbacks(this);
        scroller.startScroll(0, 0, 0, distance, durationMillis);
        handler.post(this);
    }

    public interface ScrollingListener {
        public void onFinished();

        public void onScroll(int px);
    }
}
