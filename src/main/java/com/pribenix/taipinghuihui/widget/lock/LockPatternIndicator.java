/*
 * Draws nine dots in a 3 x 3 grid: dots for the cells of the last pattern passed to setIndicator
 * take the lit colour, and the rest stay grey. setDefaultIndicator greys all of them.
 */
package com.pribenix.taipinghuihui.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Small 3 x 3 preview above the gesture pad showing which dots the gesture being set uses.
 */
public class LockPatternIndicator extends View {

    private final boolean[] lit = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        // Each call starts with all dots off, so cells from an earlier pattern do not remain.
        java.util.Arrays.fill(lit, false);
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) {
                lit[cell.getIndex()] = true;
            }
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        setIndicator(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(lit[i] ? Color.parseColor("#3C8CE7") : Color.parseColor("#CCCCCC"));
            // Dots sit at the centres of equal squares sized from the shorter side: 90 pixels
            // gives 30-pixel squares, with dot 4 at (45, 45) and radius 7.5.
            canvas.drawCircle(cell * (i % 3) + cell / 2, cell * (i / 3) + cell / 2, cell / 4, paint);
        }
    }
}
