package com.pribenix.taipinghuihui.bean.enums;

/**
 * Purchase types of a goods item. desc is the value the server sends in purchaseType.
 */
public enum EnumPurchaseType {

    COMMON("COMMON"),
    DIRECT("DIRECT"),
    TRACKER_BID("TRACKER_BID");

    public String desc;

    EnumPurchaseType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
