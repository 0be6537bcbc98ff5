/*
 * An EditText that shares vertical drags with a scrolling parent. Each measure pass checks whether
 * the text overflows the view and keeps the overflow in scrollRange. While the text can scroll,
 * touches ask the parent not to intercept. When a scroll reaches either end, onScrollChanged hands
 * the gesture back to the parent and sets touchBlocked. dispatchTouchEvent then turns the rest of
 * the gesture into cancel events, and the next ACTION_DOWN clears the flag.
 */
package com.pribenix.taipinghuihui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class EditTextWithScollView extends EditText{

    public boolean canScroll;
    public int scrollRange;
    public boolean touchBlocked = false;

    public EditTextWithScollView(Context context) {
        super(context);
        init();
    }

    public EditTextWithScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithScollView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this, and its body is empty.
     */
    public final void init(){
    }

    /**
     * 一次触摸被拦截后，在下一次按下之前把后续事件转为取消事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchBlocked = false;
        }

        // If touch was blocked, cancel the touch event
        if (touchBlocked) {
            // Rewriting the action delivers the rest of the gesture to the superclass as a cancel,
            // so the text stops following the finger once the parent has taken over.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断是否能让Edittext继续滑动
     */
    public final boolean canScroll() {
        // This is a simple calculation to see if it's possible to scroll.
        int scrollY = getScrollY();
        int paddingAll = getCompoundPaddingTop() + getCompoundPaddingBottom();
        int height = getHeight();
        // This is the number of pixels the text overflows the area inside the compound padding.
        // For example, a layout height of 500, view height 300 and padding 40 give 500 - 260 =
        // 240, and shorter text gives a negative value.
        int contentHeight = getLayout().getHeight() - (height - paddingAll);
        scrollRange = contentHeight;
        if (contentHeight == 0) {
            return false;
        }

        // When contentHeight is negative and scrollY is 0, both tests fail and the result is
        // false. With 240 and scrollY 0, the result is true because 0 < 239.
        return ((scrollY > 0) || (scrollY < contentHeight - 1));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The flag is refreshed only here, so onTouchEvent uses the result of the last measure
        // pass.
        canScroll = canScroll();
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz,
            int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

        // At either end of the scroll range, hand scrolling back to the parent.
        if (vert == scrollRange || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            // This makes dispatchTouchEvent cancel the remaining events of the current gesture.
            touchBlocked = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass handles the event first, so the text still moves the cursor and scrolls
        // whatever the parent is told.
        boolean touchHandled = super.onTouchEvent(ev);

        if (canScroll) {
            // This keeps the parent from intercepting while the text scrolls.
            if (!touchBlocked) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // This allows the parent to resume scrolling
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return touchHandled;
    }
}
