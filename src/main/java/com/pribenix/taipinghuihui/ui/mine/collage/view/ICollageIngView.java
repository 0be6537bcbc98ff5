/*
 * Callback contract through which paged loading code moves a screen between loading, empty, error
 * and end-of-list states, handing it a MineOrderList for a refresh or an appended page.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.view;

import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;

public interface ICollageIngView {
    /**
     * 显示进度
     */
    void showLoading();

    /**
     * 刷新数据
     */
    void setNewData(MineOrderList list);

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
     * 设置加载更多数据
     * @param list
     */
    void setMoreData(MineOrderList list);
}
