/*
 * Claims the touch stream from a containing view group whenever a press starts on this pager, so
 * the container does not take the gesture over as its own scroll. The container is supplied
 * through setParent. It is handed back only if the gesture is cancelled.
 */
package com.pribenix.taipinghuihui.widget.mallhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class DaohangViewPager extends ViewPager {

    /**
     * Container that receives the requestDisallowInterceptTouchEvent calls; while it is null,
     * touch dispatch is plain ViewPager behaviour.
     */
    public ViewGroup parent;

    public DaohangViewPager(Context context) {
        super(context);
    }

    public DaohangViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disallowing at the press keeps the container from stealing later move events, so
                // horizontal swipes reach the pager.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Releasing on cancel lets the container intercept again; an ACTION_UP falls to
                // the default branch and sends no release from here.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }
}
