/*
 * Callback contract for a paged settlement list of ServantBean items, covering the first page,
 * appended pages, loading, error, empty, list end and a failed load-more.
 */
package com.pribenix.taipinghuihui.ui.mine.view;

import com.pribenix.taipinghuihui.ui.mine.bean.ServantBean;

import java.util.List;

public interface IServantSettleView {
    /**
     * 获取结算详情
     * @param data
     */
    void setNewDatas(List<ServantBean> data);

    /**
     * 获取更多结算详情
     * @param data
     */
    void setMoreDatas(List<ServantBean> data);

    /**
     * 加载中
     */
    void onLoading();

    /**
     * 显示错误信息
     */
    void showError();

    /**
     * 显示空信息
     */
    void showEmpty();

    /**
     * 没有更多数据
     */
    void loadMoreEnd();

    /**
     * 加载更多错误
     *
     */
    void loadMoreError();

}
