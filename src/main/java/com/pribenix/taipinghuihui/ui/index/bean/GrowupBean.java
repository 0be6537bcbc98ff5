/*
 * Holds growth settings as boxed Integers: an apply limit, increments for login, invite and order,
 * and an order increment step; the getters and setters pass values through unchanged.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class GrowupBean {

    /**
     * Boxed rather than int, so a field left unset stays null and its getter returns that null;
     * unboxing it into an int throws NullPointerException.
     */
    public Integer applyLimit;
    public Integer inviteIncr;
    public Integer loginIncr;
    public Integer orderIncr;
    public Integer orderIncrStep;

    public Integer getApplyLimit() {
        return applyLimit;
    }

    public Integer getInviteIncr() {
        return inviteIncr;
    }

    public Integer getLoginIncr() {
        return loginIncr;
    }

    public Integer getOrderIncr() {
        return orderIncr;
    }

    public Integer getOrderIncrStep() {
        return orderIncrStep;
    }

    public void setApplyLimit(Integer applyLimit) {
        this.applyLimit = applyLimit;
    }

    public void setInviteIncr(Integer inviteIncr) {
        this.inviteIncr = inviteIncr;
    }

    public void setLoginIncr(Integer loginIncr) {
        this.loginIncr = loginIncr;
    }

    public void setOrderIncr(Integer orderIncr) {
        this.orderIncr = orderIncr;
    }

    public void setOrderIncrStep(Integer orderIncrStep) {
        this.orderIncrStep = orderIncrStep;
    }
}
