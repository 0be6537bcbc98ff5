/*
 * Binds each merchant order to a row and fills the row's nested list with a SpuAdapter over that
 * order's goods. The isOrderList flag, set through setOrderList, picks between two bottom layouts
 * and decides whether the status text comes from orderState or from biddingOrderState; rows bound
 * before a change keep their old layout until they are rebound. The paid-amount text comes from
 * dealFee, and three bottom views are registered as child click targets for whoever listens on
 * this adapter.
 */
package com.pribenix.taipinghuihui.ui.mall.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderApprovalSpuBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderStatus;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.math.BigDecimal;
import java.util.List;

public class OrderApprovalAdapter extends BaseQuickAdapter<OrderApprovalBean, BaseViewHolder> {

    /**
     * Public and also settable through setOrderList; either way the change only reaches rows bound
     * afterwards.
     */
    public boolean isOrderList;

    public OrderApprovalAdapter(@Nullable List<OrderApprovalBean> data) {
        super(R.layout.item_merchant_shop, data);
    }

    public void setOrderList(boolean orderList) {
        isOrderList = orderList;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderApprovalBean item) {
        helper.setText(R.id.tv_merchant, item.getMerchantName());
        helper.setText(R.id.tv_merchant_name, "\ue693");
        // The nested list is only rebuilt when there are goods; a recycled row with no goods has
        // its adapter cleared.
        if (item.getSpus() != null && item.getSpus().size() > 0) {
            // A fresh layout manager and adapter are made on every bind, so a recycled row never
            // keeps the previous order's goods.
            RecyclerView rvSpu = helper.getView(R.id.rv_spu);
            rvSpu.setLayoutManager(new LinearLayoutManager(mContext));
            rvSpu.setAdapter(new SpuAdapter(item.getSpus()));
        } else {
            ((RecyclerView) helper.getView(R.id.rv_spu)).setAdapter(null);
        }


        // The two views always get opposite flags, so exactly one of them is shown in a given
        // mode.
        helper.setGone(R.id.fl_count, !isOrderList);
        helper.setGone(R.id.tv_merchant_look_select, isOrderList);


        // Runs even when spus is null, which counts as zero goods.
        helper.setText(R.id.tv_freight, "共" + (item.getSpus() == null ? 0 : item.getSpus().size()) + "件商品，实付：");

        // orderState is read only outside order-list mode; in list mode, or when orderState is
        // null, biddingOrderState supplies the status, and if both are null tv_status keeps
        // whatever text the view held before.
        if (!isOrderList && item.getOrderState() != null) {
            switch (item.getOrderState()) {
                // Only ReceivePending passes true for the three bottom buttons; every other
                // orderState passes false.
                case ReceivePending:
                    helper.setGone(R.id.tv_after_sales_bottom, true);
                    helper.setGone(R.id.tv_commit_bottom, true);
                    helper.setGone(R.id.tv_comment_bottom, true);
                    break;
                default:
                    helper.setGone(R.id.tv_after_sales_bottom, false);
                    helper.setGone(R.id.tv_commit_bottom, false);
                    helper.setGone(R.id.tv_comment_bottom, false);
            }
            helper.setText(R.id.tv_status, item.getOrderState().getStatusDes());
        } else if (item.getBiddingOrderState() != null) {
            helper.setText(R.id.tv_status, item.getBiddingOrderState().getStateDes());
        }


        // 设置实付款文本
        dealFee(helper, item);
        // 底部条目点击文本
        if (OrderStatus.Init == item.getBiddingOrderState()) {
            helper.setText(R.id.tv_merchant_look_select, "下单填写地址");
            helper.setText(R.id.tv_look_select_detail, "");
        } else {
            // Also reached when biddingOrderState is null, since Init is compared by identity.
            helper.setText(R.id.tv_merchant_look_select, "查看详细订单");
            // With an empty name the detail text is cleared.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.tv_look_select_detail, "收货人：" + item.getName());
            } else {
                helper.setText(R.id.tv_look_select_detail, "");
            }
        }

        helper.addOnClickListener(R.id.tv_commit_bottom)
                .addOnClickListener(R.id.tv_after_sales_bottom)
                .addOnClickListener(R.id.tv_merchant_look_select);
    }

    /**
     * Builds the fee text from amount, adding the shipping fee only when it parses as a number
     * above zero; e.g. amount "100" with fee "5.00" gives "¥100(含运费5.00)", while fee "0" or "abc"
     * gives "¥100".
     */
    private void dealFee(BaseViewHolder helper, OrderApprovalBean item) {
        if (TextUtils.isEmpty(item.getShippingFee())) {
            helper.setText(R.id.tv_fee, "¥" + item.getAmount());
        } else {
            try {
                BigDecimal shipping = new BigDecimal(item.getShippingFee());
                if (shipping.doubleValue() > 0) {
                    helper.setText(R.id.tv_fee, "¥" + item.getAmount() + "(含运费" + item.getShippingFee() + ")");
                } else {
                    helper.setText(R.id.tv_fee, "¥" + item.getAmount());
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.tv_fee, "¥" + item.getAmount());
            }
        }
    }

    public class SpuAdapter extends BaseQuickAdapter<OrderApprovalSpuBean, BaseViewHolder> {
        public SpuAdapter(@Nullable List<OrderApprovalSpuBean> data) {
            super(R.layout.item_merchant_sku, data);
        }

        /**
         * Loads the thumbnail through GlideHelper and prefixes both prices with the string
         * returned by Util.getAppName().
         */
        @Override
        public void convert(BaseViewHolder helper, OrderApprovalSpuBean item) {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            GlideHelper.loadThumbnail360(mContext, item.getImagePath(), ivPic);
            helper.setText(R.id.tv_merchant_sku_name, item.getTitle());
            helper.setText(R.id.tv_sku_sku, item.getName());
            helper.setText(R.id.tv_merchant_sku_price, Util.getAppName() + item.getUnitPrice());
            helper.setText(R.id.tv_merchant_sku_price_go, Util.getAppName() + item.getRegularPrice());
            helper.setText(R.id.tv_merchant_sku_num, "×" + item.getNumber());
        }
    }
}
