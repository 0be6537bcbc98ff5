/*
 * Draws a TextView's whole content tilted by 358 degrees, which is 2 degrees counter-clockwise,
 * around the centre of its measured size; the rotation is applied before super.onDraw paints.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class FiexedRotateTextView extends TextView {

    public FiexedRotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(358, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }

}
