/*
 * Holds a self-pick check result: state, message and time, all as strings with public fields and
 * plain accessors.
 */
package com.pribenix.taipinghuihui.ui.mall.order.bean;

public class SelfPickCheckStatusBean {

    /**
     * The state is kept as a string; no enum or check in this class limits its values.
     */
    public String checkState;
    public String checkStateMessage;
    public String checkTime;

    public String getCheckState() {
        return checkState;
    }

    public String getCheckStateMessage() {
        return checkStateMessage;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCheckStateMessage(String checkStateMessage) {
        this.checkStateMessage = checkStateMessage;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
