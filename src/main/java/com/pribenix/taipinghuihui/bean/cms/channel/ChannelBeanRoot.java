/*
 * Wraps the user's channel list: code and message give the outcome, and data holds ChannelBean
 * entries in the order received.
 */
package com.pribenix.taipinghuihui.bean.cms.channel;

import java.util.List;

/**
 * The user's news channels.
 */
public class ChannelBeanRoot {

    public int code;
    public String message;
    public List<ChannelBean> data;

    public ChannelBeanRoot() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ChannelBean> getData() {
        return data;
    }
}
