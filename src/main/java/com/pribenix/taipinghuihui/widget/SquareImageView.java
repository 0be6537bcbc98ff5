/*
 * An image view forced into a square by its width that can draw an extra bitmap over its normal
 * content at the top-left corner. setMode picks that bitmap and creates a fresh Paint each time.
 * refresh then redraws the view so the change shows.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pribenix.taipinghuihui.R;

public class SquareImageView extends AppCompatImageView {
    public Paint paint;
    public Bitmap bitmap;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制改成正方形
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    public void setMode(int mode) {
        paint = new Paint();
        switch (mode) {
            case 1:
                // Mode 1 loads ic_boutique_blue, and the cast requires that drawable to be a
                // BitmapDrawable. Every other mode clears the overlay, and until setMode is called
                // nothing extra is drawn.
                bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_boutique_blue)).getBitmap();
                break;
            default:
                bitmap = null;
                break;
        }
        refresh();
    }

    public void refresh() {
        invalidate();
    }

}
