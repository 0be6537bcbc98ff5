package com.pribenix.taipinghuihui.ui.mallpage.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * @描述 粘性头部容器：盛放吸顶时显示的视图，由 StickyItemDecoration 告知当前吸顶的条目并推动其上移
 */
public class StickyHeadContainer extends FrameLayout {

    /**
     * Told the adapter position of the item that sticks now, each time it changes.
     */
    public interface DataCallback {
        void onDataChange(int position);
    }

    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * Called by the decoration when another item sticks.
     */
    public void onDataChange(int position) {
        if (mDataCallback != null) {
            mDataCallback.onDataChange(position);
        }
    }

    /**
     * Moves the content up by the given (negative) offset, as the next sticky item pushes it out.
     */
    public void scrollChild(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * Puts the content back in place.
     */
    public void reset() {
        scrollChild(0);
    }

    /**
     * Height the content takes while it sticks.
     */
    public int getStickyHeight() {
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        return height;
    }
}
