/*
 * Contract for a category screen: show categories, replace or extend category goods, and signal
 * loading, refresh and load-more completion.
 */
package app.ui.mall;

import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;

import java.util.List;

public interface CategoryView {

    void showCategories(List<CategoriesBean> data);

    void showCategoryGoods(List<CategoryGoodsBean> data);

    void appendCategoryGoods(List<CategoryGoodsBean> data);

    void showLoading();

    void refreshComplete();

    void loadMoreEnd();

    void showContentStatus();

    void onRefreshDone();
}
