package com.pribenix.taipinghuihui.bean.cms.channel;

/**
 * Channel list answer.
 */
public class ChannelListRoot {

    public ChannelListRoot() {
    }
}
