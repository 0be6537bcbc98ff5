/*
 * Binds an order list made of three row kinds: a shop header, goods lines and an order summary
 * footer. Each row carries an OrderListBean inside an OrderMultiItem, and convert routes each row
 * by its item type to one of three bind methods. The footer's action area is hidden on every bind,
 * so these rows show order content with no buttons.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextLabelView;

import app.util.UrlUtils;

public class OrderMultListAuditFlowAdapter extends BaseMultiItemQuickAdapter<OrderMultiItem> {

    /**
     * Used as the Glide context when goods images are loaded in bindGoodsItem.
     */
    public Activity activity;

    public OrderMultListAuditFlowAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void initItemTypes() {
        // Each item type must be registered here before convert can bind it. The bind methods look
        // up view ids inside these layouts, so the ids they use must exist in the matching layout.
        addItemType(OrderMultiItem.ITEM_TOP, R.layout.adapter_order_mult_list_head);
        addItemType(OrderMultiItem.ITEM_MIDDLE, R.layout.adapter_order_mult_list_item);
        addItemType(OrderMultiItem.ITEM_BOTTOM, R.layout.adapter_order_mult_list_foot);
    }

    public final void bindShopItem(BaseViewHolder helper, OrderListBean newsBean) {
        helper.setText(R.id.tv_shop_name,
                newsBean.getShopName());
        helper.setText(R.id.tv_arrow, "\ue693");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderMultiItem item) {
        // Item types with no case here get their layout but are left unbound.
        switch (item.getItemType()) {
            case OrderMultiItem.ITEM_TOP:
                bindShopItem(baseViewHolder, item.getNewsBean());
                break;
            case OrderMultiItem.ITEM_MIDDLE:
                bindGoodsItem(baseViewHolder, item.getNewsBean());
                break;
            case OrderMultiItem.ITEM_BOTTOM:
                bindSummary(baseViewHolder, item.getNewsBean());
                break;
        }
    }

    public final void bindSummary(BaseViewHolder helper, OrderListBean newsBean) {
        helper.setText(R.id.tv_goods_num,
                "共" + newsBean.getShopGoodsNum() + "件商品，总金额：");
        helper.setText(R.id.tv_goods_amount,
                "¥" + newsBean.getTotalPrice());
        helper.setText(R.id.tv_freight_amount,
                "含运费：¥" + newsBean.getYunfei());
        // For type "Subscribe" the freight text is cleared to empty. Any other type, including a
        // null type, shows "含运费：¥" followed by the freight value.
        if ("Subscribe".equals(newsBean.getType())) {
            //预购商品
            helper.setText(R.id.tv_freight_amount,"");
        }else {
            helper.setText(R.id.tv_freight_amount,
                    "含运费：¥" + newsBean.getYunfei());
        }
        // Hidden on every bind, so a recycled footer never shows actions.
        helper.getView(R.id.layout_foot_action).setVisibility(View.GONE);
    }

    public final void bindGoodsItem(BaseViewHolder helper, OrderListBean newsBean) {
        TextLabelView textLabelView = helper.getView(R.id.tv_goods_name);
        // Labels are cleared first because holders are recycled; without this, labels from an
        // earlier order would pile up on the name.
        textLabelView.clearLabels();
        // The benefit check comes first, so a line that has benefit "1" and is also of type
        // Subscribe gets only the points-mall label.
        if ("1".equals(newsBean.getBenefit())) {
            textLabelView.addPointsMallLabel();
        } else if ("Subscribe".equals(newsBean.getType())){
            //预购商品
            textLabelView.addPreorderLabel();
        }
        // Must run after the labels are added so the text is built with them.
        textLabelView.applyLabelsToText(newsBean.getGoodsName());

        // Both entries are set explicitly on every bind, so a recycled row never keeps the
        // visibility of a previous item.
        if (newsBean.drawbackEnable) {
            helper.setVisible(R.id.tv_drawback, true);
        } else {
            helper.setVisible(R.id.tv_drawback, false);
        }

        if (newsBean.afterSalesdrawbackEnable) {
            helper.setVisible(R.id.tv_afterSales, true);
        } else {
            helper.setVisible(R.id.tv_afterSales, false);
        }

        helper.setText(R.id.tv_guige,
                newsBean.getGoodsGuiGe());
        helper.setText(R.id.tv_num,
                "×" + newsBean.getGoodsNum());

        // The goods image path is prefixed through UrlUtils.withBaseUrl before loading.
        GlideHelper.logAndLoadListImageFallback(activity, UrlUtils.withBaseUrl(newsBean.getGoodsPic()),
                (ImageView) helper.getView(R.id.iv_icon));
    }
}
