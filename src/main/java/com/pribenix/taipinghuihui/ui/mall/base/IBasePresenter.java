/*
 * Presenter contract for a list screen: loading or pull-refreshing the first page, then loading
 * further pages.
 */
package com.pribenix.taipinghuihui.ui.mall.base;

public interface IBasePresenter {

    /**
     * 获取一般列表数据
     *
     * @param isPullRefresh
     */
    void getData(boolean isPullRefresh);

    /**
     * 获取更多
     */
    void getMoreData();
}
