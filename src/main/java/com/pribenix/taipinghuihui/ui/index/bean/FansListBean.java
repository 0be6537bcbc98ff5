/*
 * Wraps a fan list reply: status code, server time, state, message and FansBean entries.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import java.util.List;

public class FansListBean {
    public int code;

    public String serverTime;

    public String state;

    public String message;

    public List<FansBean> data;

}
