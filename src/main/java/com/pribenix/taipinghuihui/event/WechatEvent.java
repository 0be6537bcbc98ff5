/*
 * Mutable holder of an integer state plus a group sid, an order id and a group flag.
 */
package com.pribenix.taipinghuihui.event;

public class WechatEvent {

    private int state;
    private String groupSid;
    private String orderId;
    private boolean isGroup;

    /**
     * Only state is set here; groupSid and orderId stay null and isGroup false until their setters
     * are called.
     */
    public WechatEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGroupSid() {
        return groupSid;
    }

    public void setGroupSid(String groupSid) {
        this.groupSid = groupSid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }
}
