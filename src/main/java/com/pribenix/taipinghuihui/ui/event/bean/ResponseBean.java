/*
 * A generic holder for one REST reply, where T is the payload type. For example, the incentive
 * pop-up uses List<InspireBean> and reads only getCode and getData. Every field is public and also
 * has a getter and setter, so either path reads or changes the same value.
 */
package com.pribenix.taipinghuihui.ui.event.bean;

import com.pribenix.taipinghuihui.bean.Pagination;

/**
 * Common envelope of the REST responses: a numeric code (200 means success), the server's message
 * and the payload in data. pagination is only sent by list endpoints and stays null otherwise.
 */
public class ResponseBean<T> {

    public int code;
    public String message;
    /**
     * message and msg are separate fields with separate accessors. Nothing here copies one into
     * the other, so getMessage never returns what is in msg.
     */
    public String msg;
    public String state;
    public String serverTime;
    public T data;
    public Pagination pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public String toString() {
        // The text leaves out msg and serverTime, so two replies that differ only there print
        // alike.
        return "ResponseBean{code=" + code + ", message='" + message + "', state='" + state
                + "', data=" + data + ", pagination=" + pagination + "}";
    }
}
