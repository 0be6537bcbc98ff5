/*
 * Callbacks for a paged goods screen: show loading, error, empty or content, then take a first
 * GoodsBean batch and later ones.
 */
package com.pribenix.taipinghuihui.ui.mall.store.view;

import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;

import java.util.List;

/**
 * DES：店铺详情页View interface
 */
public interface ShopView {

    void hideLoading();

    void showLoading();
    void showErrorView();
    void showEmptyView();
    void showContent();
    void setNewDatas(List<GoodsBean> datas);
    void setMoreDatas(List<GoodsBean> datas);
    void loadMoreEnd();
}
