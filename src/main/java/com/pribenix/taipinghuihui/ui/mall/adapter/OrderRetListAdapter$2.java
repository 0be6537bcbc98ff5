package com.pribenix.taipinghuihui.ui.mall.adapter;

import com.pribenix.taipinghuihui.bean.BaseBean;

import app.net.observer.ToastErrorObserver;

/**
 * Same success handling as the other observer: runs the adapter's callback once the request
 * returns.
 */
public class OrderRetListAdapter$2 extends ToastErrorObserver<BaseBean> {
    public final OrderRetListAdapter adapter;

    public OrderRetListAdapter$2(OrderRetListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(BaseBean object) {
        OrderRetListAdapter.getCallback(this.adapter).callback();
    }
}
