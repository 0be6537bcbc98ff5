/*
 * Callback contract for a paged gold-coin history screen: it shows the balance, the first page and
 * later pages of CoinDetailBean, plus loading, error, empty, no-more and load-more-error states.
 */
package com.pribenix.taipinghuihui.ui.mine.view;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;

import java.util.List;

public interface IGoldCoinView {

    /**
     * 获取金币详情
     *
     * @param data
     */
    void setNewDatas(List<CoinDetailBean> data);

    /**
     * 显示用户金币的余额
     */
    void coinBalance(String data);

    /**
     * 获取更多金币详情
     *
     * @param data
     */
    void setMoreDatas(List<CoinDetailBean> data);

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
    void noMoreData();

    /**
     * 加载更多错误
     */
    void moreError();
}
