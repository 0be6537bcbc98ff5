/*
 * Receives the selected channels together with the full channel list in one callback.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import com.pribenix.taipinghuihui.bean.base_bean.lanmu.LanmuBean;

import java.util.List;

public interface IChannelView {
    void loadData(List<LanmuBean> selectedList, List<LanmuBean> lanmuBeanList);
}
