package com.pribenix.taipinghuihui.bean.chat;

/**
 * Custom IM message: a vote was cast, read from the message's JSON data.
 */
public class VoteSuccessMessage {

    public String type;
    public String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
