/*
 * Status values for an order's biddingOrderState, each pairing a number with the label the adapter
 * shows. The numbers skip 6 and 7 and Closed (8) follows Success (9), so ordinal() does not equal
 * state.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

public enum OrderStatus {
    // @formatter:off
    Init(1, "待填写"),
    WaitingAudit(2,"待审批"),
    DeliveryPending(3, "待发货"),
    ReceivePending(4, "待收货"),
    ReceiveSuccess(5,"确认收货"),
    Success(9,"交易成功"),
    Closed(8,"已关闭"),
    Fail(10,"审批失败");
    // @formatter:on

    public int state;
    public String stateDes;

    OrderStatus(int state, String stateDes) {
        this.state = state;
        this.stateDes = stateDes;
    }

    public int getState() {
        return state;
    }

    public String getStateDes() {
        return stateDes;
    }

    /**
     * Enum constants are shared, so a setter changes the value for every user.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }
}
