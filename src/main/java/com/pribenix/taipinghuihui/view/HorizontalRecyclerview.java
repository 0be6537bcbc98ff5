/*
 * A RecyclerView that, once given its PtrClassicFrameLayout parent, asks that parent to stop
 * intercepting touches when a finger goes down and allows interception again on cancel. This keeps
 * gestures with the list instead of the pull-to-refresh container.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HorizontalRecyclerview extends RecyclerView {
    public PtrClassicFrameLayout parent;

    public HorizontalRecyclerview(Context context) {
        super(context);
    }

    public HorizontalRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only DOWN and CANCEL change the flag; every other action, including UP, passes straight
        // to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    ((ViewGroup) parent).requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setParent(PtrClassicFrameLayout parent) {
        this.parent = parent;
    }

}
