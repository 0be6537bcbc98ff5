/*
 * Declares callbacks for a fans list: replacing and appending data, signalling no more data, and
 * switching between loading, empty, error and content states.
 */
package com.pribenix.taipinghuihui.ui.index.view;

import com.pribenix.taipinghuihui.ui.index.bean.FansBean;

import java.util.List;

public interface IMyFansView {

    void setNewData(List<FansBean> datas);

    void setMoreData(List<FansBean> datas);

    void noMoreData();

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showErrorView() ;
    void showContent();
}
