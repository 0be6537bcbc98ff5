/*
 * Callback contract through which list-loading code drives a screen between loading, empty, error
 * and no-more states, passing a MineOrderList for a refresh or for a further page.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;

public interface ICollageEndView {
    /**
     * 显示进度
     */
    void showLoading();

    /**
     *  无数据
     */
    void showEmpty();

    /**
     * 无更多数据
     */
    void noMore();

    /**
     * 显示错误
     */
    void showError();

    /**
     * 隐藏进度
     */
    void hideLoading();

    /**
     * 设置刷新数据
     */
    void setNewData(MineOrderList list);

    /**
     * 设置加载更多数据
     */
    void setMoreData(MineOrderList list);
}
