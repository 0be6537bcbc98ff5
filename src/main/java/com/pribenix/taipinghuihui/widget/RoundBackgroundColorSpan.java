/*
 * A span that draws its text over a rounded rectangle in its own background and text colors.
 * getSize works out the width, and draw reuses it.
 */
package com.pribenix.taipinghuihui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景字体
 */

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int mSize;//圆角矩形宽度
    private int mRadius;
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
        super();
        this.bgColor = bgColor;
        this.mRadius = radius;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        float textWidth = paint.measureText(charSequence, start, end);
        // The width is the text width plus the radius. It is kept in mSize because draw uses it,
        // so getSize must run first. For example, text width 40 and radius 10 give 50.
        mSize = (int) (textWidth + mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.getColor();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);

        float rectLeft = x;
        float rectTop = y;

        // The rectangle spans from the ascent (negative, with 2 px extra above) to the descent
        // around baseline y.
        RectF rect = new RectF(rectLeft, rectTop + paint.ascent() - 2, rectLeft + mSize, rectTop + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(textColor);
        // The text is inset by half the radius, using integer division, so the padding is equal on
        // each side. For example, radius 10 gives 5 px.
        canvas.drawText(charSequence, start, end, rectLeft + mRadius / 2, rectTop, paint);
    }
}
