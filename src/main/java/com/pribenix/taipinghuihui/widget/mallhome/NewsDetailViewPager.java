/*
 * ViewPager placed inside a vertical RecyclerView that hands the touch gesture to itself only once
 * that list is scrolled to its bottom. The list and a second RecyclerView are supplied by their
 * setters. The second one is only checked against null before a cancelled gesture releases the
 * list again.
 */
package com.pribenix.taipinghuihui.widget.mallhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class NewsDetailViewPager extends ViewPager {

    public RecyclerView parent;

    public RecyclerView rv;

    public NewsDetailViewPager(Context context) {
        super(context);
    }

    public NewsDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // canScrollVertically(1) being false means the list cannot move further down, so
                // only at the bottom does the pager keep the gesture; elsewhere the list keeps
                // scrolling.
                if (parent != null && !parent.canScrollVertically(1)) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel releases the list only if it is still at its bottom, rv has been set,
                // and this pager itself reports that it can scroll down.
                if (parent != null && !parent.canScrollVertically(1) && rv != null && canScrollVertically(1)) {

                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setParent(RecyclerView parent) {
        this.parent = parent;
    }

    public void setRv(RecyclerView rv) {
        this.rv = rv;
    }
}
