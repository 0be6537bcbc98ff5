/*
 * Binds one coin-detail record per row: its comment, time and amount, plus an order line. The
 * order line's prefix and id depend on the record type, and the amount is coloured by its sign.
 */
package com.pribenix.taipinghuihui.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;

public class GoldCoinAdapter extends BaseQuickAdapter<CoinDetailBean, BaseViewHolder> {
    public GoldCoinAdapter() {
        super(R.layout.item_coin_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, CoinDetailBean item) {
        helper.setText(R.id.coin_title,item.getComment());
        helper.setText(R.id.coin_time,item.getCreatedTime());
        String orderId;
        // Type 1 shows getOrderId under one prefix; any other type shows getSysOrderId under
        // another.
        if(item.getType()==1){
            orderId = item.getOrderId();
            helper.setText(R.id.coin_order,"\u8ba2\u5355\u53f7\uff1a"+orderId);
        }else {
            orderId = item.getSysOrderId();
            helper.setText(R.id.coin_order,"\u652f\u4ed8\u5355\u53f7\uff1a"+orderId);
        }
        // An empty or null id passes false to setGone, and a present id passes true.
        if(TextUtils.isEmpty(orderId)){
            helper.setGone(R.id.coin_order,false);
        }else {
            helper.setGone(R.id.coin_order,true);
        }
        helper.setText(R.id.coin_sum,item.getAmount());
        // The amount must be non-null. A value such as "+20" contains "+" and gets #f9B640, while
        // "-20" or "20" gets #333333.
        if(item.getAmount().contains("+")){
            helper.setTextColor(R.id.coin_sum,Color.parseColor("#f9B640"));
        }else {
            helper.setTextColor(R.id.coin_sum,Color.parseColor("#333333"));
        }
    }
}
