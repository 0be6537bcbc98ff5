/*
 * Draws text slightly heavier than normal by adding a stroke around each glyph, rather than
 * switching to a bold typeface.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MediumBoldTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Set on every draw just before super.onDraw, so the paint has FILL_AND_STROKE and the 1.2
        // stroke even if something else reset them.
        TextPaint tp = this.getPaint();
        tp.setStrokeWidth(1.2f);  // 设置文字的宽度
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
