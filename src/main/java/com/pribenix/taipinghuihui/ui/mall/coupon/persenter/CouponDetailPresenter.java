/*
 * Feeds a coupon screen held through a weak reference. loadCouponDetail fetches the coupon once,
 * while loadFirstPage and loadNextPage both go through loadPage, which builds its query from the
 * current fields. The setters change the keyword, sort or coupon id without loading anything, so a
 * change needs a following loadFirstPage to take effect. Each callback checks ref before touching
 * the view, so a view that has gone away is skipped. page moves forward only after a non-empty
 * page arrives.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.persenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.coupon.CouponView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a coupon (with the server time, for its countdown) and the paged goods it can be used on,
 * filtered by keyword and sorted by orderField (in orderDir). page is the next page to ask for.
 */
public class CouponDetailPresenter extends WeakRefHolder<CouponView> {

    public int page = 1;
    public String couponId;
    public String keyword = "";
    /**
     * COMPOSITE is sent until another field is set; orderDir has no default and is left out while
     * it is empty.
     */
    public String orderField = "COMPOSITE";
    public String orderDir;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setOrderDir(String orderDir) {
        this.orderDir = orderDir;
    }

    public void loadCouponDetail() {
        HttpUtil.getInstance().createMallApi().getCouponDetail(couponId)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<CouponBean>>() {
                    @Override
                    public void onNext(ResponseBean<CouponBean> bean) {
                        // The coupon is shown only for code 200 with data; any other answer is
                        // dropped here without a message, while request errors go to
                        // ToastErrorObserver's onError.
                        if (ref != null && ref.get() != null && bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            ref.get().showCoupon(bean.getData(), bean.getServerTime());
                        }
                    }
                });
    }

    /**
     * Reloads from page one; the empty status shows first unless pull-to-refresh is running.
     */
    public void loadFirstPage(boolean refreshing) {
        page = 1;
        if (!refreshing && ref != null && ref.get() != null) {
            ref.get().showEmptyStatus();
        }
        loadPage();
    }

    public void loadNextPage() {
        // Does not change page, which the last successful load has already moved forward.
        loadPage();
    }

    public final void loadPage() {
        Map<String, Object> params = new HashMap<>();
        // Example: after pages 1 and 2 have loaded, page is 3, so pageIndex 3 is asked for next.
        params.put("pageIndex", page);
        params.put("orderField", orderField);
        // An empty orderDir or keyword is left out rather than sent blank.
        if (!TextUtils.isEmpty(orderDir)) {
            params.put("orderDir", orderDir);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // Keeps the index this request asked for, so the response is handled by that index even if
        // page changes before it returns.
        final int requested = page;
        HttpUtil.getInstance().createMallApi().getCouponUsableGoods(couponId, params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CouponGoodsBaseBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref != null && ref.get() != null) {
                            // A failed first page has the view call showLoading and then
                            // showContentStatus; a failed later page only ends the loading.
                            if (requested == 1) {
                                ref.get().showLoading();
                                ref.get().showContentStatus();
                            } else {
                                ref.get().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<CouponGoodsBaseBean>> bean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // bean may be null, so its data is read only when bean is not null.
                        List<CouponGoodsBaseBean> goods = bean == null ? null : bean.getData();
                        if (bean == null || bean.getCode() != 200 || goods == null || goods.isEmpty()) {
                            // No (more) goods: an empty first page shows the empty state, a later
                            // one ends the list.
                            if (requested == 1) {
                                ref.get().showLoading();
                                ref.get().showContentStatus();
                            } else {
                                ref.get().hideLoading();
                            }
                            return;
                        }
                        // page moves only here; a failed or empty page leaves it as it is, so the
                        // next call asks for the same index again.
                        page = requested + 1;
                        if (requested == 1) {
                            ref.get().showLoading();
                            ref.get().appendCouponGoods(goods);
                        } else {
                            ref.get().showCouponGoods(goods);
                        }
                    }
                });
    }
}
