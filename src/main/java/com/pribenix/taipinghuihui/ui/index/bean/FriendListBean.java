/*
 * Wraps a friend list reply: status code, server time, state, message and FriendBean entries.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import java.util.List;

public class FriendListBean {
    public int code;

    public String serverTime;

    public String state;

    public String message;

    public List<FriendBean> data;

}
