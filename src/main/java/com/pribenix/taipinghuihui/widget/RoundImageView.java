/*
 * Clips the image drawn by AppCompatImageView to a circle or to a rounded rectangle, chosen by
 * type. The type and corner radius come from the riv_type and riv_borderRadius attributes at
 * construction, or from the setters afterwards; each setter redraws only when the value changes.
 * Every onDraw rebuilds the reused clip path from the current size, so a size change needs no
 * extra step.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pribenix.taipinghuihui.R;

/**
 * ImageView clipped to a circle ({@link #TYPE_CIRCLE}, the default) or to a rectangle with rounded
 * corners ({@link #TYPE_ROUND}, radius set with {@link #setBorderRadius(int)} in pixels).
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private int borderRadius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp corners unless the layout says otherwise.
        borderRadius = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            type = a.getInt(R.styleable.RoundImageView_riv_type, TYPE_CIRCLE);
            borderRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_riv_borderRadius, borderRadius);
            a.recycle();
        }
    }

    /** {@link #TYPE_CIRCLE} or {@link #TYPE_ROUND}. */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    /** Corner radius in pixels, used with {@link #TYPE_ROUND}. */
    public void setBorderRadius(int borderRadius) {
        if (this.borderRadius != borderRadius) {
            this.borderRadius = borderRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before the first layout there is no size to clip to, so the image is drawn unclipped.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (type == TYPE_ROUND) {
            bounds.set(0, 0, width, height);
            clipPath.addRoundRect(bounds, borderRadius, borderRadius, Path.Direction.CW);
        } else {
            // Any type other than TYPE_ROUND gets a circle centred in the view, with radius half
            // the shorter side: 200 by 100 gives centre (100, 50) and radius 50.
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        }
        // Saving, then restoring to this count, limits the clip to the parent's drawing of the
        // image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
