/*
 * Grid layout manager that reports, after each vertical scroll, how much of the requested distance
 * the list could not consume, so a listener can drive an over-scroll effect at the list edges.
 */
package com.pribenix.taipinghuihui.widget.rfrecyclerview.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.widget.refresh.listener.OverScrollListener;

public class AnimRFGridLayoutManager extends GridLayoutManager {


    /**
     * Stays null until setScrollListener is called, and nothing is reported while it is null.
     */
    public OverScrollListener scrollListener;

    public AnimRFGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AnimRFGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollListener(OverScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int beforeDy = super.scrollVerticallyBy(dy, recycler, state);
        // 未被消费的滚动距离交给监听器处理
        if (scrollListener != null) {
            // For example, if dy is 50 and the list can move only 20 before reaching its end, the
            // listener gets 30. A fully consumed scroll reports 0, so the listener runs on every
            // scroll pass, not only at the edges.
            scrollListener.overScrollBy(dy - beforeDy);
        }
        return beforeDy;
    }


}
