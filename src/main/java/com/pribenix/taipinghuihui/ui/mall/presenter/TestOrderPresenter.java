/*
 * Loads orders of one state (orderType) from the mall API in pages of 8 and turns each order into
 * a header row, one row per goods item and a footer row for a multi-type list. setLoading asks for
 * page 1, appends the rows to the fragment and, when there are orders, moves pageIndex to 2. start
 * asks for the current pageIndex, passes the rows to fragment.setData and advances pageIndex by
 * one. Both requests share orderTransformer for the conversion and also share the pageIndex
 * counter. Calling setLoading first lets start continue from page 2, while start alone begins at
 * page 1.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.FragmentPresenter;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentSubscriber;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestOrderPresenter extends FragmentPresenter {
    /**
     * The page start will request next. It is set to 2 after a non-empty first page and
     * incremented after each page start receives, so a failed request leaves it where it was.
     */
    public int pageIndex = 1;

    /**
     * Order state filter, sent as the first argument of getOrdersByState on every request.
     */
    public int orderType ;
    public TestOrderPresenter(BaseListFragment fragment, int orderType){
        super(fragment);
        this.orderType = orderType;
    }
    @Override
    public void setLoading(final boolean isFirstRefresh) {
        // Page 1 no matter what pageIndex holds, so this path restarts the listing.
        Map<String,Object> map = new HashMap<>();
        map.put("pageIndex",1);
        map.put("pageSize",8);
        // The request runs on the io scheduler, because the subscribeOn nearest the source decides
        // that. onNext runs on the Android main thread, after observeOn.
        HttpUtil.getInstance().createMallApi().getOrdersByState(orderType,map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // Only a non-first refresh shows the loading view here.
                        if (!isFirstRefresh){
                            fragment.showLoading();
                        }
                    }
                }).compose(orderTransformer)
                .subscribe(new BaseListFragmentSubscriber<List<OrderMultiItem>>(isFirstRefresh,fragment) {
                    // This override is empty and does not call the base subscriber's onSubscribe.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<OrderMultiItem> orderListBeans) {
                        // With no orders, a single ITEM_NO_DATA placeholder row is appended and
                        // pageIndex is not moved. The list is the ArrayList built by
                        // orderTransformer, so adding to it works.
                        if (orderListBeans.size()== 0){
                            orderListBeans.add(new OrderMultiItem(OrderMultiItem.ITEM_NO_DATA,new OrderListBean()));
                            fragment.appendData(orderListBeans);
                        }else{
                            fragment.appendData(orderListBeans);
                            pageIndex = 2;
                        }
                    }
                });
    }

   /**
    * Builds rows in response order: an ITEM_TOP header, one ITEM_MIDDLE row per goods item and an
    * ITEM_BOTTOM footer for each order. For example, two orders with 3 and 0 goods give 5 + 2 = 7
    * rows. An empty data list gives an empty row list.
    */
   public ObservableTransformer<OrderBeanRoot,List<OrderMultiItem>> orderTransformer = new ObservableTransformer<OrderBeanRoot, List<OrderMultiItem>>() {
        @Override
        public ObservableSource<List<OrderMultiItem>> apply(Observable<OrderBeanRoot> upstream) {
            return upstream.map(new Function<OrderBeanRoot, List<OrderMultiItem>>() {
                @Override
                public List<OrderMultiItem> apply(OrderBeanRoot orderBeanRoot) throws Throwable {
                    List<OrderMultiItem> list = new ArrayList<>();
                    for (OrderBeanRoot.DataBean bean: orderBeanRoot.getData()){
                        OrderListBean headerBean = new OrderListBean();
                        headerBean.setListType(0);
                        // Shop name and id fall back to the merchant's only when the shop field is
                        // null.
                        headerBean.setShopName(bean.shopName==null?bean.getMerchantName():bean.shopName);
                        headerBean.setShopId(bean.shopSid==null?bean.getMerchantSid():bean.shopSid);
                        headerBean.setOrderState(bean.getOrderState());
                        headerBean.setRefundState(bean.getRefundState());
                        headerBean.setOrderId(bean.getOrderId());
                        list.add(new OrderMultiItem(OrderMultiItem.ITEM_TOP,headerBean));
                        int goodsNum = 0;
                        // A null goods list is treated as empty, so the order still gets its
                        // header and footer.
                        for (SpusBean item: bean.getSpus() == null ? new ArrayList<SpusBean>() : bean.getSpus()){
                            OrderListBean goodsBean = new OrderListBean();
                            goodsBean.setGoodsPic(item.getImagePath());
                            goodsBean.setGoodsName(item.getTitle());
                            goodsBean.setType(item.getType());
                            goodsBean.setGoodsNum(item.getNumber());
                            goodsBean.setGoodsId(item.getSpuSid());
                            goodsBean.setGoodsGuiGe(item.getName());
                            goodsBean.setOrderId(bean.getOrderId());
                            // Running unit total for the footer. Goods with numbers 2 and 3 give
                            // shopGoodsNum 5.
                            goodsNum+=item.getNumber();
                            list.add(new OrderMultiItem(OrderMultiItem.ITEM_MIDDLE,goodsBean));
                        }
                        //订单操作
                        OrderListBean footerBean = new OrderListBean();
                        footerBean.setOrderState(bean.getOrderState());
                        footerBean.setRefundState(bean.getRefundState());
                        footerBean.setYunfei(bean.getShippingFee());
                        footerBean.setShopGoodsNum(goodsNum);
                        footerBean.setOrderId(bean.getOrderId());
                        footerBean.setTotalPrice(bean.getRealAmount());
                        // Takes the type of the first goods item; an order with no goods leaves it
                        // unset.
                        if (bean.getSpus() != null && bean.getSpus().size() > 0) {
                            footerBean.setType(bean.getSpus().get(0).getType());
                        }
                        // Refund and transport fields are set only on the footer row; header and
                        // goods rows leave them unset.
                        footerBean.refundAmount = bean.refundAmount;
                        footerBean.drawbackEnable = bean.isDrawbackEnable();
                        footerBean.transportCompany = bean.getTransportCompany();
                        footerBean.transportId = bean.getTransportId();
                        list.add(new OrderMultiItem(OrderMultiItem.ITEM_BOTTOM,footerBean));
                    }
                    return list;
                }
            });
        }
    };
    @Override
    public void start() {
        Map<String,Object> map = new HashMap<>();
        // Uses the shared counter, unlike the fixed page 1 in setLoading.
        map.put("pageIndex",pageIndex);
        map.put("pageSize",8);
        HttpUtil.getInstance().createMallApi().getOrdersByState(orderType,map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(orderTransformer)
                .subscribe(new ToastErrorObserver<List<OrderMultiItem>>() {
                    @Override
                    public void onNext(List<OrderMultiItem> orderListBeans) {
                        // Errors go to ToastErrorObserver and skip this method, so pageIndex is
                        // not advanced.
                        fragment.setData(orderListBeans);
                        pageIndex++;
                    }

                });
    }

}
