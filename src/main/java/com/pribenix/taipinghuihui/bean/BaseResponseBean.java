package com.pribenix.taipinghuihui.bean;

/**
 * Base of the responses that declare their own typed data field: the result code, the server's
 * message and the state text.
 */
public class BaseResponseBean {

    public int code;
    public String message;
    public String state;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
