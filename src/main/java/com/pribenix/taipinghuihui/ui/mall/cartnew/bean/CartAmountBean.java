/*
 * Holds a cart-totals reply: a status envelope of code, message, state, trace id and server time,
 * plus a nested DataBean with five amount fields. Every amount is kept as a String, so any
 * arithmetic on it needs a parse first. Each field is public and also has a plain getter and
 * setter, so the object can be filled either way.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew.bean;

public class CartAmountBean {

    /**
     * A primitive, so it reads 0 until set; nothing in this class gives any value a meaning.
     */
    public int code;
    public String message;
    public String state;
    public String traceId;
    public String serverTime;
    /**
     * Stays null until set, so callers must check it before reading any amount.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getState() {
        return state;
    }

    public String getTraceId() {
        return traceId;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each amount field is an unparsed String that stays null when never set, so an unset amount
     * reads as null rather than zero.
     */
    public static class DataBean {

        public String amount;
        public String discountAmount;
        public String employeeAmount;
        public String employeeDiscountAmount;
        public String employeeTotalAmount;

        public String getAmount() {
            return amount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getEmployeeAmount() {
            return employeeAmount;
        }

        public String getEmployeeDiscountAmount() {
            return employeeDiscountAmount;
        }

        public String getEmployeeTotalAmount() {
            return employeeTotalAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setEmployeeAmount(String employeeAmount) {
            this.employeeAmount = employeeAmount;
        }

        public void setEmployeeDiscountAmount(String employeeDiscountAmount) {
            this.employeeDiscountAmount = employeeDiscountAmount;
        }

        public void setEmployeeTotalAmount(String employeeTotalAmount) {
            this.employeeTotalAmount = employeeTotalAmount;
        }
    }
}
