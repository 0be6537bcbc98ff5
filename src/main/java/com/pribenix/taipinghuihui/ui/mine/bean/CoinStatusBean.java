package com.pribenix.taipinghuihui.ui.mine.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * A user's account: coin (惠点) balance, points balance, rebate income and the amount still to be
 * settled, as decimal strings; enableCoin says whether coins may pay the order at hand. It is also
 * the header row of the task list.
 */
public class CoinStatusBean extends MultiItemEntity {

    public String balance;
    public String pointsBalance;
    public String totalIncome;
    public String preSettlementBalance;
    public boolean enableCoin;

    public String getBalance() {
        return balance;
    }

    public String getPointsBalance() {
        return pointsBalance;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getPreSettlementBalance() {
        return preSettlementBalance;
    }

    public boolean isEnableCoin() {
        return enableCoin;
    }

    public void setEnableCoin(boolean enableCoin) {
        this.enableCoin = enableCoin;
    }
}
