package com.pribenix.taipinghuihui.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that never intercepts touches, so a swipe does not change the page; pages change only
 * from code.
 */
public class ViewPagerNoSlide extends ViewPager {

    public ViewPagerNoSlide(Context context) {
        super(context);
    }

    public ViewPagerNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch to the children and keeps the pager from starting a
        // drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the pager itself are not consumed, so no drag starts here either.
        return false;
    }

}
