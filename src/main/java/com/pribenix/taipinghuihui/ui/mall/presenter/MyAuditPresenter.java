/*
 * Loads audit orders from getAuditOrders and shows them in a PagedListView as one flat list of
 * typed rows. loadAuditOrders subscribes on the io scheduler, delivers on the main thread and
 * passes the response through auditTransformer, which turns each order into a header row, one row
 * per product and a footer row. Loading is shown only when isFirstRefresh is false, dismissLoading
 * runs on completion or error, and an empty result becomes a single no-data row.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.bean.purchase.AuditOrder;
import com.pribenix.taipinghuihui.bean.purchase.AuditOrderListBean;
import com.pribenix.taipinghuihui.bean.purchase.AuditOrderMultiItem;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.home.view.PagedListView;
import app.util.LogUtils2;

import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

public class MyAuditPresenter {

    /**
     * Target of the loading, data and retry calls.
     */
    public PagedListView view;

    public MyAuditPresenter(PagedListView view) {
        this.view = view;
    }

    /**
     * getAuditOrders is called with null; the flag chooses whether a loading view is shown and
     * whether a failure installs a retry listener.
     */
    public void loadAuditOrders(boolean isFirstRefresh) {
        HttpUtil.getInstance().getServiceApi().getAuditOrders(null)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Throwable {
                        // A first refresh is assumed to have its own indicator, so the loading
                        // view is shown only for later loads.
                        if (!isFirstRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .compose(auditTransformer)
                .subscribe(new ToastErrorObserver<List<AuditOrderMultiItem>>() {
                    @Override
                    public void onComplete() {
                        if (isFirstRefresh) {
                            view.dismissLoading();
                        } else {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("Order Error:" + e.getMessage());
                        if (isFirstRefresh) {
                            view.dismissLoading();
                        } else {
                            view.dismissLoading();
                            // The retry handler reloads with isFirstRefresh false, so the loading
                            // view is shown again on retry.
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    loadAuditOrders(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(List<AuditOrderMultiItem> auditOrderMultiItems) {
                        // The transformer returns an ArrayList, so it can take one ITEM_NO_DATA
                        // row wrapping a blank bean, letting the view draw a placeholder instead
                        // of an empty list.
                        if (auditOrderMultiItems.size() == 0) {
                            auditOrderMultiItems.add(new AuditOrderMultiItem(AuditOrderMultiItem.ITEM_NO_DATA, new AuditOrderListBean()));
                            view.showData(auditOrderMultiItems);
                        } else {
                            view.showData(auditOrderMultiItems);
                        }
                    }
                });
    }

    /**
     * Maps each response to rows. For example, orders with 3 and 1 products give 1+3+1 and 1+1+1
     * rows, so 8 rows in all.
     */
    public ObservableTransformer<ResponseBean<List<AuditOrder>>, List<AuditOrderMultiItem>> auditTransformer = new ObservableTransformer<ResponseBean<List<AuditOrder>>, List<AuditOrderMultiItem>>() {
        @Override
        public ObservableSource<List<AuditOrderMultiItem>> apply(Observable<ResponseBean<List<AuditOrder>>> upstream) {
            return upstream.map(new Function<ResponseBean<List<AuditOrder>>, List<AuditOrderMultiItem>>() {
                @Override
                public List<AuditOrderMultiItem> apply(ResponseBean<List<AuditOrder>> auditOrderListBeanRoot) throws Throwable {
                    List<AuditOrderMultiItem> orderMultiItems = new ArrayList<>();
                    List<AuditOrder> auditOrders = auditOrderListBeanRoot.getData();
                    // Null or empty data yields an empty list, which onNext turns into the no-data
                    // row.
                    if (auditOrders != null && auditOrders.size() > 0) {
                        for (AuditOrder auditOrder : auditOrders) {
                            //订单额头部
                            AuditOrderListBean orderListBean = new AuditOrderListBean();
                            // Only the header bean has its list type set, here to 0.
                            orderListBean.setListType(0);
                            orderListBean.setAuditState(auditOrder.getAuditState());
                            orderListBean.setPurchaseOrderType(auditOrder.getPurchaseOrderType());
                            orderListBean.setCreatedTime(auditOrder.getCreatedTime());
                            orderListBean.setPurchaseOrderTypeDesc(auditOrder.getPurchaseOrderTypeDesc());
                            orderListBean.setOrderId(auditOrder.getOrderId());
                            orderListBean.setEmail(auditOrder.getEmail());
                            //已提交时间
                            orderListBean.setCreatedTime(auditOrder.getCreatedTime());
                            orderListBean.setOrganName(auditOrder.getOrganName());
                            orderListBean.setUserName(auditOrder.getUserName());
                            orderListBean.setApplyName(auditOrder.getApplyName());
                            //添加头部
                            orderMultiItems.add(new AuditOrderMultiItem(AuditOrderMultiItem.ITEM_TOP, orderListBean));

                            //订单中的商品
                            List<AuditOrder.SpuListBean> spuListBeans = auditOrder.getSpuList();
                            // Each product row copies the orderId, so a product row can be tied
                            // back to its order.
                            for (AuditOrder.SpuListBean spuListBean : spuListBeans) {
                                AuditOrderListBean contentListBean = new AuditOrderListBean();
                                contentListBean.setImagePath(spuListBean.getImagePath());
                                contentListBean.setTitle(spuListBean.getTitle());
                                contentListBean.setName(spuListBean.getName());
                                contentListBean.setSellingPrice(spuListBean.getSellingPrice());
                                contentListBean.setNumber(spuListBean.getNumber());
                                contentListBean.setOrderId(auditOrder.getOrderId());
                                orderMultiItems.add(new AuditOrderMultiItem(AuditOrderMultiItem.ITEM_MIDDLE, contentListBean));
                            }
                            // The footer carries the order's audit state, amount and product
                            // count, after all of its product rows.
                            AuditOrderListBean footerListBean = new AuditOrderListBean();
                            footerListBean.setAuditState(auditOrder.getAuditState());
                            footerListBean.setOrderId(auditOrder.getOrderId());
                            footerListBean.setAmount(auditOrder.getAmount());
                            footerListBean.setSpuCount(auditOrder.getSpuCount());
                            footerListBean.setAmount(auditOrder.getAmount());

                            //订单额尾部
                            orderMultiItems.add(new AuditOrderMultiItem(AuditOrderMultiItem.ITEM_BOTTOM, footerListBean));
                        }
                    }
                    // Rows keep the response order: for each order, its header, then its products
                    // in list order, then its footer.
                    return orderMultiItems;
                }
            });
        }
    };
}
