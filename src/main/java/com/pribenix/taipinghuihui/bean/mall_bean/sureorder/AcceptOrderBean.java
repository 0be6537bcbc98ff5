/*
 * Holds a response made of an int code, a message, a state string and one nested DataBean.
 * DataBean carries order identifiers, an amount, point counts, and group and coupon values. Both
 * classes keep public fields. Each field except needPay also has a plain getter and setter that
 * read or write it with no checks, so callers can use either route. Nothing here validates or
 * converts values, and a field that is never set keeps its Java default of 0, false or null.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.sureorder;

public class AcceptOrderBean {

    /**
     * An unset response leaves this at 0, which cannot be told apart from an explicit 0.
     */
    public int code;
    /**
     * Null until set, so callers must check it before reading any DataBean field.
     */
    public DataBean data;
    public String message;
    public String state;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested class, so it can be created without an outer AcceptOrderBean instance.
     */
    public static class DataBean {

        public String orderId;
        public String sysOrderId;
        public String transactionId;
        /**
         * Kept as text, not a number, so the caller must parse it before any arithmetic. A null or
         * non-numeric value fails at that step.
         */
        public String actualAmount;
        public int usePointCount;
        public int ablePointCount;
        /**
         * Unlike the other fields, needPay has no getter or setter, so it is reached only through
         * the public field. It defaults to false.
         */
        public boolean needPay;
        /**
         * Accessed through the boolean-style pair isGroup and setGroup.
         */
        public boolean group;
        public int benefit;
        public String groupSid;
        public int couponUseType;

        public String getOrderId() {
            return orderId;
        }

        public String getSysOrderId() {
            return sysOrderId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public int getUsePointCount() {
            return usePointCount;
        }

        public int getAblePointCount() {
            return ablePointCount;
        }

        public boolean isGroup() {
            return group;
        }

        public int getBenefit() {
            return benefit;
        }

        public String getGroupSid() {
            return groupSid;
        }

        public int getCouponUseType() {
            return couponUseType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSysOrderId(String sysOrderId) {
            this.sysOrderId = sysOrderId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setUsePointCount(int usePointCount) {
            this.usePointCount = usePointCount;
        }

        public void setAblePointCount(int ablePointCount) {
            this.ablePointCount = ablePointCount;
        }

        public void setGroup(boolean group) {
            this.group = group;
        }

        public void setBenefit(int benefit) {
            this.benefit = benefit;
        }

        public void setGroupSid(String groupSid) {
            this.groupSid = groupSid;
        }

        public void setCouponUseType(int couponUseType) {
            this.couponUseType = couponUseType;
        }
    }
}
