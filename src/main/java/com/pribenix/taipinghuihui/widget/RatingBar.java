/*
 * Measures a row of starCount stars, starSize each and starPadding apart, and paints each one from
 * a ten-point path in the fill or empty colour. starStep is the one score field: attributes,
 * setStar and touches write it, and onDraw reads it, rounding to whole stars. Touch handling turns
 * x into a star number and calls setStar and the listener only when that number differs from the
 * score.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pribenix.taipinghuihui.R;

/**
 * A row of stars showing a score in whole stars. While enabled, a tap or drag sets the score to the
 * star under the finger and reports it to the listener; {@code setEnabled(false)} makes it
 * display-only.
 */
public class RatingBar extends View {

    /** Told each time the user changes the score. */
    public interface OnRatingChangeListener {
        /**
         * ratingCount is a whole star number from 1 to starCount, passed as a float.
         */
        void onRatingChange(float ratingCount);
    }

    private int starCount = 5;
    private int starSize;
    private int starPadding;
    private int fillColor = Color.parseColor("#FFB400");
    private int emptyColor = Color.parseColor("#DDDDDD");
    /**
     * The score in stars, drawn rounded to whole stars.
     */
    private float starStep;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp and 4dp rounded to the nearest pixel: at density 1.5 that gives 24 px and 6 px.
        starSize = (int) (16 * density + 0.5f);
        starPadding = (int) (4 * density + 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
            starCount = a.getInt(R.styleable.RatingBar_starCount, starCount);
            starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, starSize);
            starPadding = a.getDimensionPixelSize(R.styleable.RatingBar_starPadding, starPadding);
            fillColor = a.getColor(R.styleable.RatingBar_starFillColor, fillColor);
            emptyColor = a.getColor(R.styleable.RatingBar_starEmptyColor, emptyColor);
            starStep = a.getFloat(R.styleable.RatingBar_starStep, 0);
            // The typed array must be released once its values are read.
            a.recycle();
        }
        // onTouchEvent ignores touches on a view that is not clickable, so setClickable(false)
        // also turns input off.
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /** Shows the score; values are kept between 0 and the number of stars. */
    public void setStar(float star) {
        starStep = Math.max(0, Math.min(starCount, star));
        invalidate();
    }

    /** The score shown, in stars. */
    public float getStarStep() {
        return starStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gaps come only between stars: 5 stars of 32 px with 8 px gaps need 160 + 32 = 192 px,
        // plus padding.
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + Math.max(0, starCount - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            // Rounded, so a score of 3.4 fills 3 stars and 3.5 fills 4.
            paint.setColor(i < Math.round(starStep) ? fillColor : emptyColor);
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up, alternate between the outer
            // radius and 0.4 of it to form five tips.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            // Returning false drops the rest of the gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star owns its width plus the gap after it. With 40 px per star, x = 95
                // gives 95 / 40 = 2, so star 3; a touch left of the first star is clamped to 1.
                int star = (int) (x / (starSize + starPadding)) + 1;
                star = Math.max(1, Math.min(starCount, star));
                // Dragging within the same star does not repeat the callback.
                if (star != starStep) {
                    setStar(star);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Lets click listeners and accessibility run once per gesture.
                    performClick();
                }
                // Claiming the down event keeps the move and up events coming.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
