/*
 * Draws its text in fake bold and in one fixed colour, left-aligned with its lowest pixel on the
 * bottom edge of the view, instead of using the normal text layout.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pribenix.taipinghuihui.R;

public class BlodBottomTextView extends AppCompatTextView {

    public Rect textBounds = new Rect();

    public Paint paint;


    public BlodBottomTextView(Context context) {
        super(context);
        getPaint().setFakeBoldText(true);

    }

    public BlodBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);

    }


    /**
     * super.onDraw is not called, so padding, gravity, line wrapping and any colour set with
     * setTextColor are ignored, and the colour is reset on every draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        paint = getPaint();
        paint.setColor(getResources().getColor(R.color.blod_title_color));
        String text = getText().toString();
        paint.getTextBounds(text,0,text.length(),textBounds);
        float x = 0f;
        // The bounds' bottom is how far the glyphs reach below the baseline, so the lowest drawn
        // pixel lands on the bottom edge; with a height of 60 and a bounds bottom of 8, the
        // baseline is at 52.
        float y = ((float)getHeight() - (float)textBounds.bottom);
        canvas.drawText(text,x,y,paint);
    }
}
