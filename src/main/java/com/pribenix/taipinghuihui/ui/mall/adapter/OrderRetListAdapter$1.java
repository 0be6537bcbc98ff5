package com.pribenix.taipinghuihui.ui.mall.adapter;

import com.pribenix.taipinghuihui.bean.BaseBean;

import app.net.observer.ToastErrorObserver;

/**
 * On success, tells the owner through the adapter's callback to refresh; errors are left to the
 * base observer's toast.
 */
public class OrderRetListAdapter$1 extends ToastErrorObserver<BaseBean> {
    public final OrderRetListAdapter adapter;

    public OrderRetListAdapter$1(OrderRetListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(BaseBean object) {
        OrderRetListAdapter.getCallback(this.adapter).callback();
    }
}
