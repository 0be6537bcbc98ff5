package com.pribenix.taipinghuihui.view.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked: the goods summary (first child) and, below it, the details (second child).
 * Pulling up past the end of the summary slides the details in (OPEN); pulling down at the top
 * of the details slides back (CLOSE). A pull of less than a fifth of the height springs back.
 * The listener hears each change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private static final long DURATION = 300;
    private static final float THRESHOLD = 0.2f;

    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    private final int touchSlop;
    private float downY;
    private float downX;
    private float offset;
    private float dragStartOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void smoothOpen(boolean smooth) {
        moveTo(getMeasuredHeight(), Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        moveTo(0, Status.CLOSE, smooth);
    }

    public void closeDetails(boolean smooth) {
        smoothClose(smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (status == Status.OPEN && (animator == null || !animator.isRunning()) && !dragging) {
            offset = height;
        }
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int top = i * height - (int) offset;
            child.layout(0, top, r - l, top + height);
        }
    }

    /** The page shown answers: the summary while closed, the details while open (a pull-to-refresh around it asks). */
    @Override
    public boolean canScrollVertically(int direction) {
        View shown = status == Status.OPEN ? behind() : front();
        return shown != null && shown.canScrollVertically(direction);
    }

    private View front() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View behind() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && canDrag(dy)) {
                    startDrag(ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean canDrag(float dy) {
        if (getChildCount() < 2) {
            return false;
        }
        if (status == Status.CLOSE) {
            return dy < 0 && !front().canScrollVertically(1);
        }
        return dy > 0 && !behind().canScrollVertically(-1);
    }

    private void startDrag(float y) {
        dragging = true;
        downY = y;
        dragStartOffset = offset;
        if (animator != null) {
            animator.cancel();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return getChildCount() > 1;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && canDrag(dy)) {
                        startDrag(ev.getY());
                    } else {
                        return true;
                    }
                }
                setOffset(dragStartOffset - (ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int height = getMeasuredHeight();
        float moved = Math.abs(offset - dragStartOffset);
        boolean flip = moved > height * THRESHOLD;
        if (status == Status.CLOSE) {
            if (flip) {
                smoothOpen(true);
            } else {
                smoothClose(true);
            }
        } else {
            if (flip) {
                smoothClose(true);
            } else {
                smoothOpen(true);
            }
        }
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(value, getMeasuredHeight()));
        requestLayout();
    }

    private void moveTo(final float target, final Status newStatus, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        if (!smooth || getMeasuredHeight() == 0) {
            setOffset(target);
            changeStatus(newStatus);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    changeStatus(newStatus);
                }
            }
        });
        animator.start();
    }

    private void changeStatus(Status newStatus) {
        if (status != newStatus) {
            status = newStatus;
            if (listener != null) {
                listener.onStatucChanged(newStatus);
            }
        }
    }
}
