package com.ixrolix.beehive.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn turned by a fixed angle about its centre, like a stamp.
 */
public class RotateTextView extends TextView {

    private static final float DEGREES = -30f;

    public RotateTextView(Context context) {
        this(context, null);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save/restore limits the turn to this text. The view's bounds are not turned, so the
        // corners of long text can fall outside them.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
