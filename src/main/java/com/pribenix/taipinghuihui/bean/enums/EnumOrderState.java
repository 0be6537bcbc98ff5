/*
 * Lists order states, each pairing an int code with a display description, and finds a state by
 * its description.
 */
package com.pribenix.taipinghuihui.bean.enums;

public enum EnumOrderState {

    ALLOrder(0, "全部订单"),
    PayPending(1, "待支付状态"),
    DeliveryPending(2, "待发货"),
    ReceivePending(3, "待收货"),
    Success(4, "已完成"),
    RefundCancel(5, "退款/换货"),
    Purchase(6, "我的集采");

    //成员变量
    public int code;
    public String desc;

    //构造方法
    EnumOrderState(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order and compares descriptions exactly. It returns null when
     * none match; a null desc throws NullPointerException, since equals is called on it.
     */
    public static EnumOrderState fromValue(String desc) {
        for (EnumOrderState status : EnumOrderState.values()) {
            if (desc.equals(status.getDesc())) {
                return status;
            }
        }
        return null;
    }

    /**
     * Returns the matched state's description, so the result equals the input when found and is
     * null otherwise.
     */
    public static String getDesp(String desc) {
        EnumOrderState status = fromValue(desc);
        if (status != null) {
            return status.getDesc();
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
