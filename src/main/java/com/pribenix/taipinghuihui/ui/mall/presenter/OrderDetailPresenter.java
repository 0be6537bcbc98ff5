/*
 * Fetches one order's detail and turns it into an ordered list of typed rows for the order detail
 * screen. loadOrderDetail requests the order by orderId and pipes the response through
 * transformer. The transformer passes the raw data to an optional callback, builds the row list,
 * and binds it to the activity's lifecycle and schedulers. For shipped or finished physical
 * orders, it also starts a logistics request whose result inserts a tracking row into the same
 * list and pushes the whole list to the view again.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall.ordersend.SpuOrderOptions;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderWuliu;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickOrderBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;
import app.util.LogUtils2;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter {
    /**
     * Screen that receives the built rows and the loading, empty and retry states; its lifecycle
     * helpers are also used to bind both the detail request and the logistics request.
     */
    public OrderDetailActivity view;
    /**
     * Order identifier sent with each detail request, including the retries set up in onError.
     */
    public String orderId;

    /**
     * Optional listener handed the raw order data on each response before any rows are built; it
     * stays null unless setInfoCallback is called.
     */
    public OrderDetailInfoImp infoCallback;
    /**
     * Must be called before a response is mapped for the listener to see it, because transformer
     * reads the field at mapping time, not at subscription time.
     */
    public void setInfoCallback(OrderDetailInfoImp imp) {
        this.infoCallback = imp;
    }

    /**
     * Stores the view and order id only; no request is made until loadOrderDetail is called.
     */
    public OrderDetailPresenter(OrderDetailActivity view, String orderId) {
        this.view = view;
        this.orderId = orderId;

    }

    /**
     * isRefresh selects how the view is reset when the stream ends: a refresh shows the empty
     * layout on completion or error, while a normal load dismisses the loading indicator on
     * completion or installs a retry listener on error.
     */
    public void loadOrderDetail(boolean isRefresh) {
        // The transformer does both the mapping to rows and the thread and lifecycle composition,
        // so this chain only subscribes.
        HttpUtil.getInstance().getServiceApi().getOrderDetail(orderId)
                .compose(transformer)
                .subscribe(new ToastErrorObserver<List<OrderDetailMultiItem>>() {
                    @Override
                    public void onNext(List<OrderDetailMultiItem> listBeans) {
                        // Receives the complete list built by transformer; any logistics rows
                        // arrive later through replaceData, not through this call.
                        view.setData(listBeans);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has delivered the rows, so the view already holds data
                        // when the empty or loading state is changed below.
                        LogUtils2.logDebug("presenter:onCompleted");
                        if (isRefresh) {
                            view.showEmpty();
                        } else {
                            view.dismissLoading();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error branch never calls showEmpty for a non-refresh load, so the
                        // user can only recover through the retry listener installed here.
                        e.printStackTrace();
                        if (isRefresh) {
                            view.showEmpty();
                        } else {
                            // Each retry calls loadOrderDetail with false, so a retried load
                            // always ends with dismissLoading on success or another retry listener
                            // on failure.
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    loadOrderDetail(false);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Field created with the presenter, so the anonymous mapper can read infoCallback, view and
     * later state whenever a response is mapped.
     */
    public ObservableTransformer<OrderDetailRoot, List<OrderDetailMultiItem>> transformer = new ObservableTransformer<OrderDetailRoot, List<OrderDetailMultiItem>>() {
        @Override
        public ObservableSource<List<OrderDetailMultiItem>> apply(Observable<OrderDetailRoot> upstream) {
            // Builds rows in display order. The order is a spacer, a top summary, optional
            // tracking rows, one goods row per spu, an optional card row, payment and price lines,
            // and optional carrier, pick-up and coupon sections. Custom options, self-pick records
            // and the bottom action row come last.
            return upstream.map(new Function<OrderDetailRoot, List<OrderDetailMultiItem>>() {
                @Override
                public List<OrderDetailMultiItem> apply(OrderDetailRoot orderList) throws Throwable {

                    //回调函数， 获取数据
                    if (infoCallback != null) {
                        // Receives orderList.getData() itself, before any rows are built.
                        infoCallback.onCallOrderDetail(orderList.getData());
                    }
                    List<OrderDetailMultiItem> list = new ArrayList<>();
                    // The lock is held until the list is returned, so the logistics callback,
                    // which locks the same list, cannot insert rows until the list is complete.
                    synchronized (list) {
                    OrderDetailRoot.DataBean data = orderList.getData();

                    OrderDetailListBean bean = new OrderDetailListBean();
                    // The top summary bean carries identity, state and contact fields; the bottom
                    // bean built later repeats several of them for the action area.
                    bean.setOrderNum(data.getOrderId());
                    bean.setOrderState(data.getOrderState());
                    bean.setRefundState(data.getRefundState());
                    bean.setConsumerName(data.getName());
                    bean.setConsumerPhone(data.getPhone());

                    // A null address yields an empty string; a non-null address is either used as
                    // is or prefixed with the merger name.
                    if (data.getAddress() != null) {
                        // At this point the address is non-null, so this only turns an empty
                        // string into an empty string.
                        String address = TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress();
                        // If the address already contains 市 or 盟, it is shown alone; otherwise the
                        // merger name is put in front.
                        if (data.getAddress().contains("市") || data.getAddress().contains("盟")) {
                            bean.setConsumerAddress(address);
                        } else {
                            // A null or empty merger name becomes an empty prefix, so an address
                            // of "abc" with no merger name becomes " abc", with a leading space.
                            String addresss = (TextUtils.isEmpty(data.getMergerName()) ? "" : data.getMergerName()) + " " + address;
                            bean.setConsumerAddress(addresss);
                        }
                    } else {
                        bean.setConsumerAddress("");
                    }
                    bean.setOrderType(data.getOrderType());
                    bean.setOrderExtends(data.getOrderExtends());
                    // First row, index 0. The logistics callback relies on this spacer and the top
                    // row at index 1 when it inserts at indexes 2 and 3.
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW_NEW, null));
                    //虚拟商品
                    boolean isVirtualSpu = ("VirtualSpu").equals(data.getOrderType());

                    //非团购虚拟、非线下自提、非到店使用的订单才显示物流
                    boolean showWayBill = !TextUtils.equals(data.getOrderType(), "GroupVirtual") && !orderList.getData().isShowPickUpDetail() && !orderList.getData().isShowUseAtStore();


                    //仅有一个商品且为自提类型时视为自提订单
                    boolean isSelfPickByOrderType = false;
                    // The order counts as self-pick only when spus holds exactly one item and its
                    // type is SelfPick; two SelfPick items give false.
                    if (data.getSpus().size() == 1) {
                        for (OrderDetailRoot.DataBean.SpusBean spu : data.getSpus()) {
                            if ("SelfPick".equals(spu.getType())) {
                                isSelfPickByOrderType = true;
                                break;
                            }
                        }
                    }

                    // The virtual and self-pick flags are set on the top bean, and the same values
                    // go on the bottom bean later.
                    bean.setVirtualSpu(isVirtualSpu);
                    bean.setSelfPick(isSelfPickByOrderType);
                    // Top summary row, index 1.
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_TOP, bean));
                    //待收货或已完成的实物订单查询物流信息
                    if ("ReceivePending".equals(orderList.getData().getOrderState()) || "Success".equals(orderList.getData().getOrderState())) {
                        // Reads the first spu, so this branch relies on spus being non-empty.
                        // Tracking is queried only when that spu is not a Subscribe item and the
                        // order is not self-pick, not virtual and shows a waybill.
                        if (!"Subscribe".equals(orderList.getData().getSpus().get(0).getType()) && !isSelfPickByOrderType && !isVirtualSpu && showWayBill) {
                            String transportCompany = orderList.getData().getTransportCompany();
                            // With no transport company there is no request and no tracking row;
                            // the static carrier section further down still shows "-".
                            if (!TextUtils.isEmpty(transportCompany)) {
                                // This request is bound to the activity's DESTROY event and to the
                                // shared schedulers, so it outlives the mapping function and
                                // delivers after the list has been returned.
                                HttpUtil.getInstance().getServiceApi().getOrderWuliu(transportCompany, orderList.getData().getTransportId()).
                                        compose(view.<OrderWuliu>bindUntilEvent(ActivityEvent.DESTROY)).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<OrderWuliu>() {
                                    @Override
                                    public void onNext(OrderWuliu wuliu) {
                                        // Blocks until the builder has released the list, then
                                        // mutates the same list instance that was emitted to
                                        // onNext.
                                        synchronized (list) {
                                        OrderDetailListBean wuliuBean = new OrderDetailListBean();
                                        List<OrderWuliu.Tracks> tracks = wuliu.data.tracks;
                                        // An empty or null track list adds no rows, but
                                        // replaceData below still runs with the unchanged list.
                                        if (tracks != null && tracks.size() > 0) {
                                            // Only the first track entry is shown, with its
                                            // context text and time; multiple transport ids and
                                            // companies are passed along as lists for the view.
                                            wuliuBean.wuliuNew = wuliu.data.tracks.get(0).getContext();
                                            wuliuBean.wuliuTime = wuliu.data.tracks.get(0).getFtime();
                                            wuliuBean.transportId = orderList.getData().getTransportId();
                                            wuliuBean.transportIds = orderList.getData().transportIds;
                                            wuliuBean.transportCompany = orderList.getData().getTransportCompany();
                                            wuliuBean.transportCompanys = orderList.getData().transportCompanys;
                                            wuliuBean.phone = orderList.getData().getPhone();
                                            // Inserts after the top row: the spacer goes to index
                                            // 2 and the tracking row to index 3, shifting every
                                            // later row down by two.
                                            list.add(2, new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW_NEW, null));
                                            list.add(3, new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_WULIU, wuliuBean));
                                        }
                                        // Pushes the whole list again, with or without the
                                        // inserted rows.
                                        view.replaceData(list);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    // Spacer that separates the header from the goods rows.
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW_NEW, null));
                    // One goods row per spu in server order; the order-level real amount and
                    // shipping fee are copied into every row.
                    for (OrderDetailRoot.DataBean.SpusBean SpusBean : data.getSpus()) {
                        OrderDetailListBean spuBean = new OrderDetailListBean();
                        spuBean.setGoodsPic(SpusBean.getImagePath());
                        spuBean.setGoodsName(SpusBean.getTitle());
                        spuBean.setGoodsNum(SpusBean.getNumber());
                        spuBean.setGoodsId(SpusBean.getSpuSid());
                        //shopSid == null 时取 MerchantSid
                        String shopId = data.shopSid == null ? data.getMerchantSid() : data.shopSid;
                        spuBean.setShopId(shopId);
                        spuBean.setGoodsGuige(SpusBean.getName());
                        spuBean.setSpuState(SpusBean.getSpuState());
                        spuBean.setGroupBuying(data.isGroupBuying());
                        spuBean.setUnitPrice(SpusBean.getUnitPrice());
                        spuBean.setTotalPrice(data.getRealAmount());
                        spuBean.setShippingFee(data.getShippingFee());

                        spuBean.setSellingPrice(SpusBean.getSellingPrice());
                        spuBean.setRegularPrice(SpusBean.getRegularPrice());
                        spuBean.setEmployeePrice(SpusBean.getEmployeePrice());
                        spuBean.setBenefit(SpusBean.getBenefit());
                        spuBean.setBenefitNumber(SpusBean.getBenefitNumber());
                        spuBean.setLimitBuying(SpusBean.isLimitBuying());
                        spuBean.setLimitActivityId(SpusBean.getLimitActivityId());
                        spuBean.setLimitAdvanceTime(SpusBean.getLimitAdvanceTime());
                        spuBean.setLimitEndTime(SpusBean.getLimitEndTime());
                        spuBean.setLimitMax(SpusBean.getLimitMax());
                        spuBean.setLimitSellingPrice(SpusBean.getLimitSellingPrice());
                        spuBean.setLimitStartTime(SpusBean.getLimitStartTime());
                        spuBean.setOverseas(SpusBean.isOverseas());
                        spuBean.setStepPriceTag(SpusBean.isStepPriceTag());
                        // The spu type is kept on the row so the goods item can be told apart, for
                        // example a SelfPick or Subscribe item.
                        spuBean.type = SpusBean.getType();
                        spuBean.setShopName(SpusBean.getShopName());
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_GOODS, spuBean));
                    }

                    // The card row takes its goods id from the first spu when one exists; with no
                    // spus, the goods id is left unset.
                    if (orderList.getData().getSpuSendCardInfo() != null) {
                        OrderDetailListBean itemBean = new OrderDetailListBean();

                        if (data.getSpus() != null && data.getSpus().size() > 0) {
                            itemBean.setGoodsId(data.getSpus().get(0).getSpuSid());
                        }

                        itemBean.setSpuSendCardInfo(orderList.getData().getSpuSendCardInfo());
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_CARD_GOODS, itemBean));
                    }
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW_NEW, null));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));

                    // Blank pay channel names show "-". The invoice, time and id lines below use
                    // "-" for both null and empty values.
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("支付方式:",
                            StringUtils.isBlank(data.getPayChannelName()) ? "-" : data.getPayChannelName())));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("商品合计:", "¥" + data.getAmount())));
                    // The coupon deduction line appears only when DecimalCalc.isPositive accepts
                    // the discount amount, and is shown with a leading minus.
                    if (DecimalCalc.isPositive(data.getDiscountAmount()))
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("内购券:", "-¥" + data.getDiscountAmount())));
                    // Any non-zero point count, including a negative one, adds a points line.
                    if (data.pointCount != 0)
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("积分:", String.valueOf(data.pointCount))));
                    // Self-pick and virtual orders get no shipping fee line; all other orders show
                    // it even when the fee is zero.
                    if (!isVirtualSpu && !isSelfPickByOrderType) //虚拟商品和自提商品没有运费
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("运费:", "¥" + data.getShippingFee())));

                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("发票抬头:", data.getInvoiceTitle() != null && !data.getInvoiceTitle().equals("") ? data.getInvoiceTitle() : "-")));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("发票内容:", data.getInvoiceContent() != null && !data.getInvoiceContent().equals("") ? data.getInvoiceContent() : "-")));

                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("交易时间:", data.getPaymentCreateTime() != null && !data.getPaymentCreateTime().equals("") ? data.getPaymentCreateTime() : "-")));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("交易流水号:", data.getPaymentId() != null && !data.getPaymentId().equals("") ? data.getPaymentId() : "-")));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("支付订单号:", data.getSysOrderId() != null && !data.getSysOrderId().equals("") ? data.getSysOrderId() : "-")));

                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));
                    //承运信息
                    if (!isVirtualSpu && !isSelfPickByOrderType && showWayBill) {
                        // The static carrier section uses the same condition as tracking minus the
                        // order state and Subscribe checks, so it can appear without a tracking
                        // row.
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("承运来源:", data.getTransportCompany() != null && !data.getTransportCompany().equals("") ? data.getTransportCompany() : "-")));
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("运单编号:", data.getTransportId() != null && !data.getTransportId().equals("") ? data.getTransportId() : "-")));
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));
                    }
                    // Orders marked for pick-up detail get a fixed row saying the goods were
                    // picked up offline.
                    if (data.isShowPickUpDetail()) {
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, new OrderDetailListBean("取货方式:", "已线下自提")));
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));
                    }
                    // The coupon section appears only with at least one coupon: one header row,
                    // one row per coupon in list order, then a spacer.
                    if (data.getCouInfos() != null && data.getCouInfos().size() > 0) {
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_COUP_HEADER, null));
                        for (int i = 0; i < data.getCouInfos().size(); i++) {
                            OrderDetailListBean itemBean = new OrderDetailListBean();
                            itemBean.setCouponBean(data.getCouInfos().get(i));
                            list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_COUP_USED, itemBean));
                        }
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));
                    }
                    //用于bottom view
                    OrderDetailListBean item = new OrderDetailListBean();
                    // Data for the bottom action row, which is appended near the end after all
                    // optional sections.
                    item.setOrderExtends(data.getOrderExtends());
                    item.setOrderState(data.getOrderState());
                    item.setRefundState(data.getRefundState());
                    item.setTotalPrice(data.getRealAmount());
                    item.setShippingFee(data.getShippingFee());
                    item.setOrderNum(data.getOrderId());
                    item.setCustomerServicePhone(data.getCustomerServicePhone());

                    List<OrderDetailRoot.DataBean.SpusBean> spusList = data.getSpus();
                    if (spusList != null && spusList.size() > 0) {
                        // The bottom row takes its type from the first spu; with no spus, the type
                        // stays unset.
                        item.type = spusList.get(0).getType();
                    }

                    item.purchaseType = data.getPurchaseType();
                    item.orderType = data.getOrderType();
                    // Refund, receipt confirmation and pick-up flags are copied so the bottom row
                    // can decide which actions to offer.
                    item.drawbackEnable = data.isDrawbackEnable();
                    item.setSelfPick(isSelfPickByOrderType);
                    item.setVirtualSpu(isVirtualSpu);
                    item.setSureReceiveEnable(data.isSureReceiveEnable());

                    item.setShowPickUpDetail(data.isShowPickUpDetail());
                    item.setShowPickUpStore(data.isShowPickUpStore());
                    item.setShowUseAtStore(data.isShowUseAtStore());

                    //定制商品选项
                    for (OrderDetailRoot.DataBean.SpusBean SpusBean : data.getSpus()) {
                        // Only spus with a non-null option list get a block: a heading row with
                        // the spu title, one row per option with a colon added to its name, then a
                        // line and a spacer.
                        if (SpusBean.getSpuOrderOptions() != null) {
                            OrderDetailListBean option = new OrderDetailListBean();
                            option.setOptionName("定制商品必填项：");
                            option.setOptionValue(SpusBean.getTitle());
                            list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_EXTRA, option));
                            for (SpuOrderOptions spuOrderOptions : SpusBean.getSpuOrderOptions()) {
                                OrderDetailListBean optionValue = new OrderDetailListBean();
                                optionValue.setOptionName(spuOrderOptions.getOptionName() + "：");
                                optionValue.setOptionValue(spuOrderOptions.getOptionValue());
                                list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_EXTRA, optionValue));
                            }
                            list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));
                            list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));
                        }
                    }
                    //线下自提的核销/退款记录
                    if (isSelfPickByOrderType) {
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));
                        // Missing detail, a missing record list and an empty record list all
                        // produce one row showing 暂无.
                        if (data.getSelfPickOrderDetailVO() != null && data.getSelfPickOrderDetailVO().getSelfPickOrderUseDetailVOS() != null) {
                            if (data.getSelfPickOrderDetailVO().getSelfPickOrderUseDetailVOS().size() > 0) {
                                for (int i = 0; i < data.getSelfPickOrderDetailVO().getSelfPickOrderUseDetailVOS().size(); i++) {
                                    SelfPickOrderBean.SelfPickOrderUseDetailVOSBean itemBean = data.getSelfPickOrderDetailVO().getSelfPickOrderUseDetailVOS().get(i);
                                    // Only the first record carries the label; later records use
                                    // an empty label, so they line up under it. For two records,
                                    // the rows are labelled "核销/退款记录:" and "" in turn.
                                    if (i == 0) {
                                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_SELF_PICK, new OrderDetailListBean("核销/退款记录:", itemBean.getCreatedTime() + " " + itemBean.getUseInfo())));
                                    } else {
                                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_SELF_PICK, new OrderDetailListBean("", itemBean.getCreatedTime() + " " + itemBean.getUseInfo())));
                                    }
                                }
                            } else {
                                list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_SELF_PICK, new OrderDetailListBean("核销/退款记录:", "暂无")));
                            }
                        } else {
                            list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_SELF_PICK, new OrderDetailListBean("核销/退款记录:", "暂无")));
                        }
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_LINE_WHITE, null));
                        list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));
                    }

                    // The bottom action row is always added and is followed by one final spacer.
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_BOTTOM, item));
                    list.add(new OrderDetailMultiItem(OrderDetailMultiItem.ITEM_VIEW, null));


                    return list;
                    }
                }
            }).compose(view.<List<OrderDetailMultiItem>>createHelper()).compose(RxUtils.applySchedulers());
        }
    };
    /**
     * Implemented by callers that need the raw order data; see setInfoCallback for when it must be
     * registered.
     */
    public interface OrderDetailInfoImp {
        void onCallOrderDetail(OrderDetailRoot.DataBean dataBean);
    }
}
