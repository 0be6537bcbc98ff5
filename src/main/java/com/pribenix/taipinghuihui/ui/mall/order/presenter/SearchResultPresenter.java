/*
 * Searches orders by keyword under three tabs and flattens each returned order into header,
 * product and footer rows for an OrderPagingView. tabType picks which of the three loaders refresh
 * and loadMore call. The loaders share pageIndex, pageSize, keyword and loadingMore, the same
 * thread setup and the same orderTransformer, and differ only in endpoint and query. refresh
 * resets to page 1 so the result replaces the list, while loadMore moves to the next page and sets
 * loadingMore so the result is appended. Set keyword and tabType before calling refresh, and call
 * loadMore only after refresh has run.
 */
package com.pribenix.taipinghuihui.ui.mall.order.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.base.weakref.WeakRefHolder;
import app.mall.order.view.OrderPagingView;
import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultPresenter extends WeakRefHolder<OrderPagingView> {

    /**
     * When this is null or empty, no "title" filter is sent, so the tab lists orders without a
     * keyword filter.
     */
    public String keyword;
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Values 0, 1 and 2 select loadGoodsOrders, loadOrderList and loadPendingOrders. Any other
     * value makes refresh and loadMore send no request.
     */
    public int tabType;
    /**
     * Decides whether a response goes to appendOrders (true) or replaces the list through
     * showOrders (false). refresh and loadMore set it before each request.
     */
    public boolean loadingMore;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sends the page parameters and the optional title to the mall API's getOrdersByState with
     * state 0. The response passes through orderTransformer before it reaches the view.
     */
    public final void loadGoodsOrders(){

        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("title", keyword);
        }

        // The network call runs on the io scheduler, which is the first subscribeOn and so the one
        // that takes effect. Results are delivered on the Android main thread, so the view is
        // touched only there.
        HttpUtil.getInstance().createMallApi().getOrdersByState(0, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(orderTransformer) // 按指定格式转换响应结果
                .subscribe(new ToastErrorObserver<List<OrderMultiItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        // A failed request only ends the refresh indicator, and the list keeps
                        // whatever it showed before.
                        ref.get().onRefreshDone();
                    }

                    @Override
                    public void onNext(List<OrderMultiItem> data) {
                        if (ref == null) {
                            return;
                        }
                        // 数据集是否为空
                        if (data != null && data.size() > 0) {
                            // 展示订单列表
                            if (loadingMore) {
                                ref.get().appendOrders(data);
                            } else {
                                ref.get().showOrders(data);
                            }
                        } else {
                            // An empty or null page during loadMore is still passed to
                            // appendOrders, so the view receives that empty or null list rather
                            // than nothing.
                            if (loadingMore) {
                                ref.get().appendOrders(data);
                            } else {
                                // An empty first page goes to onLoadMore instead of showOrders.
                                ref.get().onLoadMore();
                            }
                        }
                    }
                });
    }

    // 把每个订单拆成头部、商品、尾部三类列表项
    public ObservableTransformer<OrderBeanRoot, List<OrderMultiItem>> orderTransformer = observable -> observable.map(it -> {
        // Turns each order into one ITEM_TOP, one ITEM_MIDDLE per product and one ITEM_BOTTOM, in
        // that order. For example, an order with 3 products followed by an order with none gives 7
        // items: top, 3 middles, bottom, top, bottom.
        List<OrderMultiItem> items = new ArrayList<>();
        for (OrderBeanRoot.DataBean orderData : it.getData()) {
            OrderListBean orderItem = new OrderListBean();

            orderItem.setListType(0);
            String merchantName;
            // The shop name and id are used when present, and the merchant name and id fill in
            // only when the shop value is null.
            if (orderData.shopName != null) {
                merchantName = orderData.shopName;
            } else {
                merchantName = orderData.getMerchantName();
            }
            orderItem.setShopName(merchantName);

            String merchantSid;
            if (orderData.shopSid != null) {
                merchantSid = orderData.shopSid;
            } else {
                merchantSid = orderData.getMerchantSid();
            }
            orderItem.setShopId(merchantSid); // 店铺id

            orderItem.setOrderState(orderData.getOrderState());
            orderItem.setRefundState(orderData.getRefundState());

            orderItem.setOrderId(orderData.getOrderId());

            orderItem.refundStateDesc = orderData.getRefundStateDesc();

            orderItem.setPurchaseType(orderData.getPurchaseType());
            orderItem.setCouponType(orderData.getCouponType());
            orderItem.setCouponAmount(orderData.getCouponAmount());
            orderItem.setRefundTypeDesc(orderData.getRefundTypeDesc());
            orderItem.setCouponShippingFee(orderData.getCouponShippingFee());
            items.add(new OrderMultiItem(OrderMultiItem.ITEM_TOP, orderItem));
            // These two values accumulate over the product loop and end up on the footer.
            int shopGoodsNum = 0;
            String refundId = "";
            // A null product list is treated as empty, so the order still gets its header and
            // footer rows.
            for (SpusBean spu : orderData.getSpus() == null ? new ArrayList<SpusBean>() : orderData.getSpus()) {
                OrderListBean spuOrderItem = new OrderListBean();
                spuOrderItem.setGoodsPic(spu.getImagePath());
                spuOrderItem.setGoodsName(spu.getTitle());
                spuOrderItem.setType(spu.getType());
                spuOrderItem.setGoodsNum(spu.getNumber());
                spuOrderItem.setGoodsId(spu.getSpuSid());
                spuOrderItem.setGoodsGuiGe(spu.getName());
                spuOrderItem.setOrderId(orderData.getOrderId());
                spuOrderItem.setBenefit(spu.getBenefit());
                spuOrderItem.setGroupBuying(orderData.isGroupBuying());
                spuOrderItem.setUnitPrice(spu.getUnitPrice());
                spuOrderItem.setBenefitNumber(spu.getBenefitNumber());
                spuOrderItem.setPurchaseType(orderData.getPurchaseType());
                spuOrderItem.setBenefitScore(spu.getBenefitScore());
                spuOrderItem.setRegularPrice(spu.getRegularPrice());
                spuOrderItem.setEmployeePrice(spu.getEmployeePrice());
                spuOrderItem.setSellingPrice(spu.getSellingPrice());
                spuOrderItem.refundStateDesc = spu.refundStateDesc;

                spuOrderItem.refundStateCode = spu.refundStateCode;
                spuOrderItem.refundNumber = spu.refundNumber;
                spuOrderItem.drawbackEnable = spu.drawbackEnable;
                spuOrderItem.afterSalesdrawbackEnable = spu.afterSalesdrawbackEnable;
                spuOrderItem.refundId = spu.refundId;
                spuOrderItem.setEnableRefundNumber(spu.getEnableRefundNumber());

                // This is overwritten on each pass, so the footer carries the last product's
                // refundId, or "" when there are no products.
                refundId = spu.refundId;
                spuOrderItem.setOverseas(spu.isOverseas());
                spuOrderItem.setOrderState(orderData.getOrderState());
                // The footer count is the sum of product quantities: products with quantities 2
                // and 3 give a footer count of 5.
                shopGoodsNum += spu.getNumber();

                // The displayed price comes from ShoppingCartBiz.pickDisplayPrice applied to the
                // selling price and the employee price.
                spuOrderItem.price = ShoppingCartBiz.pickDisplayPrice(spu.getSellingPrice(), spu.getEmployeePrice());
                spuOrderItem.skuSid = spu.skuSid;
                spuOrderItem.setCouponType(orderData.getCouponType());
                spuOrderItem.setCustomerServicePhone(orderData.getCustomerServicePhone());
                spuOrderItem.setCouponAmount(orderData.getCouponAmount());
                spuOrderItem.setCouponShippingFee(orderData.getCouponShippingFee());
                items.add(new OrderMultiItem(OrderMultiItem.ITEM_MIDDLE, spuOrderItem));
            }

            OrderListBean footer = new OrderListBean();
            footer.setOrderState(orderData.getOrderState());
            footer.setRefundState(orderData.getRefundState());
            footer.setYunfei(orderData.getShippingFee());
            footer.setShopGoodsNum(shopGoodsNum);
            footer.setOrderId(orderData.getOrderId());
            footer.setGroupBuying(orderData.isGroupBuying());
            footer.setTotalPrice(orderData.getRealAmount());
            // Reads the first product; an order with no products leaves the type unset.
            if (orderData.getSpus() != null && orderData.getSpus().size() > 0) {
                footer.setType((orderData.getSpus().get(0)).getType());
            }

            footer.setPurchaseType(orderData.getPurchaseType());

            footer.refundAmount = orderData.refundAmount;
            footer.drawbackEnable = orderData.isDrawbackEnable();
            footer.transportCompany = orderData.getTransportCompany();
            footer.transportId = orderData.getTransportId();
            footer.setBenefit(orderData.getBenefit());
            footer.transportCompanys = orderData.getTransportCompanys();
            footer.transportIds = orderData.getTransportIds();
            footer.refundId = refundId;
            footer.name = orderData.getName();
            footer.phone = orderData.getPhone();

            footer.refundStateDesc = orderData.getRefundStateDesc();

            // Converted to text by string concatenation, so the footer holds the number's string
            // form.
            footer.refundNumber = orderData.getRefundNumber() + "";
            footer.refundIng = orderData.isRefundIng();
            footer.setEnableRefundNumber(orderData.getEnableRefundNumber());
            footer.setOrder(orderData.isOrder());
            footer.setCouponType(orderData.getCouponType());
            footer.setCouponAmount(orderData.getCouponAmount());
            footer.setCouponShippingFee(orderData.getCouponShippingFee());
            footer.setCustomerServicePhone(orderData.getCustomerServicePhone());
            items.add(new OrderMultiItem(OrderMultiItem.ITEM_BOTTOM, footer));
        }
        return items;
    });

    public final void loadPendingOrders() {

        Map<String, Object> params = new HashMap<>();
        // This query differs from the other two loaders by the orderState 0 entry, and it goes to
        // getPurchaseOrders.
        params.put("orderState", 0); // 状态
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("title", keyword);
        }

        HttpUtil.getInstance().getServiceApi().getPurchaseOrders(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(orderTransformer) // 按指定格式转换响应结果
                .subscribe(new ToastErrorObserver<List<OrderMultiItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        ref.get().onRefreshDone();
                    }

                    @Override
                    public void onNext(List<OrderMultiItem> data) {
                        if (ref == null) {
                            return;
                        }
                        // 数据集是否为空
                        if (data != null && data.size() > 0) {
                            // 展示订单列表
                            if (loadingMore) {
                                ref.get().appendOrders(data);
                            } else {
                                ref.get().showOrders(data);
                            }
                        } else {
                            if (loadingMore) {
                                ref.get().appendOrders(data);
                            } else {
                                ref.get().onLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the page parameters and the optional title to getSubscribeOrders with 0 as the first
     * argument; handling of the result is the same as in the other loaders.
     */
    public final void loadOrderList() {

        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("title", keyword);
        }

        HttpUtil.getInstance().getServiceApi().getSubscribeOrders(0, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(orderTransformer) // 按指定格式转换响应结果
                .subscribe(new ToastErrorObserver<List<OrderMultiItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        ref.get().onRefreshDone();
                    }

                    @Override
                    public void onNext(List<OrderMultiItem> data) {
                        if (ref == null) {
                            return;
                        }
                        // 数据集是否为空
                        if (data != null && data.size() > 0) {
                            // 展示订单列表
                            if (loadingMore) {
                                ref.get().appendOrders(data);
                            } else {
                                ref.get().showOrders(data);
                            }
                        } else {
                            if (loadingMore) {
                                ref.get().appendOrders(data);
                            } else {
                                ref.get().onLoadMore();
                            }
                        }
                    }
                });
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * With more false the loading indicator is shown first; with more true the request starts
     * without it. Either way the cursor returns to page 1 and loadingMore is cleared, so the
     * result replaces the list.
     */
    public void refresh(boolean more) {
        if (!more) {
            ref.get().showLoading();
        }
        loadingMore = false;
        pageIndex = 1;
        if (tabType == 0) {
            loadGoodsOrders();
        } else if (tabType == 1) {
            loadOrderList();
        } else if (tabType == 2) {
            loadPendingOrders();
        }
    }

    /**
     * The cursor is incremented before the request, so the first loadMore after a refresh asks for
     * page 2.
     */
    public void loadMore() {
        pageIndex++;
        loadingMore = true;
        if (tabType == 0) {
            loadGoodsOrders();
        } else if (tabType == 1) {
            loadOrderList();
        } else if (tabType == 2) {
            loadPendingOrders();
        }
    }
}
