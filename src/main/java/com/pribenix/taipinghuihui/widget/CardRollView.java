/*
 * Draws filled circles in one colour, centred on the corners of a LinearLayout, so that only a
 * quarter of each falls inside the view and the corners look scooped out. The rollType attribute
 * picks the top two corners, the bottom two, or all four. Radius and colour come from attributes,
 * with defaults of 10 pixels and white. Each setter redraws only when its value actually changes.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

public class CardRollView extends LinearLayout {

    public int type;
    /**
     * Cached in onSizeChanged; both are zero before the first layout, which would put the
     * right-hand and bottom circles on the left or top edge.
     */
    public int width, height;
    public int radius;
    public int radiusColor;
    public Paint paint;

    public int defaultRadius = 10;
    public int defaultColor = Color.WHITE;
    /**
     * Any value other than typeTop or typeBottom, including this default, draws all four corners.
     */
    public int defaultType = 0x000;
    public int typeTop = 0x001;
    public int typeBottom = 0x002;

    public CardRollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CardRollView);
        radius = ta.getDimensionPixelSize(R.styleable.CardRollView_radius, defaultRadius);
        radiusColor = ta.getColor(R.styleable.CardRollView_radiusColor, defaultColor);
        type = ta.getInt(R.styleable.CardRollView_rollType, defaultType);
        ta.recycle();

        // Anti-aliasing smooths the circle edges.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(radiusColor);
        setWillNotDraw(false);
    }


    /**
     * The circles are drawn after the background, and children are drawn later by dispatchDraw, so
     * children paint over the circles where they overlap.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // A LinearLayout skips onDraw unless it has a background or setWillNotDraw(false), so the
        // constructor calls setWillNotDraw(false) to draw the circles without a background.
        super.onDraw(canvas);
        if (type == typeTop) {//上半部分圆
            canvas.drawCircle(0, 0, radius, paint);
            canvas.drawCircle(width, 0, radius, paint);
        } else if (type == typeBottom) {//底部圆
            canvas.drawCircle(0, height, radius, paint);
            canvas.drawCircle(width, height, radius, paint);
        } else {//默认全包围
            canvas.drawCircle(0, 0, radius, paint);
            canvas.drawCircle(width, 0, radius, paint);
            canvas.drawCircle(0, height, radius, paint);
            canvas.drawCircle(width, height, radius, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }

    /**
     * The value is in pixels, like the attribute read in the constructor.
     */
    public void setRadius(int radius) {
        if (this.radius != radius) {
            this.radius = radius;
            invalidate();
        }

    }

    /**
     * Updates the field and the paint, so the circles are redrawn in the new colour.
     */
    public void setRadiusColor(int radiusColor) {
        if (this.radiusColor != radiusColor) {
            this.radiusColor = radiusColor;
            paint.setColor(radiusColor);
            invalidate();
        }
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }
}
