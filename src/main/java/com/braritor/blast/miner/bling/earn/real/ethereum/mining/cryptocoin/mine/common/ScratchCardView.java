/*
 * Draws a scratch card: an overlay colour and a mask bitmap centred in the view, shown everywhere
 * except where the user has touched. Each touch adds a circle of the current radius to
 * scratchedPath, whose inverse fill makes clipping to it keep only the untouched area. Every
 * constructor builds the paths and touch listener first. The two that take attributes then load
 * the colour, radius and mask. On move events a set listener gets the share of mask pixels already
 * cleared, and reset() covers the card again.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;

public class ScratchCardView extends View {
    public Drawable backgroundDrawable;
    public Bitmap maskBitmap;
    public int overlayColor = Color.WHITE;
    public int backgroundResId;
    public float radius;
    /**
     * Field initialiser runs after the View superclass constructor; at a density of 2.0 it gives
     * 2000 px.
     */
    public final float defaultRadius = dpToPx(1000);

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive sizes, for example 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) ((dp) * displayMetrics.density + 0.5);
    }

    /**
     * Receives the cleared share of the mask as a percentage from 0 to 100.
     */
    public interface ScratchListener {
        void updatePercent(float percent);
    }

    /**
     * The mask comes from a fixed drawable resource: a bitmap drawable is decoded directly, a
     * vector drawable is drawn into a bitmap of its intrinsic size, and any other type leaves
     * maskBitmap null, so onDraw skips the mask. A missing radius attribute falls back to
     * defaultRadius.
     */
    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScratchCardViewAttrs, 0, 0);
        try {
            overlayColor = styledAttributes.getColor(R.styleable.ScratchCardViewAttrs_scratchOverlayColor, 16777215);
            backgroundResId = R.drawable.ic_srcatch_bg;
            radius = styledAttributes.getDimension(R.styleable.ScratchCardViewAttrs_scratchRadius, defaultRadius);
            if (backgroundResId != -1) {
                backgroundDrawable = ContextCompat.getDrawable(getContext(), backgroundResId);
                if (backgroundDrawable instanceof BitmapDrawable) {
                    maskBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);
                } else if (backgroundDrawable instanceof VectorDrawable) {
                    maskBitmap = Bitmap.createBitmap(backgroundDrawable.getIntrinsicWidth(), backgroundDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(maskBitmap);
                    backgroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    backgroundDrawable.draw(canvas);
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if loading the drawable throws.
            styledAttributes.recycle();
        }
    }

    /**
     * Skips readAttributes, so radius stays 0, maskBitmap stays null and overlayColor stays white.
     */
    public ScratchCardView(Context context) {
        super(context);
        initPaths();
    }

    public ScratchCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaths();
        readAttributes(context, attrs);
    }

    public ScratchCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaths();
        readAttributes(context, attrs);
    }

    /**
     * Null until setListener is called; the percentage is only computed while it is set.
     */
    public ScratchListener scratchListener;

    /**
     * scratchedPath accumulates every brush circle; with INVERSE_WINDING its fill is everything
     * outside them, so clipPath keeps the unscratched area.
     */
    public Path scratchedPath;
    public Path brushPath;

    /**
     * Called first in each constructor, so the paths exist before the touch listener can use them.
     */
    public final void initPaths() {
        scratchedPath = new Path();
        scratchedPath.setFillType(Path.FillType.INVERSE_WINDING);
        brushPath = new Path();
        brushPath.setFillType(Path.FillType.INVERSE_WINDING);

        registerTouchListener();
    }

    /**
     * Truncates odd sizes, for example halve(5) is 2.
     */
    public final int halve(int measure) {
        return (int) (0.5 * measure);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore bracket the clip so it does not leak into later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipPath(scratchedPath);

        // An opaque white overlay is not painted.
        if (overlayColor != Color.WHITE) {

            canvas.drawColor(overlayColor);
        }

        if (maskBitmap != null) {
            // Centres the mask, for example a 300 px wide view and a 200 px mask give 150 - 100 =
            // 50.
            int maskX = halve(getWidth()) - halve(maskBitmap.getWidth());
            int maskY = halve(getHeight()) - halve(maskBitmap.getHeight());
            canvas.drawBitmap(maskBitmap, maskX, maskY, null);
        }

        canvas.restore();
    }

    public void registerTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent event) {
                // Down, move and pointer-down each add a brush circle at the touch point.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_POINTER_DOWN || event.getAction() == MotionEvent.ACTION_DOWN) {
                    // brushPath holds only the current circle; the union of all touches lives in
                    // scratchedPath.
                    brushPath.reset();
                    brushPath.addCircle(event.getX(), event.getY(), radius, Path.Direction.CCW);
                    Logger.d("09/08", "--->" + Path.Direction.CCW);
                    scratchedPath.addPath(brushPath);
                    // Schedules onDraw so the new hole shows at once.
                    invalidate();
                    // Runs only on move events with a listener set. maskBitmap must be non-null
                    // here. The mask is drawn as onDraw draws it, clipped to the part not yet
                    // scratched, and the share of its width*height pixels left clear is reported
                    // as the scratched percent.
                    if (scratchListener != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                        int width = maskBitmap.getWidth();
                        int height = maskBitmap.getHeight();
                        int maskX = halve(getWidth()) - halve(width);
                        int maskY = halve(getHeight()) - halve(height);
                        Bitmap unscratched = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(unscratched);
                        // Shifts the canvas so the mask drawn at view coordinates lands at the
                        // bitmap's origin while the clip path, kept in view coordinates, lines up
                        // with it.
                        canvas.translate(-maskX, -maskY);
                        canvas.clipPath(scratchedPath);
                        canvas.drawBitmap(maskBitmap, maskX, maskY, null);
                        int transparentPixels = 0;
                        for (int i = 0; i < width; i++) {
                            for (int j = 0; j < height; j++) {
                                // A pixel is 0 where the clip kept nothing, since the new bitmap
                                // starts fully transparent; pixels transparent in the mask itself
                                // also count.
                                if (unscratched.getPixel(i, j) == 0) {
                                    transparentPixels++;
                                }
                            }
                        }
                        // For a 200 by 100 mask with 5000 zero pixels this gives 100 * 5000 /
                        // 20000 = 25.0.
                        float percent = 100f * transparentPixels / (width * height);
                        Log.e("TAG-----", "onTouch: " + percent);
                        scratchListener.updatePercent(percent);
                    }
                }
                // Returning true claims the gesture, so later move events keep arriving.
                return true;
            }
        });
    }

    /**
     * Clears only the scratched area; the listener is not told.
     */
    public void reset() {
        scratchedPath.reset();
        invalidate();
    }

    public void setListener(ScratchListener listener) {
        this.scratchListener = listener;
    }
}
