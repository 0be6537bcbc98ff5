/*
 * Extends the loading-state view with typed callbacks that deliver first data, further pages or an
 * empty result.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

public interface IMallLoadView<T> extends IMallBaseView {

    /**
     * 加载数据
     */
    void loadDada(T data);

    /**
     * 加载更多
     *
     * @param d
     */
    void loadMoreData(T d);

    /**
     * 没有数据
     */
    void loadNoData();
}
