package com.pribenix.taipinghuihui.widget.rfrecyclerview.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.widget.refresh.listener.OverScrollListener;

/**
 * Vertical list layout manager that reports the part of each vertical scroll the list could
 * not consume, so a pull past the top can show the refresh header.
 */
public class AnimRFLinearLayoutManager extends LinearLayoutManager {

    public OverScrollListener scrollListener;

    public AnimRFLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollListener(OverScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = super.scrollVerticallyBy(dy, recycler, state);
        if (scrollListener != null) {
            scrollListener.overScrollBy(dy - consumed);
        }
        return consumed;
    }
}
