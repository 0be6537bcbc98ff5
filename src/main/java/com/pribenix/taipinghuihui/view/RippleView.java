/*
 * A tap reaches the shared Ripple in two steps: onTouchEvent records the ACTION_DOWN point, and
 * performClick starts the animation. dispatchDraw paints the circle after the children, so it lies
 * over them, and when the animation ends Ripple calls back, and this view passes that on to its
 * listener. RippleViewLinearLayout wires up the same Ripple in the same way.
 */
package com.pribenix.taipinghuihui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Item container that answers a tap with a ripple spreading from the touch point over its
 * content; when the ripple has filled the view, the complete listener is told (the list items
 * open their page from there, so the effect is seen first).
 */
public class RippleView extends RelativeLayout {

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    private OnRippleCompleteListener listener;
    /**
     * The callback reads the listener field when the ripple finishes, so a listener set after
     * construction, or replaced later, is still the one that gets called.
     */
    private final Ripple ripple = new Ripple(this, () -> {
        if (listener != null) {
            listener.onComplete(this);
        }
    });

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Clickable makes the base onTouchEvent turn a tap into performClick, which is what starts
        // the ripple even when no click listener is set.
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch point must be stored before the click that follows on ACTION_UP, so that
        // start() can centre the ripple on it.
        ripple.touch(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The ripple starts before the click listeners run, and a click that arrives while a
        // ripple is running still reaches them.
        ripple.start();
        return super.performClick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ripple.draw(canvas);
    }

    /**
     * The ripple shared by RippleView and RippleViewLinearLayout: a translucent circle growing
     * from the last touch point (the centre for a click without a touch) until it covers the
     * view, then cleared.
     */
    static class Ripple {
        private static final long DURATION = 250;
        private final View host;
        private final Runnable onComplete;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * -1 marks "no touch recorded"; start() then centres the ripple in the view.
         */
        private float x = -1;
        private float y = -1;
        private float radius;
        private ValueAnimator animator;

        Ripple(View host, Runnable onComplete) {
            this.host = host;
            this.onComplete = onComplete;
            paint.setColor(0x33000000);
        }

        void touch(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x = event.getX();
                y = event.getY();
            }
        }

        void start() {
            // A second click during a running ripple does not restart it, so onComplete fires once
            // per animation.
            if (animator != null && animator.isRunning()) {
                return;
            }
            final float cx = x >= 0 ? x : host.getWidth() / 2f;
            final float cy = y >= 0 ? y : host.getHeight() / 2f;
            // The final radius reaches the farthest corner: in a 100×40 view with a touch at
            // (30,10), dx=70 and dy=30, so the radius grows to about 76.2.
            float dx = Math.max(cx, host.getWidth() - cx);
            float dy = Math.max(cy, host.getHeight() - cy);
            float maxRadius = (float) Math.hypot(dx, dy);
            // The chosen centre is stored because draw() reads x and y on every frame.
            x = cx;
            y = cy;
            animator = ValueAnimator.ofFloat(0, maxRadius);
            animator.setDuration(DURATION);
            animator.addUpdateListener(a -> {
                radius = (float) a.getAnimatedValue();
                host.invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the radius hides the circle, and resetting the point makes the next
                    // click without a touch start from the centre.
                    radius = 0;
                    x = -1;
                    y = -1;
                    host.invalidate();
                    onComplete.run();
                }
            });
            animator.start();
        }

        void draw(Canvas canvas) {
            // Nothing is drawn before the first animation frame or after the reset.
            if (radius > 0) {
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }
}
