package com.ixrolix.beehive.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery bar on the car card: a rounded grey track filled from the left by the progress, in
 * percent (values outside 0..100 draw as empty or full).
 */
public class CarDetailProgress extends View {

    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int FILL_COLOR = 0xFF4CAF50;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CarDetailProgress(Context context) {
        this(context, null);
    }

    public CarDetailProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new value shows on the next draw.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        mPaint.setColor(TRACK_COLOR);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(FILL_COLOR);
        // The progress is clamped to 0..100, then scaled, e.g. width 200 at 45 gives right = 90.
        // The fill reuses the track's top, bottom and radius.
        mRect.right = getWidth() * Math.max(0, Math.min(100, mProgress)) / 100f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
