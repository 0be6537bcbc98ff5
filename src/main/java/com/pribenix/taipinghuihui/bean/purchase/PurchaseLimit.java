package com.pribenix.taipinghuihui.bean.purchase;

import java.io.Serializable;

/**
 * An enterprise buyer's spending limit for a goods item (type 1 = limited): used, warning and limit amounts.
 */
public class PurchaseLimit implements Serializable {

    public int type;
    public double useMoney;
    public double warnMoney;
    public double limitMoney;

    public int getType() {
        return type;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public double getWarnMoney() {
        return warnMoney;
    }

    public double getLimitMoney() {
        return limitMoney;
    }
}
