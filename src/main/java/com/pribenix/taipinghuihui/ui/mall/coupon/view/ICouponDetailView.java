/*
 * Declares the callbacks a coupon detail screen gives its presenter: switching between loading,
 * content, error and empty states, showing the coupon's own data, and replacing or appending the
 * list of goods the coupon applies to, ending paging.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.view;

import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBean;

import java.util.List;

public interface ICouponDetailView {

    // 1.页面正在加载
    void showLoading();

    // 2.页面加载成功
    void showContent();

    // 3.页面加载失败
    void showErrorView();

    // 4.页面空视图
    void showEmptyView();

    // 5.隐藏加载
    void hideLoading();

    // 6.更新优惠券模块信息
    void setCouponInfo(CouponBean couponBean);

    // 7.设置更新数据
    void setNewDatas(List<CouponGoodsBean> couponGoodsBeans);

    // 8.设置更多数据
    void setMoreDatas(List<CouponGoodsBean> couponGoodsBeans);

    // 9.加载更多结束
    void loadMoreEnd();

}
