/*
 * Loads the after-sale (refund) order list for one list key and feeds it to a BaseListActivity as
 * a flat list of typed rows. setLoading fetches the orders, and orderTransformer expands each
 * order into a header row, one row per goods item and a footer row. The observer appends those
 * rows while switching between the full-screen loading view and the pull-to-refresh indicator.
 * start triggers the first load through the activity's refresh path, and every UI call goes
 * through the activity held since construction.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * 退货列表
 */
public class RefundListPresenter extends ActivityPresenter {
    /**
     * Passed unchanged to getAfterSaleOrder on every load, retries included.
     */
    public String listKey;
    /**
     * The same object given to the superclass, kept with its BaseListActivity type for list calls
     * such as appendData and finishRefresh.
     */
    public BaseListActivity listActivity;

    public RefundListPresenter(BaseListActivity activity, String listKey) {
        super(activity);
        this.listActivity = activity;
        this.listKey = listKey;
    }

    /**
     * Static accessor the anonymous observers use to reach the activity.
     */
    public static BaseListActivity getActivity(RefundListPresenter presenter) {
        return presenter.listActivity;
    }

    @Override
    public void setLoading(boolean isPullRefresh) {

        TaipingApplication.sInstance.getToken();

        // The request runs on the io scheduler, because the subscribeOn nearest the source decides
        // where it subscribes. Everything after observeOn, including the transformer's mapping and
        // the observer callbacks, runs on the main thread.
        HttpUtil.getInstance().createMallApi().getAfterSaleOrder(listKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if(!isPullRefresh) {
                            getActivity(RefundListPresenter.this).showLoading();
                        }
                    }
                })
                .compose(orderTransformer)
                .subscribe(new ToastErrorObserver<List<OrderMultiItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("Order Error:" + e.getMessage());
                        if (isPullRefresh) {
                            getActivity(RefundListPresenter.this).finishRefresh();
                        } else {
                            // A failed first load shows the network-error view, and its retry
                            // repeats the load in non-refresh mode; a failed pull-to-refresh only
                            // stops the indicator.
                            getActivity(RefundListPresenter.this).showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    setLoading(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears whichever indicator this load started with. It is not called
                        // after onError, so each error branch clears its own state.
                        if (isPullRefresh) {
                            getActivity(RefundListPresenter.this).finishRefresh();
                        } else {
                            getActivity(RefundListPresenter.this).hideLoading();
                        }
                    }

                    @Override
                    public void onNext(List<OrderMultiItem> orderMultiItems) {
                        // An empty result becomes a single ITEM_NO_DATA row with a blank
                        // OrderListBean, so the activity always receives a non-empty list. Adding
                        // to the list works because the transformer builds an ArrayList.
                        if (orderMultiItems.size() == 0) {
                            orderMultiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_NO_DATA, new OrderListBean()));
                            getActivity(RefundListPresenter.this).appendData(orderMultiItems);
                        } else {
                            getActivity(RefundListPresenter.this).appendData(orderMultiItems);
                        }
                    }
                });
    }

    @Override
    public void start() {
        // The first load goes through the activity's refreshData rather than calling setLoading
        // directly.
        listActivity.refreshData(null);
    }

    /**
     * Flattens the response in server order: for each order a header (ITEM_TOP), one ITEM_MIDDLE
     * per goods item, then a footer (ITEM_BOTTOM). For example, two orders with 1 and 2 goods give
     * 3 + 4 = 7 rows. Header, goods and footer beans each copy the order's coupon fields.
     */
    public ObservableTransformer<OrderBeanRoot, List<OrderMultiItem>> orderTransformer = new ObservableTransformer<OrderBeanRoot, List<OrderMultiItem>>() {
        @Override
        public ObservableSource<List<OrderMultiItem>> apply(Observable<OrderBeanRoot> obs) {
            return obs.map(new Function<OrderBeanRoot, List<OrderMultiItem>>() {
                @Override
                public List<OrderMultiItem> apply(OrderBeanRoot dataBean) throws Throwable {
                    List<OrderMultiItem> multiItems = new ArrayList<>();
                    for (OrderBeanRoot.DataBean mDatum : dataBean.getData()) {
                        OrderListBean headShopBean = new OrderListBean();
                        headShopBean.setListType(0);
                        // Shop name and id fall back to the merchant values only when the shop
                        // value is null; an empty shop value is kept.
                        headShopBean.setShopName(mDatum.shopName == null ? mDatum.getMerchantName() : mDatum.shopName);
                        headShopBean.setShopId(mDatum.shopSid == null ? mDatum.getMerchantSid() : mDatum.shopSid);
                        headShopBean.setOrderState(mDatum.getOrderState());

                        headShopBean.setRefundState(mDatum.getRefundState());
                        headShopBean.setOrderId(mDatum.getOrderId());
                        headShopBean.refundStateDesc = mDatum.getRefundStateDesc();
                        headShopBean.setPurchaseType(mDatum.getPurchaseType());
                        headShopBean.setCouponType(mDatum.getCouponType());
                        headShopBean.setCouponAmount(mDatum.getCouponAmount());
                        headShopBean.setRefundTypeDesc(mDatum.getRefundTypeDesc());
                        headShopBean.setCouponShippingFee(mDatum.getCouponShippingFee());
                        multiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_TOP, headShopBean));

                        // totalNumber sums the goods quantities for the footer; quantities 2 and 3
                        // give 5. refundId ends up holding the last goods item's refund id.
                        int totalNumber = 0;
                        String refundId = "";
                        for (SpusBean spus : mDatum.getSpus()) {
                            OrderListBean goodsBean = new OrderListBean();
                            goodsBean.setGoodsPic(spus.getImagePath());
                            goodsBean.setGoodsName(spus.getTitle());
                            goodsBean.setType(spus.getType());
                            goodsBean.setGoodsNum(spus.getNumber());
                            goodsBean.setGoodsId(spus.getSpuSid());
                            goodsBean.setGoodsGuiGe(spus.getName());
                            goodsBean.setOrderId(mDatum.getOrderId());
                            goodsBean.setBenefit(spus.getBenefit());
                            goodsBean.setGroupBuying(mDatum.isGroupBuying());
                            goodsBean.setUnitPrice(spus.getUnitPrice());
                            goodsBean.setBenefitNumber(spus.getBenefitNumber());
                            goodsBean.setPurchaseType(mDatum.getPurchaseType());
                            goodsBean.setBenefitScore(spus.getBenefitScore());

                            goodsBean.setRegularPrice(spus.getRegularPrice());
                            goodsBean.setEmployeePrice(spus.getEmployeePrice());
                            goodsBean.setSellingPrice(spus.getSellingPrice());

                            goodsBean.refundStateDesc = spus.refundStateDesc;
                            goodsBean.refundStateCode = spus.refundStateCode;
                            goodsBean.refundNumber = spus.refundNumber;
                            goodsBean.drawbackEnable = spus.drawbackEnable;
                            goodsBean.afterSalesdrawbackEnable = spus.afterSalesdrawbackEnable;
                            goodsBean.refundId = spus.refundId;
                            goodsBean.setEnableRefundNumber(spus.getEnableRefundNumber());
                            // Overwritten on every goods item, so only the last item's refund id
                            // reaches the footer.
                            refundId = spus.refundId;
                            goodsBean.setOverseas(spus.isOverseas());

                            goodsBean.setOrderState(mDatum.getOrderState());
                            totalNumber = totalNumber + spus.getNumber();

                            // The shown price is chosen by ShoppingCartBiz from the selling and
                            // employee prices.
                            goodsBean.price = ShoppingCartBiz.pickDisplayPrice(spus.getSellingPrice(), spus.getEmployeePrice());
                            goodsBean.skuSid = spus.skuSid;
                            goodsBean.setCouponType(mDatum.getCouponType());
                            goodsBean.setCustomerServicePhone(mDatum.getCustomerServicePhone());
                            goodsBean.setCouponAmount(mDatum.getCouponAmount());
                            goodsBean.setCouponShippingFee(mDatum.getCouponShippingFee());

                            multiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_MIDDLE, goodsBean));
                        }

                        OrderListBean footShopBean = new OrderListBean();
                        footShopBean.setOrderState(mDatum.getOrderState());
                        footShopBean.setRefundState(mDatum.getRefundState());
                        footShopBean.setYunfei(mDatum.getShippingFee());
                        footShopBean.setShopGoodsNum(totalNumber);
                        footShopBean.setOrderId(mDatum.getOrderId());
                        footShopBean.setGroupBuying(mDatum.isGroupBuying());
                        footShopBean.setTotalPrice(mDatum.getRealAmount());
                        // The footer takes its type from the first goods item, so each order needs
                        // at least one goods entry. An empty spus list throws here, and the error
                        // ends the stream in onError.
                        footShopBean.setType(mDatum.getSpus().get(0).getType());
                        footShopBean.setPurchaseType(mDatum.getPurchaseType());
                        footShopBean.refundAmount = mDatum.refundAmount;
                        footShopBean.drawbackEnable = mDatum.isDrawbackEnable();
                        footShopBean.transportCompany = mDatum.getTransportCompany();
                        footShopBean.transportId = mDatum.getTransportId();
                        footShopBean.setBenefit(mDatum.getBenefit());
                        footShopBean.transportCompanys = mDatum.getTransportCompanys();
                        footShopBean.transportIds = mDatum.getTransportIds();
                        footShopBean.refundId = refundId;
                        footShopBean.name = mDatum.getName();
                        footShopBean.phone = mDatum.getPhone();
                        footShopBean.refundStateDesc = mDatum.getRefundStateDesc();
                        footShopBean.refundNumber = mDatum.getRefundNumber() + "";
                        footShopBean.refundIng = mDatum.isRefundIng();
                        footShopBean.setEnableRefundNumber(mDatum.getEnableRefundNumber());
                        footShopBean.setOrder(mDatum.isOrder());
                        footShopBean.setCouponType(mDatum.getCouponType());
                        footShopBean.setCouponAmount(mDatum.getCouponAmount());
                        footShopBean.setCouponShippingFee(mDatum.getCouponShippingFee());
                        footShopBean.setCustomerServicePhone(mDatum.getCustomerServicePhone());
                        multiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_BOTTOM, footShopBean));
                    }
                    return multiItems;
                }
            });
        }
    };

}
