/*
 * Response with code, message and a list of MessageBean. getData returns the list object itself,
 * which is null when it was never set.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.message_center;

import java.util.List;

/**
 * A page of messages of one type.
 */
public class MessageRoot {

    public int code;
    public String message;
    public List<MessageBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MessageBean> getData() {
        return data;
    }

}
