/*
 * Callbacks for an experience goods list where each page arrives as one ExpIngGoodsBean and noMore
 * marks the end.
 */
package com.pribenix.taipinghuihui.ui.mall.view;

import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;

/**
 * DES：体验中View
 */
public interface IExpIngView {
    void hideLoading();
    void showLoading();
    void showError();
    void showEmpty();
    void setNewData(ExpIngGoodsBean bean);
    void noMore();
    void setMoreData(ExpIngGoodsBean bean);

}
