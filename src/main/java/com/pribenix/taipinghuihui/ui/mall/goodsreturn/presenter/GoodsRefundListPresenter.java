/*
 * Loads refund orders into a PagedListView in pages of 8 and flattens each order into three list
 * rows. loadOrders requests page 1 and loadMore requests the current page; both pass the response
 * through OrderRowsTransformer before a nested observer updates the view. The page field is shared
 * state: a non-empty first page sets it to 2, and each successful loadMore moves it up by one. The
 * nested classes are static, so they reach the presenter through the static accessors.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsRefundListPresenter {
    public PagedListView view;
    public int page;

    public GoodsRefundListPresenter(PagedListView view) {
        this.view = view;
    }

    /**
     * These static helpers let the static nested classes read and update the presenter's view and
     * page.
     */
    public static PagedListView getView(GoodsRefundListPresenter presenter) {
        return presenter.view;
    }

    /**
     * This is a post-increment: it returns the old value and stores the next one. For example,
     * with page 2 it returns 2 and leaves 3.
     */
    public static int nextPage(GoodsRefundListPresenter presenter) {
        return presenter.page++;
    }

    /**
     * Returns the value it stores, not the previous one.
     */
    public static int setPage(GoodsRefundListPresenter presenter, int page) {
        presenter.page = page;
        return page;
    }

    /**
     * Loads the first page (8 orders); a first refresh shows no loading view.
     */
    public void loadOrders(boolean isFirstRefresh) {
        // ShowLoadingConsumer runs at subscribe time, before the response arrives. The transformer
        // then turns the response into rows, and FirstPageObserver decides which view calls to
        // make.
        HttpUtil.getInstance().getMuchInterface().getGoodsRefundList(1, 8)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new ShowLoadingConsumer(this, isFirstRefresh))
                .compose(new OrderRowsTransformer(this))
                .subscribe(new FirstPageObserver(this, isFirstRefresh));
    }

    /**
     * Requests whatever page currently holds, with no loading view and no error handling beyond
     * what ToastErrorObserver provides.
     */
    public void loadMore() {
        HttpUtil.getInstance().getMuchInterface().getGoodsRefundList(page, 8)
                .compose(RxUtils.applySchedulers())
                .compose(new OrderRowsTransformer(this))
                .subscribe(new NextPageObserver(this));
    }

    /**
     * Handles the response for page 1. isFirstRefresh decides whether completion and errors show
     * the empty state or a loading/retry state.
     */
    public static class FirstPageObserver extends ToastErrorObserver<List<OrderMultiItem>> {
        public final GoodsRefundListPresenter presenter;
        public final boolean isFirstRefresh;

        public FirstPageObserver(GoodsRefundListPresenter presenter, boolean isFirstRefresh) {
            this.presenter = presenter;
            this.isFirstRefresh = isFirstRefresh;
        }

        /**
         * onComplete follows onNext on success. On a first refresh it calls showEmpty; otherwise
         * it calls dismissLoading to close the view opened by ShowLoadingConsumer.
         */
        public void onComplete() {
            if(isFirstRefresh) {
                GoodsRefundListPresenter.getView(presenter).showEmpty();
            } else {
                GoodsRefundListPresenter.getView(presenter).dismissLoading();
            }
        }

        /**
         * This override does not call super.onError; it logs the message and then either shows the
         * empty state or registers a retry.
         */
        public void onError(Throwable e) {
            LogUtils2.logDebug(new StringBuilder().append("Order Error:").append(e.getMessage()).toString());
            if(isFirstRefresh) {
                GoodsRefundListPresenter.getView(presenter).showEmpty();
            } else {
                GoodsRefundListPresenter.getView(presenter).setOnRetryListener(new EmptyLayout.OnRetryListener() {
                    public void onRetry() {
                        // The retry passes false, so the reload shows the loading view and, on
                        // failure, registers this retry again.
                        presenter.loadOrders(false);
                    }
                });
            }
        }

        public void onNext(List<OrderMultiItem> list) {
            // An empty page gets one type 3 row holding a blank OrderListBean, so the list still
            // shows something. This works because the list built by the transformer is a mutable
            // ArrayList. The page number is left unchanged in this case.
            if(list.size() == 0) {
                list.add(new OrderMultiItem(3, new OrderListBean()));
                GoodsRefundListPresenter.getView(presenter).showData(list);
            } else {
                GoodsRefundListPresenter.getView(presenter).showData(list);
                // Rows for page 1 are on screen, so the next loadMore should ask for page 2.
                GoodsRefundListPresenter.setPage(presenter, 2);
            }
        }
    }

    /**
     * Passed to doOnSubscribe, so it runs once when the request is subscribed. It shows the
     * loading view only when this is not a first refresh.
     */
    public static class ShowLoadingConsumer implements Consumer<Disposable> {
        public final GoodsRefundListPresenter presenter;
        public final boolean isFirstRefresh;

        public ShowLoadingConsumer(GoodsRefundListPresenter presenter, boolean isFirstRefresh) {
            this.presenter = presenter;
            this.isFirstRefresh = isFirstRefresh;
        }

        public void accept(Disposable disposable) throws Throwable {
            if(!isFirstRefresh) {
                GoodsRefundListPresenter.getView(presenter).showLoading();
            }
        }
    }

    /**
     * Handles loadMore results. It has no onError override, so a failure goes to
     * ToastErrorObserver's handling and page is not advanced.
     */
    public static class NextPageObserver extends ToastErrorObserver<List<OrderMultiItem>> {
        public final GoodsRefundListPresenter presenter;

        public NextPageObserver(GoodsRefundListPresenter presenter) {
            this.presenter = presenter;
        }

        public void onComplete() {
            LogUtils2.logDebug("presenter:onCompleted");
        }

        public void onNext(List<OrderMultiItem> list) {
            GoodsRefundListPresenter.getView(presenter).showMore(list);
            // The page moves forward only after rows arrive, so a failed request leaves page
            // unchanged and the next loadMore asks for the same page again.
            GoodsRefundListPresenter.nextPage(presenter);
        }
    }

    /**
     * Maps each order into three rows: type 0 for the shop and state header, type 1 for the goods
     * line, and type 2 for totals, shipping, refund and contact data. For example, 8 orders give
     * 24 rows. Only the first entry of each order's spus list is read. If that list is empty,
     * get(0) throws and the stream ends through onError.
     */
    public static class OrderRowsTransformer implements ObservableTransformer<OrderBeanRoot, List<OrderMultiItem>> {
        public final GoodsRefundListPresenter presenter;

        public OrderRowsTransformer(GoodsRefundListPresenter presenter) {
            this.presenter = presenter;
        }

        public ObservableSource<List<OrderMultiItem>> apply(Observable<OrderBeanRoot> upstream) {
            return upstream.map(new Function<OrderBeanRoot, List<OrderMultiItem>>() {
                public List<OrderMultiItem> apply(OrderBeanRoot root) throws Throwable {
                    // A fresh mutable ArrayList is built per response, which FirstPageObserver
                    // relies on when it appends a placeholder row.
                    List items = (List)(new ArrayList());
                    Iterator iterator = root.getData().iterator();

                    while(iterator.hasNext()) {
                        OrderBeanRoot.DataBean data = (OrderBeanRoot.DataBean)iterator.next();
                        OrderListBean item = new OrderListBean();
                        item.setListType(0);
                        String value;
                        // shopName falls back to the merchant name only when it is null, and
                        // shopSid below falls back to the merchant sid in the same way.
                        if(data.shopName == null) {
                            value = data.getMerchantName();
                        } else {
                            value = data.shopName;
                        }

                        item.setShopName(value);
                        if(data.shopSid == null) {
                            value = data.getMerchantSid();
                        } else {
                            value = data.shopSid;
                        }

                        item.setShopId(value);
                        item.setOrderState(data.getOrderState());
                        item.setRefundState(data.getRefundState());
                        item.setOrderId(data.getOrderId());
                        item.setRefundStateDesc(data.getRefundStateDesc());
                        items.add(new OrderMultiItem(0, item));
                        // Other entries in spus are not turned into rows; only this first one
                        // appears.
                        SpusBean spu = data.getSpus().get(0);
                        item = new OrderListBean();
                        item.setGoodsPic(spu.getImagePath());
                        item.setGoodsName(spu.getTitle());
                        item.setType(spu.getType());
                        item.setGoodsNum(spu.getNumber());
                        item.setGoodsId(spu.getSpuSid());
                        item.setGoodsGuiGe(spu.getName());
                        item.setOrderId(data.getOrderId());
                        item.setBenefit(spu.getBenefit());
                        item.setBenefitNumber(spu.getBenefitNumber());
                        item.setBenefitScore(spu.getBenefitScore());
                        item.setRegularPrice(spu.getRegularPrice());
                        item.setEmployeePrice(spu.getEmployeePrice());
                        item.setSellingPrice(spu.getSellingPrice());
                        item.refundStateDesc = spu.refundStateDesc;
                        item.refundStateCode = spu.refundStateCode;
                        item.refundNumber = spu.refundNumber;
                        item.drawbackEnable = spu.drawbackEnable;
                        // The footer's goods count comes from this first spu's number, not from a
                        // sum over all of the order's spus.
                        int goodsNum = spu.getNumber();
                        // The displayed price is chosen by ShoppingCartBiz.pickDisplayPrice from
                        // the selling and employee prices.
                        item.price = ShoppingCartBiz.pickDisplayPrice(spu.getSellingPrice(), spu.getEmployeePrice());
                        item.skuSid = spu.skuSid;
                        items.add(new OrderMultiItem(1, item));
                        item = new OrderListBean();
                        item.setOrderState(data.getOrderState());
                        item.setRefundState(data.getRefundState());
                        item.setYunfei(data.getShippingFee());
                        item.setShopGoodsNum(goodsNum);
                        item.setOrderId(data.getOrderId());
                        item.setTotalPrice(data.getRealAmount());
                        // This reads the same first spu as above, so the footer's type matches the
                        // goods row's type.
                        item.setType(data.getSpus().get(0).getType());
                        item.refundAmount = data.refundAmount;
                        item.drawbackEnable = data.isDrawbackEnable();
                        item.transportCompany = data.getTransportCompany();
                        item.transportId = data.getTransportId();
                        item.setBenefit(data.getBenefit());
                        // Every footer row built here has isShowShouhou set to true.
                        item.isShowShouhou = true;
                        // The footer's refundId comes from the first spu, not from the order-level
                        // data.
                        item.refundId = spu.refundId;
                        item.name = data.getName();
                        item.phone = data.getPhone();
                        items.add(new OrderMultiItem(2, item));
                    }

                    return items;
                }
            });
        }
    }
}
