/*
 * Callbacks for a category goods screen, covering loading, error, empty and content states, a
 * first list of CategoryGoodsBean and later pages.
 */
package com.pribenix.taipinghuihui.ui.mall.view;

import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;

import java.util.List;

/**
 *DES：三级分类详情页
 */
public interface ICategoryDetailView {

    void hideLoading();

    void showLoading();
    void showErrorView();
    void showEmptyView();
    void showContent();
    void onCategorySuccess(List<CategoryGoodsBean> list);
    void onLoadMoreEnd();
    void setMoreDatas(List<CategoryGoodsBean> list);
    /**
     * Category entries arrive separately from the goods lists.
     */
    void setCategorys(List<CategoriesBean> list);
}
