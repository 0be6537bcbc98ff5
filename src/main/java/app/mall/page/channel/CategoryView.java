/*
 * Category list view with a first-page call and a more-items call, plus empty, loading and refresh
 * hooks.
 */
package app.mall.page.channel;

import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;

import java.util.List;

public interface CategoryView {
    void showCategories(List<CategoriesBean> categoriesBeans);

    void showMoreCategories(List<CategoriesBean> categoriesBeans);

    void showEmpty();

    void hideLoading();

    void onRefresh();
}
