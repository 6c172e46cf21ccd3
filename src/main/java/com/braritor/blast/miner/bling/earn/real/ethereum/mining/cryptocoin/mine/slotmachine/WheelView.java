/*
 * Lays out its item views in a circle of equal rows and moves them by a pixel offset that
 * SlotReelScroller changes through onScroll. When the scroller calls onFinished, the offset is
 * rounded to the nearest whole row and that row's 1-based position is reported. The scroller's
 * handler is replaced in the constructor so each of its steps is spaced by at least one frame. Row
 * height is always the view's height divided by the visible count, so measure, layout and snapping
 * agree.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.slotmachine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One reel of the slot machine. It shows its items one under the other, scrolls them with a
 * SlotReelScroller and, when the scroll ends, snaps to the nearest item and reports its 1-based
 * position to the listener.
 */
public class WheelView extends FrameLayout implements SlotReelScroller.ScrollingListener {
    /** The scroller re-posts itself; each step waits this long so that time passes between its calls. */
    private static final long FRAME_MILLIS = 16;

    /**
     * Kept in the same order as the children. A list index plus one is the position reported to
     * the listener.
     */
    private final List<View> items = new ArrayList<>();
    private final SlotReelScroller reelScroller;
    private int visibleItems = 1;
    /**
     * Total pixels scrolled, positive or negative. It is never bounded here: onLayout and
     * onFinished reduce it modulo one full turn.
     */
    private int offset = 0;
    private OnScrollFinishedListener scrollFinishedListener;

    public interface OnScrollFinishedListener {
        void onScrollFinished(int selection);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reelScroller = new SlotReelScroller(context, this);
        // Replaced in the constructor, before any scroll can start, so every step the scroller
        // posts goes through the clamp below.
        reelScroller.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // sendMessage, post and their delayed forms all end in sendMessageAtTime. Even a
                // zero-delay re-post waits at least 16 ms, while a later time is kept as given.
                return super.sendMessageAtTime(msg, Math.max(uptimeMillis, SystemClock.uptimeMillis() + FRAME_MILLIS));
            }
        };
    }

    public void setSlotItems(List<ISlotMachineItem> slotItems) {
        // Children are removed before the list is cleared, so views from an earlier set never stay
        // attached.
        removeAllViews();
        items.clear();
        for (ISlotMachineItem item : slotItems) {
            View view = item.getView();
            items.add(view);
            addView(view);
        }
        requestLayout();
    }

    public void setNumberOfVisibleItems(int count) {
        // Zero or negative counts become 1, which keeps the divisions in onMeasure and itemHeight
        // safe.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setWheelBackground(Drawable drawable) {
        setBackground(drawable);
    }

    public void setScrollFinishedListener(OnScrollFinishedListener listener) {
        scrollFinishedListener = listener;
    }

    public void scroll(int distance, int durationMillis) {
        reelScroller.scroll(distance, durationMillis);
    }

    private int itemHeight() {
        // Before the first layout the height is 0, and the floor of 1 keeps onFinished from
        // dividing by zero.
        return Math.max(1, getHeight() / visibleItems);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, 300 px tall with 3 visible gives 100 px rows. Integer division drops any
        // leftover pixels.
        int itemHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() / visibleItems, MeasureSpec.EXACTLY);
        int itemWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (View item : items) {
            item.measure(itemWidthSpec, itemHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = itemHeight();
        // One full turn of the reel. The floor of one row keeps floorMod from getting a zero
        // divisor when there are no items.
        int total = height * Math.max(1, items.size());
        for (int i = 0; i < items.size(); i++) {
            // Wraps rows around the circle. With 5 rows of 100 px and offset 130, row 0 sits at
            // floorMod(-130, 500) = 370 and row 2 at 70.
            int y = Math.floorMod(i * height - offset, total);
            items.get(i).layout(0, y, right - left, y + height);
        }
    }

    @Override
    public void onScroll(int px) {
        offset += px;
        // The offset only takes effect in onLayout, so a new layout pass is requested for every
        // step.
        requestLayout();
    }

    @Override
    public void onFinished() {
        // Rounds to the nearest row. An offset of 130 at 100 px gives round(1.3) = 1, so index 1
        // and position 2 is reported. An offset of -130 gives -1, which floorMod turns into index
        // 4 with 5 items.
        int index = items.isEmpty() ? 0 : Math.floorMod(Math.round((float) offset / itemHeight()), items.size());
        // The offset is replaced by the snapped row's offset, so the next scroll starts from an
        // exact row boundary.
        offset = index * itemHeight();
        requestLayout();
        if (scrollFinishedListener != null) {
            scrollFinishedListener.onScrollFinished(index + 1);
        }
    }
}
