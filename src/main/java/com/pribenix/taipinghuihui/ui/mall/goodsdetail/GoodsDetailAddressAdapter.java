/*
 * Renders shipping-address rows for the goods detail page. Each row shows the area name followed
 * by the address, and the choice flag selects the icon and text color.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;

/**
 * @Description: 收货地址adapter
 */
public class GoodsDetailAddressAdapter extends BaseQuickAdapter<AddressSingleBean, BaseViewHolder> {
    public GoodsDetailAddressAdapter() {
        super(R.layout.item_goods_detail_address);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressSingleBean item) {
        // The area name and address are joined with no separator between them.
        helper.setText(R.id.tv_goodsdetail_address, item.getAreaName() + item.getAddress());
        // Both branches set the icon and the color, because a recycled row would otherwise keep
        // the previous row's look.
        if (item.isChoice()) { //选中
            helper.setImageResource(R.id.iv_goodsdetail_address_icon, R.drawable.mall_address_selected);
            helper.setTextColor(R.id.tv_goodsdetail_address, ContextCompat.getColor(mContext, R.color.center_color));
        } else { //未选中
            helper.setImageResource(R.id.iv_goodsdetail_address_icon, R.drawable.mall_address_default);
            helper.setTextColor(R.id.tv_goodsdetail_address, ContextCompat.getColor(mContext, R.color.font_main));
        }
    }
}
