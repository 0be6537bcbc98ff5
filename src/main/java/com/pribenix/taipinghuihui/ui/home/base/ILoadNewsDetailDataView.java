/*
 * Same data callbacks as ILoadDataView, but built on the news-detail base view and with two
 * detail-screen hooks.
 */
package com.pribenix.taipinghuihui.ui.home.base;

public interface ILoadNewsDetailDataView<T> extends INewsDetailBaseView {
    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();

    void htmlFinishedHide();

    void showPersonBtn();
}
