/*
 * Holds the channel-settings reply: the user's own channels and the others on offer, each as a
 * list of ChannelBean.
 */
package com.pribenix.taipinghuihui.bean.cms.channel;

import java.util.List;

/**
 * Channel settings: the user's channels and the others to choose from.
 */
public class ChannelListRoot {

    public int code;
    public String message;
    public DataBean data;

    public ChannelListRoot() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

  /**
   * The two lists are independent: nothing here keeps a channel out of both, and either is null
   * when unset.
   */
  public static class DataBean {
        public List<ChannelBean> mineChannels;
        public List<ChannelBean> otherChannels;

        public List<ChannelBean> getMineChannels() {
            return mineChannels;
        }

        public List<ChannelBean> getOtherChannels() {
            return otherChannels;
        }

    }
}
