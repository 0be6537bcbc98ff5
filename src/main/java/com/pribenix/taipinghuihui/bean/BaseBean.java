package com.pribenix.taipinghuihui.bean;

/**
 * Response without a payload: only the result code (200 means success) and the server's message.
 * Some endpoints send the text as msg instead of message.
 */
public class BaseBean {

    public int code;
    public String message;
    public String msg;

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

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", message='" + message + "', msg='" + msg + "'}";
    }
}
