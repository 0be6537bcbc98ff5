package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * Answer of a wallet payment: the order and, for group buys, the group.
 */
public class WalletPay {

    public String sysOrderId;
    public String groupSid;
    public boolean group;

    public String getSysOrderId() {
        return sysOrderId;
    }

    public String getGroupSid() {
        return groupSid;
    }

    public boolean isGroup() {
        return group;
    }

}
