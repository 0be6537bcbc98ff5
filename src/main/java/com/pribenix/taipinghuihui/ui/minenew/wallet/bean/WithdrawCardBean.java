package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import java.util.List;

/**
 * Cards a withdrawal can go to, the fee rate and the amount that can be withdrawn.
 */
public class WithdrawCardBean {

    public double feeRate;
    public String canWithdrawalAmt;
    public List<BankCardBean> list;

    public double getFeeRate() {
        return feeRate;
    }

    public String getCanWithdrawalAmt() {
        return canWithdrawalAmt;
    }

    public List<BankCardBean> getList() {
        return list;
    }

}
