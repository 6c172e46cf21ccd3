// Small working replacement for the LuckyWheel library (rubikstudio.library.LuckyWheelView), which
// the registry does not serve: draws the items as coloured pie slices with their top text and a
// pointer at the top, spins `round` full turns to land the target slice under the pointer, and then
// reports the target index to the listener.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private static final long SPIN_MILLIS = 4000;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    private float angle;
    private ValueAnimator spin;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        linePaint.setColor(Color.DKGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Spins `round` turns so that the slice at index ends under the pointer, then reports index. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (items.isEmpty() || (spin != null && spin.isRunning())) {
            return;
        }
        float sweep = 360f / items.size();
        float start = angle % 360f;
        float end = round * 360f + 360f - (index + 0.5f) * sweep;
        spin = ValueAnimator.ofFloat(start, end);
        spin.setDuration(SPIN_MILLIS);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (items.isEmpty() || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float sweep = 360f / items.size();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius / 7f);
        linePaint.setStrokeWidth(Math.max(1f, radius / 80f));

        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            slicePaint.setColor(item.color);
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, slicePaint);
            canvas.drawArc(oval, -90f + i * sweep, sweep, true, linePaint);
            // Only topText is drawn here; the library wheel also draws each item's icon inside its
            // slice.
            if (item.topText != null) {
                canvas.save();
                canvas.rotate((i + 0.5f) * sweep, cx, cy);
                canvas.drawText(item.topText, cx, cy - radius * 0.6f, textPaint);
                canvas.restore();
            }
        }
        canvas.restore();

        pointer.reset();
        pointer.moveTo(cx - radius / 10f, cy - radius);
        pointer.lineTo(cx + radius / 10f, cy - radius);
        pointer.lineTo(cx, cy - radius * 0.8f);
        pointer.close();
        slicePaint.setColor(Color.RED);
        canvas.drawPath(pointer, slicePaint);
    }
}
