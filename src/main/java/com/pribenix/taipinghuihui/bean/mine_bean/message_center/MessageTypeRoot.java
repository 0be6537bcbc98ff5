/*
 * Wraps a response of a status code, a message and a list of MessageTypeBean entries, each read
 * through a getter.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.message_center;

import java.util.List;

/**
 * The message types with their unread counts.
 */
public class MessageTypeRoot {

    public int code;
    public String message;
    /**
     * Stays null unless assigned, so getData can return null and needs a check before iterating.
     */
    public List<MessageTypeBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MessageTypeBean> getData() {
        return data;
    }

}
