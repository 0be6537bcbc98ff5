/*
 * Callbacks for a specialty store screen: the first page comes as one SpecialAgencyList, later
 * pages as StoreyGoodsBean lists, and loadMoreEnd ends paging.
 */
package com.pribenix.taipinghuihui.ui.mallpage.view;

import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgencyList;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

import java.util.List;

/**
 * @描述 专卖店View
 */
public interface ISpecialAgencyView {
    void showLoading();
    void hideLoading();

    void loadMoreEnd();

    void showError();
    void showEmpty();

    void setNewData(SpecialAgencyList data);

    void setMoreData(List<StoreyGoodsBean> data);
}
