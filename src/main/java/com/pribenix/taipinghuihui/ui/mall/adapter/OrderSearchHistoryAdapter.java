/*
 * Supplies the adapter_order_search_history layout for each search history row through
 * BaseQuickAdapter; convert writes no data into the row views.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;

public class OrderSearchHistoryAdapter extends BaseQuickAdapter{

    public OrderSearchHistoryAdapter() {
        super(R.layout.adapter_order_search_history);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
