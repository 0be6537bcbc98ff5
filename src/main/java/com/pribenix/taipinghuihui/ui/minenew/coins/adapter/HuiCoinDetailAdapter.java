/*
 * Binds coin records: type 0 rows show a description, date and signed amount, and type 1 rows use
 * the empty layout with nothing bound. The amount is red when the operator is "-" and uses
 * POSITIVE_COLOR otherwise.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBean;

/**
 *@describe: 惠币Adapter
 */
public class HuiCoinDetailAdapter extends BaseMultiItemQuickAdapter<CoinListBean> {

    //正的积分颜色
    public int POSITIVE_COLOR = Color.parseColor("#AF9665");


    public HuiCoinDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void addItemTypes() {

        addItemType(0, R.layout.item_hui_coin_detail);
        addItemType(1, R.layout.layout_empty);
    }

    @Override
    public void convert(BaseViewHolder holder,CoinListBean listBean) {

        if (listBean.getItemType() == 0) {
            holder.setText(R.id.tv_coin_detail_desc, listBean.desc);
            holder.setText(R.id.tv_coin_detail_date, listBean.infoDate);
            // The operator is prefixed to the score; for example, "-" and "20" show "-20".
            holder.setText(R.id.tv_coin_detail_count, listBean.operate + listBean.infoScore);

            // Only exactly "-" gets red; null, "+" or anything else uses the positive color.
            if ("-".equals(listBean.operate)) {
                holder.setTextColor(R.id.tv_coin_detail_count, ContextCompat.getColor(mContext, R.color.red));
            } else {
                holder.setTextColor(R.id.tv_coin_detail_count, POSITIVE_COLOR);
            }

        }

    }
}
