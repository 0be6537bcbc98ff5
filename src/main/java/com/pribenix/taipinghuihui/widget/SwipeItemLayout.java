package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pribenix.taipinghuihui.widget.swipe.EasySwipeMenuLayout;

/**
 * Row of the real-name list with buttons revealed by a swipe to the left; it is the
 * EasySwipeMenuLayout.
 */
public class SwipeItemLayout extends EasySwipeMenuLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
