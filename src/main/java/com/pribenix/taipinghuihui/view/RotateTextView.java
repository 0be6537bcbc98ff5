/*
 * A text view that uses the yanweiapp.ttf asset font and draws its text rotated by angle degrees
 * around its centre; setJiaoDu changes the angle and redraws.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public float angle;
    public Paint.FontMetricsInt fontMetrics;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface face = Typeface.createFromAsset(context.getAssets(), "yanweiapp.ttf");
        setTypeface(face);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The metrics are taken only once, on the first draw, using the paint's text size at that
        // moment.
        if (fontMetrics == null) {
            fontMetrics = new Paint.FontMetricsInt();
            getPaint().getFontMetricsInt(fontMetrics);
        }
        // top lies at or above ascent, so this shifts the text up by the gap between the two.
        canvas.translate(0, fontMetrics.top - fontMetrics.ascent);
        canvas.rotate(angle, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }

    public void setJiaoDu(float jiaodu) {
        this.angle = jiaodu;
        invalidate();
    }

}
