/*
 * A fake-bold TextView that, after its normal drawing, paints the fixed text string again with a
 * separate anti-aliased fill paint, placed at x 0 and vertically offset by half the font height.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NoGapTextView extends AppCompatTextView {
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔

    public String text = "abab";

    public NoGapTextView(Context context) {
        super(context);
        this.getPaint().setFakeBoldText(true);
    }

    public NoGapTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.getPaint().setFakeBoldText(true);
    }

    public NoGapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        strokePaint.setStyle(Paint.Style.FILL);//实心
        // Replaces the metrics just read from the view's paint with strokePaint's own, so the
        // offset follows strokePaint's size.
        strokePaint.getFontMetrics(fontMetrics);
        // The sum is truncated before halving: with ascent -30 and descent 8, it becomes -22,
        // halves to -11, and the text is drawn at y = 11.
        int baseline = (int) (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText(text, 0, 0 - baseline, strokePaint);
    }

}
