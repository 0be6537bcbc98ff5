/*
 * Loads a shop's header and detail, then its goods in pages, and pushes the results into a
 * ShopDetailView held by weak reference. loadShopDetail fetches the header by shop id to learn the
 * merchant sid, then the shop detail; it stores the detail's sid as merchantSid and calls
 * loadGoods(true). loadGoods restarts paging at page 1, but while a shop id is set and no merchant
 * sid is known it goes through loadShopDetail instead. loadMoreGoods requests the current
 * pageIndex and appends the results. Both goods calls share pageIndex, the sort fields and
 * merchantSid, and every response with code 200 advances pageIndex by one.
 */
package com.pribenix.taipinghuihui.ui.mall.store.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean;
import com.pribenix.taipinghuihui.ui.mall.store.bean.ShopHeaderBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.mall.shop.view.ShopDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public class ShopPresenter extends WeakRefHolder<ShopDetailView> {

    /**
     * The next page to request is reset to 1 by loadGoods and incremented after each code-200
     * response, even when that page is empty.
     */
    public int pageIndex = 1;
    public String orderField = "COMPOSITE"; // 排序字段

    /**
     * loadGoods leaves orderDir out of the request while it is empty, whereas loadMoreGoods always
     * sends it.
     */
    public String orderDir = "";// 排序方式
    public String shopId;
    /**
     * Filled from the shop detail response or by setMerchantSid; while it is empty and shopId is
     * set, loadGoods is routed through loadShopDetail.
     */
    public String merchantSid;

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setMerchantSid(String merchantSid) {
        this.merchantSid = merchantSid;
    }

    public void setOrderDir(String orderDir) {
        this.orderDir = orderDir;
    }

    public void loadShopDetail(String shopId) {
        this.shopId = shopId;
        // The view is called here without a null check, so this must run while the view is still
        // held.
        ref.get().showEmptyStatus();
        // The header request runs on the IO transformer, and the detail request is chained only
        // when the header carries a non-empty merchant sid.
        HttpUtil.getInstance().getThirdApi().getShopHeader(shopId)
                .compose(RxUtils.ioTransformer())
                .flatMap(new Function<ResponseBean<ShopHeaderBean>, Observable<ResponseBean<ShopDetailBean>>>() {
                    @Override
                    public Observable<ResponseBean<ShopDetailBean>> apply(ResponseBean<ShopHeaderBean> bean) throws Throwable {
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getMerchantSid())) {
                            return HttpUtil.getInstance().createMallApi().getShopDetail(bean.getData().getMerchantSid());
                        }
                        // In RxJava 3, just(null) throws a NullPointerException, which flatMap
                        // turns into an error. A header without a merchant sid therefore ends in
                        // onError and onRefreshDone.
                        return Observable.just(null);
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<ShopDetailBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref != null && ref.get() != null) {
                            ref.get().onRefreshDone();
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<ShopDetailBean> bean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // A detail without a sid ends the refresh without showing the shop or
                        // loading goods.
                        if (bean == null || bean.getData() == null || TextUtils.isEmpty(bean.getData().getSid())) {
                            ref.get().onRefreshDone();
                            return;
                        }
                        // merchantSid is set before loadGoods(true), so the guard in loadGoods
                        // sees it and requests goods instead of looping back into loadShopDetail.
                        merchantSid = bean.getData().getSid();
                        ref.get().showShopDetail(bean.getData());
                        loadGoods(true);
                    }
                });
    }

    public void loadMoreGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantSid", merchantSid);
        params.put("pageIndex", pageIndex);
        params.put("orderField", orderField);
        params.put("orderDir", orderDir);
        HttpUtil.getInstance().createMallApi().searchShopGoods(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToastErrorObserver<ShopGoodsListNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref != null && ref.get() != null) {
                            // Errors, non-200 codes and empty pages all end in showGoodsLoading;
                            // an error leaves pageIndex unchanged, so the same page can be
                            // requested again.
                            ref.get().showGoodsLoading();
                        }
                    }

                    @Override
                    public void onNext(ShopGoodsListNewBean bean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            pageIndex++;
                            List<ShopGoodsListNewBean.DataBean.ContentBean> goodsList = bean.getData().getContent();
                            if (goodsList != null && goodsList.size() > 0) {
                                ref.get().appendGoodsList(goodsList);
                            } else {
                                ref.get().showGoodsLoading();
                            }
                        } else {
                            ref.get().showGoodsLoading();
                        }
                    }
                });
    }

    public void loadGoods(boolean showLoding) {
        // Without a merchant sid, goods cannot be searched, so the shop detail is fetched first
        // and it calls back into loadGoods.
        if (!TextUtils.isEmpty(shopId) && TextUtils.isEmpty(merchantSid)) {
            loadShopDetail(shopId);
            return;
        }
        // A reload resets paging: page 1 is requested, and a 200 response moves pageIndex to 2 for
        // the next loadMoreGoods.
        pageIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("merchantSid", merchantSid);
        params.put("pageIndex", pageIndex);
        params.put("orderField", orderField);
        if (!TextUtils.isEmpty(orderDir)) {
            params.put("orderDir", orderDir);
        }
        // The flag is inverted: the empty status is shown only when showLoding is false.
        if (!showLoding) {
            ref.get().showEmptyStatus();
        }
        HttpUtil.getInstance().createMallApi().searchShopGoods(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToastErrorObserver<ShopGoodsListNewBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref != null && ref.get() != null) {
                            ref.get().onRefreshDone();
                        }
                    }

                    @Override
                    public void onNext(ShopGoodsListNewBean bean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // A 200 response switches to the content status even when the list is
                        // empty, while other codes only end the refresh; on 200, getData is
                        // assumed to be non-null.
                        if (bean.getCode() == 200) {
                            pageIndex++;
                            List<ShopGoodsListNewBean.DataBean.ContentBean> goodsList = bean.getData().getContent();
                            if (goodsList != null && goodsList.size() > 0) {
                                ref.get().showContentStatus();
                                ref.get().showGoodsList(goodsList);
                            } else {
                                ref.get().showContentStatus();
                            }
                        } else {
                            ref.get().onRefreshDone();
                        }
                    }
                });
    }

}
