/*
 * Adds data delivery to IBaseView: the first page, further pages, and the end of data.
 */
package com.pribenix.taipinghuihui.ui.home.base;

public interface ILoadDataView<T> extends IBaseView {
    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();
}
