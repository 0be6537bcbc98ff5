/*
 * A string adapter over the single-goods layout that binds nothing into its cells and keeps the
 * base item view type; its protected constructor passes a null context to the base.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

/**
 *@describe: 惠币商城
 */
public class HuiCoinMallSingleAdapter extends BaseQuickAdapter<String> {

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_single;
    }

    @Override
    public void convert(BaseViewHolder holder, String str) {

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    protected HuiCoinMallSingleAdapter() {
        super(null);
    }

}
