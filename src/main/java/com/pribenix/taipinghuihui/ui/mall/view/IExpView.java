/*
 * Callbacks for a to-be-experienced goods list; each page is one CanExpGoodsBean, first via
 * setNewData, then setMoreData, ending with noMore.
 */
package com.pribenix.taipinghuihui.ui.mall.view;

import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;

/**
 * DES：待体验页View
 */
public interface IExpView {

    void hideLoading();
    void showLoading();
    void showError();
    void showEmpty();
    void setNewData(CanExpGoodsBean bean);
    void noMore();
    void setMoreData(CanExpGoodsBean bean);
}
