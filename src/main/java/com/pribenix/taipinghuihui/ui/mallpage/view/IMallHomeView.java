/*
 * Callbacks for a mall home screen that receives its MallChannel list after loading, with error
 * and empty states.
 */
package com.pribenix.taipinghuihui.ui.mallpage.view;

import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;

import java.util.List;

/**
 * @描述 M9首页View
 */
public interface IMallHomeView {
    void showLoading();
    void hideLoading();
    void showError();
    void showEmpty();
    void setChannels(List<MallChannel> data);
}
