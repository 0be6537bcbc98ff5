/*
 * Multi-type adapter for an order-confirmation list, marked deprecated. It maps item types 0, 1
 * and 2 to a date text layout, an ad info layout and a website info layout. convert passes each
 * SureOrderMultiItem's list bean to the bind method for its type. The binders write fixed strings
 * into fixed view ids and do not read the bean.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.SureOrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.SureOrderMultiItem;

/**
 * 确认订单
 * 已废弃
 */
@Deprecated
public class SureOrderMultiListAdapter extends BaseMultiItemQuickAdapter<SureOrderMultiItem> {
    /**
     * Passes null as the base's initial data; being protected, it is reachable only from
     * subclasses or this package.
     */
    protected SureOrderMultiListAdapter() {
        super(null);
    }

    @Override
    public void registerItemTypes() {
        addItemType(0, R.layout.item_date_text);
        addItemType(1, R.layout.item_ad_info);
        addItemType(2, R.layout.item_website_info);
    }

    @Override
    public void convert(BaseViewHolder holder, SureOrderMultiItem bean) {
        // The three cases match the item types registered in registerItemTypes; any other type is left unbound.
        switch (bean.getItemType()) {
            case 0:
                bindTitleItem(holder, bean.getNewsBean());
                break;
            case 1:
                bindAdItem(holder, bean.getNewsBean());
                break;
            case 2:
                bindOrderItem(holder, bean.getNewsBean());
                break;
        }
    }

    public final void bindTitleItem(BaseViewHolder holder, SureOrderListBean bean) {
        holder.setText(R.id.item_date_text_tv_time, "\ue637");
    }

    /**
     * Type-1 rows keep their layout exactly as inflated.
     */
    public final void bindAdItem(BaseViewHolder holder, SureOrderListBean bean) {

    }

    public final void bindOrderItem(BaseViewHolder holder, SureOrderListBean bean) {
        holder.setText(R.id.tv_order_icon, "\ue637");
        holder.setText(R.id.item_date_text_tv_time2, "\ue637");
    }
}
