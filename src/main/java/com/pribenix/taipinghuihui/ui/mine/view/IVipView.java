/*
 * Callbacks that VipCenterPresenter invokes after successful requests: coin status and strategy
 * value.
 */
package com.pribenix.taipinghuihui.ui.mine.view;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;

public interface IVipView {
    /**
     * 获取金币总数
     * @param data
     */
    void setGoldCoinData(CoinStatusBean data);


    void getStrategy(String url);
}
