/*
 * View contract for a paged list, where the presenter picks the empty, error, first-page or
 * appended-page callback.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.vu.base;

import com.pribenix.taipinghuihui.ui.home.base.IBaseView;

public interface ILoadMoreView<T> extends IBaseView {
    /**
     * 加载无内容视图
     */
    void loadNoData();

    void loadData(T t);

    /**
     * 加载错误视图
     */
    void onError();

    /**
     * Receives a later page of results.
     */
    void loadMoreData(T t);
}
