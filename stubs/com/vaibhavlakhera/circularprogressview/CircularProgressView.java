/*
 * Stand-in for the circular progress view library, which is not served here: a small view that
 * draws a filled circle and a progress arc over a light track.
 */
package com.vaibhavlakhera.circularprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle in the fill colour, ringed by a light track on which the progress (0 to 100) is drawn
 * clockwise from the top.
 */
public class CircularProgressView extends View {
    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF43A047;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    /** Sets the progress, kept within 0..100; the animation flag is ignored. */
    public void setProgress(int progress, boolean animate) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float stroke = size * 0.08f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - stroke) / 2f;

        canvas.drawCircle(cx, cy, radius - stroke / 2f, fillPaint);

        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint);
        if (progress > 0) {
            canvas.drawArc(arcBounds, -90f, 360f * progress / 100f, false, progressPaint);
        }
    }
}
