/*
 * Supplies empty BaseFragment hooks, layout id 0 and an empty swipe-refresh callback, so a refresh
 * does nothing unless onRefresh is overridden.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(View rootView) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
    }
}
