/*
 * List adapter for StoreyGoodsBean items that uses a caller-supplied layout resource; its convert
 * leaves each inflated item view as it is.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;

public class CommAdapter2 extends BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder> {
    public CommAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreyGoodsBean item) {

    }
}
