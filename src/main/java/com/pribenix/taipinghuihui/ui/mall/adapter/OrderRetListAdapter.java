/*
 * Binds a refund and return order list using integer item types: shop header (0), goods line (1),
 * summary footer (2) and a return footer layout (3). The header shows a refund-state text and
 * opens the shop page on tap. The two nested observers ignore the response body and run the
 * owner's VoidCallback when a request succeeds, which lets the owner reload the list. Error
 * handling for both observers comes from ToastErrorObserver.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextLabelView;

import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.NavigatorUtils;
import app.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderRetListAdapter extends BaseMultiItemQuickAdapter<OrderMultiItem> {
    public Context context;

    /**
     * Supplied by the owner and fired by both nested observers on success.
     */
    public VoidCallback callback;

    /**
     * Maps order status codes to display texts. PayPending and Processing map to the same text,
     * "待付款".
     */
    public Map<String, String> statusTexts = new HashMap<>();

    public OrderRetListAdapter(Context context, VoidCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        statusTexts.put("PayPending", "待付款");
        statusTexts.put("Processing", "待付款");
        statusTexts.put("DeliveryPending", "待发货");
        statusTexts.put("ReceivePending", "待收货");
        statusTexts.put("RefundPending", "待退款/退货");
        statusTexts.put("RefundDenied", "拒绝退货/退款");
        statusTexts.put("RefundSuccess", "成功退款/退货");
        statusTexts.put("Closed", "关闭");
        statusTexts.put("Success", "已完成");
        statusTexts.put("Invalid", "已失效");
    }

    /**
     * Static accessor that the nested observers use to reach the owner's callback.
     */
    public static VoidCallback getCallback(OrderRetListAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public void initItemTypes() {
        // These numbers must match what OrderMultiItem.getItemType returns. Type 2 uses the
        // summary footer layout, not the plain footer.
        addItemType(0, R.layout.adapter_order_mult_list_head);
        addItemType(1, R.layout.adapter_order_mult_list_item);
        addItemType(2, R.layout.adapter_order_mult_list_foot_summary);
        addItemType(3, R.layout.adapter_order_ret_list_foot);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderMultiItem item) {
        switch (item.getItemType()) {
            case 0:
                bindShopItem(baseViewHolder, item.getNewsBean());
                break;
            case 1:
                bindGoodsItem(baseViewHolder, item.getNewsBean());
                break;
            case 2:
                bindSummary(baseViewHolder, item.getNewsBean());
                break;
        }
    }

    /**
     * The summary reads "共N件商品，实付：", so the amount shown beside it is the paid total.
     */
    public final void bindSummary(BaseViewHolder helper, OrderListBean newsBean) {
        helper.setText(R.id.tv_goods_num,
                "共" + newsBean.getShopGoodsNum() + "件商品，实付：");
        helper.setText(R.id.tv_goods_amount,
                "¥" + newsBean.getTotalPrice());
        // For preorder orders the third line shows the refund amount in place of the freight.
        if ("Subscribe".equals(newsBean.getType())) {//预购商品
            helper.setText(R.id.tv_freight_amount,
                    "退款金额：" + "¥" + newsBean.refundAmount);
        } else {
            helper.setText(R.id.tv_freight_amount,
                    "含运费：¥" + newsBean.getYunfei());
        }
    }

    public final void bindGoodsItem(BaseViewHolder helper, OrderListBean newsBean) {
        TextLabelView textLabelView = helper.getView(R.id.tv_goods_name);
        // Cleared first so labels from a recycled row do not carry over.
        textLabelView.clearLabels();
        // Only the preorder label is applied here; the benefit flag is not checked in this
        // adapter.
        if ("Subscribe".equals(newsBean.getType())) {//预购商品
            textLabelView.addPreorderLabel();
        }
        textLabelView.applyLabelsToText(newsBean.getGoodsName());
        helper.setText(R.id.tv_guige,
                newsBean.getGoodsGuiGe());
        helper.setText(R.id.tv_num,
                "×" + newsBean.getGoodsNum());

        GlideHelper.logAndLoadListImageFallback(context, UrlUtils.withBaseUrl(newsBean.getGoodsPic()),
                (ImageView) helper.getView(R.id.iv_icon));
    }

    public final void bindShopItem(BaseViewHolder helper, OrderListBean newsBean) {
        helper.setText(R.id.tv_shop_name,
                newsBean.getShopName());
        helper.setText(R.id.tv_arrow, "\ue693");
        // Refund states map as follows: RefundPending gives "待处理", RefundDenied gives "退款拒绝", and
        // RefundSuccess gives "退款成功". Any other value, including null, falls through to "处理中".
        if ("RefundPending".equals(newsBean.getRefundState())) {
            helper.setText(R.id.tv_refund_status, "待处理");
        } else if ("RefundDenied".equals(newsBean.getRefundState())) {
            helper.setText(R.id.tv_refund_status, "退款拒绝");
        } else if ("RefundSuccess".equals(newsBean.getRefundState())) {
            helper.setText(R.id.tv_refund_status, "退款成功");
        } else {
            helper.setText(R.id.tv_refund_status, "处理中");
        }
        // A new listener is set on each bind so the tap uses the shop id of the bean currently
        // bound. The click is tracked after navigation starts.
        helper.getView(R.id.ll_shop_item).setOnClickListener(v -> {
            NavigatorUtils.openShopPage(context, newsBean.getShopId());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * onNext fires the adapter's callback whatever BaseBean comes back.
     */
    public static class RefreshOnSuccessObserver extends ToastErrorObserver<BaseBean> {
        public final OrderRetListAdapter adapter;

        public RefreshOnSuccessObserver(OrderRetListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onNext(BaseBean object) {
            OrderRetListAdapter.getCallback(this.adapter).callback();
        }
    }

    /**
     * Behaves exactly like RefreshOnSuccessObserver: any successful response fires the adapter's
     * callback.
     */
    public static class CallbackOnReturnObserver extends ToastErrorObserver<BaseBean> {
        public final OrderRetListAdapter adapter;

        public CallbackOnReturnObserver(OrderRetListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onNext(BaseBean object) {
            OrderRetListAdapter.getCallback(this.adapter).callback();
        }
    }
}
