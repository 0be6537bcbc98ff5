/*
 * Slimmer storey page contract: elevator items arrive with an int type, and navi paging splits
 * data, more-enabled flag and reset into separate calls.
 */
package com.pribenix.taipinghuihui.ui.mallpage.view;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import java.util.List;

/**
 * @描述 M9首页View
 */
public interface IMallDetialViewNew {
    void showLoading();

    void showEmpty();

    void hideLoading();

    void showError();

    void onElevatorSuccess(List<StoreyImgTxtBean> list,int type);

    void onStoreySuccess();

    void setNaviMoreData(List<StoreyGoodsBean> bean);
    void setNaviMoreEnable(boolean hasMore);
    void setNaviNewData();
    /**
     * Takes the storey page number as an int.
     */
    void setStoreyDatas(int page);
}
