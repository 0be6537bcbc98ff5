/*
 * Pull-to-refresh frame that respects a child's request to stop intercepting. While such a request
 * is active, touches skip the superclass's pull handling. Each request is recorded in a flag, and
 * every up or cancel event clears it, so a request lasts at most one gesture.
 */
package com.pribenix.taipinghuihui.widget.mallhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    /**
     * Mirrors the latest requestDisallowInterceptTouchEvent value, because dispatchTouchEvent has
     * to know it before any pull handling runs.
     */
    public boolean interceptDisallowed = false;

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Clearing the request first means the event that ends the gesture, and any gesture
            // after it, go through the normal pull-to-refresh path.
            requestDisallowInterceptTouchEvent(false);
        }
        if (interceptDisallowed) {
            // dispatchTouchEventSupper routes the event through ordinary ViewGroup dispatch, so a
            // child that asked for the gesture can scroll without starting a refresh.
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        interceptDisallowed = disallowIntercept;
        // The call is still passed on so that the parents above this layout also stop
        // intercepting.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
