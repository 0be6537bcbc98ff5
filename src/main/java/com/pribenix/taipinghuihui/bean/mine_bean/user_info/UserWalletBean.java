/*
 * Holds a bank-binding flag and an integer status; fields are public, so the accessors are
 * optional.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.user_info;

public class UserWalletBean {

    public boolean isBindBank;
    public int status;

    public boolean isBindBank() {
        return isBindBank;
    }

    /**
     * The setter name drops the is prefix while the field keeps it.
     */
    public void setBindBank(boolean bindBank) {
        isBindBank = bindBank;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
