/*
 * Draws a full faint ring and, while spinning, a 90-degree arc on top of it. Each draw moves the
 * arc 6 degrees and schedules the next frame, so the spin goes on only as long as onDraw keeps
 * being called.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: an arc turning round a faint ring while spinning; stopSpinning() leaves the
 * ring still.
 */
public class MProgressWheel extends View {

    private static final float DEGREES_PER_FRAME = 6f;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    /**
     * Where the arc starts, in degrees from the top; it takes values 0, 6, and so on up to 354.
     */
    private float angle;

    public MProgressWheel(Context context) {
        this(context, null);
    }

    public MProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 3 * context.getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(Color.parseColor("#33FFFFFF"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.parseColor("#E53935"));
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        // Reset so the next spin starts again at the top.
        angle = 0;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = barPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // A square of the shorter side, placed at the top left and pulled in by the stroke width
        // so the stroke is not cut off.
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            // drawArc counts angles from three o'clock, so angle - 90 puts angle 0 at twelve
            // o'clock.
            canvas.drawArc(bounds, angle - 90, 90, false, barPaint);
            // At 60 frames per second, 360 / 6 = 60 frames make one turn per second.
            angle = (angle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
