/*
 * Mirrors IBaseView, except that its network-error callback takes a NewsDetailEmptyLayout retry
 * listener rather than an EmptyLayout one.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import com.trello.rxlifecycle4.LifecycleTransformer;

public interface INewsDetailBaseView {

    <T> LifecycleTransformer<T> bindToLife();

    //显示加载动画
    void showLoading();

    //取消加载动画
    void hideLoading();

    //完成下拉刷新动画
    void finishRefresh();

    void showNetError(NewsDetailEmptyLayout.OnRetryListener onRetryListener);
}
