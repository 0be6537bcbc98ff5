/*
 * Callback asking the listener to load the next page of data.
 */
package com.pribenix.taipinghuihui.adapter.listener;

/**
 * @desc: 类描述：上拉加载
 */
public interface OnRequestDataListener {
    void onLoadMore();
}
