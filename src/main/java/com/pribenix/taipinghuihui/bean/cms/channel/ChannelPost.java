/*
 * Wraps a list of ChannelBean entries under the field channelManages.
 */
package com.pribenix.taipinghuihui.bean.cms.channel;

import java.util.List;

public class ChannelPost {

    public List<ChannelBean> channelManages;
}
