/*
 * Callbacks for a two-level category screen; each level's CategoriesBean list arrives separately,
 * besides loading, error and empty states.
 */
package com.pribenix.taipinghuihui.ui.mallpage.view;

import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;

import java.util.List;

public interface ICategoryView {

    void onLoading();
    void onLevel1Success(List<CategoriesBean> datas);
    void onLevel2Success(List<CategoriesBean> datas);
    void showError();
    void showEmpty();
}
