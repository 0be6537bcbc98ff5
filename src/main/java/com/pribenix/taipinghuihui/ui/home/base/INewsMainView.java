/*
 * Receives the list of channels for the main news view.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;

import java.util.List;

public interface INewsMainView {

    void loadData(List<ChannelBean> data);
}
