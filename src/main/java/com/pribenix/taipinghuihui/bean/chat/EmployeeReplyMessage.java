package com.pribenix.taipinghuihui.bean.chat;

/**
 * Custom IM message: an employee's reply card, read from the message's JSON data.
 */
public class EmployeeReplyMessage {

    public String type;
    public String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
