package com.pribenix.taipinghuihui.bean.cms.channel;

/**
 * Channel answer.
 */
public class ChannelBeanRoot {

    public ChannelBeanRoot() {
    }
}
