// Small working replacement for the ScratchCardLayout library (dev.skymansandy.scratchcardlayout),
// which the registry does not serve: a FrameLayout whose children are hidden under a cover (the
// scratch drawable, else plain grey). Touches erase circles of the cover; the erased share, counted
// on a coarse grid, is reported in percent, and once it reaches the reveal percent the whole cover
// goes and the scratch is complete.
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

import java.util.Arrays;

public class ScratchCardLayout extends FrameLayout {
    private static final int GRID = 20;

    private final boolean[] erased = new boolean[GRID * GRID];
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Drawable scratchDrawable;
    private ScratchListener listener;
    private int revealFullAtPercent = 100;
    private boolean scratchEnabled = true;
    private boolean covered = true;
    private boolean started;
    private boolean completed;
    private int erasedCount;
    private int percent;
    private Bitmap cover;
    private Canvas coverCanvas;
    private float lastX;
    private float lastY;

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 20 dp. The library has a scratchWidth attribute and setScratchWidthDip, which
        // this class lacks. It also reads none of the library's custom XML attributes.
        radius = 20 * getResources().getDisplayMetrics().density;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeWidth(2 * radius);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        cover = null;
        invalidate();
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setRevealFullAtPercent(int percent) {
        revealFullAtPercent = percent;
    }

    public void setScratchEnabled(boolean enabled) {
        scratchEnabled = enabled;
    }

    /** Removes the whole cover and reports the scratch complete (once per card). */
    public void revealScratch() {
        onFullReveal();
    }

    public void onFullReveal() {
        covered = false;
        cover = null;
        coverCanvas = null;
        invalidate();
        if (!completed) {
            completed = true;
            if (listener != null) {
                listener.onScratchComplete();
            }
        }
    }

    /** Puts the whole cover back for a new scratch. */
    public void resetScratch() {
        covered = true;
        started = false;
        completed = false;
        erasedCount = 0;
        percent = 0;
        Arrays.fill(erased, false);
        cover = null;
        coverCanvas = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cover = null;
        coverCanvas = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (covered && ensureCover()) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scratchEnabled && covered;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || !covered) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onScratchStarted();
                    }
                }
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                erase(lastX, lastY, x, y);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Erases the cover along the stroke, counts the erased grid cells and reports a changed percent. */
    private void erase(float fromX, float fromY, float toX, float toY) {
        if (!ensureCover()) {
            return;
        }
        coverCanvas.drawLine(fromX, fromY, toX, toY, clearPaint);
        coverCanvas.drawCircle(toX, toY, radius, clearPaint);
        float length = (float) Math.hypot(toX - fromX, toY - fromY);
        int steps = Math.max(1, (int) Math.ceil(length / (radius / 2)));
        for (int s = 0; s <= steps; s++) {
            markCells(fromX + (toX - fromX) * s / steps, fromY + (toY - fromY) * s / steps);
        }
        invalidate();
        int now = erasedCount * 100 / erased.length;
        if (now == percent) {
            return;
        }
        percent = now;
        if (listener != null) {
            listener.onScratchProgress(this, percent);
        }
        if (percent >= revealFullAtPercent) {
            onFullReveal();
        }
    }

    private void markCells(float x, float y) {
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int i = row * GRID + col;
                float dx = (col + 0.5f) * cellW - x;
                float dy = (row + 0.5f) * cellH - y;
                if (!erased[i] && dx * dx + dy * dy <= radius * radius) {
                    erased[i] = true;
                    erasedCount++;
                }
            }
        }
    }

    /** Draws the cover bitmap at the current size, with the cells erased so far cleared again. */
    private boolean ensureCover() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return false;
        }
        if (cover == null) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            if (scratchDrawable != null) {
                scratchDrawable.setBounds(0, 0, w, h);
                scratchDrawable.draw(coverCanvas);
            } else {
                coverCanvas.drawColor(Color.LTGRAY);
            }
            float cellW = (float) w / GRID;
            float cellH = (float) h / GRID;
            for (int i = 0; i < erased.length; i++) {
                if (erased[i]) {
                    float left = (i % GRID) * cellW;
                    float top = (i / GRID) * cellH;
                    coverCanvas.drawRect(left, top, left + cellW, top + cellH, clearPaint);
                }
            }
        }
        return true;
    }
}
