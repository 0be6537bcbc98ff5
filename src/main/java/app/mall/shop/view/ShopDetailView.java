/*
 * Shop detail view: shop header data, a goods list with a first-page call and an append call, and
 * content, empty, loading and refresh-done states.
 */
package app.mall.shop.view;

import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;

import java.util.List;

public interface ShopDetailView {
    void showContentStatus();

    void onRefreshDone();

    void showEmptyStatus();

    void showGoodsLoading();

    void showGoodsList(List<ShopGoodsListNewBean.DataBean.ContentBean> goodsList);

    void appendGoodsList(List<ShopGoodsListNewBean.DataBean.ContentBean> goodsList);

    void showShopDetail(ShopDetailBean shopDetailBean);

    void showLoading();
}
