/*
 * View that gets a list of ChannelBean items to show.
 */
package app.home.view;

import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;

import java.util.List;

/**
 * 频道列表
 */
public interface ChannelListView {
    void showChannels(List<ChannelBean> data);
}
