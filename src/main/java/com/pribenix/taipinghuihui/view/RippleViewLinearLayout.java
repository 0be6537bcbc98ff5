/*
 * The same tap ripple as RippleView, for a LinearLayout row. The touch point, the animation and
 * the drawing all come from RippleView.Ripple; this class only forwards its events to it and hands
 * itself to its own listener type.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The LinearLayout form of RippleView: a tap draws the ripple over the row, and the complete
 * listener is told when it has filled the row.
 */
public class RippleViewLinearLayout extends LinearLayout {

    public interface OnRippleCompleteListener {
        void onComplete(RippleViewLinearLayout rippleView);
    }

    private OnRippleCompleteListener listener;
    /**
     * The callback reads the listener field at completion time, so setting the listener after
     * construction works.
     */
    private final RippleView.Ripple ripple = new RippleView.Ripple(this, () -> {
        if (listener != null) {
            listener.onComplete(this);
        }
    });

    public RippleViewLinearLayout(Context context) {
        this(context, null);
    }

    public RippleViewLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleViewLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Without clickable, the base touch handling never calls performClick, and no ripple would
        // start.
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ripple.touch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The ripple starts before the click listeners run.
        ripple.start();
        return super.performClick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the circle covers the row's content.
        super.dispatchDraw(canvas);
        ripple.draw(canvas);
    }
}
