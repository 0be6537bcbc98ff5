/*
 * Paging contract: getData loads or refreshes the first page, and getMoreData appends the next
 * one.
 */
package com.pribenix.taipinghuihui.ui.home.base;

public interface IBasePresenter {
    void getData(boolean isRefresh);
    void getMoreData();
}
