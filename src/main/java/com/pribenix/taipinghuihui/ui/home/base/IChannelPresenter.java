/*
 * Presenter contract for loading all channels and saving the edited channel list when it has
 * changed.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import com.pribenix.taipinghuihui.bean.base_bean.lanmu.LanmuBean;

import java.util.List;

public interface IChannelPresenter {
    void getAllData();

    void saveChangedData(boolean isChanged, List<LanmuBean> lanmuBeanList);
}
