/*
 * Lays out the first child at the container's full width and places the other visible children
 * side by side to its right. All of them are shifted left by one shared offset in pixels, from 0
 * up to the summed width of the trailing children. onInterceptTouchEvent takes over a mostly
 * horizontal drag once it passes the touch slop. onTouchEvent turns the finger's travel into
 * setOffset, and on release smoothTo animates to fully open or closed. Every change of offset goes
 * through setOffset, which clamps it and requests a layout, so onLayout alone turns offset into
 * child positions.
 */
package com.pribenix.taipinghuihui.widget.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with buttons behind it: the first child is the row, the others (edit, delete …) sit
 * to its right. Swiping the row left shows them; swiping right, or a tap on the open row, hides
 * them again. A swipe past half their width opens fully on release, otherwise the row springs
 * back.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Horizontal travel in pixels a finger must exceed before a move counts as a drag rather than
     * part of a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Offset at the down event; a drag sets offset relative to it, so a drag that starts on an
     * open row continues from the open position.
     */
    private float startOffset;
    /**
     * How far the children are shifted left: 0 when closed, menuWidth() when fully open.
     */
    private int offset;
    /**
     * Shared by both touch methods: once the intercept sets it, the first move that reaches
     * onTouchEvent skips the slop check.
     */
    private boolean dragging;
    /**
     * Kept so a running animation can be cancelled before a new one starts; otherwise two
     * animators would both write offset.
     */
    private ValueAnimator animator;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isMenuOpen() {
        // The offset > 0 guard keeps a row with no visible buttons, where menuWidth() and offset
        // are both 0, from counting as open.
        return offset > 0 && offset == menuWidth();
    }

    public void openMenu() {
        smoothTo(menuWidth());
    }

    public void closeMenu() {
        smoothTo(0);
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content child; GONE children add no width, matching onLayout,
        // which skips them. It uses measured widths, so it is only meaningful after a measure
        // pass.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to the container's width, so at offset 0 every button lies
            // past the right edge; its height follows its own layout params.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // Each button takes its width from its own params and exactly the content's height, so
            // the buttons fill the row's height.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions start at -offset. Example: content 1080 wide, two 200-wide buttons, offset 400
        // gives content -400..680 and buttons 680..880 and 880..1080.
        int x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move longer than the slop and more horizontal than vertical is taken, so
                // vertical scrolling stays with the parent; disallowing intercept stops a
                // scrolling parent from taking the gesture back.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the row while the buttons show only closes them
                if (offset > 0 && ev.getX() < getWidth() - offset) {
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                // Returning true on down makes this view receive the rest of the gesture even when
                // no child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until the slop is passed, moves are swallowed, so a tap's small jitter does not
                // shift the row.
                if (!dragging && Math.abs(ev.getX() - downX) <= touchSlop) return true;
                dragging = true;
                // A leftward finger gives a negative dx, so offset grows. Example: startOffset 0
                // and 150 px to the left gives 150, which setOffset then clamps to the menu width.
                setOffset((int) (startOffset - (ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Half-width threshold: with a 400-px menu, release at 201 opens fully, while
                    // release at 200 closes.
                    smoothTo(offset > menuWidth() / 2 ? menuWidth() : 0);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap: on the open row it closes the buttons, else it is the row's click
                    if (offset > 0) closeMenu();
                    else performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(int value) {
        // Clamps to 0..menuWidth(); positions only change in onLayout, which is why a layout is
        // requested.
        offset = Math.max(0, Math.min(value, menuWidth()));
        requestLayout();
    }

    private void smoothTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        // Each frame goes through setOffset, so animated values are clamped and laid out like drag
        // values.
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((int) a.getAnimatedValue()));
        animator.start();
    }
}
