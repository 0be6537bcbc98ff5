/*
 * Holds one wallet movement as read-only data and can also be a list entry, because
 * MultiItemEntity gives it an item type. The int constructor passes a row type to MultiItemEntity;
 * the no-argument one passes none. It keeps both amt and amount strings, and pay type and pay
 * status as ints next to their display names.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * One wallet movement (recharge, withdrawal, payment): amount, trade type, pay status and time.
 */
public class FundingBean extends MultiItemEntity {

    public FundingBean() {
    }

    public FundingBean(int itemType) {
        super(itemType);
    }

    public String amt;
    public String amount;
    public String tradeType;
    public String tradeTypeName;
    public int payType;
    public int payStatus;
    public String payStatusName;
    public String crTime;

    public String getAmt() {
        return amt;
    }

    public String getAmount() {
        return amount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getCrTime() {
        return crTime;
    }

}
