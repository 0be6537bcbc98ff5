/*
 * Adapter for StoreyImgTxtBean items whose layout resource and initial list come from the caller;
 * convert leaves each inflated item view unchanged.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import java.util.List;

public class CmsAdapter extends BaseQuickAdapter<StoreyImgTxtBean, BaseViewHolder> {
    public CmsAdapter(int layoutResId, @Nullable List<StoreyImgTxtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {

    }

}
