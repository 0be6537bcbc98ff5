/*
 * Paints a rounded grey body below a triangle whose tip touches the top centre, then lets the
 * TextView draw the text over both.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Grey bubble for a system notice in the chat, with a small pointer at its top edge.
 */
public class PointerTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Triangle height, 6dp in pixels; it is also the body's corner radius and half the triangle's
     * base.
     */
    private final float pointer;

    public PointerTextView(Context context) {
        this(context, null);
    }

    public PointerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pointer = 6 * density;
        paint.setColor(Color.parseColor("#DDDDDD"));
        int pad = (int) (8 * density);
        // Extra top padding equal to the triangle keeps the text inside the body.
        setPadding(pad, (int) (pad + pointer), pad, pad);
        setTextColor(Color.parseColor("#666666"));
    }

    public void setPointText(CharSequence text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = pointer;
        canvas.drawRoundRect(0, pointer, w, h, r, r, paint);
        path.reset();
        // The base runs from w/2 - pointer to w/2 + pointer along the body's top edge, and the
        // apex is at (w/2, 0).
        path.moveTo(w / 2 - pointer, pointer);
        path.lineTo(w / 2, 0);
        path.lineTo(w / 2 + pointer, pointer);
        path.close();
        canvas.drawPath(path, paint);
        // Called last so the text is drawn over the shapes.
        super.onDraw(canvas);
    }
}
