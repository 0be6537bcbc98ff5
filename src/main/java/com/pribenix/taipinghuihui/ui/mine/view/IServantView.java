/*
 * Single callback that receives the user's gold-coin status for display.
 */
package com.pribenix.taipinghuihui.ui.mine.view;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;

public interface IServantView {
    /**
     * 获取金币总数
     *
     * @param data
     */
    void setGoldCoinData(CoinStatusBean data);

}
