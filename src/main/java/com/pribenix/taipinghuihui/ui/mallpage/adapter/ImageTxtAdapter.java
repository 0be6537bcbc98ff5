/*
 * List adapter for StoreyImgTxtBean items that uses a caller-supplied layout resource; its convert
 * leaves each inflated item view as it is.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

public class ImageTxtAdapter extends BaseQuickAdapter<StoreyImgTxtBean,BaseViewHolder> {

    public ImageTxtAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {

    }
}
