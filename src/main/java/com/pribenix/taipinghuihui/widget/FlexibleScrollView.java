/*
 * A ScrollView that lets its child be dragged past either end with resistance and springs it back
 * on release. onLayout records the first child and its bounds in originalRect. At ACTION_DOWN,
 * dispatchTouchEvent notes whether the view is at the top or bottom. ACTION_MOVE then shifts the
 * child by 30% of the drag, and UP or CANCEL animates it back and restores the recorded bounds.
 * Listeners get the offset during the drag, the drag distance on release, over-scroll positions
 * tagged -1, and raw scroll changes. Every event still reaches ScrollView, and flings run at half
 * speed.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class FlexibleScrollView extends ScrollView {

    public final String TAG = FlexibleScrollView.class.getCanonicalName();


    public float startY;


    public int deltaY;

    public boolean atTop;
    public boolean atBottom;
    public boolean moved;


    public View contentView;


    public Rect originalRect = new Rect();


    public OnScrollListener scrollListener;


    public FlexibleScrollListener flexibleListener;
    public OnScrollChangeListener scrollChangeListener;


    public interface FlexibleScrollListener {

        void onFlexibleScrollEvent(int action, float distance);

    }

    public interface OnScrollListener {

        void onScroll(int dy);

    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }


    public FlexibleScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public FlexibleScrollView(Context context) {

        super(context);

    }

    public FlexibleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final boolean isAtTop() {

        // This is also true whenever the child is shorter than the view plus the scroll. A child
        // of 800 in a 1000-high view is therefore at both the top and the bottom, so it can
        // stretch either way.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();

    }


    public final boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }


    public void restoreContentPosition() {

        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        if (contentView == null) {

            return super.dispatchTouchEvent(ev);

        }

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                startY = ev.getY();
                break;


            case MotionEvent.ACTION_MOVE:
                if (atTop || atBottom) {
                    deltaY = (int) (ev.getY() - startY);
                    // The third case covers content shorter than the view, which may be pulled in
                    // either direction.
                    boolean shouldMove = (atTop && deltaY > 0) || (atBottom && deltaY < 0) || (atBottom && atTop);
                    if (shouldMove) {

                        // A 100-pixel drag moves the content 30 pixels.
                        int offset = (int) (deltaY * 0.3f);

                        // The offset is applied to originalRect, not to the current position, so
                        // successive moves do not add up.
                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right, originalRect.bottom + offset);

                        moved = true;

                        if (scrollListener != null) {

                            scrollListener.onScroll(offset);

                        }


                    } // End if shouldMove.

                } else {
                    // Away from an edge, the start point and edge flags are re-read on each move,
                    // so the stretch is measured from where the edge is reached rather than from
                    // the first touch.
                    startY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }

                break;


            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:

                if (moved) {

                    // getTop() is read before restoreContentPosition below, so it still holds the
                    // dragged position.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);

                    animation.setDuration(300);


                    contentView.startAnimation(animation);

                    atTop = atBottom = false;

                    moved = false;

                    restoreContentPosition();


                    if (flexibleListener != null) {
                        // This passes the raw drag distance from the last move, not the scaled
                        // offset.
                        flexibleListener.onFlexibleScrollEvent(ev.getAction(), deltaY);
                    }


                    // An offset of 0 tells the listener the content is back at rest.
                    if (scrollListener != null)

                        scrollListener.onScroll(0);

                }

                break;

        }

        return super.dispatchTouchEvent(ev);

    }


    @Override
    public void fling(int velocityY) {

        // Halving the velocity makes every fling travel more slowly than in a plain ScrollView.
        super.fling(velocityY / 2);

    }


    /**
     * This sets the FlexibleScrollListener; the OnScrollListener is set by setOnScrollListener.
     */
    public void setScrollListener(FlexibleScrollListener listener) {
        this.flexibleListener = listener;
    }


    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);


        if (getChildCount() > 0) {

            contentView = getChildAt(0);

        }


        // With no child, contentView stays null and dispatchTouchEvent skips all stretch handling.
        if (contentView == null) return;


        // These bounds, captured on every layout pass, are the rest position that drags offset
        // from and release restores.
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());

    }


    @Override


    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {


        if (flexibleListener != null) {
            // MotionEvent action codes are non-negative, so -1 lets the listener tell over-scroll
            // reports from release reports.
            flexibleListener.onFlexibleScrollEvent(-1, scrollY);
        }


        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

    }



    @Override


    public void onScrollChanged(int l, int t, int oldl, int oldt) {


        super.onScrollChanged(l, t, oldl, oldt);


        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }

    }

    /**
     * 设置监听事件
     */
    public void setOnScrollChangeListener(FlexibleScrollView.OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }



}
