/*
 * Contract for a coupon screen: show the coupon with its raw response, replace or extend its goods
 * list, and switch loading, empty and content states.
 */
package app.ui.coupon;

import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;

import java.util.List;

public interface CouponView {

    void showCoupon(CouponBean data, String resp);
    void showCouponGoods(List<CouponGoodsBaseBean> data);
    void appendCouponGoods(List<CouponGoodsBaseBean> data);
    void showLoading();
    void hideLoading();
    void showEmptyStatus();
    void showContentStatus();
}
