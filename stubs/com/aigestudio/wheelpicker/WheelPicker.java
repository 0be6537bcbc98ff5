// Stand-in for WheelPicker's WheelPicker (library not served): draws a list as a vertical wheel, the selected row in the
// selected colour between optional indicator lines, rows fading and shrinking towards the edges when curved; dragging
// or flinging scrolls it, it snaps to the nearest row and reports the selected data and position.
package com.aigestudio.wheelpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the list as a wheel but does not read the XML attributes, so colours, sizes, indicator and
 * curvature come only from the defaults and setters. Curved mode shrinks and fades rows by their
 * distance from the centre instead of rotating them in 3D. On release the wheel animates for 200
 * ms to a row, moved on by 0.15 s of fling velocity and kept within the list, and the listener
 * fires only when that animation ends without being cancelled.
 */
public class WheelPicker extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private OnItemSelectedListener onItemSelectedListener;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = Color.BLACK;
    private int itemSpace;
    private int indicatorSize;
    private boolean hasIndicator;
    private boolean isCurved;
    private int visibleItemCount = 7;
    private int selectedItemPosition;
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        itemSpace = (int) (12 * density);
        indicatorSize = (int) density;
        indicatorPaint.setColor(0xFFEE3333);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        textPaint.setTextSize(size);
        requestLayout();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setCurved(boolean isCurved) {
        this.isCurved = isCurved;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(fm.bottom - fm.top, textPaint.getTextSize()) + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (hasIndicator) {
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2 + indicatorSize, indicatorPaint);
            canvas.drawRect(0, centerY + itemHeight / 2 - indicatorSize, getWidth(), centerY + itemHeight / 2, indicatorPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseSize = textPaint.getTextSize();
        int half = visibleItemCount / 2 + 1;
        int shift = Math.round(offset / itemHeight);
        for (int k = -half + shift; k <= half + shift; k++) {
            int index = selectedItemPosition + k;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + k * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (half * itemHeight));
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? selectedItemTextColor : itemTextColor);
            if (isCurved) {
                textPaint.setTextSize(baseSize * (1 - 0.3f * distance));
                textPaint.setAlpha((int) (255 * (1 - 0.7f * distance)));
            }
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
            textPaint.setTextSize(baseSize);
            textPaint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                offset = Math.max(-selectedItemPosition * h, Math.min(offset, (data.size() - 1 - selectedItemPosition) * h));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float target = offset - velocityTracker.getYVelocity() * 0.15f;
                velocityTracker.recycle();
                velocityTracker = null;
                final int steps = Math.max(-selectedItemPosition,
                        Math.min(Math.round(target / h), data.size() - 1 - selectedItemPosition));
                animator = ValueAnimator.ofFloat(offset, steps * h);
                animator.setDuration(200);
                animator.addUpdateListener(a -> {
                    offset = (float) a.getAnimatedValue();
                    invalidate();
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    private boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (cancelled) {
                            return;
                        }
                        selectedItemPosition += steps;
                        offset = 0;
                        invalidate();
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.onItemSelected(WheelPicker.this, data.get(selectedItemPosition),
                                    selectedItemPosition);
                        }
                    }
                });
                animator.start();
                return true;
            default:
                return true;
        }
    }
}
