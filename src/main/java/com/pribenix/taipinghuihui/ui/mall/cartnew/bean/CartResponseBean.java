/*
 * Holds a status envelope (code, message, state, trace id, server time) whose payload is a single
 * boolean flag rather than a data object. Fields are public with matching accessors.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew.bean;

public class CartResponseBean {

    public int code;
    public String message;
    public String state;
    public String traceId;
    public String serverTime;
    /**
     * A primitive, so it reads false until set; an unset value cannot be told apart from an
     * explicit false.
     */
    public boolean data;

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

    /**
     * Named isData rather than getData, following the bean convention for boolean getters.
     */
    public boolean isData() {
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

    public void setData(boolean data) {
        this.data = data;
    }
}
