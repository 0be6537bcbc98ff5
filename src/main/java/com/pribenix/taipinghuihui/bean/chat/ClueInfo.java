/*
 * Wraps a response around a CustomerCluesBean payload together with a code, message, server time,
 * state and trace id. Every String getter returns "" for null, while getCode() gives 0 and
 * getData() gives null when unset.
 */
package com.pribenix.taipinghuihui.bean.chat;

import com.pribenix.taipinghuihui.ui.guest.clues.CustomerCluesBean;

public class ClueInfo {

    /**
     * The fields are public, so callers can assign them directly without the setters; the getters
     * still replace null on each read.
     */
    public String traceId;
    public int code;
    public CustomerCluesBean data;
    public String message;
    public String serverTime;
    public String state;

    public int getCode() {
        return code;
    }

    /**
     * Unlike the String getters, this returns null when no payload is set, so check it before
     * dereferencing.
     */
    public CustomerCluesBean getData() {
        return data;
    }

    public String getMessage() {
        if(message == null){
            return "";
        }else {
            return message;
        }
    }

    public String getServerTime() {
        if(serverTime == null){
            return "";
        }else {
            return serverTime;
        }
    }

    public String getState() {
        if(state == null){
            return "";
        }else {
            return state;
        }
    }

    public String getTraceId() {
        if(traceId == null){
            return "";
        }else {
            return traceId;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CustomerCluesBean data) {
        this.data = data;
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
}
