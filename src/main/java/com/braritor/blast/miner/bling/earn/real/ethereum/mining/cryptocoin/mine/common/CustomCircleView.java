/*
 * Custom View that fills a red band shaped like a quarter of an oval ring. onDraw builds one
 * closed path from an outer arc and an inner arc around a fixed rectangle sized from sdp dimension
 * resources, then fills it. The four constructors only chain to View and call init.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;

public class CustomCircleView extends View {


    public CustomCircleView(Context context) {
        super(context);
        init(context);
    }

    public CustomCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(Context context) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /* Defines the arc */
        RectF arc = new RectF(0, getResources().getDimension(R.dimen._30sdp), getResources().getDimension(R.dimen._70sdp), getResources().getDimension(R.dimen._130sdp));

        // Half of the _30sdp dimension. The outer oval grows and the inner one shrinks by this
        // much, so the band is _30sdp thick and centred on the rectangle's outline. For example,
        // if _30sdp is 60 px, the band reaches 30 px to each side.
        float halfStroke = getResources().getDimension(R.dimen._30sdp);
        halfStroke = (halfStroke / 2);

        // Ring segment between an outer and an inner arc around the defined rectangle
        RectF out = new RectF();
        RectF in = new RectF();
        Path path = new Path();
        // Angles are in degrees, clockwise from the positive x axis, so 225 to 315 covers the top
        // of the oval.
        final float startAngle = 225;
        final float sweepAngle = 90f;

        out.left = arc.left - halfStroke;
        out.right = arc.right + halfStroke;
        out.top = arc.top - halfStroke;
        out.bottom = arc.bottom + halfStroke;

        path.arcTo(out, startAngle, sweepAngle);

        // construct the inner arc
        in.left = arc.left + halfStroke;
        in.right = arc.right - halfStroke;
        in.top = arc.top + halfStroke;
        in.bottom = arc.bottom - halfStroke;

        // The inner arc runs backwards, from 315 to 225. That way the line arcTo adds to reach its
        // start forms the band's right end, and the outline never crosses itself.
        path.arcTo(in, startAngle + sweepAngle, -sweepAngle);

        // Closes the path with a line from the inner arc's end back to the outer arc's start,
        // which forms the band's left end.
        path.close();
        Paint pa = new Paint();
        pa.setAntiAlias(true);
        pa.setColor(Color.RED);
        // FILL paints the whole area enclosed by the path, i.e. the band between the two arcs.
        pa.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, pa);

        RectF centerRect = new RectF();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        centerRect.set(centerX - 160, centerY - 160, centerX + 160, centerY + 160);
        Paint strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(80);
        strokePaint.setAntiAlias(false);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
}
