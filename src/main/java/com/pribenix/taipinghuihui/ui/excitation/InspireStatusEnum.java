/*
 * Pairs each incentive status code, 1 to 9, with the Chinese label shown for it; getStatus and
 * getStatusName read the pair.
 */
package com.pribenix.taipinghuihui.ui.excitation;

public enum InspireStatusEnum {
    UnReceive(1,"马上领取"),
    Confirm(2,"已确认"),
    Received(3,"已领用"),
    Invalid(4,"已过期"),
    Abandon(5,"已放弃"),
    End(6,"已完结"),
    CanUse(7,"待使用"),
    HasUse(8,"已使用"),
    UseOver(9,"已用完")
    ;

    private int status;
    private String statusName;

    InspireStatusEnum(int status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The setters change the single shared constant, so a new value is seen everywhere that
     * constant is used.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


}
