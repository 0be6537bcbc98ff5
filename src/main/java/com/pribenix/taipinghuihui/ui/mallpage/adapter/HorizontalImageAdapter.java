/*
 * List adapter for StoreyImgTxtBean items that always inflates the mall home top banner item
 * layout; convert leaves each inflated item view as it is.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

public class HorizontalImageAdapter extends BaseQuickAdapter<StoreyImgTxtBean , BaseViewHolder> {
    public HorizontalImageAdapter() {
        super(R.layout.layout_mall_home_top_banner_item);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {

    }
}
