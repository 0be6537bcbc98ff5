/*
 * Binds a multi-type order list, where items of the top, middle and bottom types that share an
 * order id describe one order: its shop and state header, one row per goods, and a footer with
 * totals and action buttons. Rows for an empty list and a guess-you-like panel are bound here too.
 * convert sends each item to a handler by type, and each handler sets text, visibility and click
 * listeners on a recycled row. The public flags order_type_key, isRefund, isRefundList,
 * isGoodsRefund and coinTips are set by the owning screen and decide which buttons appear. Actions
 * either call the server and then invoke the callback so the owner reloads, or start screens for
 * payment (request code 1005) and returns (request code 1004).
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderIdBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.bean.purchase.AuditFlowDTO;
import com.pribenix.taipinghuihui.callback.Callback;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.audit.AuditFlowTaraceActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.GoodsReturnActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.GoodsReturnActivityOld;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.order.RefundActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.GroupTipsBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.WriteCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import app.util.DecimalCalc;
import com.pribenix.taipinghuihui.util.DialogUtil;
import app.util.GsonUtils;
import com.pribenix.taipinghuihui.util.HttpUrl;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.PurchaseUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.ConfirmDialog;
import com.pribenix.taipinghuihui.widget.GuessLikeView;
import com.pribenix.taipinghuihui.widget.TextLabelView;
import com.pribenix.taipinghuihui.widget.WaitSendDialog;

import app.util.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单 多条目
 */

public class OrderMultListAdapter extends BaseMultiItemQuickAdapter<OrderMultiItem> {

    /**
     * Maps server order-state codes to the label shown in the header. A state missing from this
     * map yields null, so the header text is cleared.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Kept as an Activity, not a plain Context, so that goPay can call startActivityForResult on
     * it.
     */
    private Activity context;
    /**
     * Supplied by the owner and invoked after revoking a refund succeeds, after confirming
     * receipt, and after cancelling, so the list can be reloaded.
     */
    private Callback callback;
    /**
     * Values tested in this class: 0 and 2 allow the group tag in the header. 10 hides most action
     * buttons. 1 hides the after-sales button. 0 also enables the comment check in the footer.
     */
    public int order_type_key;//订单类型
    /**
     * When set, the header shows the refund state text and the footer is hidden as soon as the
     * shipping line is set.
     */
    public boolean isRefund;
    /**
     * Refund-list mode: the header shows the refund type in bold black, the goods rows show the
     * refund quantity, and the footer shows the refund status and revoke controls.
     */
    public boolean isRefundList = false;
    /**
     * Goods-refund mode: the header shows the refund state, the goods info block is hidden, and
     * handleBottom returns before the per-state buttons.
     */
    public boolean isGoodsRefund;
    public boolean hasFinished = false;

    /**
     * Both PayPending and Processing are given the same awaiting-payment label, so the two states
     * look the same in the header.
     */
    public OrderMultListAdapter(Activity mContext,Callback callback) {
        super(mContext);
        this.context = mContext;
        this.callback = callback;
        map.put("PayPending","待付款");
        map.put("Processing","待付款");
        map.put("DeliveryPending","待发货");
        map.put("ReceivePending","待收货");
        map.put("RefundPending","待退款/退货");
        map.put("RefundDenied","拒绝退货/退款");
        map.put("RefundSuccess","成功退款/退货");
        map.put("Closed","关闭");
        map.put("Success","已完成");
        map.put("Invalid","已失效");
        map.put("PurchaseAuditPending","待审批");
        map.put("PurchaseAuditFail","审批被拒");

    }

    /**
     * Registers the layout to inflate for each item type. convert only fills in rows whose type
     * has a layout here.
     */
    @Override
    protected void attachItemType() {
        addItemType(OrderMultiItem.ITEM_TOP,R.layout.adapter_mall_top);
        addItemType(OrderMultiItem.ITEM_MIDDLE,R.layout.adapter_mall_middle);
        addItemType(OrderMultiItem.ITEM_BOTTOM,R.layout.adapter_mall_bottom);
        addItemType(OrderMultiItem.ITEM_NO_DATA,R.layout.adapter_no_order_data);
        addItemType(OrderMultiItem.ITEM_LIKE_VIEW,R.layout.adapter_like_view);
        addItemType(OrderMultiItem.ITEM_NO_DATA_SHOW_LIKE,R.layout.adapter_order_empty);
    }

    /**
     * Item types that have no case below are shown as their inflated layout, with no data bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderMultiItem item) {
        switch (item.getItemType()) {
            case OrderMultiItem.ITEM_TOP:
                handleTop(helper, item.getNewsBean());
                break;

            case OrderMultiItem.ITEM_MIDDLE:
                handleMiddle(helper, item.getNewsBean());
                break;

            case OrderMultiItem.ITEM_BOTTOM:
                handleBottom(helper, item.getNewsBean());
                break;

            case OrderMultiItem.ITEM_NO_DATA:
                handleNoData(helper);
                break;

            case OrderMultiItem.ITEM_LIKE_VIEW:
                handleLikeView(helper, item);
                break;
        }
    }

    private void handleNoData(BaseViewHolder helper) {
        // The empty-state row only logs when tapped.
        helper.setOnClickListener(R.id.adapter_empty_layout, v -> {
            Logl.e("handleNoData onclick");
        });
    }

    private void handleLikeView(BaseViewHolder helper, OrderMultiItem item) {
        GuessLikeView guessLikeView = helper.getConvertView().findViewById(R.id.recycler_guess_like_view);
        // A size of 1 means the guess-you-like row is the only item, so there are no orders, and
        // the view is told to show its empty-list hint.
        boolean isEmpty = getData().size() == 1;
        guessLikeView.setNextOrderHint(isEmpty);
    }

    private void handleTop(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.shop_name, item.getShopName());
        helper.setText(R.id.shop_icon, "\ue693");

        // The refund modes show the refund state text from the bean instead of the mapped
        // order-state label.
        if (isRefund || isGoodsRefund){
            helper.setText(R.id.shop_state, item.getRefundStateDesc());
        }else{
            helper.setText(R.id.shop_state, map.get(item.getOrderState()));
        }

        // Runs after the state text above, so in refund-list mode the refund type replaces it. For
        // example, a row holding an order state and a refund type shows only the refund type, in
        // bold black.
        if(isRefundList){
            TextView tv = helper.getView(R.id.shop_state);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setText(R.id.shop_state, item.getRefundTypeDesc());
        }

        helper.getView(R.id.item_ripple_1).setOnClickListener(v -> {

        });
        // The group tag appears only for orders whose group flag is set, and then only on tabs 0
        // and 2 or when the order is Closed. Every other case hides it, so a recycled row never
        // keeps the tag.
        if(order_type_key==0||order_type_key==2||item.getOrderState().equals("Closed")){
            if(item.isGroupHead()){
                helper.setVisible(R.id.can_train, true);
            }else{
                helper.setVisible(R.id.can_train, false);
            }
        }else{
            helper.setVisible(R.id.can_train, false);
        }

        // Tapping the group tag fetches the group tips for this order. A dialog opens only when
        // the response code is 200 and the message is not empty. The dialog shows the response
        // data, not the message.
        helper.setOnClickListener(R.id.can_train, v -> {
            HttpUtil.getInstance().getMuchInterface().getGroupTips(item.getOrderId())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new BaseObserver<GroupTipsBean>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(GroupTipsBean groupTipsBean) {
                            if(groupTipsBean.getCode()==200){
                                if(!TextUtils.isEmpty(groupTipsBean.getMessage())) {
                                    WaitSendDialog waitSendDialog = new WaitSendDialog(context, groupTipsBean.getData());
                                    waitSendDialog.setClickListener(() -> {
                                        // The dialog's own button closes it.
                                        if (waitSendDialog != null) waitSendDialog.dismiss();
                                    });
                                    waitSendDialog.show();
                                }
                            }
                        }
                    });

        });
    }

    /**
     * Rebuilds the labels in front of the goods name. clearLabels comes first because a recycled
     * row would otherwise keep labels from a different order. Labels are added in this order:
     * subscribe, overseas, limit, group.
     */
    private void handleMarker(BaseViewHolder helper, OrderListBean item) {
        boolean isReserve = "1".equals(item.getBenefit());
        boolean isSub = "Subscribe".equals(item.getType());
        boolean isGroupBuying = item.isGroupBuying();
        boolean isLimitBuying = item.isLimitBuying();
        boolean isOverseas = item.isOverseas();

        TextLabelView labelView = helper.getView(R.id.goods_name);
        labelView.clearLabels();
        if (isSub) {
            labelView.addPreorderLabel();
        }
        if (isOverseas) {
            labelView.addCrossBorderLabel();
        }
        if (isLimitBuying) {
            labelView.addFlashSaleLabel();
        }
        if (isGroupBuying) {
            labelView.addGroupBuyLabel();
        }
        labelView.applyLabelsToText(item.getGoodsName());
    }

    /**
     * The labels and name are set first by handleMarker, then price, spec and quantity.
     */
    private void handleMiddle(BaseViewHolder helper, OrderListBean item) {
        handleMarker(helper, item);

        // The unit price always gets a fixed yuan sign. The crossed-out original price below uses
        // Util.getPriceSymbol() instead.
        helper.setText(R.id.price_up, "¥" + item.getUnitPrice());
        helper.setText(R.id.goods_selected_type, item.getGoodsGuiGe());
        helper.setText(R.id.goods_num, "×" + item.getGoodsNum());

        // The crossed-out original price shows only when the price shown is below it. For example,
        // a shown price of 89.00 against an original of 99.00 shows "99.00" with the currency
        // symbol. A shown price of 99.00 or more hides it, and so does one that is missing or does
        // not parse as a double.
        String str = ShoppingCartBiz.pickDisplayPrice(item.getSellingPrice(), item.getEmployeePrice());
        //+ 销售价 + 特惠价   与 原价对比
        if(TextUtils.isEmpty(item.getRegularPrice())){//原价为空
            helper.setVisible(R.id.price_down, false);
        }else{
            boolean showRegular = DecimalCalc.isLess(str, item.getRegularPrice());
            if(!showRegular){//销售价 + 特惠价 大于或等于 原价
                helper.setVisible(R.id.price_down, false);
            }else {//销售价 + 特惠价 小于 原价
                helper.setVisible(R.id.price_down, true);
                helper.setText(R.id.price_down, Util.getPriceSymbol() +item.getRegularPrice());
           }
        }

        // initCashUI sets the button text and may hide it for coupon orders. The drawback rules
        // below then set the visibility again. The refund listener is set first so that the one
        // set in initCashUI for completed coupon orders replaces it.
        helper.setOnClickListener(R.id.bt_goods_refound, v -> goToRefund(item));
        // The same helper also serves the footer's after-sales button in handleBottom.
        initCashUI(item, helper.getView(R.id.bt_goods_refound), item.getCustomerServicePhone());

        // Two flags give four outcomes. With drawbackEnable on, the refund button is shown, active
        // and grey, and goods_refound shows only if afterSalesdrawbackEnable is also on. With
        // drawbackEnable off and afterSalesdrawbackEnable on, the refund button is shown greyed
        // out and disabled, with goods_refound shown. With both off, both views are hidden. Every
        // branch sets visibility again, so this step replaces the hiding done in initCashUI for
        // uncompleted coupon orders.
        if (item.drawbackEnable) {
            if (!item.afterSalesdrawbackEnable){
                helper.getView(R.id.bt_goods_refound).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.bt_goods_refound, R.drawable.mall_order_grey);
                helper.setTextColor(R.id.bt_goods_refound,Color.parseColor("#222222"));
                helper.getView(R.id.bt_goods_refound).setEnabled(true);
                helper.getView(R.id.goods_refound).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.bt_goods_refound).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.bt_goods_refound, R.drawable.mall_order_grey);
                helper.setTextColor(R.id.bt_goods_refound,Color.parseColor("#222222"));
                helper.getView(R.id.bt_goods_refound).setEnabled(true);
                helper.getView(R.id.goods_refound).setVisibility(View.VISIBLE);
            }

        } else {
            if (!item.afterSalesdrawbackEnable){
                helper.getView(R.id.bt_goods_refound).setVisibility(View.GONE);
                helper.getView(R.id.goods_refound).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.bt_goods_refound).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.bt_goods_refound,R.drawable.mall_order_grey_enable);
                helper.setTextColor(R.id.bt_goods_refound,Color.parseColor("#C4C4C4"));
                helper.getView(R.id.bt_goods_refound).setEnabled(false);
                helper.getView(R.id.goods_refound).setVisibility(View.VISIBLE);
            }
        }

        // Refund-list rows hide both buttons and swap the plain quantity view for the refund
        // quantity view, which shows the same count.
        if (isRefundList){
            helper.getView(R.id.bt_goods_refound).setVisibility(View.GONE);
            helper.getView(R.id.goods_refound).setVisibility(View.GONE);
            helper.getView(R.id.goods_num).setVisibility(View.GONE);
            helper.getView(R.id.goods_num_refund).setVisibility(View.VISIBLE);
            helper.setText(R.id.goods_num_refund, "×" + item.getGoodsNum());
        }

        // goods_refound opens the refund screen for the whole order by id, while the refund button
        // opens the per-goods return form through goToRefund.
        helper.getView(R.id.goods_refound).setOnClickListener(v -> RefundActivity.start(context,item.getOrderId()));

        // The picture URL is passed through HttpUrl.checkUrl before it is loaded at the 360p size.
        GlideHelper.load360p(context, HttpUrl.checkUrl(item.getGoodsPic()), helper.getView(R.id.iv_icon));

        // Tab 10 makes both buttons INVISIBLE, not GONE, so they still take up their space in the
        // layout.
        if(order_type_key==10){
            helper.getView(R.id.goods_refound).setVisibility(View.INVISIBLE);
            helper.getView(R.id.bt_goods_refound).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies the goods row into the bean read by the return form, then starts that form for a
     * result.
     */
    private void goToRefund(OrderListBean item) {
        RefoundsNeedBean refoundsNeedBean = new RefoundsNeedBean();
        refoundsNeedBean.title = item.getGoodsName();
        refoundsNeedBean.orderId = item.getOrderId();
        refoundsNeedBean.sku = item.getGoodsGuiGe();
        refoundsNeedBean.image = item.getGoodsPic();
        refoundsNeedBean.overseas = item.isOverseas();
        refoundsNeedBean.enableRefundNumber = item.getEnableRefundNumber();
        refoundsNeedBean.price = item.getUnitPrice();
        refoundsNeedBean.skuSid = item.skuSid;
        refoundsNeedBean.spuSid = item.getSpuSid();
        refoundsNeedBean.num = item.getGoodsNum();
        // Only the first spu's airport flag is used, and it is read only when the spu list is
        // present and not empty. Otherwise the field keeps the bean's default.
        if(item.getSpus()!=null&&item.getSpus().size()>0) {
            refoundsNeedBean.airportOrder = item.getSpus().get(0).isAirportOrder();
        }
        // An order that has not shipped yet can only get a refund, so the return form is told to
        // offer refund without return.
        if("DeliveryPending".equals(item.getOrderState())){//待发货
            refoundsNeedBean.isOnlyTuiKuan = true;
        }
        goRefounds(refoundsNeedBean);
    }

    private void handleBottom(BaseViewHolder helper, OrderListBean item) {
        // For example, 3 goods and a total of 128.00 read "共3件商品，实付：" followed by "¥128.00".
        helper.setText(R.id.shop_goods_num, "共" + item.getShopGoodsNum() + "件商品，实付：");
        helper.setText(R.id.allprice, "¥" + item.getTotalPrice());

        // Shipping text: an empty fee or one of zero or less shows free shipping, and "8.00" shows
        // "含运费：¥8.00". The fee is parsed with Double.valueOf. This is worked out again below for
        // rows that reach the per-state section.
        if (TextUtils.isEmpty(item.getYunfei())) {
            helper.setText(R.id.order_yunfei, "包邮");
        } else {
            if (Double.valueOf(item.getYunfei()) > 0) {
                helper.setText(R.id.order_yunfei, "含运费：¥" + item.getYunfei());
            } else {
                helper.setText(R.id.order_yunfei, "包邮");
            }
        }

        // In isRefund mode the footer is hidden and nothing below runs, so the buttons keep
        // whatever state the recycled row had.
        if(isRefund){
            helper.setVisible(R.id.listorder_bootom,false);
            return;
        }

        if(isRefundList){
            helper.setVisible(R.id.listorder_bootom,true);
        }

        // && binds tighter than ||, so this reads as tab 10 or tab 0, and in either case a Success
        // order. For example, tab 1 with a Success order goes to the else branch and hides the
        // comment button.
        if(order_type_key==10&&item.getOrderState().equals("Success")||order_type_key==0&&item.getOrderState().equals("Success")
                ){
            // A non-empty coinTips switches the comment button to red text on pink with the reward
            // wording. When coinTips is empty the layout's default text and style stay.
            if(!TextUtils.isEmpty(coinTips)) {
                TextView text = helper.getView(R.id.tv_comment);
                text.setTextColor(Color.parseColor("#E40000"));
                text.setText("评价得惠点");
                helper.getView(R.id.tv_comment).setBackgroundResource(R.drawable.mall_order_pink);
            }
            helper.setVisible(R.id.tv_comment,true);
            helper.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each spu is stamped with the order id before the list goes to the comment
                    // screen, because the comment screen receives only the spus.
                    if(item.getSpus()!=null&&item.getSpus().size()>0){
                        for(SpusBean bean:item.getSpus()){
                            bean.setOrderId(item.getOrderId());
                        }
                    }
                    WriteCommentActivity.start(context, item.getSpus(),coinTips);

                }
            });
        }else{
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        }

        // A virtual goods order that has extension data has no shipping, so the shipping line is
        // hidden and the contact line shows the card's mobile number in place of the receiver.
        if ("VirtualSpu".equals(item.getType()) && item.getOrderExtends() != null) {
            helper.setVisible(R.id.order_yunfei,false);
            //手机号码
            helper.setText(R.id.shoujian_name,"手机号："+item.getOrderExtends().getAirVipCardMobile());
        } else {
            helper.setVisible(R.id.order_yunfei,true);
            // The receiver line is set only when a name is present. Otherwise the view keeps its
            // current text.
            if (!TextUtils.isEmpty(item.name)) {
                //收件人
                helper.setText(R.id.shoujian_name, "收件人：" + item.name);
            }
        }


        // In refund-list mode the contact line shows the refund status in orange. "退款成功" is shown
        // as is. Other states add the quantity unless it is "0". For example, a state of "退款中"
        // with refundNumber "2" reads "退款中(数量:2)". An empty status clears the line.
        if (isRefundList){
            if (!TextUtils.isEmpty(item.refundStateDesc)){

                if (item.refundStateDesc.equals("退款成功")) {
                    helper.setText(R.id.shoujian_name, item.refundStateDesc);
                }else {
                    if (!"0".equals(item.refundNumber)) {
                        helper.setText(R.id.shoujian_name, item.refundStateDesc +"(数量:"+item.refundNumber+")");
                    } else  {
                        helper.setText(R.id.shoujian_name, item.refundStateDesc);
                    }
                }
            } else {
                helper.setText(R.id.shoujian_name, "");
            }

            TextView shoujian_name = helper.getView(R.id.shoujian_name);
            shoujian_name.setTextColor(Color.parseColor("#F5A623"));

            // The revoke control shows only for entries that are refunds rather than orders and
            // whose refund is still in progress.
            if (item.isOrder()){
                helper.getView(R.id.cancel_apply).setVisibility(View.GONE);
            }else {
                if (item.refundIng){
                    helper.getView(R.id.cancel_apply).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.cancel_apply).setVisibility(View.GONE);
                }

            }

            // Revoking asks for confirmation first through showRevokeDialog.
            helper.getView(R.id.cancel_apply).setOnClickListener(v -> showRevokeDialog(item.refundId));
        }

        // The flag sets the default here. Refund-list mode then restyles the button and shows it
        // for every entry that is not an order.
        helper.setVisible(R.id.bt_shouhou, item.isShowShouhou);

        if (isRefundList){
           TextView bt_shouhou = helper.getView(R.id.bt_shouhou);
            bt_shouhou.setTextColor(Color.parseColor("#222222"));
            bt_shouhou.setBackgroundResource(R.drawable.mall_order_grey);
            if (item.isOrder()){
                helper.setVisible(R.id.bt_shouhou, false);
            }else {
                helper.setVisible(R.id.bt_shouhou, true);
            }
        }

        helper.setOnClickListener(R.id.bt_shouhou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the refund detail by the entry's refundId.
                RefundDetailActivity.start(mContext,item.refundId);//原始退货，退款id
            }
        });



        // The after-sales button is shown for orders that allow drawback, then hidden for unpaid
        // orders and in refund-list mode. initCashUI below may change it again, and tab 1 hides it
        // last of all.
        if(item.drawbackEnable){//申请售后
            helper.setVisible(R.id.apply_order, true);
        }else{
            helper.setVisible(R.id.apply_order, false);
        }

        if ("PayPending".equals(item.getOrderState()) || "Processing".equals(item.getOrderState())) {//待付款，不显示
            helper.setVisible(R.id.apply_order, false);
        }

        if (isRefundList) { //退款中退货
            helper.setVisible(R.id.apply_order, false);
        }

        helper.setOnClickListener(R.id.apply_order, new View.OnClickListener() { //申请售后
            @Override
            public void onClick(View v) {
                // An order that has not shipped is flagged, so the return form skips the logistics
                // entry.
                boolean deliveryPending =  "DeliveryPending".equals(item.getOrderState());

                GoodsReturnActivityOld.launch(context, item.getOrderId(),false,deliveryPending);// 待发货不用填写物流信息
            }
        });

        // Runs after the visibility rules above. For a completed coupon order it makes the button
        // visible, relabels it for exchange, and replaces the listener above with the hotline
        // dialog. For an uncompleted coupon order it hides the button.
        initCashUI(item, helper.getView(R.id.apply_order), item.getCustomerServicePhone());

        if(order_type_key==1){
            helper.setVisible(R.id.apply_order, false);
        }


        if(isGoodsRefund){
            helper.setVisible(R.id.item_goods_info, false);
        }else{
            helper.setVisible(R.id.item_goods_info, true);
        }

        // Refund-list rows also hide the goods info, and for group-buying entries they hide both
        // the after-sales detail and the revoke controls.
        if(isRefundList){
            helper.setVisible(R.id.item_goods_info, false);
            if(item.isGroupBuying()){
                helper.setVisible(R.id.bt_shouhou, false);
                helper.setVisible(R.id.cancel_apply, false);
            }
        }

        // Goods-refund mode clears the contact line, hides confirm-receipt and stops here, so the
        // per-state buttons and listeners below are not bound.
        if(isGoodsRefund){
            helper.setText(R.id.shoujian_name,"");
            helper.setVisible(R.id.order_tuikuan, false);
            return;
        }

        boolean isSub = "Subscribe".equals(item.getType());

        // A subscription order (type "Subscribe") shows no shipping text. Other orders repeat the
        // fee rules from the top of this method.
        if (isSub){//订金不 显示运费
            helper.setText(R.id.order_yunfei, "");
        } else {
            if (TextUtils.isEmpty(item.getYunfei())) {
                helper.setText(R.id.order_yunfei, "包邮");
            } else {
                if (Double.valueOf(item.getYunfei()) > 0) {
                    helper.setText(R.id.order_yunfei, "含运费：¥" + item.getYunfei());
                } else {
                    helper.setText(R.id.order_yunfei, "包邮");
                }
            }
        }

        // The footer is made visible here. The state branches below may hide it, and the check
        // after them sets it once more.
        helper.getView(R.id.listorder_bootom).setVisibility(View.VISIBLE);
        // Purchase orders show the audit-details button, and other orders hide it.
        if (PurchaseUtil.isPurchase(item.getPurchaseType())) { //是采购订单，显示审批详情按钮
            helper.getView(R.id.order_audit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.order_audit).setVisibility(View.GONE);
        }

        // Each known state sets the cancel, pay, confirm-receipt and logistics buttons. Unpaid
        // states (PayPending, Processing) show cancel and pay. ReceivePending shows
        // confirm-receipt, plus logistics unless the order is a subscription. Success hides
        // logistics only for subscriptions and otherwise leaves it as it is. The refund states,
        // closed, invalid and purchase-audit states hide all four, and the refund states also hide
        // the footer.
        if (item.getOrderState().equals("PayPending")) {
            helper.getView(R.id.order_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("Processing")) {
            helper.getView(R.id.order_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);

        } else if (item.getOrderState().equals("DeliveryPending")) {
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);

        } else if (item.getOrderState().equals("ReceivePending")) {
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_wuliu).setVisibility(View.VISIBLE);
            if (isSub){//订金不显示物流
                helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.order_wuliu).setVisibility(View.VISIBLE);
            }

        } else if (item.getOrderState().equals("RefundPending")) {

            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.listorder_bootom).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);

        } else if (item.getOrderState().equals("RefundDenied")) {
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.listorder_bootom).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);

        } else if (item.getOrderState().equals("RefundSuccess")) {
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.listorder_bootom).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("Closed")) {
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("Success")) {

            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            if (isSub){//订金不显示物流
                helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
            }

        } else if (item.getOrderState().equals("Invalid")) {
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        }else if (item.getOrderState().equals("PurchaseAuditPending")){ //采购待审批
            //不显示所有按钮
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        }
        else if (item.getOrderState().equals("PurchaseAuditFail")){ //采购审批被拒
            //不显示所有按钮
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        }


        // The last word on the footer: only a completed subscription order hides it, and every
        // other order shows it. This replaces the GONE set by the refund-state branches above.
        if(isSub&& "Success".equals(item.getOrderState())) {//定金,成功不显示
            helper.getView(R.id.listorder_bootom).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.listorder_bootom).setVisibility(View.VISIBLE);
        }

        // Cancelling asks for confirmation first. Only the confirm callback sends the request.
        helper.getView(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View v) {
                new ConfirmDialog(mContext, new Callback() {
                    @Override
                    public void callback() {
                        goCancelorder(item.getOrderId());
                    }
                }).setContent("确定取消订单！").show();
            }
        });

        helper.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {//付款
            @Override
            public void onClick(View v) {
                // Assumes the order has at least one spu. The first spu's id and a group-buy flag
                // (1 for group buying, 0 otherwise) are stored on the application object before
                // the payment screen starts.
                TaipingApplication.getInstanse().setSpuSid(item.getSpus().get(0).getSpuSid());
                if(item.isGroupBuying()){
                    TaipingApplication.getInstanse().setPayFlag(1);//团购商品
                }else{
                    TaipingApplication.getInstanse().setPayFlag(0);
                }

                goPay(item.getOrderId(), item.getTotalPrice(),item.isSubGoods());

            }
        });

        // Refund-list rows never show confirm-receipt or logistics, whatever the order state.
        if(isRefundList){
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
        }

        helper.getView(R.id.order_tuikuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button ("已收货") confirms receipt. The left one only closes the dialog.
                DialogUtil.showTitleHiddenDialogAlt(context, "", "您是否已收到该订单商品?",
                        "未收货", "已收货", new DialogUtil.DialogOnClick() {
                            @Override
                            public void onLeftClick(Dialog dialog){
                                dialog.dismiss();

                            }

                            @Override
                            public void onRightClick(Dialog dialog){
                                dialog.dismiss();
                                goHarvest(item,item.getOrderId(),isSub);
                            }
                        });

            }
        });

        helper.setOnClickListener(R.id.order_wuliu, new View.OnClickListener() { //物流信息
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("title","物流信息");
                // The logistics page is a web view whose path is built from the order's transport
                // companies and tracking ids.
                mBundle.putString("path", AppConfig.logisticsPath(item.transportCompanys,item.transportIds));
                IntentUtil.startActivity(context, WebViewActivity.class,mBundle);
            }
        });

        helper.getView(R.id.order_audit).setOnClickListener(new View.OnClickListener() { //采购审批流程详情

            @Override
            public void onClick(View v) {
                goAuditFlow(item.getOrderId());
            }
        });
        // Tab 10 hides every action button. It comes after all the other rules, so it overrides
        // them.
        if(order_type_key==10){
            helper.getView(R.id.cancel_apply).setVisibility(View.GONE);
            helper.getView(R.id.apply_order).setVisibility(View.GONE);
            helper.getView(R.id.order_audit).setVisibility(View.GONE);
            helper.getView(R.id.order_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.order_cancel).setVisibility(View.GONE);
            helper.getView(R.id.order_pay).setVisibility(View.GONE);
            helper.getView(R.id.order_tuikuan).setVisibility(View.GONE);
            helper.getView(R.id.bt_shouhou).setVisibility(View.GONE);


        }
        // On tab 0 a completed order shows the comment button only when its comment flag is 1, so
        // this replaces the visibility set earlier in this method.
        if(order_type_key == 0){//待评价
            if("Success".equals(item.getOrderState())) {
                if(item.getIsComment()==1){
                    if(!TextUtils.isEmpty(coinTips)) {
                        TextView text = helper.getView(R.id.tv_comment);
                        text.setTextColor(Color.parseColor("#E40000"));
                        helper.getView(R.id.tv_comment).setBackgroundResource(R.drawable.mall_order_pink);
                        text.setText("评价得惠点");
                    }
                    helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                }
            }
        }


        helper.getView(R.id.order_audit).setVisibility(View.GONE);
    }

    /**
     * 撤销退款(退货)申请
     */
    public void showRevokeDialog(String refundId) {
        // The dialog cannot be cancelled, so it closes only through its two buttons. Its window
        // background is made transparent so the inflated layout's own background is what shows.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.revoke_dialog_layout, null);
        TextView revokeBtn = dialogView.findViewById(R.id.revoke_btn);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        revokeBtn.setOnClickListener(view -> revokeRefund(refundId, dialog));
        dialog.show();
        // The width is applied after show(), once the dialog window exists.
        setDialogSize(context, dialog);
    }

    /**
     * Sets the dialog width to 80% of the screen width and leaves the height as it is. For
     * example, a 1080-pixel-wide screen gives 864 pixels.
     */
    private void setDialogSize(Context context, AlertDialog dialog) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (width * 0.80);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * With code 200 the owner's callback reloads the list. Any other code shows the server
     * message. The dialog is closed in both cases.
     */
    private void revokeRefund(String refundId, AlertDialog dialog) {
        HttpUtil.getInstance().getMuchInterface().revokeRefund(refundId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            callback.callback();
                            dialog.dismiss();
                        } else {
                            ToastShow.showShort(baseBean.message);
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Shared by the goods-row refund button and the footer after-sales button. The three coupon
     * types (goods, cash and appoint coupons) count as coupon orders. A completed coupon order
     * gets a visible exchange button that opens the hotline dialog. A completed non-coupon order
     * is only relabelled, and its visibility and listener are left as they were. An uncompleted
     * coupon order has the button hidden, and any other order is relabelled for after-sales.
     */
    private void initCashUI(OrderListBean item, TextView cashBtn, String customerServicePhone) {

            if("Success".equals(item.getOrderState())){//订单完成
                if("goods_coupon".equals(item.getCouponType())||
                        "cash_coupon".equals(item.getCouponType())||"appoint_coupon".equals(item.getCouponType())
                        ){
                    cashBtn.setVisibility(View.VISIBLE);
                    cashBtn.setText("申请换货");
                    cashBtn.setOnClickListener(v ->
                            showChangeGoodDialog(customerServicePhone)
                    );

                }else{
                    cashBtn.setText("申请售后");
                }

            }else{
                if("goods_coupon".equals(item.getCouponType())||
                        "cash_coupon".equals(item.getCouponType())||"appoint_coupon".equals(item.getCouponType())
                        ){
                    cashBtn.setVisibility(View.GONE);
                }else{
                    cashBtn.setText("申请售后");
                }

            }

    }

    /**
     * The right button dials the customer-service number passed in and leaves the dialog open. The
     * left button closes it.
     */
    private void showChangeGoodDialog(String customerServicePhone) {
        DialogUtil.showTwoButtonDialogAlt(context, "申请换货","申请换货请拨打服务热线：\n" + customerServicePhone, "暂不换货",
                "拨打电话", new DialogUtil.DialogOnClick() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        IntentUtil.dial(context, customerServicePhone);
                    }
                });
    }


    /**
     * The payment screen reads its extras from a nested Bundle under the key "bundle". "from" is
     * fixed to "2", and needamount carries the amount paid as text. The result comes back to the
     * hosting activity with request code 1005.
     */
    private void goPay(String orderId, String needAmount, boolean itemisSubGoods) {
        Intent intent = new Intent(context, PayChannelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("from", "2");
        bundle.putString("needamount", needAmount);//实付
        bundle.putBoolean("isSubGoods",itemisSubGoods);
        intent.putExtra("bundle", bundle);

        context.startActivityForResult(intent,1005);
    }

    /**
     * Set by the owner. When it is not empty it restyles the comment button, and it is passed to
     * the comment screen in both the footer and the confirm-receipt flow.
     */
    public String coinTips;

    /**
     * The list is refreshed before the code is checked, so it reloads even when the confirmation
     * fails. Network errors show a message and also refresh the list.
     */
    private void goHarvest(OrderListBean item,String orderId,boolean isSub) {
        // Posts the order id as JSON. On success, subscription and purchase orders get no comment
        // prompt. Other orders have the order id stamped on each spu, then a dialog offers to open
        // the comment screen.
        HttpUtil.getInstance().postJsonToDetail(GsonUtils.toJson(new OrderIdBean(orderId))).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                ToastShow.showShort("确认收货失败，请稍后重试");
                callback.callback();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                callback.callback();
                if (baseBean.code == 200) {

                    //评价
                    if(isSub||PurchaseUtil.isPurchase(item.getPurchaseType())){ //订金,采购列表不弹弹窗
                        return;
                    }
                    if(item.getSpus()!=null&&item.getSpus().size()>0){
                        for(SpusBean bean:item.getSpus()){
                            bean.setOrderId(item.getOrderId());
                        }
                    }

                    DialogUtil.showTitleHiddenDialogAlt(context, "", "现在就去写评价，有机会得惠点或其他商品奖励哦~",
                            "放弃", "马上写评价", new DialogUtil.DialogOnClick() {
                                @Override
                                public void onLeftClick(Dialog dialog){
                                    dialog.dismiss();

                                }

                                @Override
                                public void onRightClick(Dialog dialog){
                                    dialog.dismiss();
                                    WriteCommentActivity.start(context, item.getSpus(),coinTips);

                                }
                            });

                } else {
                    ToastShow.showShort(baseBean.message);
                }
            }
        });
    }

    /**
     * Unlike the other calls here, this one sets its threads directly: the request runs on the io
     * scheduler and the result is delivered on the Android main thread.
     */
    private void goCancelorder(String orderId) {
        // Cancelling refreshes the list even when the code is not 200, after showing the server
        // message. Network errors show a message and refresh the list too.
        HttpUtil.getInstance().getMallInterface().cancleOrder(orderId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastShow.showShort("取消订单失败，请稍后重试");
                        callback.callback();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.code!=200){
                            ToastShow.showShort(baseBean.message);
                        }
                        callback.callback();
                    }
                });
    }

    /**
     * mContext is cast to Activity, so the adapter must be created with an Activity. The return
     * form's result arrives with request code 1004.
     */
    private void goRefounds(RefoundsNeedBean bean) {
        Intent intent = new Intent(mContext, GoodsReturnActivity.class);
        intent.putExtra("refoundsNeedBean", bean);
        ((Activity) mContext).startActivityForResult(intent, 1004);
    }

    /**
     * Collects every row of this order from the current data and hands them to the audit-flow
     * screen with the order id.
     */
    private void goAuditFlow(String orderId) {
        List<OrderMultiItem> multiItems = findOrderMultiItemByOrderId(orderId);
        AuditFlowDTO auditFlowDTO = new AuditFlowDTO();
        auditFlowDTO.setOrderMultiItems(multiItems);
        auditFlowDTO.setOrderId(orderId);
        AuditFlowTaraceActivity.launch(mContext, auditFlowDTO);
    }

    /**
     * Requires a non-null orderId, because it calls equals on it. It keeps non-null items whose
     * bean has this order id and whose type is top, middle or bottom, in list order. For example,
     * an order shown as a top row, two middle rows and a bottom row returns those four items.
     * Empty data returns an empty list.
     */
    private List<OrderMultiItem> findOrderMultiItemByOrderId(String orderId) {
        List<OrderMultiItem> data = getData();
        List<OrderMultiItem> temp = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (OrderMultiItem orderMultiItem : data) {
                if (orderMultiItem != null && orderMultiItem.getNewsBean() != null && orderId.equals(orderMultiItem.getNewsBean().getOrderId()) &&
                        (orderMultiItem.getItemType() == OrderMultiItem.ITEM_BOTTOM || orderMultiItem.getItemType() == OrderMultiItem.ITEM_MIDDLE
                        || orderMultiItem.getItemType() == OrderMultiItem.ITEM_TOP)) {
                    temp.add(orderMultiItem);
                }
            }
        }
        return temp;
    }
}
